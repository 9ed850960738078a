package com.renveno.game.app;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.arialyy.aria.core.Aria;
import com.comm.lib.app.BaseApplication;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.renveno.game.bean.response.ScreenAdResponse;
import com.renveno.game.comm.DownloadGameManager;
import com.renveno.game.comm.LogManager;
import com.renveno.game.comm.UserManager;
import com.renveno.game.service.InitializeService;

/**
 * The app's Application: restores the saved user, the download records and the log; the libraries
 * start only after privacy consent (initApplocation).
 */
public class SApplication extends BaseApplication {

    private static SApplication instance;

    /**
     * The splash ad the user tapped, handled once the main screen is open.
     */
    public ScreenAdResponse AdResponse;

    public static SApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        UserManager.getInstance().init();
        DownloadGameManager.getInstance().init();
        LogManager.init(this);
        InitializeService.init(this);
    }

    /**
     * Called once the user has agreed to the privacy terms.
     */
    public void initApplocation() {
        // Without native code: Fresco's native libraries exist for Android devices only.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).build(), null, false);
        Aria.init(this);
        JVerificationInterface.init(this);
    }
}
