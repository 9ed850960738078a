/*
 * Parses "a-b" into min and max, each multiplied by 100: "1-10" gives 100 and 1000. Both stay 0 if
 * the text is empty, has no '-', or starts with '-'.
 */
package app.constraint;

import android.text.TextUtils;

import java.io.Serializable;

public class IntRangeRule implements Serializable {
    public int min;
    public int max;

    public IntRangeRule(String rule){
        parse(rule);
    }

    public final void parse(String rule){
        if(TextUtils.isEmpty(rule)) return;
        int pos = rule.indexOf('-');
        if(pos<=0) return;
        String val1 = rule.substring(0,pos);
        String val2 = rule.substring(pos+1);
        min = Integer.valueOf(val1)*100;
        max = Integer.valueOf(val2)*100;
    }
}
