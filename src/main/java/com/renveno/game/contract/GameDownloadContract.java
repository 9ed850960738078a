/*
 * Splits the download list into a Model returning the server call as an Observable, a Presenter,
 * and Start, Success and Error callbacks on the View.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.PagerRequest;
import com.renveno.game.bean.response.GameBaseInfoResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the user's paged download list.
 */
public interface GameDownloadContract {
    interface Model extends IModel {
        Observable<BaseResBean<List<GameBaseInfoResponse>>> getDownloadList(PagerRequest request);
    }

    interface View extends IView {
        void getDownloadListStart();

        /**
         * @param isRefresh whether this page was a refresh (the first page)
         */
        void getDownloadListSuccess(boolean isRefresh, List<GameBaseInfoResponse> response);

        void getDownloadListError(String msg);
    }

    interface Presenter extends IPresenter {
        /**
         * Gets only a refresh flag, so the Presenter implementation must build the PagerRequest
         * and pick its page itself.
         */
        void getDownloadList(boolean isRef);
    }
}
