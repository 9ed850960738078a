/*
 * Validation rule that passes when a string is a plain non-negative decimal and, if range checking
 * is enabled, lies within inclusive bounds. The factories reject a null TextView and snapshot its
 * text, optionally trimmed.
 */
package com.comm.lib.validate.rule;

import android.widget.TextView;

import com.comm.lib.validate.core.ValidateRule;

import java.util.regex.Pattern;

public class NumberRule extends ValidateRule {

    /**
     * Accepts "0", "12" or "12.50"; rejects "007", "-3", "1e5", ".5" and the empty string.
     */
    private final String numberTag = "([1-9]+[0-9]*|0)(\\.[\\d]+)?";
    private String number;
    private boolean isRange;
    private double min;
    private double max;

    /**
     * Without range arguments isRange stays false, so only the format is checked.
     */
    public NumberRule(String number) {
        this.number = number;
    }

    public NumberRule(String number, boolean isRange, double min, double max) {
        this.number = number;
        this.isRange = isRange;
        this.min = min;
        this.max = max;
    }

    public static NumberRule isNumber(TextView view, boolean trim) {
        if (view == null) {
            throw new RuntimeException("TextView can not null!");
        }
        String txt = view.getText().toString();
        if (trim) {
            txt = txt.trim();
        }
        return new NumberRule(txt);
    }

    public static NumberRule isNumber(TextView view, boolean trim, boolean isRange, double min, double max) {
        if (view == null) {
            throw new RuntimeException("TextView can not null!");
        }
        String txt = view.getText().toString();
        if (trim) {
            txt = txt.trim();
        }
        return new NumberRule(txt, isRange, min, max);
    }

    @Override
    public Boolean apply(Boolean aBoolean) {
        if (!Pattern.compile(numberTag).matcher(number).matches()) {
            return false;
        }
        double num = Double.parseDouble(number);
        // Bounds are inclusive: with min 0 and max 10, "10" passes and "12.5" fails.
        if (isRange && (num < min || num > max)) {
            return false;
        }
        return true;
    }
}
