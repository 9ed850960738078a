/*
 * Gets a one-tap login result for the device's phone number through the JVerification SDK and
 * reports it to an IJIGuangGetPhoneListener. getJGToken is the entry point: it stores the context,
 * checks whether the environment supports verification, and then either reports an error or calls
 * getPathURL. getPathURL installs the portrait auth-page layout from getPortraitConfig and starts
 * loginAuth, whose callback always calls Finish and then sends Success, Error or a cancel to the
 * login screen. The context field is shared state, so getJGToken must run before the other methods
 * that read it.
 */
package com.renveno.game.comm;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import com.comm.lib.app.AppManager;
import com.comm.lib.utils.ThreadUtil;
import com.comm.lib.utils.WindowUtils;
import com.renveno.game.R;
import com.renveno.game.event.IJIGuangGetPhoneListener;
import com.renveno.game.view.activity.user.LoginActivity;
import com.renveno.game.view.other.SplashActivity;

import com.orhanobut.logger.Logger;

/**
 * 极光
 */
public class JiGuangJVerificationInterfaceManager {
    public static final int FETCH_TOKEN_SUCCESS = 2000;
    public static final int VERIFY_CONSISTENT = 9000;
    private static JiGuangJVerificationInterfaceManager jiGuangJVerificationInterfaceManager;
    private boolean isperLogin = false;
    /**
     * Null until getJGToken stores it; getPathURL, getPortraitConfig and the click and toast setup
     * all read this value.
     */
    public Context context;
    public JVerifyUIConfig.Builder uiConfigBuilder;
    public String TAG = "JiGuangJVerificationInterfaceManager";
    /**
     * These three codes are compared against the first value of the loginAuth callback;
     * toFailedActivigy also maps 6001 to its own message.
     */
    public static final int CODE_LOGIN_SUCCESS = 6000;//成功
    public static final int CODE_LOGIN_FAILED = 6001;//失败
    public static final int CODE_LOGIN_CANCELD = 6002;//取消

    /**
     * The single instance is created on the first call, and every later call returns that same
     * object.
     */
    public static JiGuangJVerificationInterfaceManager getInstance() {
        if (jiGuangJVerificationInterfaceManager == null) {
            jiGuangJVerificationInterfaceManager = new JiGuangJVerificationInterfaceManager();
        }
        return jiGuangJVerificationInterfaceManager;
    }

