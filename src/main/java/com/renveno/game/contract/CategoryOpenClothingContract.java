package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.emums.SortEnums;
import com.renveno.game.bean.request.GameOpeningTimeRequest;
import com.renveno.game.bean.response.GameBaseInfoResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the server-opening (开服) tab: the paged games opening servers on one day.
 */
public interface CategoryOpenClothingContract {
    interface Model extends IModel {
        Observable<BaseResBean<List<GameBaseInfoResponse>>> getOpeningServerGameList(GameOpeningTimeRequest request);
    }

    interface View extends IView {
        void getOpeningServerGameListStart(boolean isRefresh);

        void getOpeningServerGameListSuccess(boolean isRefresh, List<GameBaseInfoResponse> list);

        void getOpeningServerGameListError(String msg);
    }

    interface Presenter extends IPresenter {
        /**
         * @param enums the day: YESTERDAY, TODAY or TOMORROW
         */
        void getOpeningServerGameList(boolean isRef, SortEnums enums);
    }
}
