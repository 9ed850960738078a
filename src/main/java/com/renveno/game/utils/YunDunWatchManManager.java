/*
 * Collects device identifiers into one JSON string and delivers it through a caller's listener.
 * init registers the identifier library with the application context. getToken first reads the
 * OAID synchronously and falls back to an asynchronous lookup when that value is empty. Both paths
 * fill the same keys and report through YunDunListener, and the identifier calls use the activity
 * that AppManager reports as current.
 */
package com.renveno.game.utils;

import android.content.Context;
import android.util.Log;

import com.comm.lib.app.AppManager;
import com.comm.lib.app.BaseProvider;
import com.renveno.game.comm.ChannelHelper;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.github.gzuliyujiang.oaid.IGetter;
import com.github.gzuliyujiang.oaid.DeviceID;

import org.json.JSONException;
import org.json.JSONObject;

public class YunDunWatchManManager {

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and class
     * initialization makes that creation thread-safe.
     */
    public static class SingletonHolder {
        private static final YunDunWatchManManager instance = new YunDunWatchManManager();

        private SingletonHolder() {}
    }

    public static YunDunWatchManManager getInstance() {
        return SingletonHolder.instance;
    }

    private boolean inited = false;
    private boolean initSuccessful = false;

    public void init(Context context) {
        // Uses the application-wide context from BaseProvider, which the cast requires to be an
        // Application instance.
        DeviceIdentifier.register((android.app.Application) BaseProvider.getAppContext());
    }

    /**
     * 获取token
     */
    public void getToken(final YunDunListener listener) {
        // TextUtils.isEmpty treats null and "" alike, so either result sends the lookup down the
        // asynchronous path.
        String oaid = DeviceIdentifier.getOAID(AppManager.getInstance().currentActivity());

        if (android.text.TextUtils.isEmpty(oaid)) {
            // The callback may run later, so the current activity is looked up again inside it
            // instead of being captured now.
            DeviceID.getOAID(AppManager.getInstance().currentActivity(), new IGetter() {
                @Override
                public void onOAIDGetComplete(String s) {
                    // Builds the same seven keys as the synchronous branch, but takes the OAID
                    // from the callback argument.
                    JSONObject jsonObject = new JSONObject();
                    // A JSONException is swallowed, so the keys added before the failure remain
                    // and Success is still called with a partial object.
                    try {
                        jsonObject.put("oaid",s);
                        jsonObject.put("channel", ChannelHelper.getChannel(BaseProvider.getAppContext()));
                        jsonObject.put("imei", DeviceIdentifier.getIMEI(AppManager.getInstance().currentActivity()));
                        jsonObject.put("androidid", DeviceIdentifier.getAndroidID(AppManager.getInstance().currentActivity()));
                        jsonObject.put("widevineid",  DeviceIdentifier.getWidevineID());
                        jsonObject.put("pseudoid",  DeviceIdentifier.getPseudoID());
                        jsonObject.put("mac",  DeviceIdUtil.getMac(AppManager.getInstance().currentActivity()));
                    } catch (JSONException e) {
                    }
                    // Both success paths log the full JSON at error level under the tag "zq-sdk"
                    // before notifying the listener.
                    Log.e("zq-sdk","设备信息="+jsonObject.toString());
                    listener.Success(jsonObject.toString());
                }

                @Override
                public void onOAIDGetError(Exception e) {
                    // A failed lookup calls only Error, without device info, and the exception is
                    // not passed on.
                    listener.Error();
                }
            });
        } else {
            // The OAID is already known here, so the JSON is built immediately and Success runs on
            // the calling thread.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("oaid",oaid);
                jsonObject.put("channel", ChannelHelper.getChannel(BaseProvider.getAppContext()));
                jsonObject.put("imei", DeviceIdentifier.getIMEI(AppManager.getInstance().currentActivity()));
                jsonObject.put("androidid",DeviceIdentifier.getAndroidID(AppManager.getInstance().currentActivity()));
                jsonObject.put("widevineid",  DeviceIdentifier.getWidevineID());
                jsonObject.put("pseudoid",  DeviceIdentifier.getPseudoID());
                jsonObject.put("mac",  DeviceIdUtil.getMac(AppManager.getInstance().currentActivity()));
            }catch (JSONException e) {
            }
            Log.e("zq-sdk","设备信息="+jsonObject.toString());
            listener.Success(jsonObject.toString());
        }
    }

    /**
     * Receives Success with the JSON text, or Error when the asynchronous OAID lookup fails.
     */
    public interface YunDunListener {
        void Success(String deviceInfo);
        void Error();
    }
}
