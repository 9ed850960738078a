/*
 * Requests the home turn list from the model and feeds the outcome to the view. homeTurnList
 * guards each step: if there is no model, or the model or compose returns a null Observable, it
 * returns without any callback, so the view sees neither start nor error. Otherwise the LObserver
 * reports start on subscription, the error message on failure, and the unwrapped response on
 * success.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.response.HomeTurnListResponse;
import com.renveno.game.contract.ZhuanYouCenterContract;
import com.renveno.game.model.ZhuanYouCenterModel;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

//转游中心
public final class ZhuanYouCenterPresenter extends BasePresenter<ZhuanYouCenterContract.View, ZhuanYouCenterModel> implements ZhuanYouCenterContract.Presenter{
    @Override
    public IModel createModel() {
        // Returns a ZhuanYouCenterModel. mModel is checked for null before homeTurnList uses it.
        return new ZhuanYouCenterModel();
    }
    //转游首页
    @Override
    public void homeTurnList() {
        // A missing model yields a null part instead of a NullPointerException.
        Observable part = mModel == null? null :mModel.homeTurnList();
        if (part == null) return;
        // Observable is raw here, so the result type is not checked. The LObserver type must match what
        // the model emits, or onNext fails with a ClassCastException.
        Observable transform = part.compose(TransformersFactory.commonTransformer(getView()));
        if (transform == null) return;
            //订阅
        transform.subscribe(new LObserver<Optional<HomeTurnListResponse>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                               // getView() is read inside each callback, so the view in place at
                               // callback time is used, not the one from when the request began.
                               ZhuanYouCenterContract.View view1 = getView();
                               view1.homeTurnListStart();
                        }

                        @Override
                        public void onError(ResponeThrowable e) {
                                 ZhuanYouCenterContract.View view1 = getView();
                                 view1.getHomeTurnListError(e.getLMessage());
                        }

                        @Override
                        public void onNext(Optional<HomeTurnListResponse> homeTurnListResponseOptional) {
                                ZhuanYouCenterContract.View view = getView();
                                view.getHomeTurnListSuccess(homeTurnListResponseOptional.getIncludeNull());
                                //得到数据
                        }

                    });
        }

}
