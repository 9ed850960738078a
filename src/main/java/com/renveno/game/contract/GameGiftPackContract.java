package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.GameGiftPackRequest;
import com.renveno.game.bean.response.GameGiftPackResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for gift packs: claim one, list a game's packs, or load one pack's details.
 */
public interface GameGiftPackContract {
    interface Model extends IModel {
        /**
         * Claims a pack; the payload is the gift code.
         */
        Observable<BaseResBean<String>> getGameGiftPack(GameGiftPackRequest request);

        Observable<BaseResBean<List<GameGiftPackResponse>>> getGameGiftPackList(GameGiftPackRequest request);

        Observable<BaseResBean<GameGiftPackResponse>> getGiftPackInfo(GameGiftPackRequest request);
    }

    interface View extends IView {
        /**
         * Start of a claim, and of loading one pack.
         */
        void getGameGiftPackStart();

        /**
         * @param success whether the pack was claimed
         * @param msg     the gift code on success
         */
        void getGameGiftPackResult(boolean success, String msg);

        void getGameGiftPackListStart();

        void getGameGiftPackListSuccess(List<GameGiftPackResponse> response);

        /**
         * Also receives the errors of a claim and of loading one pack.
         */
        void getGameGiftPackListError(String msg);

        void getGiftPackInfo(GameGiftPackResponse response);
    }

    interface Presenter extends IPresenter {
        void getGameGiftPack(GameGiftPackRequest request);

        void getGameGiftPackList(GameGiftPackRequest request);

        void getGiftPackInfo(GameGiftPackRequest request);
    }
}
