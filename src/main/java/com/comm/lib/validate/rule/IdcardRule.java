/*
 * Validates an ID card number: the text must be 18 characters matching the pattern, and its
 * weighted checksum must agree with the last character. The incoming Boolean is not consulted.
 */
package com.comm.lib.validate.rule;

import android.widget.TextView;

import com.comm.lib.validate.core.ValidateRule;

import java.util.regex.Pattern;

public class IdcardRule extends ValidateRule {

    /**
     * Second-generation resident ID: 17 digits, then a digit or X; the last one is the checksum.
     */
    private final String idcardTag = "^\\d{17}[\\dXx]$";

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private static final String CHECK_CODES = "10X98765432";

    private String idcard;

    public IdcardRule(String idcard) {
        this.idcard = idcard;
    }

    /**
     * A null view throws; with trim, surrounding spaces are dropped before the check.
     */
    public static IdcardRule isIdCard(TextView view, boolean trim) {
        if (view == null) {
            throw new RuntimeException("TextView can not null!");
        }
        String txt = view.getText().toString();
        if (trim) {
            txt = txt.trim();
        }
        return new IdcardRule(txt);
    }

    @Override
    public Boolean apply(Boolean aBoolean) {
        if (!Pattern.compile(idcardTag).matcher(idcard).find()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum mod 11 picks the expected check character, so a remainder of 2 expects
        // X; a lowercase x is accepted too.
        return CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(idcard.charAt(17));
    }
}
