/*
 * Exercises the validation rules one by one on real Robolectric views. Each rule's wrap() gives a
 * plain pass or fail, while a required field left blank makes building the rule throw with a
 * string-resource message, which messageOf catches. The last test drives the callback form of
 * wrap, whose results arrive on the main looper, and KValidator, which shows the message as a
 * toast when no error handler is given.
 */
package com.comm.lib.validate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.comm.lib.R;
import com.comm.lib.validate.core.KValidator;
import com.comm.lib.validate.core.ValidateException;
import com.comm.lib.validate.rule.CheckRule;
import com.comm.lib.validate.rule.EmptyRule;
import com.comm.lib.validate.rule.InRule;
import com.comm.lib.validate.rule.NumberRule;
import com.comm.lib.validate.rule.PasswordRule;
import com.comm.lib.validate.rule.PhoneRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The rules the log-in, real-name and list screens validate their fields with. */
@RunWith(RobolectricTestRunner.class)
public class ValidateRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private EditText field(String text) {
        EditText editText = new EditText(context);
        editText.setText(text);
        return editText;
    }

    /**
     * Returns the message of the RuntimeException thrown while building a rule and fails the test
     * when none is thrown; the final return is never reached because fail throws.
     */
    private static String messageOf(Runnable build) {
        try {
            build.run();
        } catch (RuntimeException e) {
            return e.getMessage();
        }
        fail("no exception");
        return null;
    }

    @Test
    public void phoneRule() {
        // Surrounding spaces are ignored; ten digits, or eleven not starting with 1, fail.
        assertTrue(PhoneRule.isPhone(field(" 13800138000 "), true).wrap());
        assertFalse(PhoneRule.isPhone(field("1380013800"), true).wrap());
        assertFalse(PhoneRule.isPhone(field("23800138000"), true).wrap());
        assertEquals(context.getString(R.string.error_phone_empty),
                messageOf(() -> PhoneRule.isPhone(field("   "), true)));
    }

    @Test
    public void passwordRule() {
        assertTrue(PasswordRule.compare(field("abc123"), field("abc123"), 6, 16).wrap());
        // Two non-blank values that differ fail plainly instead of throwing.
        assertFalse(PasswordRule.compare(field("abc123"), field("abc124"), 6, 16).wrap());
        // A blank password throws its own message and a blank confirmation another; abc12 has five
        // characters, under the minimum of 6, and throws the length message filled with 6 and 16.
        assertEquals(context.getString(R.string.error_pwd_empty),
                messageOf(() -> PasswordRule.compare(field(""), field("abc123"), 6, 16)));
        assertEquals(context.getString(R.string.error_confirm_pwd_empty),
                messageOf(() -> PasswordRule.compare(field("abc123"), field(""), 6, 16)));
        assertEquals(String.format(context.getString(R.string.error_pwd_length), 6, 16),
                messageOf(() -> PasswordRule.compare(field("abc12"), field("abc12"), 6, 16)));
    }

    @Test
    public void emptyNumberInAndCheckRules() {
        assertTrue(EmptyRule.notEmpty(field("name"), true).wrap());
        // Whitespace-only text counts as empty.
        assertFalse(EmptyRule.notEmpty(field("   "), true).wrap());
        assertTrue(EmptyRule.isEmpty((String) null).wrap());

        assertTrue(NumberRule.isNumber(field("12.5"), true, true, 10, 100).wrap());
        // 5 is under the lower bound 10, so it fails although it is a number; blank text fails
        // here too instead of throwing.
        assertFalse(NumberRule.isNumber(field("5"), true, true, 10, 100).wrap());
        assertFalse(NumberRule.isNumber(field("abc"), true).wrap());
        assertFalse(NumberRule.isNumber(field(""), true).wrap());

        assertTrue(InRule.isIn("b", new Object[]{"a", "b"}).wrap());
        assertFalse(InRule.notIn("b", new Object[]{"a", "b"}).wrap());
        // null matches a null element, and nothing is in an empty array.
        assertTrue(InRule.isIn(null, new Object[]{"a", null}).wrap());
        assertTrue(InRule.notIn("c", new Object[0]).wrap());

        CheckBox agreement = new CheckBox(context);
        CheckRule rule = CheckRule.isChecked(agreement);
        // The rule reads the box each time wrap() runs, so the same rule fails, then passes once
        // the box is checked.
        assertFalse(rule.wrap());
        agreement.setChecked(true);
        assertTrue(rule.wrap());
    }

    @Test
    public void validatorReportsSuccessOrTheRuleMessage() throws Exception {
        List<Object> results = new ArrayList<>();
        PhoneRule.isPhone(field("13800138000"), true).wrap("bad phone", results::add, results::add);
        PhoneRule.isPhone(field("12345"), true).wrap("bad phone", results::add, results::add);
        // The success and error callbacks are posted to the main looper, so it is drained before
        // the results are read; success delivers TRUE and failure a ValidateException carrying the
        // given message.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, results.get(0));
        assertTrue(results.get(1) instanceof ValidateException);
        assertEquals("bad phone", ((Throwable) results.get(1)).getMessage());

        // Without an error handler the message is shown as a toast.
        KValidator.validate(() -> NumberRule.isNumber(field("x"), true).wrap("not a number"), ok -> fail());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("not a number", ShadowToast.getTextOfLatestToast());
    }
}
