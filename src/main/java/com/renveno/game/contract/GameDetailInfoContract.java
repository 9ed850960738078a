package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.emums.GameModelType;
import com.renveno.game.bean.request.GameCommentRequest;
import com.renveno.game.bean.request.GameInfoDetailRequest;
import com.renveno.game.bean.request.GameRecommendRequest;
import com.renveno.game.bean.response.GameCommentResponse;
import com.renveno.game.bean.response.GameInfoResponse;
import com.renveno.game.bean.response.GameRecommendResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the game detail screen: the detail with its recommendations, comments, and the
 * follow and subscribe toggles.
 */
public interface GameDetailInfoContract {
    interface Model extends IModel {
        Observable<BaseResBean<List<GameCommentResponse>>> getComments(GameCommentRequest request);

        Observable<BaseResBean<GameInfoResponse>> getGameInfoWithGameID(GameInfoDetailRequest request);

        Observable<BaseResBean<List<GameRecommendResponse>>> getGameRecommends(GameRecommendRequest request);

        /**
         * The body is the bare game id; the server toggles the follow state.
         */
        Observable<BaseResBean<Boolean>> updateFollowStatus(String gameId);

        /**
         * The body is the bare game id; the server toggles the subscription.
         */
        Observable<BaseResBean<Boolean>> updateSubScribeStatus(String gameId);
    }

    interface View extends IView {
        void getGameDetailDataStart();

        /**
         * @param list element 0 the GameInfoResponse, element 1 the List of GameRecommendResponse;
         *             either may be null
         */
        void getGameDetailDataSuccess(List list);

        void getGameDetailDataError(String msg);

        void getCommentsStart();

        void getCommentsSuccess(List<GameCommentResponse> list);

        void getCommentsError(String msg);

        /**
         * Start of either toggle.
         */
        void updateStart();

        void updateFollowStatusResult(boolean isSuccess, String msg);

        void updateSubScribeStatusResult(boolean isSuccess, String msg);
    }

    interface Presenter extends IPresenter {
        void getComments(GameCommentRequest request);

        void getGameDetailInfoData(String gameId, GameModelType modelType);

        void updateFollowStatus(String gameId);

        void updateSubScribeStatus(String gameId);
    }
}
