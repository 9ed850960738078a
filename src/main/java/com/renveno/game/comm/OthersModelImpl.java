/*
 * Wraps the SAPI calls that sit outside individual game screens: global config, first-launch
 * activation, download and install logging, one-key and SDK-token login, the platform-coin tip and
 * a user info refresh. Each method sends its request through the shared api, applies a
 * TransformersFactory transformer and subscribes with an LObserver, whose onSubscribe, onNext and
 * onError drive progress dialogs, listeners, toasts or KRxBus events. Login and user-info results
 * are written into UserManager, which persists them. The install and download-record calls check
 * UserManager first and send nothing for a guest.
 */
package com.renveno.game.comm;

import android.content.Context;
import android.text.TextUtils;

import com.arialyy.aria.core.Aria;
import com.comm.lib.app.AppManager;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KRxBus;
import com.comm.lib.comm.KSPManager;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.R;
import com.renveno.game.api.SAPI;
import com.renveno.game.app.SApplication;
import com.renveno.game.bean.emums.GameModelType;
import com.renveno.game.bean.request.ActiveRequest;
import com.renveno.game.bean.request.BaseRequest;
import com.renveno.game.bean.request.GameDownloadAddRequest;
import com.renveno.game.bean.request.HomeSaveHomeLog;
import com.renveno.game.bean.request.LoginMobileRequest;
import com.renveno.game.bean.request.SDKTokenLoginRequest;
import com.renveno.game.bean.request.SpecialTipsRequest;
import com.renveno.game.bean.response.ConfigEntity;
import com.renveno.game.bean.response.GameUserResponse;
import com.renveno.game.bean.response.PlatformGoldTipResponse;
import com.renveno.game.bean.rxbus.GameAuthLoginSDKEvent;
import com.renveno.game.bean.rxbus.MobileLoginEvent;
import com.renveno.game.bean.rxbus.UpadteUserinfoDateEvent;
import com.renveno.game.event.GameDownloadListener;
import com.renveno.game.event.IBaseDataListener;
import com.renveno.game.event.IConfigListener;
import com.renveno.game.event.IUserInfoDataListener;
import com.renveno.game.factory.ApiServiceFactory;
import com.renveno.game.view.activity.user.LoginActivity;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

public class OthersModelImpl {

    /**
     * Created once in the constructor from ApiServiceFactory; every request method in this class
     * goes through it.
     */
    private SAPI api;

    /**
     * The instance is built when the holder class is first initialised, which happens on the first
     * getInstance call.
     */
    public static class SingletonHolder {
        private static final OthersModelImpl instance = new OthersModelImpl();

        private SingletonHolder() {
        }
    }

    /**
     * The constructor is public, so code that calls it directly gets a separate object with its
     * own service.
     */
    public OthersModelImpl() {
        api = ApiServiceFactory.getInstance().createService(SAPI.class);
    }

    public static OthersModelImpl getInstance() {
        return OthersModelImpl.SingletonHolder.instance;
    }

