/*
 * Shows the vouchers for one game and lets the user claim them for a chosen game player. Setup
 * reads the game id and then branches. A logged-in user's players are fetched first, then their
 * saved default player, and only then the voucher list filtered by that player. A logged-out user
 * gets the list straight away and the player picker is hidden. Presenter callbacks keep three
 * fields in step: the shared list query `request`, the selected `gamePlayerResponse` and
 * `responsesList`. Claim and detail taps record `clickPosition` so that later results can update
 * that row.
 */
package com.renveno.game.view.activity.game;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.request.DefaultCouponPlayerRequest;
import com.renveno.game.bean.request.GameCouponRequest;
import com.renveno.game.bean.request.GameRequest;
import com.renveno.game.bean.response.GamePlayerResponse;
import com.renveno.game.bean.response.GameUserCouponResponse;
import com.renveno.game.comm.SProvider;
import com.renveno.game.comm.UserManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.GameCouponContract;
import com.renveno.game.decoration.LinearSpacesItemDecoration;
import com.renveno.game.presenter.GameCouponPresenter;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.activity.user.LoginActivity;
import com.renveno.game.view.adapter.GameCouponRecyclerAdapter;
import com.renveno.game.view.widget.dialog.CommonDialog3;
import com.renveno.game.view.widget.dialog.GamePlayerDialog;

import com.google.gson.Gson;

import java.util.List;

/**
 * 游戏领券页
 */
public class GameCouponActivity extends BaseMVPActivity<GameCouponPresenter> implements GameCouponContract.View {

    /**
     * Empty-state container that is shown or hidden opposite `recyclerView` by `hideRecyclerView`
     * and `showRecyclerView`.
     */
    @BindView(R.id.v_nothing_lay)
    public View noVoucherLayout;

    @BindView(R.id.nothing_tip_tv)
    public TextView nothingTipTv;
    /**
     * Row that opens the player picker; it is hidden when logged out or when the user has no
     * players.
     */
    @BindView(R.id.qiehuan)
    public LinearLayout qiehuan;
    /**
     * Shows either a prompt or the selected player's nickname.
     */
    @BindView(R.id.nameMsg)
    public TextView nameMsg;
    /**
     * Comes from the "game_id" extra and stays null when the intent has no extras, so every
     * request would then carry a null game id.
     */
    public String gameID;
    /**
     * Reused by every voucher-list load; its player id is set only once a default or chosen player
     * is known, so until then the list is loaded by game id alone.
     */
    public GameCouponRequest request = new GameCouponRequest();
    /**
     * The currently selected player, which stays null until the default lookup finds a match or
     * the user picks one in the dialog; claiming is blocked while it is null.
     */
    public GamePlayerResponse gamePlayerResponse;
    /**
     * Null means the players have not been fetched yet, while an empty list means the user has
     * none; the claim handler treats these two cases differently.
     */
    public List<GamePlayerResponse> responsesList;
    /**
     * `onActivityResult` acts only on this request code and then reads the claim flag.
     */
    public static final int START_DETAIL_CODE = 10003;
    @BindView(R.id.v_recycler)
    public RecyclerView recyclerView;
    public GameCouponRecyclerAdapter adapter;
    /**
     * Index of the row last tapped; claim and detail results are written into whatever row sits at
     * this index when they arrive.
     */
    public int clickPosition;

