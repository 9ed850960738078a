/*
 * Sends the user's feedback text through FeedbackModel and maps the outcome onto three view
 * callbacks: a start, a success and an error carrying a message.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.contract.FeedbackContract;
import com.renveno.game.model.FeedbackModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for sending feedback.
 */
public class FeedbackPresenter extends BasePresenter<FeedbackContract.View, FeedbackModel>
        implements FeedbackContract.Presenter {

    /**
     * Returns a fresh FeedbackModel, the model type named in the class declaration.
     */
    @Override
    public IModel createModel() {
        return new FeedbackModel();
    }

    /**
     * A server answer of false is a failure like an error; an answer without a value counts as
     * sent.
     */
    @Override
    public void getFeedBack(String content) {
        mModel.getFeedBack(content)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Fires when the subscription starts, before any result, so the view can
                        // show that sending is under way.
                        getView().getFeedBackStart();
                    }

                    @Override
                    public void onNext(Optional<Boolean> booleanOptional) {
                        // Boolean.FALSE.equals accepts null, so a missing value needs no separate
                        // check before this test.
                        if (Boolean.FALSE.equals(booleanOptional.getIncludeNull())) {
                            getView().getFeedBackError("反馈失败");
                        } else {
                            getView().getFeedBackSuccess();
                        }
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        // Errors pass on the failure's own message, unlike the fixed text used for
                        // a false answer.
                        getView().getFeedBackError(e.getLMessage());
                    }
                });
    }
}
