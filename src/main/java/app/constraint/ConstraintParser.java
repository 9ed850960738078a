/*
 * Entry points for constraint strings: parse builds a ConstraintSpec from "TYPE:value" text, and
 * parseRate pulls a positive percentage out of "RATE:n".
 */
package app.constraint;

import android.text.TextUtils;

public class ConstraintParser {

    /**
     * 解析约束规则
     */
    public static ConstraintSpec parse(String constraint){
        ConstraintSpec cs = new ConstraintSpec();
        cs.parse(constraint);
        return cs;
    }

    /**
     * 解析概率,如:RATE:80
     * @return 如果匹配,则大于0的数值,否则等于0
     */
    public static int parseRate(String prob){
        if(TextUtils.isEmpty(prob)) return 0;
        int pos = prob.indexOf(':');
        // A missing colon or one at index 0 means there is no type, e.g. ":80" returns 0.
        if(pos<=0) return 0;
        String type = prob.substring(0, pos);
        String data = prob.substring(pos+1);
        int rate;
        try{
            rate = Integer.valueOf(data);
        }catch(NumberFormatException e){
            return 0;
        }
        // "RATE:80" gives 80, while "RATE:0", "RATE:-5" and "PROB:80" all give 0.
        if("RATE".equals(type) && rate>0){
            return rate;
        }
        return 0;
    }

}
