/*
 * Splits a game's comment list into a Model returning the server call as an Observable, a
 * Presenter taking the same request, and Start, Success and Error View callbacks.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.GameCommentRequest;
import com.renveno.game.bean.response.GameCommentResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for a game's paged, sorted comment list.
 */
public interface GameCommentContract {
    interface Model extends IModel {
        Observable<BaseResBean<List<GameCommentResponse>>> getComments(GameCommentRequest request);
    }

    interface View extends IView {
        void getCommentsStart();

        void getCommentsSuccess(List<GameCommentResponse> list);

        void getCommentsError(String msg);
    }

    interface Presenter extends IPresenter {
        /**
         * Takes the full GameCommentRequest, so the caller sets the page and sort order.
         */
        void getComments(GameCommentRequest request);
    }
}