    /**
     * 拉去极光本机号码
     */
    private void getPathURL(IJIGuangGetPhoneListener listener) {
        // The custom UI has to be installed before loginAuth opens the auth page, or the page
        // would not use this layout.
        setUIConfig(false);
        // On success, Success receives the callback's second value (message), not the third value
        // (token).
        JVerificationInterface.loginAuth(context, true, (i, message, token) -> {
            {
                // Finish runs first on every outcome, so a listener sees Finish before Success or
                // Error.
                listener.Finish();
            }
            // For a code such as 2005, this logs the replacement text from toFailedActivigy rather
            // than the SDK text.
            Logger.d("JIGUANG获取手机号码，Code=" + i + "," + toFailedActivigy(i, message));
            if (i == CODE_LOGIN_SUCCESS) {
                listener.Success(message);
            } else if (i == CODE_LOGIN_CANCELD) {
                //跳转到登录页面
                LoginActivity.enter(context, false);

                // The auth page is closed after the login screen starts; its result is only
                // logged.
                JVerificationInterface.dismissLoginAuthActivity(true, (code, msg) -> {
                    Log.i(TAG, "[dismissLoginAuthActivity] code = " + code + " desc = " + msg);
                });
                // AppManager also finishes SplashActivity, so a cancel leaves the login screen in
                // front.
                AppManager.getInstance().finishActivity(SplashActivity.class);
            } else {
                // Any code other than 6000 and 6002 ends here, including 6001 and the network
                // codes.
                listener.Error(toFailedActivigy(i, message));
            }
            // The pre-login cache is cleared after every outcome, whichever branch ran.
            JVerificationInterface.clearPreLoginCache();
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                // Auth page events are only logged and do not change the flow.
                Log.d(TAG, "[onEvent]. [" + cmd + "]message=" + msg);
            }
        });
    }

    /**
     * 竖屏授权页UI配置
     *
     * @param isLand 是否横屏
     */
    private JVerifyUIConfig getPortraitConfig(boolean isLand) {

        // The isLand parameter is not read here, so the builder always gets the same layout.
        JVerifyUIConfig.Builder builderPortrait = new JVerifyUIConfig.Builder();

        //以下视图创建后未添加到授权页
        ImageView launcherIcon = new ImageView(context);
        launcherIcon.setImageResource(R.mipmap.ic_launcher);
        // Each icon is 40dp square, converted to pixels for the current screen density by dpToPx.
        RelativeLayout.LayoutParams launcherParams = new RelativeLayout.LayoutParams(WindowUtils.dpToPx(context, 40), WindowUtils.dpToPx(context, 40));
        launcherParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

        ImageView wxIcon = new ImageView(context);
        wxIcon.setImageResource(R.drawable.pay_wx_icon);
        RelativeLayout.LayoutParams wxParams = new RelativeLayout.LayoutParams(WindowUtils.dpToPx(context, 40), WindowUtils.dpToPx(context, 40));
        wxParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        ImageView loadDot = new ImageView(context);
        loadDot.setImageResource(R.drawable.umcsdk_load_dot_white);
        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        l.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadDot.setLayoutParams(l);

        // The vertical offsets stack the page from top to bottom: logo at 50, number at 190,
        // slogan at 220 and button at 254, with privacy text at 35. Image paths are resource names
        // given as plain strings.
        builderPortrait.setAuthBGImgPath("main_bg")
                .setStatusBarColorWithNav(true)
                .setNavText("")
                .setNavColor(context.getResources().getColor(R.color.color_white))
                .setNavReturnImgPath("icon_navi_back")
                .setNavTransparent(true)//导航栏透明
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoHidden(false)
                .setNumberColor(0xff333333)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnHeight(44)
                .setLogBtnWidth(272)
                .setLogBtnTextSize(15)
                .setAppPrivacyOne("《用户注册协议》", ConfigUtils.getInstance().getSERVICE_AGREEMENT())
                .setAppPrivacyTwo("《隐私协议》", ConfigUtils.getInstance().getPRIVACY_AGREEMENT())
                //协议文字页面颜色
                .setAppPrivacyColor(0xff666666, 0xff0085D0)
                //slogan文字颜色
                .setSloganTextColor(0xff999999)
                .setPrivacyWithBookTitleMark(true)
                //协议勾选框不隐藏
                .setPrivacyCheckboxHidden(false)
                //true表示显示自定义toast， false表示隐藏
                .enableHintToast(true, Toast.makeText(context, "请同意底部服务协议", Toast.LENGTH_SHORT))
                //logo相隐藏移顶部的距离
                .setLogoOffsetY(50)
                //logo路径
                .setLogoImgPath("jverification_logo")
                .setNumFieldOffsetY(190)
                .setSloganOffsetY(220)
                .setLogBtnOffsetY(254)
                .setNumberSize(18)
                .setPrivacyState(true)
                .setNavTransparent(true)
                .setPrivacyOffsetY(35);

        //其他账号登录布局
        TextView view1 = new TextView(context);
        view1.setText("其他账号登录");
        view1.setTextSize(13);
        view1.setTextColor(0xff666666);
        view1.setBackgroundColor(Color.parseColor("#ffffff"));
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A 330dp top margin, converted to pixels, places this text lower than the login button
        // offset of 254.
        int top = WindowUtils.dpToPx(context, 330);
        layoutParams1.setMargins(0, top, 0, 0);
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        view1.setLayoutParams(layoutParams1);

        // The text view becomes part of the auth page itself; the boolean is passed straight to
        // the SDK.
        builderPortrait.addCustomView(view1, true, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context mContext, View view) {
                //其他登录方式功能页面
            }
        });
        return builderPortrait.build();
    }

    /**
     * 判断是否是在JVerification中是否设置成功
     */
    private boolean getSuccess() {
        // The result simply mirrors the SDK's own init state.
        if (JVerificationInterface.isInitSuccess()) {
            return true;
        }
        return false;
    }

    /**
     * 设置授权页UI
     *
     * @param isLand 是否横屏
     */
    private void setUIConfig(boolean isLand) {
        // The config applies to the next auth page that loginAuth opens.
        JVerificationInterface.setCustomUIWithConfig(getPortraitConfig(isLand));
    }

    /**
     * 错误返回
     */
    private String toFailedActivigy(int i, String message) {
        // Six codes get fixed Chinese messages, and any other code keeps the SDK message. For
        // example, 2005 becomes the timeout text, while 6002 returns the original message
        // unchanged.
        if (i == 2003) {
            message = "网络连接不通";
        } else if (i == 2005) {
            message = "请求超时";
        } else if (i == 2016) {
            message = "当前网络环境不支持认证";
        } else if (i == 2010) {
            message = "未开启读取手机状态权限";
        } else if (i == 6001) {
            message = "获取loginToken失败";
        } else if (i == 6006) {
            message = "预取号结果超时，需要重新预取号";
        }
        return message;
    }

    /**
     * 拿到TOKEN
     */
    public void getJGToken(Context context, IJIGuangGetPhoneListener listener) {
        // The context is stored first, because getPathURL and getPortraitConfig read the field and
        // not the parameter.
        this.context = context;
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(context); //判断手机网络环境是否支持
        // On the unsupported path, Error and then Finish run synchronously on the caller's thread,
        // and Start is never called.
        if (!verifyEnable) {

            Log.d(TAG, "当前网络环境不支持认证");
            listener.Error("当前网络环境不支持认证");
            listener.Finish();

        } else {

            // Start is posted to the main thread while getPathURL runs right away on the caller's
            // thread. Start therefore runs on a later pass of the main loop.
            ThreadUtil.getMainThreadHandler().post(() -> {
                listener.Start();
            });
            getPathURL(listener);

        }
    }

}
