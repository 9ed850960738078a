/*
 * Loads game categories and the game info for a chosen category for its view. getCategoryList
 * fetches the category list. getCategoryPageList writes the refresh flag and category id into the
 * shared request field, then fetches a GameBaseInfoResponseVo. Both paths apply the common
 * transformer bound to the view and forward start, success and error to it.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.GameCategoryRequest;
import com.renveno.game.bean.response.GameBaseInfoResponseVo;
import com.renveno.game.bean.response.GameCategoryResponse;
import com.renveno.game.contract.CategoryCommendContract;
import com.renveno.game.model.CategoryCommendModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CategoryCommendPresenter extends BasePresenter<CategoryCommendContract.View, CategoryCommendModel> implements CategoryCommendContract.Presenter {

    /**
     * One public request object is reused across every getCategoryPageList call. It keeps whatever
     * the setters or outside code leave in it between calls.
     */
    public GameCategoryRequest request = new GameCategoryRequest();

    @Override
    public IModel createModel() {
        return new CategoryCommendModel();
    }

    @Override
    public void getCategoryList() {
        mModel.getCategoryList()
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<List<GameCategoryResponse>>>() {
                    @Override
                    public void onError(ResponeThrowable throwable) {
                        getView().getCategoryListError(throwable.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<List<GameCategoryResponse>> listOptional) {
                        getView().getCategoryListSuccess(listOptional.getIncludeNull());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getCategoryListStart();
                    }
                });
    }

    @Override
    public void getCategoryPageList(boolean isRefresh, String categoryId) {
        // Both setters must run before the model call because the same request instance is sent
        // each time. Skipping them would resend the previous category id or refresh flag.
        request.setRefresh(isRefresh);
        request.setCategoryId(categoryId);
        mModel.getCategoryPageList(request)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<GameBaseInfoResponseVo>>() {
                    @Override
                    public void onError(ResponeThrowable throwable) {
                        getView().getCategoryPageListError(throwable.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<GameBaseInfoResponseVo> voOptional) {
                        // isRefresh is the flag captured for this call and is not read back from
                        // the shared request, so each response is delivered with the flag its own
                        // call set.
                        getView().getCategoryPageListSuccess(isRefresh, voOptional.getIncludeNull());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Reports start through getCategoryListStart, the same callback that
                        // getCategoryList uses.
                        getView().getCategoryListStart();
                    }
                });
    }
}
