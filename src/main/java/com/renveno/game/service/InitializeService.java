/*
 * Starts the app's third-party parts, gated on the privacy-agreement flag stored in KSPManager
 * under sp.privacy.agree. init reads that flag and, if it is set, runs the work at once; start can
 * also post the work to the main thread. Each InitializeService instance calls
 * YunDunWatchManManager.init in its constructor. The static isInit flag keeps later calls from
 * repeating initCoreFeature and initOther.
 */
package com.renveno.game.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.comm.lib.comm.KSPManager;
import com.comm.lib.utils.ThreadUtil;
import com.renveno.game.app.SApplication;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.comm.LogManager;
import com.renveno.game.comm.MiitManager;
import com.renveno.game.utils.AppMonitor;
import com.renveno.game.utils.YunDunWatchManManager;
import com.renveno.game.view.widget.ninegrid.NineGridView;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * 第三方库的启动类
 * 用户同意隐私协议后才初始化第三方库
 */
public class InitializeService {

    private Context context;

    public InitializeService(Context context) {
        this.context = context;
        // This runs on every construction, so each start call repeats it even when isInit already
        // skips the rest.
        YunDunWatchManManager.getInstance().init(context);//初始化获取云盾
    }

    public static void init(Context context) {
        boolean privacyAgree = KSPManager.getInstance().getBoolean("sp.privacy.agree", false);
        LogManager.i("privacyAgree--->" + privacyAgree);
        // Without agreement nothing is started here, and start has to be called directly
        // afterwards to initialize.
        if (privacyAgree) {
            start(context, true);
        }
    }

    /**
     * It is static, so all instances share it. It is set only after initCoreFeature and initOther
     * both return without throwing, so a throw from initOther leaves it false and a later call
     * runs the steps again.
     */
    private static volatile boolean isInit;

    /**
     * 初始化第三方库，sync 为 false 时投递到主线程执行
     */
    public static void start(Context context, boolean sync) {
        InitializeService initializeService = new InitializeService(context);
        initializeService.start(sync);
    }

    public void start(boolean sync) {
        if (sync) {
            initThirdSdk();
        } else {
            // With sync false the work is posted and runs later on the main thread, after start
            // has already returned.
            ThreadUtil.getMainThreadHandler().post(() -> initThirdSdk());
        }
    }

    private synchronized void initThirdSdk() {
        if (!isInit) {
            LogManager.i("initThirdSdk");
            initCoreFeature();
            initOther();
            isInit = true;
        }
    }

    private void initCoreFeature() {
    }



    private void initOther() {
        try {
            MiitManager.getInstance().getDeviceIds(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        /**
         * 设置RxJava全局错误处理
         */
        RxJavaPlugins.setErrorHandler((throwable) -> throwable.printStackTrace());
        // The context must be the SApplication instance itself; passing an Activity or any other
        // Context fails this cast.
        AppMonitor.get().register((SApplication) context);
        NineGridView.setImageLoader(new GlideImageLoader());
    }

    /**
     * This is an inner class with a private constructor, so only InitializeService creates it;
     * display is delegated to DGlideManager.loadImage.
     */
    public class GlideImageLoader implements NineGridView.ImageLoader {

        private GlideImageLoader() {
        }

        @Override
        public void onDisplayImage(Context context, ImageView imageView, String url) {
            DGlideManager.loadImage(url, imageView);
        }

        @Override
        public Bitmap getCacheImage(String url) {
            // No cached bitmap is offered; every url returns null.
            return null;
        }
    }
}
