/*
 * Parses "TYPE:value" into one of four rule objects, and only the field matching the type is set.
 * When the input is empty or has no leading type, type stays "NULL" and every rule field stays
 * null.
 */
package app.constraint;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 约束格式 类型:值, 如:
 * ENUM:1,2,4
 * RANGE:50-1000
 * IRANGE:1-10
 * NULL				无约束
 */
public class ConstraintSpec implements Serializable {
    public String type = "NULL";
    public EnumRule enums;
    public RangeRule range;
    public IntRangeRule irange;
    public MultiRule multi;

    public void parse(String s){
        if(TextUtils.isEmpty(s)) return;
        int pos = s.indexOf(':');
        if(pos<=0) return;
        // An unknown type such as "FOO:1" still replaces type but leaves all rule fields null.
        type = s.substring(0, pos);
        s = s.substring(pos+1);
        if("RANGE".equals(type)){
            this.range = new RangeRule(s);
        }else if("IRANGE".equals(type)){
            this.irange = new IntRangeRule(s);
        }else if("ENUM".equals(type)){
            this.enums = new EnumRule(s);
        }else if("MULTI".equals(type)){
            this.multi = new MultiRule(s);
        }
    }

}
