/*
 * Declares two player recovery requests: loading the player list as one
 * GamePlayerRecoveryResponseAll, and recovering one player by id. The Presenter takes the id as a
 * string that has to be wrapped into a PlayerRecoveryRequest before the Model call, and the result
 * comes back as a string.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.PlayerRecoveryRequest;
import com.renveno.game.bean.response.GamePlayerRecoveryResponseAll;

import io.reactivex.Observable;

/**
 * Description: 我的小号回收
 */
public interface XiaoHaoLayContract {
    interface View extends IView {
        void getPlayerRecoveryStart();

        void getPlayerRecoverySuccess(String result);

        void getPlayerRecoveryError(String msg);


        void getPlayerListStart();

        void getPlayerListSuccess(GamePlayerRecoveryResponseAll result);

        void getPlayerListError(String msg);
    }

    interface Presenter extends IPresenter {
        void getPlayerRecovery(String playerId);


        void getPlayerList();
    }

    interface Model extends IModel {
        Observable<BaseResBean<String>> getPlayerRecovery(PlayerRecoveryRequest playerRecoveryRequest);


        Observable<BaseResBean<GamePlayerRecoveryResponseAll>> getPlayerList();
    }
}
