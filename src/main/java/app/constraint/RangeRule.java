/*
 * Keeps only the upper bound of an "a-b" range, multiplied by 100, so "50-1000" gives max 100000
 * and the lower bound is dropped.
 */
package app.constraint;

import android.text.TextUtils;

import java.io.Serializable;

public class RangeRule implements Serializable {
    public int max;

    public RangeRule(String rule){
        parse(rule);
    }

    public final void parse(String rule){
        if(TextUtils.isEmpty(rule)) return;
        int pos = rule.indexOf('-');
        if(pos<=0) return;
        String val2 = rule.substring(pos+1);
        max = Integer.valueOf(val2)*100;
    }
}
