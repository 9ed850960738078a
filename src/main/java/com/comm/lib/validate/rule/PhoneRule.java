/*
 * Validation rule that passes when a string is exactly eleven digits starting with 1. The factory
 * rejects a null TextView and throws a localized RuntimeException for empty text.
 */
package com.comm.lib.validate.rule;

import android.text.TextUtils;
import android.widget.TextView;

import com.comm.lib.R;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.validate.core.ValidateRule;

import java.util.regex.Pattern;

public class PhoneRule extends ValidateRule {

    private final String phoneTag = "^(1)\\d{10}$";
    private String phone;

    public PhoneRule(String phone) {
        this.phone = phone;
    }

    public static PhoneRule isPhone(TextView view, boolean trim) {
        if (view == null) {
            throw new RuntimeException("TextView can not null!");
        }
        String txt = view.getText().toString();
        if (trim) {
            txt = txt.trim();
        }
        if (TextUtils.isEmpty(txt)) {
            throw new RuntimeException(BaseProvider.getAppContext().getString(R.string.error_phone_empty));
        }
        return new PhoneRule(txt);
    }

    @Override
    public Boolean apply(Boolean aBoolean) {
        // Because the pattern is anchored at both ends, find behaves as a full match, so
        // surrounding spaces or a leading + fail.
        return Pattern.compile(phoneTag).matcher(phone).find();
    }
}
