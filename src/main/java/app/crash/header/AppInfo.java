package app.crash.header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用信息 sent with the statistics: the application's name, package, version code, install date
 * (milliseconds as text, may be empty) and extra text.
 */
public class AppInfo {
    public final String name;
    public final String pkg;
    public final String version;
    public final String appDate;
    public final String extra;

    public AppInfo(String name, String pkg, String version, String appDate, String extra) {
        this.name = name;
        this.pkg = pkg;
        this.version = version;
        this.appDate = appDate;
        this.extra = extra;
    }

    /**
     * The fields as JSON; null fields are left out.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("package", pkg);
            json.put("version", version);
            json.put("installtime", appDate);
            json.put("extra", extra);
        } catch (JSONException e) {
            // string values are never refused
        }
        return json;
    }
}
