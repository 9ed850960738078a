/*
 * Presenter for real-name verification. It sends the name and ID card number to
 * RealNameCertificationModel, then refreshes the user info through OthersModelImpl before telling
 * the view the result. The view's success callback waits until that refresh finishes, whether it
 * succeeded or failed. Only a failed verification request reaches the view's error callback.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.GameUserIDCardRequest;
import com.renveno.game.bean.response.realPersonResponse;
import com.renveno.game.comm.OthersModelImpl;
import com.renveno.game.contract.RealNameCertificationContract;
import com.renveno.game.event.IUserInfoDataListener;
import com.renveno.game.model.RealNameCertificationModel;

import io.reactivex.disposables.Disposable;

public class RealNameCertificationPresenter extends BasePresenter<RealNameCertificationContract.View, RealNameCertificationModel> implements RealNameCertificationContract.Presenter {

    @Override
    public IModel createModel() {
        return new RealNameCertificationModel();
    }

    @Override
    public void getRealPerson(String realName, final String nodeCard) {
        // The GameUserIDCardRequest constructor takes the card number first and the name second,
        // the reverse of this method's parameter order.
        mModel.getRealPerson(new GameUserIDCardRequest(nodeCard,realName))
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<realPersonResponse>>() {
                    @Override
                    public void onError(ResponeThrowable throwable) {
                        getView().getRealPersonError(throwable.getLMessage());
                    }

                    @Override
                    public void onNext(final Optional<realPersonResponse> gameUserResponseOptional) {
                        // The verification result is held by the listener and delivered only after
                        // the user info refresh ends, so the view gets it later than the network
                        // response.
                        OthersModelImpl.getInstance().getUserInfoData(new IUserInfoDataListener() {
                            @Override
                            public void Start() {
                            }

                            @Override
                            public void Error() {
                                // A failed refresh still reports the verification as successful,
                                // with the same payload as the Success branch, so the view cannot
                                // tell whether the refresh worked.
                                getView().getRealPersonSuccess(gameUserResponseOptional.getIncludeNull());
                            }

                            @Override
                            public void Success() {
                                getView().getRealPersonSuccess(gameUserResponseOptional.getIncludeNull());
                            }
                        });
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getRealPersonStart();
                    }
                });
    }
}
