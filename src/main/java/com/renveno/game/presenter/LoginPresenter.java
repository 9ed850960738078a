/*
 * Runs the main login screen: phone-and-code login, login and registration by uid and password,
 * SMS and voice code requests, fetching a uid, and a welfare ad after each successful sign-in. The
 * three sign-in paths share one pattern. The public method tells the view loading has started and
 * asks YunDunWatchManManager for a device-check token. The matching method ending in 2 then sends
 * the request with that token, or, if the token step fails, with a JSON string of device
 * identifiers in its place. Each sign-in success saves the user, posts MobileLoginEvent, informs
 * the view, opens real-name certification when the ID card is empty, and then calls ShowAdWelfare.
 */
package com.renveno.game.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.comm.lib.app.AppManager;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KRxBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.api.SAPI;
import com.renveno.game.bean.request.BaseRequest;
import com.renveno.game.bean.request.GameUidRequest;
import com.renveno.game.bean.request.LoginMobileRequest;
import com.renveno.game.bean.request.SmsCodeRequest;
import com.renveno.game.bean.response.GameUserResponse;
import com.renveno.game.bean.response.ScreenAdResponse;
import com.renveno.game.bean.rxbus.MobileLoginEvent;
import com.renveno.game.comm.ChannelHelper;
import com.renveno.game.comm.SProvider;
import com.renveno.game.comm.UserManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.LoginContract;
import com.renveno.game.factory.ApiServiceFactory;
import com.renveno.game.model.LoginModel;
import com.renveno.game.utils.DeviceIdUtil;
import com.renveno.game.utils.YunDunWatchManManager;
import com.renveno.game.view.widget.dialog.NewRegisterUserDialog;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields. Each call builds its own request, so calls made one after another share no
 * state through the presenter.
 */
public class LoginPresenter extends BasePresenter<LoginContract.View, LoginModel> implements LoginContract.Presenter {


    @Override
    public IModel createModel() {
        return new LoginModel();
    }

