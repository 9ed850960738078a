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

import j.a.h_2;

import j.a.q.b_2;

import java.util.List;

//积分详细
public final class ZhuanYouDetailPresenter extends BasePresenter<ZhuanYouDetailContract.View, ZhuanYouDetailModel>
        implements ZhuanYouDetailContract.Presenter {
    @Override
    public IModel createModel() {
        return new ZhuanYouDetailModel();
    }


    @Override
    public void getIntegralRecordList(final boolean refresh) {
        // refresh is put into the request and also captured by the observer. onNext then hands
        // back the same flag this call was made with, even if calls overlap.
        final PagerRequest req = new PagerRequest();
        req.setRefresh(refresh);
        // mModel is not null-checked here, so this must only run after the model has been created.
        ZhuanYouDetailModel model = mModel;
        h_2 part = model.getIntegralRecordList(req);
        // A null from the model or the transform returns without any view callback.
        if (part == null) return;
        // The raw h_2 leaves the result type unchecked, so the List type in the observer must
        // match what the model emits.
        h_2 transform = part.g(TransformersFactory.commonTransformer(getView()));
        if (transform == null) return;
        transform.b(new LObserver<Optional<List<IntegralRecordListResponse>>>() {
            @Override
            public void onSubscribe(b_2 disposable) {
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
                ZhuanYouDetailContract.View view = getView();
                //得到数据
                view.getIntegralRecordListSuccess(refresh, integralRecordListResponseOptional.getIncludeNull());
            }


        });
    }
}
