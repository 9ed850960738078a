package app.crash.header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计上报的公共头: who reports (the app id and its signature id, the app's name and version, the
 * SDK version and the currency code).
 */
public class HeaderManager {
    public final String appid;
    public final String asignid;
    public final String appName;
    public final String appVersion;
    public final String sdkVersion;
    public final int currency;

    public HeaderManager(String appid, String asignid, String appName, String appVersion, String sdkVersion, int currency) {
        this.appid = appid;
        this.asignid = asignid;
        this.appName = appName;
        this.appVersion = appVersion;
        this.sdkVersion = sdkVersion;
        this.currency = currency;
    }

    /**
     * The header as JSON; null fields are left out.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("appid", appid);
            json.put("asignid", asignid);
            json.put("appname", appName);
            json.put("appversion", appVersion);
            json.put("sdkversion", sdkVersion);
            json.put("currency", currency);
        } catch (JSONException e) {
            // only non-finite numbers are refused, and there are none here
        }
        return json;
    }
}
