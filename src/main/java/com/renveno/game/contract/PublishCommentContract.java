/*
 * Declares the MVP pieces for publishing a comment from a GamePublishCommentRequest. The View gets
 * a start callback and a single result callback carrying a success flag and a message.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.GamePublishCommentRequest;
import com.renveno.game.bean.response.OssToken;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface PublishCommentContract {
    interface Model extends IModel {

        /**
         * The View has no callback for the OssToken call, and the Presenter has no method for it.
         */
        Observable<BaseResBean<OssToken>> getOssToken();

        Observable<BaseResBean<Boolean>> publishComment(@Body GamePublishCommentRequest request);
    }

    interface View extends IView {
        void publishCommentStart();

        void publishCommentResult(boolean success, String msg);
    }

    interface Presenter extends IPresenter {
        void publishComment(GamePublishCommentRequest request);
    }
}
