/*
 * Wraps the WeChat Open SDK behind one shared instance: it lazily builds an IWXAPI from an app id
 * stored in KSPManager, checks that WeChat is installed, then sends webpage shares, image shares
 * or login requests, or opens WeChat's scanner screen. Every sending or opening method first calls
 * isWechatAppInstalled, which shows a toast and returns false when the id is missing or WeChat is
 * absent, and the method then returns without doing anything. Either saveAppid or a direct init
 * call must come first, otherwise getIwxapi returns null. Once created, the IWXAPI is kept for the
 * life of the instance.
 */
package com.renveno.game.comm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KSPManager;
import com.comm.lib.utils.ImageUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renveno.game.R;
import com.renveno.game.bean.other.ShareBean;

import java.io.ByteArrayOutputStream;

public class WechatManager {

    public static final String APP_ID = "WECHAT_APPID";
    private IWXAPI iwxapi;

    public static WechatManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Crops to a square of side min(width, height) taken from the top-left corner, because the
     * source and destination rects both start at (0,0); for example, a 300x400 bitmap keeps its
     * top 300x300. The result is re-encoded as JPEG at quality 50 with no alpha.
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean recycle) {
        //正方形的
        int width;
        int height;
        if (bitmap.getHeight() > bitmap.getWidth()) {
            width = bitmap.getWidth();
            height = bitmap.getWidth();
        } else {
            width = bitmap.getHeight();
            height = bitmap.getHeight();
        }
        // RGB_565 drops any alpha channel, so transparent areas come out black in the JPEG.
        Bitmap finalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(finalBitmap);
        canvas.drawBitmap(bitmap, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);
        // Recycling the source only when asked lets callers keep using a bitmap they still own.
        if (recycle) {
            bitmap.recycle();
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 50, output);
        finalBitmap.recycle();
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            width = bitmap.getHeight();
            height = bitmap.getHeight();
        }
        return result;
    }

    /**
     * Makes a transaction id by appending the current milliseconds to the type; for example, type
     * "img" and a time of 123 give "img123", while a null type gives just "123".
     */
    public static String buildTransaction(String type) {
        return null == type ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    public static class SingletonHolder {
        private static final WechatManager instance = new WechatManager();

        private SingletonHolder() {
        }
    }

    /**
     * Lazy setup: only while iwxapi is null is the stored id read; an empty stored id returns null
     * and leaves iwxapi unset, so a later call retries after saveAppid.
     */
    public IWXAPI getIwxapi(Context context) {
        if (iwxapi == null) {
            String appid = KSPManager.getInstance().getString(APP_ID, "");
            if (TextUtils.isEmpty(appid)) return null;
            init(context, appid);
        }
        return iwxapi;
    }

    /**
     * Replaces any existing iwxapi unconditionally and registers the app id with WeChat; the false
     * argument turns off the SDK's signature check.
     */
    public void init(Context context, String appid) {
        LogManager.i("init wechat appid,appid = " + appid);
        iwxapi = WXAPIFactory.createWXAPI(context, appid, false);
        iwxapi.registerApp(appid);
    }

    /**
     * A null id is ignored, but an empty string is stored, and getIwxapi then still treats it as
     * missing.
     */
    public void saveAppid(String appid) {
        if (appid == null) return;
        KSPManager.getInstance().putString(APP_ID, appid);
    }

    public boolean isWechatAppInstalled(Context context) {
        if (getIwxapi(context) == null) {
            BaseProvider.provideToast().show(context, context.getString(R.string.wechat_config_error));
            return false;
        }
        if (getIwxapi(context).isWXAppInstalled()) {
            return true;
        }
        BaseProvider.provideToast().show(context, context.getString(R.string.wechat_not_install));
        return false;
    }

    /**
     * Targets WeChat's launcher component directly with an extra that asks it to open the scanner;
     * NEW_TASK lets this start from a non-Activity context, and any failure, such as the component
     * not existing, is only printed.
     */
    public void openScanner(Context context) {
        if (!isWechatAppInstalled(context)) {
            return;
        }
        try {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setComponent(cmp);
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.intent.action.VIEW");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a webpage message from the bean's link, title and content; when the bean has no
     * bitmap, the launcher icon is decoded and used as the thumbnail. The type is passed as the
     * WeChat scene, which selects where the share goes.
     */
    public void share(Context context, int type, ShareBean shareEntity) {
        if (!isWechatAppInstalled(context)) return;
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = shareEntity.getLink();
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = shareEntity.getTitle();
        msg.description = shareEntity.getContent();
        Bitmap bmp;
        if (shareEntity.getBitmap() == null) {
            bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        } else {
            bmp = shareEntity.getBitmap();
        }
        msg.thumbData = ImageUtils.bmpToByteArray(bmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = type;
        getIwxapi(context).sendReq(req);
    }

    public void wxLogin(Context context) {
        if (!isWechatAppInstalled(context)) {
            return;
        }
        // The scope asks for user-info access, and the state value comes back with the auth
        // response so the receiving callback can match it to this request.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        getIwxapi(context).sendReq(req);
    }


    /**
     * The full bitmap goes into the image object, while a 300x400 scaled copy becomes the
     * thumbnail; bmpToByteArray then crops that copy to 300x300 before JPEG encoding.
     */
    public void shareImg(Context context, int type, ShareBean shareEntity) {
        if (!isWechatAppInstalled(context)) return;
        Bitmap bmp = shareEntity.getBitmap();
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        int THUMB_SIZE_width = 300;
        int THUMB_SIZE_height = 400;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE_width, THUMB_SIZE_height, true);
        // createScaledBitmap may return the same object when no scaling is needed, so the original
        // is recycled only when a separate copy was made.
        if (thumbBmp != bmp) {
            bmp.recycle();
        }
        msg.thumbData = bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = type;
        getIwxapi(context).sendReq(req);
    }
}
