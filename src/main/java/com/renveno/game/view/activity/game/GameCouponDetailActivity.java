package com.renveno.game.view.activity.game;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.emums.GameUserCouponType;
import com.renveno.game.bean.emums.GifPackStatus;
import com.renveno.game.bean.request.DefaultCouponPlayerRequest;
import com.renveno.game.bean.request.GameCouponRequest;
import com.renveno.game.bean.request.GameRequest;
import com.renveno.game.bean.response.GamePlayerResponse;
import com.renveno.game.bean.response.GameUserCouponResponse;
import com.renveno.game.comm.SProvider;
import com.renveno.game.comm.UserManager;
import com.renveno.game.contract.GameCouponContract;
import com.renveno.game.presenter.GameCouponPresenter;
import com.renveno.game.utils.DateUtils;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.activity.user.LoginActivity;
import com.renveno.game.view.widget.dialog.CommonDialog3;
import com.renveno.game.view.widget.dialog.GamePlayerDialog;

import com.google.gson.Gson;

import java.util.List;

public class GameCouponDetailActivity extends BaseMVPActivity<GameCouponPresenter> implements GameCouponContract.View {
    /**
     * The text view and the button share this handler, and its checks run in a fixed order, so a
     * claim request is only built once the user is logged in, has players and has one selected.
     */
    @OnClick({R.id.djq_detail_receive_tv, R.id.v_receive_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.djq_detail_receive_tv:
            case R.id.v_receive_btn:
                if (!UserManager.getInstance().isUserLogined()) {
                    LoginActivity.enter(getActivity(), true);
                    return;
                }
                // An empty or absent player list means the user has no game account yet. The
                // dialog asks them to create one first, and its confirm button only closes this
                // screen.
                if (responsesList == null || responsesList.size() == 0) {
                    SProvider.provideSDialog().openCommonDialog3(getActivity(), "", "请先创建游戏账号", "", "取消", "下载游戏", new CommonDialog3.OnCommonDialogClickListener() {
                        @Override
                        public void onClose(Dialog dialog) {
                        }

                        @Override
                        public void onBtnClick(Dialog dialog) {
                            finish();
                        }
                    });
                } else {
                    // When players exist but none is selected, the picker opens and the handler
                    // returns. The user must click again after picking.
                    if (gamePlayerResponse == null) {
                        BaseProvider.provideToast().show(getActivity(), "请先选择游戏小号");
                        showAdPlayer();
                        return;
                    }
                    // The claim uses the selected player's getId. That is why every place that
                    // stores a player from the server copies playerId into id.
                    GameCouponRequest gameCouponRequest = new GameCouponRequest();
                    gameCouponRequest.setGameId(couponData.getGameId());
                    gameCouponRequest.setCouponId(couponData.getId());
                    gameCouponRequest.setPlayerId(gamePlayerResponse.getId());
                    presenter.getUniqueGameCouponV2(gameCouponRequest);
                }
                break;
            default:
        }
    }

    /**
     * COUPON_TAG carries the serializable coupon into this screen, and RECEIVE_TAG carries
     * receiveCoupon back in the result intent.
     */
    public static final String COUPON_TAG = "coupon_detail";
    public static final String RECEIVE_TAG = "coupon_receive";

    @BindView(R.id.djq_detail_money_tv)
    public TextView discountAmountTv;
    @BindView(R.id.djq_detail_tip_tv)
    public TextView fillMoneyTv;
    @BindView(R.id.djq_detail_gm_name_tv)
    public TextView gameNameTv;
    @BindView(R.id.djq_detail_time_tv)
    public TextView timeTv;
    @BindView(R.id.djq_detail_receive_tv)
    public TextView lqTv;
    @BindView(R.id.djq_detail_des_tv)
    public TextView desNameTv;
    @BindView(R.id.djq_detail_price_tv)
    public TextView priceTv;
    @BindView(R.id.djq_detail_des_time_tv)
    public TextView timeEndTv;
    @BindView(R.id.djq_detail_type_tv)
    public TextView typeTv;
    @BindView(R.id.djq_detail_yx_tv)
    public TextView useGameTv;
    @BindView(R.id.djq_detail_xq_tv)
    public TextView tipTv;
    @BindView(R.id.v_receive_btn)
    public Button receiveBtn;
    @BindView(R.id.huodongshijian)
    public TextView huodongshijian;