    @Override
    public void getMobileLogin(final String phone, final String code) {
        // The observer in getMobileLogin2 does nothing on subscribe, so this is the only start
        // signal for a phone login.
        getView().getMobileLoginStart();

        // Nothing is sent until the listener is called. Each callback forwards to getMobileLogin2
        // with whatever token it has.
        YunDunWatchManManager.getInstance().getToken(new YunDunWatchManManager.YunDunListener() {
            @Override
            public void Error() {

                // Fallback token: a JSON object of device identifiers, with oaid set empty, is
                // sent instead of a device-check token. It has the shape
                // {"oaid":…,"channel":…,"imei":…,"androidid":…,"widevineid":…,"pseudoid":…,"mac":…}.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("oaid", "");
                    // The channel is read from the application context, while the identifiers
                    // below are read from the activity AppManager reports as current.
                    jsonObject.put("channel", ChannelHelper.getChannel(BaseProvider.getAppContext()));
                    jsonObject.put("imei", DeviceIdentifier.getIMEI(AppManager.getInstance().currentActivity()));
                    jsonObject.put("androidid", DeviceIdentifier.getAndroidID(AppManager.getInstance().currentActivity()));
                    jsonObject.put("widevineid", DeviceIdentifier.getWidevineID());
                    jsonObject.put("pseudoid", DeviceIdentifier.getPseudoID());
                    jsonObject.put("mac", DeviceIdUtil.getMac(AppManager.getInstance().currentActivity()));
                } catch (JSONException e) {

                }
                Log.e("zq-sdk", "获取oaid失败设备信息=" + jsonObject.toString());
                // The JSON text travels in the same deviceCheckToken field that a real token would
                // use.
                getMobileLogin2(phone, code, jsonObject.toString());
            }

            @Override
            public void Success(String token) {
                getMobileLogin2(phone, code, token);
            }
        });


    }

    /**
     * Private and reached only through getMobileLogin's token callbacks, so the view's start
     * signal has already been sent by the time it runs.
     */
    private void getMobileLogin2(String phone, String code, String token) {
        LoginMobileRequest request = new LoginMobileRequest();
        request.setMobile(phone);
        request.setDeviceCheckToken(token);
        // refreshPhoneInfo fills the request's device fields. Every request built in this
        // presenter calls it, unlike those in LoginMobileCodePresenter.
        request.refreshPhoneInfo();
        request.setCode(code);
        mModel.getMobileLogin(request)
                .compose(TransformersFactory.<Optional<GameUserResponse>>commonTransformer(getView()))
                .subscribe(new LObserver<Optional<GameUserResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Optional<GameUserResponse> optional) {
                        // Order on success: save the user, post MobileLoginEvent, then call the
                        // view's success callback.
                        UserManager.getInstance().saveUser(optional.getIncludeNull());
                        KRxBus.post(new MobileLoginEvent(optional.getIncludeNull()));
                        getView().getMobileLoginSuccess(optional.getIncludeNull());

                        // TextUtils.isEmpty is true for both null and "", so a missing or blank ID
                        // card opens the certification screen on the current activity.
                        if (TextUtils.isEmpty(optional.getIncludeNull().getIDCard())) {
                            //登陆成功后还没实名认证
                            ViewUiManager.getInstance().goRealNameCertificationActivity(AppManager.getInstance().currentActivity());

                        }
                        // The welfare ad check runs after every successful login, whether or not
                        // certification was opened.
                        ShowAdWelfare();
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        // The view gets only the message, and no user is saved.
                        getView().getMobileLoginError(e.getLMessage());
                    }


                });
    }

    @Override
    public void getSmsCode(String phone) {
        // A new request per call, so nothing carries over between code requests here, unlike the
        // shared field in LoginMobileCodePresenter.
        SmsCodeRequest request = new SmsCodeRequest();
        request.refreshPhoneInfo();
        request.setMobile(phone);
        mModel.getSmsCode(request)
                .compose(TransformersFactory.<Optional<Boolean>>commonTransformer(getView()))
                .subscribe(new LObserver<Optional<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // No token step comes first here, so the start callback comes from
                        // onSubscribe, unlike the sign-in paths.
                        getView().startGetSmsCode();
                    }

                    @Override
                    public void onNext(Optional<Boolean> optional) {
                        getView().successGetSmsCode(optional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().errorGetSmsCode(e.getLMessage());
                    }
                });
    }

    @Override
    public void getUidLogin(final String uid, final String pwd) {
        // Reuses the phone-login start callback, so uid login shows the same loading state.
        getView().getMobileLoginStart();
        // Same token flow as getMobileLogin, ending in getUidLogin2.
        YunDunWatchManManager.getInstance().getToken(new YunDunWatchManManager.YunDunListener() {
            @Override
            public void Error() {

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("oaid", "");
                    jsonObject.put("channel", ChannelHelper.getChannel(BaseProvider.getAppContext()));
                    jsonObject.put("imei", DeviceIdentifier.getIMEI(AppManager.getInstance().currentActivity()));
                    jsonObject.put("androidid", DeviceIdentifier.getAndroidID(AppManager.getInstance().currentActivity()));
                    jsonObject.put("widevineid", DeviceIdentifier.getWidevineID());
                    jsonObject.put("pseudoid", DeviceIdentifier.getPseudoID());
                    jsonObject.put("mac", DeviceIdUtil.getMac(AppManager.getInstance().currentActivity()));
                } catch (JSONException e) {

                }
                Log.e("zq-sdk", "获取oaid失败设备信息=" + jsonObject.toString());
                getUidLogin2(uid, pwd, jsonObject.toString());
            }

            @Override
            public void Success(String token) {
                getUidLogin2(uid, pwd, token);
            }
        });


    }

    /**
     * Public, so it can also be called directly with a token, which skips the start signal that
     * getUidLogin sends.
     */
    public void getUidLogin2(String uid, String pwd, String token) {
        GameUidRequest request = new GameUidRequest();
        request.setDeviceCheckToken(token);
        request.setUid(uid);
        request.refreshPhoneInfo();
        request.setPassword(pwd);
        // Result handling matches getMobileLogin2: save, post the event, notify the view, check
        // certification, then fetch welfare ads.
        mModel.getUidLogin(request)
                .compose(TransformersFactory.<Optional<GameUserResponse>>commonTransformer(getView()))
                .subscribe(new LObserver<Optional<GameUserResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Optional<GameUserResponse> optional) {
                        UserManager.getInstance().saveUser(optional.getIncludeNull());
                        KRxBus.post(new MobileLoginEvent(optional.getIncludeNull()));
                        getView().getMobileLoginSuccess(optional.getIncludeNull());
                        if (TextUtils.isEmpty(optional.getIncludeNull().getIDCard())) {
                            //登陆成功后还没实名认证
                            ViewUiManager.getInstance().goRealNameCertificationActivity(AppManager.getInstance().currentActivity());
                        }
                        ShowAdWelfare();
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().getMobileLoginError(e.getLMessage());
                    }
                });
    }

    @Override
    public void getUidRegister(final String uid, final String pwd) {
        // Registration also uses the view's login callbacks, so its start, success and failure
        // look the same as a login to the view.
        getView().getMobileLoginStart();
        YunDunWatchManManager.getInstance().getToken(new YunDunWatchManManager.YunDunListener() {
            @Override
            public void Error() {

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("oaid", "");
                    jsonObject.put("channel", ChannelHelper.getChannel(BaseProvider.getAppContext()));
                    jsonObject.put("imei", DeviceIdentifier.getIMEI(AppManager.getInstance().currentActivity()));
                    jsonObject.put("androidid", DeviceIdentifier.getAndroidID(AppManager.getInstance().currentActivity()));
                    jsonObject.put("widevineid", DeviceIdentifier.getWidevineID());
                    jsonObject.put("pseudoid", DeviceIdentifier.getPseudoID());
                    jsonObject.put("mac", DeviceIdUtil.getMac(AppManager.getInstance().currentActivity()));
                } catch (JSONException e) {

                }
                Log.e("zq-sdk", "获取oaid失败设备信息=" + jsonObject.toString());
                getUidRegister2(uid, pwd, jsonObject.toString());
            }

            @Override
            public void Success(String token) {
                getUidRegister2(uid, pwd, token);
            }
        });

    }

    /**
     * On success a registration is handled exactly like a login: the returned user is saved,
     * posted as a MobileLoginEvent and checked for an ID card.
     */
    public void getUidRegister2(String uid, String pwd, String token) {
        GameUidRequest request = new GameUidRequest();
        request.setUid(uid);
        request.setDeviceCheckToken(token);
        request.setPassword(pwd);
        request.refreshPhoneInfo();
        mModel.getUidRegister(request)
                .compose(TransformersFactory.<Optional<GameUserResponse>>commonTransformer(getView()))
                .subscribe(new LObserver<Optional<GameUserResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Optional<GameUserResponse> optional) {
                        UserManager.getInstance().saveUser(optional.getIncludeNull());
                        KRxBus.post(new MobileLoginEvent(optional.getIncludeNull()));
                        getView().getMobileLoginSuccess(optional.getIncludeNull());
                        if (TextUtils.isEmpty(optional.getIncludeNull().getIDCard())) {
                            //登陆成功后还没实名认证
                            ViewUiManager.getInstance().goRealNameCertificationActivity(AppManager.getInstance().currentActivity());
                        }
                        ShowAdWelfare();
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().getMobileLoginError(e.getLMessage());
                    }
                });
    }


    @Override
    public void getVmsCode(String phone) {
        // Voice codes use the same SmsCodeRequest type and report through the SMS callbacks.
        SmsCodeRequest request = new SmsCodeRequest();
        request.setMobile(phone);
        request.refreshPhoneInfo();
        mModel.getVmsCode(request)
                .compose(TransformersFactory.<Optional<Boolean>>commonTransformer(getView()))
                .subscribe(new LObserver<Optional<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().startGetSmsCode();
                    }

                    @Override
                    public void onNext(Optional<Boolean> optional) {
                        getView().successGetSmsCode(optional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().errorGetSmsCode(e.getLMessage());
                    }
                });
    }

    @Override
    public void getuid() {
        // Fetches a uid from the server. The value goes to the view's getuid, while start and
        // failure reuse the login callbacks.
        mModel.getuid()
                .compose(TransformersFactory.<Optional<String>>commonTransformer(getView()))
                .subscribe(new LObserver<Optional<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getMobileLoginStart();
                    }

                    @Override
                    public void onNext(Optional<String> optional) {
                        getView().getuid(optional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().getMobileLoginError(e.getLMessage());
                    }
                });
    }

    /**
     * Asks SAPI for welfare ads with a plain BaseRequest, through a service created on each call,
     * and opens the new-user dialog for the first ad only. For example, a list of three ads opens
     * one dialog showing index 0, and an empty list opens nothing.
     */
    public void ShowAdWelfare() {
        ApiServiceFactory.getInstance().createService(SAPI.class)
                .getWelfareAds(new BaseRequest())
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<List<ScreenAdResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Optional<List<ScreenAdResponse>> homeAdResponseOptional) {
                        if (homeAdResponseOptional.getIncludeNull().size() > 0) {
                            // Both listener callbacks are empty, so accepting or closing the
                            // dialog triggers nothing further from here.
                            SProvider.provideSDialog().openNewRegisterUserDialog(AppManager.getInstance().currentActivity(),
                                    homeAdResponseOptional.getIncludeNull().get(0),
                                    0,
                                    new NewRegisterUserDialog.MyHomeAdDialogListener() {
                                        @Override
                                        public void Success(boolean isAutoLogin, int level) {
                                        }

                                        @Override
                                        public void close() {

                                        }
                                    });
                        }

                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        // A failed ad fetch goes to the view's login error callback, even though
                        // the login itself has already succeeded by then.
                        getView().getMobileLoginError(e.getLMessage());
                    }
                });
    }


}
