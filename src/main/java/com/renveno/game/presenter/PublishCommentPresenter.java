/*
 * Presenter that publishes a game comment, first uploading any attached images to Aliyun OSS.
 * Without media the comment is published at once. With media it fetches an OSS token and uploads
 * the images one after another, collecting each uploaded entry with its new storage key in
 * screenShot. It then swaps the request's media for that list and publishes. The view gets
 * publishCommentStart once and publishCommentResult once per attempt, whether the attempt ends at
 * the token, an upload, or the publish call.
 */
package com.renveno.game.presenter;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.comm.lib.utils.ThreadUtil;
import com.renveno.game.bean.request.GamePublishCommentRequest;
import com.renveno.game.bean.response.OssToken;
import com.renveno.game.comm.AliyunOssManager;
import com.renveno.game.comm.UserManager;
import com.renveno.game.contract.PublishCommentContract;
import com.renveno.game.model.PublishCommentModel;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishCommentPresenter extends BasePresenter<PublishCommentContract.View, PublishCommentModel> implements PublishCommentContract.Presenter {

    /**
     * Media entries that finished uploading, in upload order; cleared when a new token arrives and
     * set as the request's media once all uploads succeed. As a field, it is shared by every
     * publishComment call on this presenter.
     */
    private List<GamePublishCommentRequest.Medias> screenShot = new ArrayList<>();

    @Override
    public IModel createModel() {
        return new PublishCommentModel();
    }

    @Override
    public void publishComment(GamePublishCommentRequest request) {
        List<GamePublishCommentRequest.Medias> mediaBeanList = request.getMedias();
        // Null or empty media skip the token request entirely; hasPic false then makes
        // startPublish raise the start callback itself.
        if (mediaBeanList == null || mediaBeanList.size() == 0) {
            startPublish(request, false);
        } else {
            mModel.getOssToken()
                    .compose(TransformersFactory.commonTransformer(getView()))
                    .subscribe(new LObserver<Optional<OssToken>>() {
                        @Override
                        public void onError(ResponeThrowable throwable) {
                            getView().publishCommentResult(false, throwable.getLMessage());
                        }

                        @Override
                        public void onNext(Optional<OssToken> optional) {
                            screenShot.clear();
                            // Uploads work on a copy because uploadImgs removes entries as they
                            // finish; the request's own list is left alone until setMedias
                            // replaces it.
                            List<GamePublishCommentRequest.Medias> mediasList = new ArrayList<>();
                            mediasList.addAll(request.getMedias());
                            uploadImgs(request, optional.getIncludeNull(), mediasList);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            getView().publishCommentStart();
                        }
                    });
        }
    }

    // Uploads the images one at a time; once the list is empty the comment is published with the uploaded keys.
    private void uploadImgs(final GamePublishCommentRequest req, final OssToken ossToken, final List<GamePublishCommentRequest.Medias> mediaBeanList) {
        if (mediaBeanList.size() == 0) {
            req.setMedias(screenShot);
            startPublish(req, true);
        } else {
            // getBase holds a local file path before upload and is overwritten with the storage
            // key after a successful upload.
            File file = new File(mediaBeanList.get(0).getBase());
            // Example: user id 42 and file /sdcard/a.png give fileName 42/a.png and object path
            // user/42/a.png; the media entry keeps 42/a.png, without the user/ prefix.
            final String fileName = UserManager.getInstance().getUserInfo().getId() + "/" + file.getName();
            final String imgPath = "user/" + fileName;
            // The view is cast to Context, so this path needs a view that is a Context.
            AliyunOssManager.uploadFile((Context) getView(), ossToken, file, imgPath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    mediaBeanList.get(0).setBase(fileName);
                    screenShot.add(mediaBeanList.get(0));
                    mediaBeanList.remove(0);
                    // Recursing from the success callback starts the next upload only after the
                    // previous one finished, so one upload runs at a time and screenShot keeps the
                    // original order.
                    uploadImgs(req, ossToken, mediaBeanList);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    String message = null;
                    if (serviceException != null) {
                        message = serviceException.getMessage();
                    } else if (clientExcepion != null) {
                        message = clientExcepion.getMessage();
                    }
                    // OSS callbacks can arrive off the main thread, so the result is posted to the
                    // main thread's handler; the message is copied to a final local for the lambda
                    // and is null if both exceptions are null.
                    String shown = message; ThreadUtil.getMainThreadHandler().post(() -> getView().publishCommentResult(false, shown));
                }
            });
        }
    }

    private void startPublish(GamePublishCommentRequest request, boolean hasPic) {
        mModel.publishComment(request)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<Boolean>>() {
                    @Override
                    public void onError(ResponeThrowable throwable) {
                        getView().publishCommentResult(false, throwable.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<Boolean> successOptional) {
                        // On success the server's Boolean decides the outcome and the message is
                        // empty.
                        getView().publishCommentResult(successOptional.getIncludeNull(), "");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // With pictures the start callback already fired when the token request
                        // subscribed, so it is skipped here to avoid raising it twice.
                        if (!hasPic) {
                            getView().publishCommentStart();
                        }
                    }
                });
    }
}
