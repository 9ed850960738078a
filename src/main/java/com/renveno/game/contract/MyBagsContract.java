/*
 * Declares the MVP pieces for loading the user's gift packs. The Model's call takes no argument
 * and returns an Observable of a BaseResBean wrapping a list of GameUserGiftPackResponse, and the
 * View gets start, success and error callbacks.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.response.GameUserGiftPackResponse;

import io.reactivex.Observable;

import java.util.List;

public interface MyBagsContract {
    interface Model extends IModel {
        Observable<BaseResBean<List<GameUserGiftPackResponse>>> getGifPack();
    }

    interface View extends IView {
        void getGifPackStart();

        void getGifPackSuccess(List<GameUserGiftPackResponse> data);

        void getGifPackError(String msg);
    }

    interface Presenter extends IPresenter {
        void getGifPack();
    }
}
