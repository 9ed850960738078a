package app.report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 崩溃记录: one crash as one line of JSON, {"name":..., "time":..., "desc":...}, ending in a newline
 * so that records appended to the same file stay one per line. desc (the stack) may be null, when
 * the stack was cut short; it is then left out.
 */
public class CrashReport2 {
    public final String name;
    public final String time;
    public final String errDesc;

    public CrashReport2(String name, String time, String errDesc) {
        this.name = name;
        this.time = time;
        this.errDesc = errDesc;
    }

    public String build() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("time", time);
            json.put("desc", errDesc);
        } catch (JSONException e) {
            // string values are never refused
        }
        return json.toString() + "\n";
    }
}
