/*
 * Declares the MVP pieces for the home screen, which fetches four things on their own: menu
 * entries, an ad, new version data and unread message data. Each Model call returns an RxJava
 * Observable of a BaseResBean, and the Presenter mirrors those calls one for one with the same
 * arguments.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.UpdateBean;
import com.renveno.game.bean.request.BaseRequest;
import com.renveno.game.bean.response.GameMenuResponse;
import com.renveno.game.bean.response.HomeAdResponse;
import com.renveno.game.bean.response.UnReadsMessageBean;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {

    interface Model extends IModel {
        Observable<BaseResBean<List<GameMenuResponse>>> getHomeMenus();

        /**
         * The ad and version requests take a BaseRequest, while the menu and unread requests take
         * no argument.
         */
        Observable<BaseResBean<HomeAdResponse>> getHomeAd(BaseRequest request);

        Observable<BaseResBean<UpdateBean>> getNewVersion(BaseRequest request);

        Observable<BaseResBean<UnReadsMessageBean>> getUnReads();
    }

    interface View extends IView {

        void getHomeMenusStart();

        void getHomeMenusSuccess(List<GameMenuResponse> response);

        void getHomeMenusError(String msg);

        /**
         * Only the menus have a start callback. The ad has success and error callbacks, and the
         * version and unread data have only a success callback.
         */
        void getHomeAd(HomeAdResponse data);

        void getHomeAdError(String msg);

        void getNewVersion(UpdateBean data);

        void getUnReads(UnReadsMessageBean data);

    }

    interface Presenter extends IPresenter {
        void getHomeMenus();

        void getHomeAd(BaseRequest request);

        void getNewVersion(BaseRequest request);

        void getUnReads();
    }

}
