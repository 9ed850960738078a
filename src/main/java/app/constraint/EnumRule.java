/*
 * Turns a comma list of integers into values multiplied by 100, sorts them in ascending order and
 * records their min and max.
 */
package app.constraint;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EnumRule implements Serializable {
    public List values = new ArrayList();
    public int min;
    public int max;

    // 如:1,2,999
    public EnumRule(String rule){
        parse(rule);
    }

    public final void parse(String rule){
        if(TextUtils.isEmpty(rule)) return;
        String[] items = rule.split(",");
        if(items==null) return;
        List datas = new ArrayList();
        Collections.addAll(datas,items);
        for(String data:(List<String>)datas){
            // For example "1,2,999" stores 100, 200 and 99900. A non-numeric item throws
            // NumberFormatException out of the constructor.
            int len = Integer.valueOf(data)*100;
            values.add(len);
        }
        // For empty input min and max stay 0.
        if (values!=null&&values.size()>0) {
            Collections.sort(values);
            max = (int)Collections.max(values);
            min = (int)Collections.min(values);
        }
    }
}
