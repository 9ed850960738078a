/*
 * Validation rule that tests a string for emptiness, passing either when it is empty or when it is
 * not, depending on a flag. The TextView factories snapshot the text at creation, optionally
 * trimmed.
 */
package com.comm.lib.validate.rule;

import android.text.TextUtils;
import android.widget.TextView;

import com.comm.lib.validate.core.ValidateRule;

public class EmptyRule extends ValidateRule {

    private String object;
    private boolean isAssertNotEmpty;

    public EmptyRule(String object, boolean isAssertNotEmpty) {
        this.object = object;
        this.isAssertNotEmpty = isAssertNotEmpty;
    }

    public static EmptyRule emptyable(TextView tv, boolean trim, boolean isAssertNotEmpty) {
        String txt = tv.getText().toString();
        if (trim) {
            // With trim, whitespace-only text such as "  " becomes "" and counts as empty.
            txt = txt.trim();
        }
        return new EmptyRule(txt, isAssertNotEmpty);
    }

    public static EmptyRule isEmpty(TextView tv, boolean trim) {
        return emptyable(tv, trim, false);
    }

    public static EmptyRule isEmpty(String txt) {
        return new EmptyRule(txt, false);
    }

    public static EmptyRule notEmpty(TextView tv, boolean trim) {
        return emptyable(tv, trim, true);
    }

    public static EmptyRule notEmpty(String txt) {
        return new EmptyRule(txt, true);
    }

    @Override
    public Boolean apply(Boolean aBoolean) throws Exception {
        // Passes when emptiness disagrees with the flag: notEmpty("") yields true != true, which
        // is false, and isEmpty("") yields false != true, which is true. Null counts as empty.
        return isAssertNotEmpty != TextUtils.isEmpty(object);
    }
}
