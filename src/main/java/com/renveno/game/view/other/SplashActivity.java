package com.renveno.game.view.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.comm.lib.app.AppManager;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.comm.lib.view.widgets.CountDownButtonHelper;
import com.tmyl.aesjni.SSUtils;
import com.renveno.game.R;
import com.renveno.game.app.SApplication;
import com.renveno.game.bean.emums.GameAdInfoType;
import com.renveno.game.bean.request.BaseRequest;
import com.renveno.game.bean.response.ScreenAdResponse;
import com.renveno.game.comm.ChannelHelper;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.comm.OthersModelImpl;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.SplashContract;
import com.renveno.game.event.IConfigListener;
import com.renveno.game.presenter.SplashPresenter;
import com.renveno.game.utils.DeviceIdUtil;
import com.renveno.game.utils.YunDunWatchManManager;
import com.renveno.game.view.hybrid.JumpUtils;

import app.event.verify.VerifyHelper;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseMVPActivity<SplashPresenter>
        implements SplashContract.View {

    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.buttonapp)
    public LinearLayout buttonapp;
    @BindView(R.id.spIcon)
    public ImageView spIcon;

    /**
     * Set only when an ad opens the in-app browser; the next onResume then goes straight to the
     * main screen.
     */
    public boolean isGoMain=false;

    /**
     * oaid holds either the real OAID or, when the token fetch fails, a JSON string of fallback
     * identifiers; both are passed unchanged to firstActive2.
     */
    private void getData(String oaid) {

        OthersModelImpl.getInstance().firstActive();
        OthersModelImpl.getInstance().firstActive2(oaid);

        OthersModelImpl.getInstance().getConfig(new IConfigListener() {
            @Override
            public void Error() {

            }

            @Override
            public void Success() {

            }
        });

        VerifyHelper.uploadDeviceId(DeviceIdUtil.getDeviceId(BaseProvider.getAppContext()));

    }


    @Override
    public void TODO_MVP(Bundle asve) {
        getWindow().setBackgroundDrawableResource(R.color.transparent_easy_photos);
        // The result arrives through the listener, and both callbacks call getData, so activation
        // is reported whether or not an OAID was obtained.
        YunDunWatchManManager.getInstance().getToken(new YunDunWatchManManager.YunDunListener() {
            @Override
            public void Error() {
                JSONObject object = new JSONObject();
                // A JSONException is swallowed, so a partly filled object is still logged and
                // sent.
                try {
                    object.put("oaid", "");
                    object.put("channel", ChannelHelper.getChannel(BaseProvider.getAppContext()));
                    object.put("imei", DeviceIdentifier.getIMEI(AppManager.getInstance().currentActivity()));
                    object.put("androidid", DeviceIdentifier.getAndroidID(AppManager.getInstance().currentActivity()));
                    object.put("widevineid", DeviceIdentifier.getWidevineID());
                    object.put("pseudoid", DeviceIdentifier.getPseudoID());
                    object.put("mac", DeviceIdUtil.getMac(SplashActivity.this));
                } catch (JSONException e) {

                }
                Log.e("zq-sdk", "获取oaid失败设备信息=" + object.toString());
                getData(object.toString());
            }

            @Override
            public void Success(String oaid) {
                getData(oaid);

            }
        });

    }


    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }


    @Override
    public int returnLayoutID() {
        return R.layout.activity_splash;
    }

    public void checkSignEnv() {
        // Only a result of 1 passes; any other value shows a dialog whose confirm button finishes
        // the activity and ends the process, and no ad is requested.
        int ss = SSUtils.checkSignature(this);
        if (ss != 1) {
            //停止app
            BaseProvider.provideDialog().showHintDialog(this, "提示", "app has hacked,force close " +
                    "by self!", "确认", v -> {
                finish();
                System.exit(0);
            });
            return;
        } else {
            BaseRequest baseRequest = new BaseRequest();

            presenter.getOpenScreenAd(baseRequest);
        }
    }

    @Override
    public void getOpenScreenAdStart() {

    }

    @Override
    public void getOpenScreenAdSuccess(ScreenAdResponse response) {


        // With no response or an empty cover, there is no ad to show.
        if (response == null || TextUtils.isEmpty(response.getCover())) {
            ViewUiManager.getInstance().goMainActivity(getActivity());
            return;
        }

        buttonapp.setVisibility(View.VISIBLE);
        DGlideManager.loadImage(response.getCover(), spIcon);
        // An alpha of 100 out of 255 makes the countdown background about 39% opaque.
        time.getBackground().setAlpha(100);

        // With zero seconds there is no countdown to wait for, so the main screen opens at once.
        if (response.getShowSecond() == 0) {
            time.setVisibility(View.GONE);
            ViewUiManager.getInstance().goMainActivity(getActivity());
        } else {

            final CountDownButtonHelper helper = new CountDownButtonHelper(time,
                    response.getShowSecond(), 1, 1);
            // Tapping the countdown skips the ad: the countdown is cancelled and the main screen
            // opens at once.
            time.setOnClickListener(v -> {
                helper.cancel();
                ViewUiManager.getInstance().goMainActivity(getActivity());
            });
            spIcon.setOnClickListener(v -> {

                // Taps on a NOT-type ad are ignored and the countdown keeps running.
                if (response.getType() == GameAdInfoType.NOT) {
                    return;
                }

                helper.cancel();
                // The response is held on SApplication only while the target screen is launched,
                // and it is cleared right after.
                SApplication.getInstance().AdResponse = response;

                if (SApplication.getInstance().AdResponse.getType() == GameAdInfoType.GAME) {
                    Bundle bundle = new Bundle();
                    bundle.putString("SPLASH","true");
                    bundle.putString("game_id", SApplication.getInstance().AdResponse.getTargetInfo());
                    ViewUiManager.getInstance().goGameDetailInfoActivity(getActivity(), bundle);
                } else {
                    // Set before leaving so that the return from the browser reaches the main
                    // screen through onResume; the game-detail path leaves it unset.
                    isGoMain=true;
                    JumpUtils.jump2CommBrowserActivity(getActivity(), "", SApplication.getInstance()
                                                                                     .AdResponse.getTargetInfo(), true);
                }
                SApplication.getInstance().AdResponse = null;
            });

            time.setVisibility(View.VISIBLE);
            helper.setOnFinishListener(() -> {
                // time is checked because the listener may fire after the views have been unbound.
                if (time != null) time.setText("0秒");
                ViewUiManager.getInstance().goMainActivity(getActivity());
            });
            helper.start();
            time.setEnabled(true);
        }
    }

    @Override
    public void getOpenScreenAdError(String msg) {
        ViewUiManager.getInstance().goMainActivity(getActivity());
    }

    @Override
    public void hiddenSDK() {
        super.hiddenSDK();
        // base_gameGo is inherited from BaseMVPActivity.
        base_gameGo.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
       // onResume runs on first show and on every return, so without isGoMain each return repeats
       // the signature check and the ad request.
       if (isGoMain){
           ViewUiManager.getInstance().goMainActivity(getActivity());
       }else {
           checkSignEnv();
       }
    }
}