    @Override
    public int returnLayoutID() {
        setTitleBar();
        return R.layout.activity_game_coupon;
    }

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            gameID = bundle.getString("game_id");
        }
        request.setGameId(gameID);
        initRecycler();
        // The screen starts in the empty state until a non-empty list arrives.
        hideRecyclerView();
        GameRequest gameRequest = new GameRequest();
        gameRequest.setGameId(gameID);
        // When logged in, the list load is deferred: `getUserPlayerSuccess` then
        // `getDefaultCouponPlayerSuccess` then `getGameCouponList`.
        if (UserManager.getInstance().isUserLogined()) {
            presenter.getUserPlayer(gameRequest);
        }else {
            presenter.getGameCouponList(request);
            nameMsg.setText("请先登陆账号，在领取代金券哦");
            qiehuan.setVisibility(View.GONE);
        }
    }

    @Override
    public GameCouponPresenter createPresenter() {
        return new GameCouponPresenter();
    }

    @Override
    public void getWelfareInfoError(String errorMsg) {
        BaseProvider.provideToast().show(getActivity(), errorMsg);
    }

    @Override
    public void getWelfareInfoStart() {

    }

    private void hideRecyclerView() {
        recyclerView.setVisibility(View.GONE);
        noVoucherLayout.setVisibility(View.VISIBLE);
        nothingTipTv.setText("暂无可用代金券");
    }

    // 显示有效数据
    private void showRecyclerView() {
        noVoucherLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void getGameCouponError(String failMsg) {
        BaseProvider.provideToast().show(this,failMsg);
        hideRecyclerView();
    }

    @Override
    public void getUniqueGameCouponResult(GameUserCouponResponse response, String error) {
        boolean receiveSuccess = false;
        if (null != response) {
            // The returned coupon replaces the tapped row so that it re-renders as claimed; a null
            // response leaves the list untouched and only the error is shown.
            adapter.getData().set(clickPosition, response);
            adapter.notifyDataSetChanged();
            receiveSuccess = true;
        }
        BaseProvider.provideToast().show(this,receiveSuccess ? "领取成功" : error);
    }

    @Override
    public void getGameCouponSuccess(List<GameUserCouponResponse> list) {
        // A null or empty list clears the rows and shows the empty state.
        if (null == list || list.size() == 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            hideRecyclerView();
            return;
        }
        showRecyclerView();
        // Swaps in the whole new data set rather than appending to it.
        adapter.replaceData(list);
    }

    @Override
    public void getUserPlayerSuccess(List<GamePlayerResponse> responses) {
        responsesList = responses;
        // When there are players, the picker is shown and the saved default is requested, with the
        // list loaded in that callback. With no players, the list is loaded without a player id
        // and the user is asked to create a game account.
        if (responses != null && responses.size() > 0) {
            if (qiehuan != null) {
                qiehuan.setVisibility(View.VISIBLE);
                qiehuan.setOnClickListener(view -> showAdPlayer());
                // Local variable that shadows the field `request`; it carries only the user id and
                // game id for the default lookup.
                DefaultCouponPlayerRequest request = new DefaultCouponPlayerRequest();
                request.setUserId(UserManager.getInstance().getUserInfo().getId());
                request.setGameId(gameID);
                if (presenter != null) {
                    presenter.getDefaultCouponPlayer(request);
                }
            }
        }else {
            if (presenter != null) {
                presenter.getGameCouponList(request);
            }
            if (qiehuan != null) {
                qiehuan.setVisibility(View.GONE);
                if (nameMsg !=null)nameMsg.setText("请先创建游戏账号，在领取代金券哦");
            }
        }
    }

    @Override
    public void getDefaultCouponPlayerSuccess(GamePlayerResponse response) {
        hidePbDialog();
        // Ticks exactly the player whose id equals the saved default and unticks the rest. For
        // example, players A, B, C with default B leave only B checked and make B the selection.
        // If nothing matches, the earlier selection (possibly null) is kept.
        if (responsesList != null && response != null) {
            for (int i = 0; i < responsesList.size(); i++) {
                if (responsesList.get(i).getId().equals(response.getPlayerId())){
                    responsesList.get(i).setCheck(true);
                    gamePlayerResponse = responsesList.get(i);
                    gamePlayerResponse.setId(response.getPlayerId());
                }else {
                    responsesList.get(i).setCheck(false);
                }
            }
        }
        if (null != gamePlayerResponse) {
            request.setPlayerId(gamePlayerResponse.getId());
            nameMsg.setText("已选小号："+gamePlayerResponse.getNickname());
        }
        // The list is requested even when no default was found, in which case the query has no
        // player id.
        presenter.getGameCouponList(request);
    }

    @Override
    public void saveDefaultCouponPlayerSuccess(String result) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), "设置成功");
        // `gamePlayerResponse` was already set by the picker callback before the save, so the
        // newly saved default becomes the list filter here.
        request.setPlayerId(gamePlayerResponse.getId());
        nameMsg.setText("已选小号："+gamePlayerResponse.getNickname());
        presenter.getGameCouponList(request);
    }



    @Override
    public void saveDefaultCouponPlayerStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void saveDefaultCouponPlayerError(String msg) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), msg);
    }

    private void showAdPlayer() {
        // Confirming a player in the dialog makes it the selection immediately, before the server
        // replies, and then saves it as the default. A failed save keeps that pick but does not
        // reload the list.
        SProvider.provideSDialog().openGamePlayerDialog(getActivity(), "确认提醒", responsesList, "取消", "设为默认", new GamePlayerDialog.OnCommonDialogClickListener() {
            @Override
            public void onBtnClick(Dialog dialog, GamePlayerResponse playerResponse) {
                gamePlayerResponse = playerResponse;
                DefaultCouponPlayerRequest request = new DefaultCouponPlayerRequest();
                request.setGameId(gameID);
                request.setUserId(UserManager.getInstance().getUserInfo().getId());
                request.setPlayerId(gamePlayerResponse.getId());
                presenter.saveDefaultCouponPlayer(request);
            }

            @Override
            public void onClose(Dialog dialog) {
            }
        });

    }
    @Override
    public void getUniqueGameCouponV2(GameUserCouponResponse response, String error) {
        // Same row replacement and toast as `getUniqueGameCouponResult`.
        boolean receiveSuccess = false;
        if (null != response) {
            adapter.getData().set(clickPosition, response);
            adapter.notifyDataSetChanged();
            receiveSuccess = true;
        }
        BaseProvider.provideToast().show(this, receiveSuccess ? "领取成功" : error);
    }
    @Override
    public void getUniqueGameCouponResultError(GameUserCouponResponse response, String error) {
        // Unlike the other claim callbacks, this one reports the outcome but never updates the
        // list row.
        boolean receiveSuccess = false;
        if (null != response) {
            receiveSuccess = true;
        }
        BaseProvider.provideToast().show(this, receiveSuccess ? "领取成功" : error);
    }

    public void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new LinearSpacesItemDecoration(40));
        adapter = new GameCouponRecyclerAdapter(R.layout.game_coupon_recycler_item);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the coupon along with the selected player and the player list, both
                // serialized to JSON strings with Gson.
                clickPosition = position;
                GameUserCouponResponse response = (GameUserCouponResponse) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("coupon_detail", response);
                bundle.putSerializable("player", new Gson().toJson(gamePlayerResponse));
                bundle.putSerializable("playerList",  new Gson().toJson(responsesList));
                ViewUiManager.getInstance().goGameCouponDetailActivity(getActivity(), bundle);
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the claim button is handled here, and the checks run in order: login, players
            // fetched, players exist, player selected. Each failing check returns before any claim
            // request is sent.
            if (view.getId() == R.id.djq_receive_tv) {
                if (!UserManager.getInstance().isUserLogined()) {
                    LoginActivity.enter(getActivity(), true);
                    return;
                }
                // The logged-out path never fetches players, so after logging in the first tap
                // only loads them and a second tap is needed to claim.
                if (responsesList == null) {
                    GameRequest gameRequest = new GameRequest();
                    gameRequest.setGameId(gameID);
                    presenter.getUserPlayer(gameRequest);
                    return;
                }
                if (responsesList == null || responsesList.size() ==0){
                    SProvider.provideSDialog().openCommonDialog3(getActivity(), "", "请先创建游戏账号", "","取消", "下载游戏", new CommonDialog3.OnCommonDialogClickListener() {
                        @Override
                        public void onBtnClick(Dialog dialog) {
                            // The dialog's confirm button closes this screen.
                            finish();
                        }

                        @Override
                        public void onClose(Dialog dialog) {

                        }
                    });
                    return;
                }
                if (gamePlayerResponse == null) {
                    BaseProvider.provideToast().show(getActivity(), "请先选择游戏小号");
                    showAdPlayer();
                    return;
                }
                clickPosition = position;
                GameUserCouponResponse item = (GameUserCouponResponse) adapter.getItem(position);
                // A separate query object, so claiming never alters the list query held in the
                // field.
                GameCouponRequest request = new GameCouponRequest();
                request.setGameId(gameID);
                request.setCouponId(item.getId());
                request.setPlayerId(gamePlayerResponse.getId());
                presenter.getUniqueGameCouponV2(request);
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == START_DETAIL_CODE) {
            if (null == data) {
                return;
            }
            // A true "coupon_receive" marks the row at `clickPosition` as claimed locally, without
            // refetching the list.
            boolean isReceive = data.getBooleanExtra("coupon_receive", false);
            if (isReceive) {
                adapter.getData().get(clickPosition).setGet(true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only once a player is selected, so the first resume does not repeat the load
        // already started during setup.
        if (gamePlayerResponse != null){
            presenter.getGameCouponList(request); //刷新数据
        }
    }

    /**
     * 设置标题栏
     */
    public void setTitleBar() {
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("代金券", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setActionBarTitleColor(R.color.text_black);
        setActionbarBackgroundColor(Color.WHITE);
    }

}
