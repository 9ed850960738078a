/*
 * Validation rule that passes when a password and its confirmation are equal. Before building the
 * rule, the factory checks that both fields are filled and that the password length is allowed,
 * throwing RuntimeException with a localized message instead of returning a rule.
 */
package com.comm.lib.validate.rule;

import android.text.TextUtils;
import android.widget.TextView;

import com.comm.lib.R;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.validate.core.ValidateRule;

public class PasswordRule extends ValidateRule {

    private String pwdStr;
    private String confirmPwdStr;

    public PasswordRule(String pwdStr, String confirmPwdStr) {
        this.pwdStr = pwdStr;
        this.confirmPwdStr = confirmPwdStr;
    }

    public static PasswordRule compare(TextView pwd, TextView confirmPwd, int minText, int maxText) {
        if (pwd == null || confirmPwd == null){
            throw new RuntimeException("TextView can not null!");
        }
        String pwdStr = pwd.getText().toString();
        String confirmPwdStr = confirmPwd.getText().toString();
        if (TextUtils.isEmpty(pwdStr)){
            throw new RuntimeException(BaseProvider.getAppContext().getString(R.string.error_pwd_empty));
        }
        if (TextUtils.isEmpty(confirmPwdStr)){
            throw new RuntimeException(BaseProvider.getAppContext().getString(R.string.error_confirm_pwd_empty));
        }
        // Only the password field's length is checked, inclusively: with minText 6 and maxText 16,
        // 5 or 17 characters throw.
        if (pwd.length() < minText || pwd.length() > maxText){
            throw new RuntimeException(String.format(BaseProvider.getAppContext().getString(R.string.error_pwd_length), minText, maxText));
        }
        return new PasswordRule(pwdStr, confirmPwdStr);
    }

    @Override
    public Boolean apply(Boolean aBoolean) throws Exception {
        // Exact, case-sensitive comparison of the text captured when the rule was built.
        return pwdStr.equals(confirmPwdStr);
    }
}