    /**
     * Becomes true only after a successful claim. isMyvoucher, read from the extras, switches the
     * validity text to the coupon's fixed end time.
     */
    public boolean receiveCoupon = false;
    public boolean isMyvoucher = false;
    /**
     * Replaced by the claimed coupon after a successful claim, then rendered again.
     */
    public GameUserCouponResponse couponData;
    public List<GamePlayerResponse> responsesList;
    /**
     * The player a claim is made for. It stays null until it comes from the extras, the
     * default-player lookup or the picker.
     */
    public GamePlayerResponse gamePlayerResponse;

    @Override
    public int returnLayoutID() {
        setTitleBar();
        return R.layout.activity_game_coupon_detail;
    }

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String player = bundle.getString("player");
            String playerList = bundle.getString("playerList");
            if (!TextUtils.isEmpty(player)) {
                gamePlayerResponse = new Gson().fromJson(player, GamePlayerResponse.class);
                if (gamePlayerResponse != null) {
                    // The passed JSON holds the player's identifier in playerId, but requests read
                    // getId, so the value is copied across.
                    gamePlayerResponse.setId(gamePlayerResponse.getPlayerId());
                }
            }
            if (!TextUtils.isEmpty(playerList)) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // GamePlayerResponse objects rather than maps.
                responsesList = new Gson().fromJson(playerList, new com.google.gson.reflect.TypeToken<List<GamePlayerResponse>>() {
                }.getType());
            }
            isMyvoucher = bundle.getBoolean("isMyvoucher");
            receiveCoupon = bundle.getBoolean("receiveCoupon", false);
            couponData = (GameUserCouponResponse) bundle.getSerializable(COUPON_TAG);
        }
        // couponData must have been supplied under COUPON_TAG. Rendering here and the game id read
        // below both dereference it.
        setCouponDetailInfo();
        // Players are only fetched for a logged-in user. Otherwise responsesList keeps whatever
        // the extras gave, and a click sends the user to login first.
        if (UserManager.getInstance().isUserLogined()) {
            GameRequest request = new GameRequest();
            request.setGameId(couponData.getGameId());
            presenter.getUserPlayer(request);
        }
    }

    /**
     * 设置头部样式
     */
    public void setTitleBar() {
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("代金券详情", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back action goes through setCouponResult, so the caller always gets a result
                // intent holding the claim flag.
                setCouponResult();
            }
        });
        setActionBarTitleColor(R.color.text_black);
        setActionbarBackgroundColor(Color.WHITE);
    }

    private void setCouponResult() {
        Intent intent = new Intent();
        intent.putExtra(RECEIVE_TAG, receiveCoupon);
        // Result code 0 equals Activity.RESULT_CANCELED, so the caller has to read RECEIVE_TAG
        // rather than the code to learn whether a claim happened.
        setResult(0, intent);
        finish();
    }

    public void setCouponDetailInfo() {
        discountAmountTv.setText("￥" + couponData.getDiscountAmount());
        // A threshold of 0 shows "any amount usable". A threshold of 100 reads "满 ￥100可用", meaning
        // usable from a top-up of ￥100.
        fillMoneyTv.setText(couponData.getFillMoney() == 0 ? "任意金额可用" : "满 ￥" + couponData.getFillMoney() + "可用");
        useGameTv.setText(couponData.getGameName());
        gameNameTv.setText("仅《" + couponData.getGameName() + "》使用");
        // A coupon already taken hides the text claim view and greys out and disables the button,
        // so neither claim path can start a request from the button.
        if (couponData.isGet()) {
            lqTv.setVisibility(View.GONE);
            receiveBtn.setText("已领取");
            receiveBtn.setBackground(getResources().getDrawable(R.drawable.djq_has_recieve_bg));
            receiveBtn.setClickable(false);
            receiveBtn.setEnabled(false);
        }
        // The activity period shows as two dates in yyyy.MM.dd form, joined by a hyphen.
        huodongshijian.setText(DateUtils.convertTime(couponData.getActivityBeginTime(), "yyyy.MM.dd") + "-" + DateUtils.convertTime(couponData.getActivityEndTime(), "yyyy.MM.dd"));
        desNameTv.setText("仅限《" + couponData.getGameName() + "》使用");
        priceTv.setText("￥ " + couponData.getDiscountAmount());
        // My-voucher mode and expiring coupons both show the fixed end time plus "到期" (expires).
        // Any other coupon shows a relative period: getDays of 7 gives "领取后7天内有效", valid for 7
        // days after claiming.
        if (isMyvoucher) {
            timeEndTv.setText(DateUtils.convertTime(couponData.getEndTime(), "yyyy-MM-dd HH:mm") + " 到期");
            timeTv.setText(DateUtils.convertTime(couponData.getEndTime(), "yyyy-MM-dd HH:mm") + " 到期");
        } else if (couponData.isExpiryType() || couponData.getStatus() == GifPackStatus.EXPIRE) {
            timeEndTv.setText(DateUtils.convertTime(couponData.getEndTime(), "yyyy-MM-dd HH:mm") + " 到期");
            timeTv.setText(DateUtils.convertTime(couponData.getEndTime(), "yyyy-MM-dd HH:mm") + " 到期");
        } else {
            timeEndTv.setText("领取后" + couponData.getDays() + "天内有效");
            timeTv.setText("领取后" + couponData.getDays() + "天内有效");
        }
        // Only the SINGLE type is labelled a single-game coupon; every other type is labelled a
        // general coupon.
        typeTv.setText(couponData.getType() == GameUserCouponType.SINGLE ? "单游券" : "通用券");
        tipTv.setText("领取后在游戏内选择代金券支付即可抵用");
    }

    private void showAdPlayer() {
        SProvider.provideSDialog().openGamePlayerDialog(getActivity(), "确认提醒", responsesList, "取消", "设为默认", new GamePlayerDialog.OnCommonDialogClickListener() {

            @Override
            public void onClose(Dialog dialog) {
            }

            @Override
            public void onBtnClick(Dialog dialog, GamePlayerResponse player) {
                // The choice is stored before the save request is sent, so the next claim click
                // uses this player even if saving it as default fails.
                gamePlayerResponse = player;
                DefaultCouponPlayerRequest request = new DefaultCouponPlayerRequest();
                request.setGameId(couponData.getGameId());
                request.setUserId(UserManager.getInstance().getUserInfo().getId());
                request.setPlayerId(gamePlayerResponse.getId());
                presenter.saveDefaultCouponPlayer(request);
            }
        });
    }

    @Override
    public GameCouponPresenter createPresenter() {
        return new GameCouponPresenter();
    }


    @Override
    public void getWelfareInfoStart() {

    }

    @Override
    public void getGameCouponSuccess(List<GameUserCouponResponse> data) {

    }

    @Override
    public void getGameCouponError(String errorMsg) {

    }

    @Override
    public void getWelfareInfoError(String msg) {

    }

    @Override
    public void getUniqueGameCouponResult(GameUserCouponResponse response, String msg) {
        // Only a non-null response counts as success. It swaps in the returned coupon, sets the
        // flag returned to the caller and locks both claim views before re-rendering.
        if (response != null) {
            couponData = response;
            receiveCoupon = true;
            lqTv.setText("已领取");
            lqTv.setBackground(getResources().getDrawable(R.drawable.djq_has_recieve_bg));
            lqTv.setClickable(false);
            receiveBtn.setEnabled(false);
            setCouponDetailInfo();
        }
        // On success a fixed success message is shown; otherwise the message passed in is shown.
        BaseProvider.provideToast().show(this, response != null ? "领取成功" : msg);
    }

    @Override
    public void getUniqueGameCouponV2(GameUserCouponResponse response, String msg) {

    }

    @Override
    public void getUniqueGameCouponResultError(GameUserCouponResponse response, String msg) {
        BaseProvider.provideToast().show(this, response != null ? "领取成功" : msg);
    }

    @Override
    public void getDefaultCouponPlayerSuccess(GamePlayerResponse response) {
        if (response != null) {
            gamePlayerResponse = response;
            // Same playerId-to-id copy as for the player passed in the extras, so a claim sends
            // the right id.
            gamePlayerResponse.setId(gamePlayerResponse.getPlayerId());
        }
        // The progress dialog is hidden whether or not a default player came back.
        hidePbDialog();
    }

    @Override
    public void saveDefaultCouponPlayerStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void saveDefaultCouponPlayerSuccess(String msg) {
        hidePbDialog();
        BaseProvider.provideToast().show(this.getActivity(), "设置成功");
    }

    @Override
    public void getUserPlayerSuccess(List<GamePlayerResponse> data) {
        // The list is stored even when null or empty, which makes a later click show the
        // create-account dialog. The default-player lookup only runs when at least one player
        // exists.
        responsesList = data;
        if (data != null && data.size() > 0) {
            DefaultCouponPlayerRequest request = new DefaultCouponPlayerRequest();
            request.setUserId(UserManager.getInstance().getUserInfo().getId());
            request.setGameId(couponData.getGameId());
            presenter.getDefaultCouponPlayer(request);
        }
    }

    @Override
    public void saveDefaultCouponPlayerError(String errorMsg) {
        // A failed save still leaves gamePlayerResponse set to the picked player.
        hidePbDialog();
        BaseProvider.provideToast().show(this.getActivity(), errorMsg);
    }

}
