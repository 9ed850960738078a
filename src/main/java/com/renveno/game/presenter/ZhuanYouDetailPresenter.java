/*
 * Pages through the integral record list for the view. Every call reuses one PagerRequest held by
 * the presenter, sets its refresh flag, and hands it to the model. The same flag travels with the
 * result to the view, so the view can tell which kind of call a result belongs to.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.PagerRequest;
import com.renveno.game.bean.response.IntegralRecordListResponse;
import com.renveno.game.contract.ZhuanYouDetailContract;
import com.renveno.game.model.ZhuanYouDetailModel;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import java.util.List;

//积分详细
public final class ZhuanYouDetailPresenter extends BasePresenter<ZhuanYouDetailContract.View, ZhuanYouDetailModel>
        implements ZhuanYouDetailContract.Presenter {
    @Override
    public IModel createModel() {
        return new ZhuanYouDetailModel();
    }

    /**
     * One request object lives as long as the presenter, and each call overwrites its refresh
     * flag. Two calls in flight therefore share the same object and carry the later flag.
     */
    private final PagerRequest req = new PagerRequest();
    @Override
    public void getIntegralRecordList(final boolean refresh) {
        req.setRefresh(refresh);
        // Unlike homeTurnList in ZhuanYouCenterPresenter, this method does not null-check mModel,
        // so mModel must be set before it is called.
        ZhuanYouDetailModel model = mModel;
        Observable part = model.getIntegralRecordList(req);
        if (part == null) return;
        // The raw Observable leaves the result type unchecked, so the List type in the observer must
        // match what the model emits.
        Observable transform = part.compose(TransformersFactory.commonTransformer(getView()));
        if (transform == null) return;
        transform.subscribe(new LObserver<Optional<List<IntegralRecordListResponse>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                ZhuanYouDetailContract.View view = getView();
                view.getIntegralRecordListStart();
            }

            @Override
            public void onError(ResponeThrowable e) {
                ZhuanYouDetailContract.View view = getView();
                view.getIntegralRecordListError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<List<IntegralRecordListResponse>> integralRecordListResponseOptional) {
                // refresh is the final parameter captured by the callback, so it reflects this
                // call even if the shared request has been changed since.
                ZhuanYouDetailContract.View view = getView();
                //得到数据
                view.getIntegralRecordListSuccess(refresh, integralRecordListResponseOptional.getIncludeNull());
            }


        });
    }
}
