/*
 * Loads a list of GameBaseInfoResponse entries for its view through one reused
 * GameOpeningTimeRequest. getOpeningServerGameList sets the refresh flag and the SortEnums date
 * sort on that request, then calls the model. It passes the refresh flag to the start and success
 * view callbacks, and errors deliver the throwable's message.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.emums.SortEnums;
import com.renveno.game.bean.request.GameOpeningTimeRequest;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.contract.CategoryOpenClothingContract;
import com.renveno.game.model.CategoryOpenClothingModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CategoryOpenClothingPresenter extends BasePresenter<CategoryOpenClothingContract.View, CategoryOpenClothingModel> implements CategoryOpenClothingContract.Presenter {

    /**
     * The request is public and reused across calls, so the refresh flag and sort set last stay in
     * it until the next call overwrites them.
     */
    public GameOpeningTimeRequest request = new GameOpeningTimeRequest();

    @Override
    public IModel createModel() {
        return new CategoryOpenClothingModel();
    }

    @Override
    public void getOpeningServerGameList(boolean isRef, SortEnums enums) {
        // Set both fields before calling the model, because the request is shared and the previous
        // call's values would otherwise be sent.
        request.setRefresh(isRef);
        request.setDateSortEnums(enums);
        mModel.getOpeningServerGameList(request)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<List<GameBaseInfoResponse>>>() {
                    @Override
                    public void onError(ResponeThrowable throwable) {
                        getView().getOpeningServerGameListError(throwable.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<List<GameBaseInfoResponse>> listOptional) {
                        getView().getOpeningServerGameListSuccess(isRef, listOptional.getIncludeNull());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getOpeningServerGameListStart(isRef);
                    }
                });
    }
}
