/*
 * Loads message lists by type for the message center. It reuses one request object and passes the
 * refresh flag back with each result, so the view can handle refreshed and non-refreshed results
 * differently. Start, list and error message reach the view through the contract callbacks.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.GameMessageRequest;
import com.renveno.game.bean.response.GameMessageResponse;
import com.renveno.game.contract.MessageCenterContract;
import com.renveno.game.model.MessageCenterModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MessageCenterPresenter extends BasePresenter<MessageCenterContract.View, MessageCenterModel> implements MessageCenterContract.Presenter {

    /**
     * One request reused for every call. getMessages sets refresh and type each time, and any
     * other state inside the object persists across calls.
     */
    public GameMessageRequest request;

    public MessageCenterPresenter() {
        request = new GameMessageRequest();
    }

    @Override
    public IModel createModel() {
        return new MessageCenterModel();
    }

    @Override
    public void getMessages(final boolean isRef,final int type) {
        // Both fields are set before the model call, so the request always carries the latest flag
        // and type.
        request.setRefresh(isRef);
        request.setType(type);
        mModel.getMessages(request)
                .compose(TransformersFactory.<Optional<List<GameMessageResponse>>>commonTransformer(getView()))
                .subscribe(new LObserver<Optional<List<GameMessageResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getMessagesStart();
                    }

                    @Override
                    public void onNext(Optional<List<GameMessageResponse>> optional) {
                        // isRef is the value captured when this call began, so overlapping calls
                        // each report their own flag even though the shared request holds only the
                        // latest one.
                        getView().getMessagesSuccess(isRef, optional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().getMessagesError(e.getLMessage());
                    }
                });
    }
}
