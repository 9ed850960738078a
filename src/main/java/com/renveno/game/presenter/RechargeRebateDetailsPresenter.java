/*
 * Loads and submits welfare-rebate data for one screen. Each public method subscribes to one model
 * request through the shared common transformer and forwards the outcome to the view: subscription
 * signals a start, each emitted value goes to a success callback, and errors go to an error
 * callback as a message. Submitting an application with an image is a chain of steps: fetch an OSS
 * token, upload the file under a key built from the current user's id, write that key into the
 * request, then send the application. Every method signals start through getWelfareInfoStart, and
 * every one except amount validation reports failure through getWelfareInfoError.
 */
package com.renveno.game.presenter;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.comm.lib.app.AppManager;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.GameApplyWelfareRequest;
import com.renveno.game.bean.request.GameRequest;
import com.renveno.game.bean.request.GameWelfareRequest;
import com.renveno.game.bean.response.GameApplyWelfareResponse;
import com.renveno.game.bean.response.GamePlayerResponse;
import com.renveno.game.bean.response.GameWelfareResponse;
import com.renveno.game.bean.response.OssToken;
import com.renveno.game.bean.response.validateAmountResponse;
import com.renveno.game.comm.AliyunOssManager;
import com.renveno.game.comm.UserManager;
import com.renveno.game.contract.RechargeRebateDetailsContract;
import com.renveno.game.model.RechargeRebateDetailsModel;

import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class RechargeRebateDetailsPresenter extends BasePresenter<RechargeRebateDetailsContract.View, RechargeRebateDetailsModel> implements RechargeRebateDetailsContract.Presenter {

    @Override
    public IModel createModel() {
        // Supplies the model for this presenter; each request below is made through mModel.
        return new RechargeRebateDetailsModel();
    }

    @Override
    public void getValidateAmount(GameApplyWelfareRequest request) {

        // Failures go to the amount-specific error callback, but the start signal is the shared
        // welfare-info one.
        mModel.getValidateAmount(request)
                .compose(TransformersFactory.commonTransformer(getView())).subscribe(new LObserver<Optional<validateAmountResponse>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getValidateAmountError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<validateAmountResponse> value) {
                getView().getValidateAmountSuccess(value.getIncludeNull());
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().getWelfareInfoStart();
            }
        });
    }

    @Override
    public void getWelfareApply(GameApplyWelfareRequest request, File file) {
        // Without a file the token and upload steps are skipped and the request is sent as given,
        // so any player image the caller already set on it stays unchanged.
        if (file == null) {
            apply(request);
            return;
        }
        // The token has to arrive before the upload can start; if fetching it fails, the flow ends
        // at getWelfareInfoError and no application is sent.
        mModel.getOssToken()
                .compose(TransformersFactory.commonTransformer(getView())).subscribe(new LObserver<Optional<OssToken>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getWelfareInfoError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<OssToken> value) {
                // The key is the user id, a slash and the file name. For user 42 and "shot.png"
                // this gives "42/shot.png", which is uploaded as "user/42/shot.png" while the
                // request stores it without the "user/" prefix. The same file name for the same
                // user yields the same key.
                String serverFile = UserManager.getInstance().getUserInfo().getId() + "/" + file.getName();
                AliyunOssManager.uploadFile(AppManager.getInstance().currentActivity(), value.getIncludeNull(), file, "user/" + serverFile, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                        // The image key is set only after the upload succeeds, so an application
                        // is never sent pointing at a file whose upload failed.
                        request.setPlayerImg(serverFile);
                        apply(request);
                    }

                    @Override
                    public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                        // either exception may be null depending on where the upload failed
                        String message = serviceException != null ? serviceException.getMessage()
                                : (clientException != null ? clientException.getMessage() : null);
                        // The application is not sent. The view and the log both receive the
                        // message, which is null when neither exception is present.
                        getView().getWelfareInfoError(message);
                        Logger.d(message);
                    }
                });
            }

            @Override
            public void onSubscribe(Disposable d) {
                // On the file path the view gets this start signal and then, after the upload, a
                // second one from apply.
                getView().getWelfareInfoStart();
            }
        });
    }

    /**
     * Sends the application itself; both branches of getWelfareApply end here, with or without an
     * uploaded image.
     */
    private void apply(GameApplyWelfareRequest request) {
        mModel.getWelfareApply(request)
                .compose(TransformersFactory.commonTransformer(getView())).subscribe(new LObserver<Optional<GameApplyWelfareResponse>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getWelfareInfoError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<GameApplyWelfareResponse> value) {
                getView().getWelfareApplySuccess(value.getIncludeNull());
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().getWelfareInfoStart();
            }
        });
    }

    @Override
    public void getWelfareInfo(GameWelfareRequest request) {
        mModel.getWelfareInfo(request)
                .compose(TransformersFactory.commonTransformer(getView())).subscribe(new LObserver<Optional<GameWelfareResponse>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getWelfareInfoError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<GameWelfareResponse> value) {
                getView().getWelfareInfoSuccess(value.getIncludeNull());
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().getWelfareInfoStart();
            }
        });
    }
    /**
     * Player-list loading shares the welfare-info start and error callbacks, so the view cannot
     * tell those signals apart from the other requests.
     */
    @Override
    public void getUserPlayer(GameRequest gameRequest) {
        mModel.getUserPlayer(gameRequest)
                .compose(TransformersFactory.commonTransformer(getView())).subscribe(new LObserver<Optional<List<GamePlayerResponse>>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getWelfareInfoError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<List<GamePlayerResponse>> value) {
                getView().getUserPlayerSuccess(value.getIncludeNull());
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().getWelfareInfoStart();
            }
        });

    }

}
