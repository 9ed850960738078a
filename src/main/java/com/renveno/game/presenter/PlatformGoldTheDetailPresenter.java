/*
 * Presenter that pages through the user's coin record list. It keeps one public
 * GameUserCoinsRequest for all loads, so fields the caller sets on it persist between loads. Each
 * load only updates the refresh flag before passing the request to PlatformGoldTheDetailModel.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.GameUserCoinsRequest;
import com.renveno.game.bean.response.GameUserCoinsRecordResponse;
import com.renveno.game.contract.PlatformGoldTheDetailContract;
import com.renveno.game.model.PlatformGoldTheDetailModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PlatformGoldTheDetailPresenter extends BasePresenter<PlatformGoldTheDetailContract.View, PlatformGoldTheDetailModel> implements PlatformGoldTheDetailContract.Presenter {

    /**
     * Public and reused by every load; callers may set fields on it directly, and those values
     * stay until changed again.
     */
    public GameUserCoinsRequest request = new GameUserCoinsRequest();

    @Override
    public IModel createModel() {
        return new PlatformGoldTheDetailModel();
    }

    @Override
    public void getCoinsRecordList(boolean isRef) {
        request.setRefresh(isRef);
        mModel.getCoinsRecordList(request)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<List<GameUserCoinsRecordResponse>>>() {
                    @Override
                    public void onError(ResponeThrowable throwable) {
                        getView().getCoinsRecordListError(throwable.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<List<GameUserCoinsRecordResponse>> listOptional) {
                        // isRef is captured from this call, so the view learns which kind of load
                        // produced the list even if a later call has changed the shared request's
                        // flag.
                        getView().getCoinsRecordListSuccess(isRef, listOptional.getIncludeNull());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getCoinsRecordListStart();
                    }
                });
    }
}
