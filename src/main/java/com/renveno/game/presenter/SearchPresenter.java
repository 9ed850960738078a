/*
 * Presenter for a game search screen: it asks the model for hot-search data or for games matching
 * a key and passes each stage of the request on to the view. Both requests have the same shape: a
 * model observable, the common transformer bound to the view, and an observer whose onSubscribe,
 * onNext and onError map onto view callbacks. No state is kept between calls.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.bean.response.GameHotSearchResponse;
import com.renveno.game.contract.SearchContract;
import com.renveno.game.model.SearchModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchContract.View, SearchModel> implements SearchContract.Presenter {

    /**
     * Returns a new SearchModel; the methods below reach the model through mModel, typed as
     * SearchModel by the class's type argument.
     */
    @Override
    public IModel createModel() {
        return new SearchModel();
    }

    /**
     * 获取热搜
     */
    @Override
    public void getHotGameAndCategory() {
        // The view gets start before any result, then either the response as returned by
        // getIncludeNull() or the error text from getLMessage().
        mModel.getHotGameAndCategory().compose(TransformersFactory.<Optional<GameHotSearchResponse>>commonTransformer(getView())).subscribe(new LObserver<Optional<GameHotSearchResponse>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getHotGameAndCategoryError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<GameHotSearchResponse> value) {
                getView().getHotGameAndCategorySuccess(value.getIncludeNull());
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().getHotGameAndCategoryStart();
            }
        });
    }

    /**
     * 获取搜索
     *
     * @param key
     */
    @Override
    public void getSearchGame(String key) {
        // The key goes to the model unchanged; start and error use the same view callbacks as the
        // hot-search request, and only success has its own callback.
        mModel.getSearchGame(key).compose(TransformersFactory.<Optional<List<GameBaseInfoResponse>>>commonTransformer(getView())).subscribe(new LObserver<Optional<List<GameBaseInfoResponse>>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getHotGameAndCategoryError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<List<GameBaseInfoResponse>> value) {
                getView().getSearchGameSuccess(value.getIncludeNull());
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().getHotGameAndCategoryStart();
            }
        });
    }


}
