/*
 * Declares the MVP pieces for a themed gift pack screen. One Model call loads the theme data with
 * no argument, and another claims a gift pack from a GameGiftPackRequest. The View has its own
 * start callback and result callbacks for each call.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.GameGiftPackRequest;
import com.renveno.game.bean.response.GameGiftPackResponse;
import com.renveno.game.bean.response.GameGiftPackThemeResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface Home648ActivitysContract {
    interface Model extends IModel {
        Observable<BaseResBean<GameGiftPackThemeResponse>> getThemeGift();

        /**
         * The claim result comes back as a BaseResBean of String, not as a typed object.
         */
        Observable<BaseResBean<String>> getGameGiftPack(@Body GameGiftPackRequest request);
    }

    interface View extends IView {


        void getThemeGiftStart();

        void getThemeGiftSuccess(GameGiftPackThemeResponse data);

        void getThemeGiftError(String msg);

        void getGameGiftPackStart();

        /**
         * Claim success and failure both arrive through this one method, as a flag and a message,
         * instead of through separate success and error callbacks.
         */
        void getGameGiftPackResult(boolean success, String msg);

        void getGiftPackInfo(GameGiftPackResponse response);
    }

    interface Presenter extends IPresenter {
        void getThemeGift();

        void getGameGiftPack(GameGiftPackRequest request);

    }
}
