/*
 * Loads a paged download list through GameDownloadModel. Each call marks whether it is a refresh
 * and returns that same flag to the view together with the result. The presenter keeps and reuses
 * a single PagerRequest field across calls, so any paging state stored on it carries over between
 * loads.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.PagerRequest;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.contract.GameDownloadContract;
import com.renveno.game.model.GameDownloadModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class GameDownloadPresenter extends BasePresenter<GameDownloadContract.View, GameDownloadModel>
        implements GameDownloadContract.Presenter {

    /**
     * The field is public and shared by every call. getDownloadList changes only its refresh flag,
     * so other fields set on it from outside persist between loads.
     */
    public PagerRequest request = new PagerRequest();

    @Override
    public IModel createModel() {
        return new GameDownloadModel();
    }

    @Override
    public void getDownloadList(boolean isRef) {
        // The flag is set before the model call so the request that is sent carries it. The
        // observer also captures isRef and passes it back to getDownloadListSuccess with the list.
        request.setRefresh(isRef);
        mModel.getDownloadList(request)
                .compose(TransformersFactory.<Optional<List<GameBaseInfoResponse>>>commonTransformer(getView()))
                .subscribe(new LObserver<Optional<List<GameBaseInfoResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getDownloadListStart();
                    }

                    @Override
                    public void onNext(Optional<List<GameBaseInfoResponse>> tOptional) {
                        getView().getDownloadListSuccess(isRef, tOptional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        // Only the error message text is forwarded. The refresh flag is not passed
                        // on failure.
                        getView().getDownloadListError(e.getLMessage());
                    }
                });
    }
}
