/*
 * Reads and stores the server address and the app's distribution channel, and joins them with
 * fixed build details into a multi-line info text. The server address lives in key-value storage
 * under TAG_SERVER, and getAppInfo reads the live values through getChannel and getCurrentServer.
 */
package com.renveno.game.comm;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KSPManager;

import com.bytedance.hume.readapk.HumeSDK;
import com.meituan.android.walle.WalleChannelReader;

/**
 * 不同渠道的维护方式 配置
 */
public class ChannelHelper {

    /**
     * The stored value is what getCurrentServer returns next; storing an empty string makes it
     * fall back again.
     */
    public static void changeServer(Context ctx,String server) {
        KSPManager.getInstance().putString(TAG_SERVER, server);
    }

    /**
     * 获取当前服务器地址
     */
    public static String getCurrentServer() {
        // The server stored by changeServer, else this fixed address.
        String server = KSPManager.getInstance().getString(TAG_SERVER, null);
        return TextUtils.isEmpty(server) ? "https://api.game.example:8888" : server;
    }

    private static final String TAG_SERVER = "server";

    /**
     * 获取渠道
     */
    public static String getChannel(Context ctx) {
        // The first reader's channel wins; the second reader is asked only when the first gives
        // null or empty.
        String channel = HumeSDK.getChannel(ctx);
        if (TextUtils.isEmpty(channel)){
            channel = WalleChannelReader.getChannel(ctx);
        }
        if (!TextUtils.isEmpty(channel)){
            Log.e("zq-sdk",channel);
        }
        // Null from both readers falls back to dev.
        return  channel == null ? "dev" : channel;
    }

    /**
     * 获取app 信息
     */
    public static String getAppInfo() {
        // Fields are written in a fixed order; the channel and the server address are read on
        // every call, and the rest are constants.
        StringBuilder sb = new StringBuilder(1024);
        sb.append("targetSDK：").append(30).append('\n')
                .append("渠道号：").append(getChannel(BaseProvider.getAppContext())).append('\n')
                .append("发布日期：").append("202208161630").append('\n')
                .append("VersionName：").append("1.3.1")
                .append('\n')
                .append("VersionCode：").append(131)
                .append('\n')
                .append("包名：").append("com.renveno.game").append('\n')
                .append("是否开启日志：").append(false)
                .append('\n')
                .append("服务器地址：").append(getCurrentServer());
        return sb.toString();
    }


}
