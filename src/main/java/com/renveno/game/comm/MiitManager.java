/*
 * Keeps one instance, created through a holder class, that asks the MSA SDK for device
 * identifiers. getDeviceIds calls MdidSdkHelper.InitSdk with this object as listener, and the
 * OnSupport callback logs the IDs and stores the OAID. getOaid returns null until that callback
 * has stored a non-empty value, so getDeviceIds must run first.
 */
package com.renveno.game.comm;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * description：移动广告ID管理类
 */
public class MiitManager implements IIdentifierListener {

    private String oaid;

    public static class SingletonHolder {

        /**
         * The instance is built when the holder class is first loaded, which happens on the first
         * getInstance call.
         */
        private static final MiitManager instance = new MiitManager();

        private SingletonHolder() {}
    }

    private int CallFromReflect(Context context) {
        // The returned code is only logged by getDeviceIds; the IDs themselves arrive later
        // through OnSupport.
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    public static MiitManager getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // A null supplier leaves any OAID stored earlier unchanged.
        if (_supplier == null) {
            return;
        }
        String oaid = _supplier.getOAID();
        String vaid = _supplier.getVAID();
        String aaid = _supplier.getAAID();
        String didmsg = "support: " + (isSupport ? "true" : "false") + "\n";
        didmsg += "OAID: " + oaid + "\n";//匿名设备标识符
        didmsg += "VAID: " + vaid + "\n";//开发者匿名设备标识符
        didmsg += "AAID: " + aaid + "\n";//应用匿名设备标识符

        Log.d(getClass().getSimpleName(), "idstext: " + didmsg);
        // The OAID is stored even when isSupport is false.
        this.oaid = _supplier.getOAID();
    }

    public void getDeviceIds(Context cxt) {
        // A null context skips the SDK call entirely.
        if (cxt == null) {
            return;
        }
        int errCode = CallFromReflect(cxt);
        Log.d(getClass().getSimpleName(), "return value: " + String.valueOf(errCode));
    }

    public String getOaid() {
        // An empty stored OAID is returned as null, so callers only need to check for null.
        return TextUtils.isEmpty(oaid) ? null : oaid;
    }
}
