/*
 * Declares the MVP pieces for paged message loading. The Presenter takes a refresh flag and a page
 * number, and the Model takes a GameMessageRequest. The View's success callback gets the flag back
 * together with the list of messages.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.GameMessageRequest;
import com.renveno.game.bean.response.GameMessageResponse;

import io.reactivex.Observable;

import java.util.List;

public interface MessageCenterContract {
    interface Model extends IModel {
        Observable<BaseResBean<List<GameMessageResponse>>> getMessages(GameMessageRequest request);
    }

    interface View extends IView {
        void getMessagesStart();

        void getMessagesSuccess(boolean isRefresh, List<GameMessageResponse> messages);

        void getMessagesError(String msg);
    }

    interface Presenter extends IPresenter {
        void getMessages(boolean isRefresh, int page);
    }
}