    /**
     * 获取全局配置
     */
    public void getConfig(final IConfigListener listener) {
        // The config is cached as JSON under ConfigUtils.CONFIG only when the payload is non-null,
        // but listener.Success runs either way, so a null payload keeps the old cache and still
        // reports success.
        api.getConfig(new BaseRequest()).compose(TransformersFactory.<ConfigEntity>commonTransformer(null))
                .subscribe(new LObserver<Optional<ConfigEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Optional<ConfigEntity> configEntityOptional) {
                        Logger.d("获取配置成功");
                        if (configEntityOptional.getIncludeNull() != null) {
                            KSPManager.getInstance().putString(ConfigUtils.CONFIG, new Gson().toJson(configEntityOptional.getIncludeNull()));
                        }
                        listener.Success();
                    }

                    @Override
                    public void onError(ResponeThrowable throwable) {
                        Logger.d("获取配置出错" + throwable.getLMessage());
                        listener.Error();
                    }
                });

    }

    /**
     * 第一次激活App(调用一次自动记录)
     */
    public void firstActive() {
        // A missing flag defaults to true, meaning not yet activated; the flag is cleared only
        // when the server call succeeds, so a failed request is sent again on the next call.
        boolean user_first = KSPManager.getInstance().getBoolean(SConstants.TAG_SP_FIRST_ACTIVE, true);
        if (user_first) {
            BaseRequest request = new BaseRequest();
            request.refreshPhoneInfo();
            api.firstActive(request).compose(TransformersFactory.<String>all_io())
                    .doOnError(e -> e.printStackTrace())
                    .subscribe(s -> KSPManager.getInstance().putBoolean(SConstants.TAG_SP_FIRST_ACTIVE, false));
        }
    }

    /**
     * Unlike firstActive, this skips the stored flag and always sends the request, adding the
     * device check token, then marks activation as done on success.
     */
    public void firstActive2(String token) {
        ActiveRequest request = new ActiveRequest();
        request.setDeviceCheckToken(token);
        request.refreshPhoneInfo();
        api.firstActive(request).compose(TransformersFactory.<String>all_io())
                .doOnError(e -> e.printStackTrace())
                .subscribe(s -> KSPManager.getInstance().putBoolean(SConstants.TAG_SP_FIRST_ACTIVE, false));
    }

    /**
     * 记录APP首页下载日志记录
     */
    public void getAddDownloadLog(String targetId, GameModelType modelType) {
        // Fire-and-forget: no listener, and the outcome only reaches the log.
        HomeSaveHomeLog homeSaveHomeLog = new HomeSaveHomeLog();
        homeSaveHomeLog.setTargetId(targetId);
        homeSaveHomeLog.setModelType(modelType);
        api.saveHomeLog(homeSaveHomeLog)
                .compose(TransformersFactory.<String>commonTransformer(null))
                .subscribe(new LObserver<Optional<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Optional<String> stringOptional) {
                        Logger.d("添加下载Log");
                    }

                    @Override
                    public void onError(ResponeThrowable throwable) {
                        Logger.d("添加下载Log出错" + throwable.getLMessage());
                    }
                });
    }

    /**
     * 记录安装日志记录
     */
    public void getInstall(String gameId, String gameTitle) {
        // Guests are skipped before any request is made.
        if (!UserManager.getInstance().isUserLogined()) {
            return;
        }
        api.getInstall(gameId)
                .compose(TransformersFactory.<Boolean>commonTransformer(null))
                .subscribe(new LObserver<Optional<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(ResponeThrowable throwable) {
                        Logger.d("安装记录出错" + throwable.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<Boolean> b) {
                        Logger.d("安装记录成功");
                    }
                });
    }

    /**
     * 添加下载记录
     */
    public void getAddDownload(String gameId, long taskId) {
        if (!UserManager.getInstance().isUserLogined()) {
            return;
        }
        GameDownloadAddRequest request = new GameDownloadAddRequest();
        request.setGameId(gameId);
        // The numeric task id is sent as its decimal string, e.g. 42 becomes "42".
        request.setTaskId(taskId + "");
        api.getAddDownload(request)
                .compose(TransformersFactory.<Boolean>commonTransformer(null))
                .subscribe(new LObserver<Optional<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Optional<Boolean> b) {
                        Logger.d("添加下载记录成功");
                    }

                    @Override
                    public void onError(ResponeThrowable throwable) {
                        Logger.d("添加下载记录出错" + throwable.getLMessage());
                    }
                });
    }


    /**
     * 删除下载记录
     */
    public void getDeleteDownload(String gameId, GameDownloadListener listener) {
        // For a guest this returns before listener.start, so the listener gets no callback at all.
        if (!UserManager.getInstance().isUserLogined()) {
            return;
        }
        api.getDeleteDownload(gameId)
                .compose(TransformersFactory.<Boolean>commonTransformer(null))
                .subscribe(new LObserver<Optional<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // start fires at subscription, before any result, so the caller can show a
                        // busy state.
                        listener.start();
                    }

                    @Override
                    public void onNext(Optional<Boolean> b) {
                        Logger.d("删除下载记录成功");
                        listener.success();
                    }

                    @Override
                    public void onError(ResponeThrowable throwable) {
                        listener.error(throwable.getLMessage());
                    }
                });
    }

    /**
     * 一键登录
     */
    public void getOneMobileLogin(final Context context, String oneKeyToken, boolean isSdkLogin) {
        // The progress dialog opened in onSubscribe is hidden in both onError and onNext.
        final LoginMobileRequest mobileRequest = new LoginMobileRequest();
        mobileRequest.setMobileOneKeyToken(oneKeyToken);
        api.getOneClickLogin(mobileRequest)
                .compose(TransformersFactory.<GameUserResponse>commonTransformer(null))
                .subscribe(new LObserver<Optional<GameUserResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        SProvider.provideSDialog().showPbDialog(context, R.string.waitting);
                    }

                    @Override
                    public void onError(ResponeThrowable throwable) {
                        SProvider.provideSDialog().hidePbDialog();
                        // On failure the user is sent to LoginActivity and shown the server
                        // message.
                        LoginActivity.enter(context, false);
                        BaseProvider.provideToast().show(context, throwable.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<GameUserResponse> gameUserResponseOptional) {
                        SProvider.provideSDialog().hidePbDialog();
                        // The user is saved before any event is posted, so subscribers that read
                        // UserManager already see the new account.
                        UserManager.getInstance().saveUser(gameUserResponseOptional.getIncludeNull());
                        // SDK logins post GameAuthLoginSDKEvent. Other logins open real-name
                        // certification on the current activity when AdResponse is null and the
                        // response has no ID card. MobileLoginEvent is posted in both cases.
                        if (isSdkLogin) {
                            KRxBus.post(new GameAuthLoginSDKEvent(gameUserResponseOptional.getIncludeNull()));
                        } else {
                            if (SApplication.getInstance().AdResponse == null && TextUtils.isEmpty(gameUserResponseOptional.getIncludeNull().getIDCard())) {
                                ViewUiManager.getInstance().goRealNameCertificationActivity(AppManager.getInstance().currentActivity());
                            }
                        }
                        KRxBus.post(new MobileLoginEvent(gameUserResponseOptional.getIncludeNull()));
                    }
                });
    }


    /**
     * SDK token 登录
     */
    public void getTokenSDKLogin(final Context context, final IConfigListener listener, String token, String appId) {
        // Logs in with a token handed over by a game SDK, replacing whatever account was active.
        SDKTokenLoginRequest request = new SDKTokenLoginRequest();
        request.setGameId(appId);
        request.setSdkToken(token);
        api.getSDKTokenLogin(request)
                .compose(TransformersFactory.<GameUserResponse>commonTransformer(null))
                .subscribe(new LObserver<Optional<GameUserResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        SProvider.provideSDialog().showPbDialog(context, R.string.waitting);
                    }

                    @Override
                    public void onNext(Optional<GameUserResponse> gameUserResponseOptional) {
                        // All Aria download tasks are stopped and removed, and the current user is
                        // logged out, before the new user is saved. Swapping logout and saveUser
                        // would wipe the account just saved.
                        Aria.download(this).stopAllTask();
                        Aria.download(this).removeAllTask(true);
                        UserManager.getInstance().logout(context);
                        SProvider.provideSDialog().hidePbDialog();
                        UserManager.getInstance().saveUser(gameUserResponseOptional.getIncludeNull());
                        KRxBus.post(new MobileLoginEvent(gameUserResponseOptional.getIncludeNull()));
                        listener.Success();
                    }

                    @Override
                    public void onError(ResponeThrowable throwable) {
                        SProvider.provideSDialog().hidePbDialog();
                        BaseProvider.provideToast().show(context, throwable.getLMessage());
                        listener.Error();
                    }
                });
    }

    /**
     * 获取平台币不足提示信息
     */
    public void getPlatformGoldTip(String appId, final Context context, final IBaseDataListener listener) {
        // On success only the tips text from the response reaches the listener; the error path
        // passes the server message instead.
        SpecialTipsRequest request = new SpecialTipsRequest(appId);
        api.getNoPlatPaySpecialTips(request)
                .compose(TransformersFactory.<PlatformGoldTipResponse>commonTransformer(null))
                .subscribe(new LObserver<Optional<PlatformGoldTipResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        SProvider.provideSDialog().showPbDialog(context, R.string.waitting);
                    }

                    @Override
                    public void onError(ResponeThrowable throwable) {
                        SProvider.provideSDialog().hidePbDialog();
                        listener.Error(throwable.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<PlatformGoldTipResponse> platformGoldTipResponseOptional) {
                        SProvider.provideSDialog().hidePbDialog();
                        listener.Success(platformGoldTipResponseOptional.getIncludeNull().getTips());
                    }
                });
    }

    /**
     * 获取用户数据
     */
    public void getUserInfoData(final IUserInfoDataListener listener) {
        api.getUserInfo()
                .compose(TransformersFactory.<GameUserResponse>commonTransformer(null))
                .subscribe(new LObserver<Optional<GameUserResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.Start();
                    }

                    @Override
                    public void onError(ResponeThrowable throwable) {
                        listener.Error();
                    }

                    @Override
                    public void onNext(Optional<GameUserResponse> gameUserResponseOptional) {
                        // The update event carries the response itself and is posted before
                        // saveUser, so a subscriber that reads UserManager inside the event still
                        // sees the previous user.
                        KRxBus.post(new UpadteUserinfoDateEvent(gameUserResponseOptional.getIncludeNull()));
                        UserManager.getInstance().saveUser(gameUserResponseOptional.getIncludeNull());
                        listener.Success();
                    }
                });
    }
}
