/*
 * Splits the category tab into a Model that returns server calls as Observables, a Presenter the
 * screen calls, and View callbacks that carry each result back.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.GameCategoryRequest;
import com.renveno.game.bean.response.GameBaseInfoResponseVo;
import com.renveno.game.bean.response.GameCategoryResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the category tab: the categories, and one category's paged games.
 */
public interface CategoryCommendContract {
    interface Model extends IModel {
        Observable<BaseResBean<List<GameCategoryResponse>>> getCategoryList();

        Observable<BaseResBean<GameBaseInfoResponseVo>> getCategoryPageList(GameCategoryRequest request);
    }

    interface View extends IView {
        /**
         * Start of either request.
         */
        void getCategoryListStart();

        void getCategoryListSuccess(List<GameCategoryResponse> list);

        void getCategoryListError(String msg);

        /**
         * Echoes the isRefresh flag given to the Presenter, so the View can tell a first page from
         * a later one.
         */
        void getCategoryPageListSuccess(boolean isRefresh, GameBaseInfoResponseVo response);

        void getCategoryPageListError(String msg);
    }

    interface Presenter extends IPresenter {
        void getCategoryList();

        /**
         * Takes only a refresh flag and a category id, so the Presenter implementation must build
         * the GameCategoryRequest itself.
         */
        void getCategoryPageList(boolean isRefresh, String categoryId);
    }
}
