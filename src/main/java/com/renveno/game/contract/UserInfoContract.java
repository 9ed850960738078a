/*
 * Declares user profile edits: avatar, nickname and online-visibility changes, plus an OssToken
 * fetch in the Model. The Model has four requests and the Presenter only two, and the View
 * callbacks cover avatar and visibility but not nickname.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.GameUserOnlineRequest;
import com.renveno.game.bean.request.GameUserRequest;
import com.renveno.game.bean.response.OssToken;

import io.reactivex.Observable;

/**
 * Description: 用户信息
 */
public interface UserInfoContract {
    interface View extends IView {
        void modifyAvatarStart();

        /**
         * Gets the URL as a string, matching the String that getModifyHeadPortrait wraps in its
         * BaseResBean.
         */
        void modifyAvatarSuccess(String url);

        void modifyAvatarError(String msg);


        void getModifyOnlineIsShowStart();

        void getModifyOnlineIsShowSuccess(boolean result);

        void getModifyOnlineIsShowError(String msg);
    }

    interface Presenter extends IPresenter {
        void getModifyNickname(String nickname);


        void getModifyOnlineIsShow(boolean isShow);
    }

    interface Model extends IModel {

        Observable<BaseResBean<OssToken>> getOssToken();

        Observable<BaseResBean<String>> getModifyHeadPortrait(GameUserRequest githubUserRequest);

        Observable<BaseResBean<Boolean>> getModifyNickname(GameUserRequest githubUserRequest);

        Observable<BaseResBean<Boolean>> getModifyOnlineIsShow(GameUserOnlineRequest githubUserRequest);
    }
}
