/*
 * Loads theme-based game lists for one view from two endpoints, theme games and home recommended
 * plays. Both deliver the same response type to the same start, success and error callbacks. Each
 * method writes themeId and the refresh flag into one shared GameThemeRequest before calling the
 * model. As a result, that object holds whatever the most recent call set, and any other fields on
 * it carry over between calls.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.GameThemeRequest;
import com.renveno.game.bean.response.GameListMeltiDataResponse;
import com.renveno.game.contract.GameListMultiDataContract;
import com.renveno.game.model.GameListMultiDataModel;

import io.reactivex.disposables.Disposable;

public class GameListMultiDataPresenter extends BasePresenter<GameListMultiDataContract.View,
        GameListMultiDataModel>
        implements GameListMultiDataContract.Presenter {

    /**
     * The field is public and reused. Each call overwrites themeId and refresh on it, so two loads
     * started back to back use the same object.
     */
    public GameThemeRequest request = new GameThemeRequest();

    @Override
    public IModel createModel() {
        return new GameListMultiDataModel();
    }

    @Override
    public void getFindByThemeIdPage(final boolean isRef, String themeId) {
        request.setThemeId(themeId);
        request.setRefresh(isRef);
        mModel.getThemeGames(request).compose(TransformersFactory.<Optional<GameListMeltiDataResponse>>commonTransformer(getView())).subscribe(new LObserver<Optional<GameListMeltiDataResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                getView().getFindByThemeIdPageStart();
            }

            @Override
            public void onNext(Optional<GameListMeltiDataResponse> tOptional) {
                // The view gets the flag this call was started with, even if a later call has
                // since changed the shared request.
                getView().getFindByThemeIdPageSuccess(isRef, tOptional.getIncludeNull());
            }

            @Override
            public void onError(ResponeThrowable e) {
                getView().getFindByThemeIdPageError(e.getLMessage());
            }
        });
    }

    @Override
    public void getHomeRecommendPlays(final boolean isRef, String themeId) {
        request.setThemeId(themeId);
        request.setRefresh(isRef);
        // Results from this endpoint use the getFindByThemeIdPage callbacks too, so the view
        // cannot tell which of the two endpoints produced a given page.
        mModel.getHomeRecommendPlays(request)
                .compose(TransformersFactory.<Optional<GameListMeltiDataResponse>>commonTransformer(getView()))
                .subscribe(new LObserver<Optional<GameListMeltiDataResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getFindByThemeIdPageStart();
                    }

                    @Override
                    public void onNext(Optional<GameListMeltiDataResponse> tOptional) {
                        getView().getFindByThemeIdPageSuccess(isRef, tOptional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        // Only the message is forwarded on failure, not the refresh flag.
                        getView().getFindByThemeIdPageError(e.getLMessage());
                    }
                });
    }
}
