/*
 * Declares a recovery record list and redeeming a player: the list loads in one request with no
 * paging, and a redeem takes a player id string that has to be wrapped into a
 * PlayerRecoveryRequest for the Model. Each request has start, success and error callbacks in the
 * View.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.PlayerRecoveryRequest;
import com.renveno.game.bean.response.GamePlayerRecoveryResponse2;

import io.reactivex.Observable;

import java.util.List;

/**
 * Description: 我的小号回收记录
 */
public interface XiaoHaoLayRecordContract {
    interface View extends IView {
        void getPlayerRedeemStart();

        /**
         * The redeem result arrives as the raw string from the Model's BaseResBean<String>.
         */
        void getPlayerRedeemSuccess(String result);

        void getPlayerRedeemError(String msg);


        void getPlayerRecoveryrecordListStart();

        void getPlayerRecoveryrecordListSuccess(List<GamePlayerRecoveryResponse2> result);

        void getPlayerRecoveryrecordListError(String msg);
    }

    interface Presenter extends IPresenter {
        void getPlayerRedeem(String playerId);


        void getPlayerRecoveryrecordList();
    }

    interface Model extends IModel {
        Observable<BaseResBean<String>> getPlayerRedeem(PlayerRecoveryRequest playerRecoveryRequest);


        Observable<BaseResBean<List<GamePlayerRecoveryResponse2>>> getPlayerRecoveryrecordList();
    }
}
