/*
 * The base for most request beans. Every field is filled by its initializer whenever any subclass
 * is constructed, so each request carries the channel, device, app and network details captured at
 * that moment. Most values come from helpers that take BaseProvider's application context, so that
 * context must be ready before the first request is built. The install id is read from KSPManager
 * and generated there only when missing, while refreshPhoneInfo lets a caller re-read the OAID
 * after construction.
 */
package com.renveno.game.bean.request;

import android.os.Build;
import android.provider.Settings;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KSPManager;
import com.comm.lib.utils.ApkUtils;
import com.comm.lib.utils.NetworkUtils;
import com.renveno.game.comm.ChannelHelper;
import com.renveno.game.comm.MiitManager;
import com.renveno.game.utils.DeviceIdUtil;
import com.renveno.game.utils.DeviceUtils;

import java.io.Serializable;
import java.util.UUID;

public class BaseRequest implements Serializable {
    //    渠道ID
    private String channel = ChannelHelper.getChannel(BaseProvider.getAppContext());
    //    系统类型
    private String platform = "ANDROID";
    //    设备ID
    private String deviceId = DeviceIdUtil.getDeviceId(BaseProvider.getAppContext());
    //    安卓ID
    private String androidId = android.provider.Settings.System.getString(BaseProvider.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    //    手机mac地址
    private String mac = DeviceUtils.getMacAddress(BaseProvider.getAppContext());
    //    版本号
    private String version = "1.3.1";
    //    版本日期
    private String pkgDate = "202208161630";
    //    包名
    private String pkg = "com.renveno.game";
    //    包签名
    private String pkgSign = ApkUtils.MD5(BaseProvider.getAppContext());
    //    手机品牌
    private String brand = android.os.Build.MANUFACTURER;
    //    手机型号
    private String model = android.os.Build.MODEL;
    //    网络状态
    private String networkType = NetworkUtils.getNetworkState(BaseProvider.getAppContext()) + "";
    //    OAID标识
    private String oaid = MiitManager.getInstance().getOaid();
    //    安卓Api版本
    private int apiLv = Build.VERSION.SDK_INT;
    //    应用名称
    private String appName = "十分手游";
    //    是否为模拟器
    private boolean emulator = DeviceUtils.isInEmulator();
    //    API版本号
    private int apiVersion = 2;
    //    设备验证token
    private String deviceCheckToken;
    //    手机一键登录token
    private String mobileOneKeyToken;
    //    安装ID
    private String installId = randomUUID();

    // 读取已保存的安装ID，没有则生成并保存
    private String randomUUID() {
        String installId = KSPManager.getInstance().getString("installId", null);
        // A new UUID is made only when the key holds nothing. Putting it back under the same key
        // lets later requests, which read that key first, reuse it instead of generating a fresh
        // one on each construction.
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            KSPManager.getInstance().putString("installId", installId);
        }
        return installId;
    }

    public int getApiVersion() {
        return apiVersion;
    }

    public String getDeviceCheckToken() {
        return deviceCheckToken;
    }

    public String getMobileOneKeyToken() {
        return mobileOneKeyToken;
    }

    /**
     * Only oaid is re-read here. Every other field keeps the value captured when the object was
     * built, so call this before sending if the OAID may have become available later.
     */
    public void refreshPhoneInfo() {
        oaid = MiitManager.getInstance().getOaid();
    }

    public void setApiVersion(int apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setDeviceCheckToken(String deviceCheckToken) {
        this.deviceCheckToken = deviceCheckToken;
    }

    public void setMobileOneKeyToken(String mobileOneKeyToken) {
        this.mobileOneKeyToken = mobileOneKeyToken;
    }
}
