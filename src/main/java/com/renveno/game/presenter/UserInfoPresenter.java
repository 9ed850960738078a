/*
 * Edits the logged-in user's profile: nickname, online visibility and head portrait. A new head
 * portrait takes three steps in order: fetch an OSS token, upload the file to Aliyun OSS under a
 * key built from the user id, then send that key to the server through modifyAvatar. Successful
 * nickname and avatar changes are written into the user cached by UserManager and saved. Nickname
 * and avatar changes share the view's modifyAvatar start, success and error callbacks.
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
import com.renveno.game.bean.request.GameUserOnlineRequest;
import com.renveno.game.bean.request.GameUserRequest;
import com.renveno.game.bean.response.GameUserResponse;
import com.renveno.game.bean.response.OssToken;
import com.renveno.game.comm.AliyunOssManager;
import com.renveno.game.comm.UserManager;
import com.renveno.game.contract.UserInfoContract;
import com.renveno.game.model.UserInfoModel;

import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View, UserInfoModel> implements UserInfoContract.Presenter {


    @Override
    public IModel createModel() {
        return new UserInfoModel();
    }

    @Override
    public void getModifyNickname(final String nickName) {
        // Only the nickname slot of the request is filled; the first argument, which modifyAvatar
        // uses for the head portrait, is null here.
        mModel.getModifyNickname(new GameUserRequest(null, nickName)).compose(TransformersFactory.<Optional<Boolean>>commonTransformer(getView())).subscribe(new LObserver<Optional<Boolean>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().modifyAvatarError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<Boolean> value) {
                // The cache is updated from the local nickName rather than from the response, and
                // only when a user is cached; the view is told of success either way.
                GameUserResponse gameUserResponse = UserManager.getInstance().getUserInfo();
                if (gameUserResponse != null) {
                    gameUserResponse.setNickname(nickName);
                    UserManager.getInstance().saveUser(gameUserResponse);
                }
                getView().modifyAvatarSuccess(nickName);
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().modifyAvatarStart();
            }
        });
    }

    @Override
    public void getModifyOnlineIsShow(final boolean isShow) {
        mModel.getModifyOnlineIsShow(new GameUserOnlineRequest(isShow)).compose(TransformersFactory.<Optional<Boolean>>commonTransformer(getView())).subscribe(new LObserver<Optional<Boolean>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getModifyOnlineIsShowError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<Boolean> value) {
                // Reports back the requested isShow value, not one read from the response, and
                // leaves the cached user untouched.
                getView().getModifyOnlineIsShowSuccess(isShow);
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().getModifyOnlineIsShowStart();
            }
        });
    }

    /**
     * Uploads a new head portrait file; a null file returns at once with no view callback, and
     * otherwise start is shown once here for the whole flow.
     */
    public void uploadPicHead(final File headFile) {
        if (headFile == null) {
            return;
        }
        mModel.getOssToken().compose(TransformersFactory.<Optional<OssToken>>commonTransformer(getView())).subscribe(new LObserver<Optional<OssToken>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().modifyAvatarError(e.getLMessage());
            }

            // Example: user id 42 and file a.jpg give the key 42/a.jpg. The object is stored under
            // user/42/a.jpg, and that object key is what is sent to the server.
            @Override
            public void onNext(Optional<OssToken> value) {
                //得到oss token后
                final String key = UserManager.getInstance().getUserInfo().getId() + "/" + headFile.getName();
                final String ossKey = "user/" + key;
                // The upload runs against the activity AppManager reports as current, using the
                // token from the first step; from here its callbacks, not the observer, decide the
                // outcome.
                AliyunOssManager.uploadFile(AppManager.getInstance().currentActivity(), value.getIncludeNull(), headFile, ossKey, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Only the OSS object key is sent; whatever the server returns is what
                        // gets cached as the head portrait.
                        modifyAvatar(new GameUserRequest(ossKey, null));
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // a client-side failure comes without a service exception
                        String message = serviceException != null ? serviceException.getMessage()
                                : (clientException != null ? clientException.getMessage() : null);
                        getView().modifyAvatarError(message);
                        // The view is told first, then the same message is logged at debug level;
                        // the message is null when neither exception is present.
                        Logger.d(message);
                    }
                });
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().modifyAvatarStart();
            }
        });
    }

    /**
     * Second step of the avatar flow, called only from the upload success callback in
     * uploadPicHead.
     */
    private void modifyAvatar(final GameUserRequest request) {
        mModel.getModifyHeadPortrait(request).compose(TransformersFactory.<Optional<String>>commonTransformer(getView())).subscribe(new LObserver<Optional<String>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().modifyAvatarError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<String> value) {
                GameUserResponse gameUserResponse = UserManager.getInstance().getUserInfo();
                if (gameUserResponse != null) {
                    // The cached head portrait is the string the server returned, and the view
                    // receives that same value.
                    gameUserResponse.setHeadPortrait(value.getIncludeNull());
                    UserManager.getInstance().saveUser(gameUserResponse);
                }
                getView().modifyAvatarSuccess(value.getIncludeNull());
            }

            // Left empty because uploadPicHead already reported start for the whole avatar flow.
            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }


}
