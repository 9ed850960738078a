package app.crash.header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息 sent with the statistics. Callers that must not send device data pass "N/A" for every
 * field.
 */
public class DeviceInfo {
    public final String imei;
    public final String imsi;
    public final String mac;
    public final String model;
    public final String osVersion;
    public final String androidId;

    public DeviceInfo(String imei, String imsi, String mac, String model, String osVersion, String androidId) {
        this.imei = imei;
        this.imsi = imsi;
        this.mac = mac;
        this.model = model;
        this.osVersion = osVersion;
        this.androidId = androidId;
    }

    /**
     * The fields as JSON; null fields are left out.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("imei", imei);
            json.put("imsi", imsi);
            json.put("mac", mac);
            json.put("model", model);
            json.put("osversion", osVersion);
            json.put("androidid", androidId);
        } catch (JSONException e) {
            // string values are never refused
        }
        return json;
    }
}
