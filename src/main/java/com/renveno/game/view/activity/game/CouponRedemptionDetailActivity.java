package com.renveno.game.view.activity.game;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.AppManager;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.emums.CouponType;
import com.renveno.game.bean.request.GameCouponRequest;
import com.renveno.game.bean.response.GameCouponGearDTO;
import com.renveno.game.bean.response.GamePlayerResponse;
import com.renveno.game.bean.response.GameUserCouponResponse;
import com.renveno.game.comm.UserManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.GameCouponContract;
import com.renveno.game.presenter.GameCouponPresenter;
import com.renveno.game.utils.DateUtils;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.activity.user.CouponRedemptionActivity;
import com.renveno.game.view.activity.user.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换代金券详情
 */
public class CouponRedemptionDetailActivity extends BaseMVPActivity<GameCouponPresenter> implements GameCouponContract.View {

    //单个优惠卷
    public static final String COUPON_TAG = "coupon_detail";
    //一类优惠卷
    public static final String COUPON_TAG2 = "coupon_detail2";
    /**
     * Extra key under which setCouponResult hands the receiveCoupon flag back to the calling
     * screen.
     */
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
    //卷详情
    @BindView(R.id.djq_detail_des_tv)
    public TextView desNameTv;
    @BindView(R.id.djq_detail_price_tv)
    public TextView priceTv;
    //时间
    @BindView(R.id.djq_detail_des_time_tv)
    public TextView timeEndTv;
    //类型
    @BindView(R.id.djq_detail_type_tv)
    public TextView typeTv;
    //可用游戏
    @BindView(R.id.djq_detail_yx_tv)
    public TextView useGameTv;
    //代金券描述
    @BindView(R.id.djq_detail_xq_tv)
    public TextView tipTv;
    @BindView(R.id.v_receive_btn)
    public Button receiveBtn;
    @BindView(R.id.huodongshijian)
    public TextView huodongshijian;

    @BindView(R.id.availableTitle)
    public TextView availableTitle;

    @BindView(R.id.count)
    public TextView count;

    @BindView(R.id.djq_detail_lay8)
    public LinearLayout djq_detail_lay8;

    @BindView(R.id.djq_detail_xq_yq)
    public TextView djq_detail_xq_yq;

    @BindView(R.id.v_detail_top_lay)
    public LinearLayout v_detail_top_lay;

    /**
     * Read from the "receiveCoupon" extra (default false) and returned through RECEIVE_TAG when
     * the title-bar back action runs.
     */
    private boolean receiveCoupon = false;

    //单个卷
    private GameUserCouponResponse couponData;
    //一类卷
    private GameCouponGearDTO couponData2;

    /**
     * Raw COUPON_TAG extra, kept so onClick can send every child ID when the coupon is a group
     * rather than only the displayed first child.
     */
    private GameUserCouponResponse couponData3;

    private boolean isMyvoucher = false;

    private void setCouponDetailInfo() {

        discountAmountTv.setText("￥" + couponData.getDiscountAmount());

        // Platform coupons get the _pt background and a generic label; every other type names the
        // sub-account from getUsePlayer that the coupon is limited to.
        if (couponData.getCouponType() == CouponType.PLATFORMTYPE) {
            v_detail_top_lay.setBackgroundResource(R.drawable.djq_light_bg_pt);
            typeTv.setText("平台代金券");
        } else {
            v_detail_top_lay.setBackgroundResource(R.drawable.djq_light_bg);
            typeTv.setText("游戏代金券(仅限\"" + couponData.getUsePlayer() + "\"小号使用)");
        }

        useGameTv.setText(couponData.getCouponName());
        gameNameTv.setText(couponData.getCouponName());
        // Claimed disables the button; unclaimed with getOccupiedNum 0 shows it as sold out; in
        // any other case the button keeps its layout state and stays clickable.
        if (couponData.isGet()) {
            lqTv.setVisibility(View.GONE);

            //已领取
            receiveBtn.setText("已领取");
            receiveBtn.setBackground(getResources().getDrawable(R.drawable.djq_has_recieve_bg));
            receiveBtn.setClickable(false);
            receiveBtn.setEnabled(false);

        } else {
            if (couponData.getOccupiedNum() == 0) {
                lqTv.setVisibility(View.GONE);

                //已领完
                receiveBtn.setText("已领完");
                receiveBtn.setBackground(getResources().getDrawable(R.drawable.djq_has_recieve_bg));
                receiveBtn.setClickable(false);
                receiveBtn.setEnabled(false);

            }
        }

        huodongshijian.setText(DateUtils.convertTime(couponData.getActivityBeginTime(), "yyyy.MM.dd") + "-" + DateUtils.convertTime(couponData.getActivityEndTime(), "yyyy.MM.dd"));

        desNameTv.setText(couponData.getCouponName());
        priceTv.setText("￥ " + couponData.getDiscountAmount());
        timeEndTv.setText(DateUtils.convertTime(couponData.getEndTime(), "yyyy-MM-dd HH:mm") + " 到期");

        timeTv.setText(couponData.getReceiveLimitRemark());
        // This block sets the final text of both timeEndTv and timeTv. Claimed coupons show the
        // absolute expiry, and unclaimed ones show the validity relative to claiming, e.g.
        // getDays() 7 gives "领取后7天内有效".
        if (couponData.isGet()) {
            timeEndTv.setText(DateUtils.convertTime(couponData.getEndTime(), "yyyy-MM-dd HH:mm") + " 到期");
            timeTv.setText(DateUtils.convertTime(couponData.getEndTime(), "yyyy-MM-dd HH:mm") + " 到期");
        } else {
            timeEndTv.setText("领取后" + couponData.getDays() + "天内有效");
            timeTv.setText("领取后" + couponData.getDays() + "天内有效");
        }

        tipTv.setText(couponData.getRemark());

        // The game-ID section is shown only for a non-empty list; availableTitle keeps its layout
        // text when the response title is blank.
        if (couponData.getDisableGameIds() != null && couponData.getDisableGameIds().size() > 0) {

            djq_detail_lay8.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(couponData.getAvailableTitle())) {
                availableTitle.setText(couponData.getAvailableTitle());
            }
            // Every ID is followed by "、", so the list ["a","b"] is shown as "a、b、".
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < couponData.getDisableGameIds().size(); i++) {

                String item = couponData.getDisableGameIds().get(i);
                buffer.append(item + "、");
            }
            djq_detail_xq_yq.setText(buffer.toString());
        } else {
            djq_detail_lay8.setVisibility(View.GONE);
        }

    }

    @Override
    public int returnLayoutID() {
        // The title bar is configured each time the layout ID is requested, before the layout is
        // returned.
        setTitleBar();
        return R.layout.activity_game_coupon_detail2;
    }

    public void setTitleBar() {
        StatusBarUtil.statusBarBlackTextColor(this);
        // Back in the title bar goes through setCouponResult rather than a plain finish, so the
        // caller always receives the RECEIVE_TAG extra on this path.
        setActionBarTitleDefault("代金券详情", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCouponResult();
            }
        });
        setActionBarTitleColor(R.color.text_black);
        setActionbarBackgroundColor(Color.WHITE);
    }


    /**
     * 查询所有代金券成功
     */
    @Override
    public void getGameCouponSuccess(List<GameUserCouponResponse> response) {

    }

    /**
     * 查询所有代金券失败
     */
    @Override
    public void getGameCouponError(String error) {

    }

    /**
     * 领取代金券成功
     */
    @Override
    public void getUniqueGameCouponResult(GameUserCouponResponse response, String error) {
        // The label and button are switched to claimed whether or not a response came back. A
        // non-null response replaces couponData, is forced to claimed and re-rendered. The static
        // CouponRedemptionActivity.islingqu flag is set in both cases, and the toast shows the
        // success text or the error string.
        lqTv.setText("已领取");
        lqTv.setBackground(getResources().getDrawable(R.drawable.djq_has_recieve_bg));
        lqTv.setClickable(false);
        receiveBtn.setEnabled(false);
        receiveBtn.setText("已领取");

        if (response != null) {
            couponData = response;
            couponData.setGet(true);
            setCouponDetailInfo();
        }
        CouponRedemptionActivity.islingqu = true;
        BaseProvider.provideToast().show(this, response != null ? "领取成功" : error);

    }

    /**
     * 领取代金券失败
     */
    @Override
    public void getUniqueGameCouponResultError(GameUserCouponResponse response, String error) {
        BaseProvider.provideToast().show(this, response != null ? "领取成功" : error);
    }

    /**
     * These remaining contract callbacks do nothing on this screen.
     */
    @Override
    public void getUniqueGameCouponV2(GameUserCouponResponse response, String error) {

    }

    @Override
    public void getDefaultCouponPlayerSuccess(GamePlayerResponse defaultPlayer) {

    }

    @Override
    public void saveDefaultCouponPlayerStart() {

    }

    @Override
    public void saveDefaultCouponPlayerSuccess(String msg) {

    }

    @Override
    public void saveDefaultCouponPlayerError(String error) {

    }

    /**
     * 获取小号信息成功
     */
    @Override
    public void getUserPlayerSuccess(List<GamePlayerResponse> response) {

    }

    @Override
    public void getWelfareInfoError(String error) {

    }

    @Override
    public void getWelfareInfoStart() {

    }

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        // COUPON_TAG2 takes precedence: COUPON_TAG is read only when no gear extra is present.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isMyvoucher = bundle.getBoolean("isMyvoucher");
            receiveCoupon = bundle.getBoolean("receiveCoupon", false);
            couponData2 = ((GameCouponGearDTO) bundle.getSerializable(COUPON_TAG2));

            if (couponData2 == null) {
                couponData3 = (GameUserCouponResponse) bundle.getSerializable(COUPON_TAG);

                // A coupon with children is treated as a group: its first child is displayed and
                // inherits the parent's claimed flag. A count of 0 is shown as 1, giving "x1张". A
                // fill money of 0 means no minimum ("任意金额可用"), while 100 gives "满 ￥100可用".
                if (couponData3.getChildList() != null && couponData3.getChildList().size() > 0) {
                    couponData = couponData3.getChildList().get(0);
                    if (couponData3.isGet()) {
                        couponData.setGet(true);
                    }

                    if (couponData3.getCount() == 0) {
                        couponData3.setCount(1);
                    }
                    count.setText("x" + couponData3.getCount() + "张");

                    if (couponData3.getFillMoney() != 0) {
                        fillMoneyTv.setText("满 ￥" + couponData3.getFillMoney() + "可用");
                    } else {
                        fillMoneyTv.setText("任意金额可用");
                    }

                } else {
                    // couponData and couponData3 are the same object here, so raising
                    // couponData3's count to 1 also changes the count shown.
                    couponData = couponData3;

                    if (couponData.getCount() == 0) {
                        couponData3.setCount(1);
                    }

                    count.setText("x" + couponData.getCount() + "张");

                    if (couponData.getFillMoney() != 0) {
                        fillMoneyTv.setText("满 ￥" + couponData.getFillMoney() + "可用");
                    } else {
                        fillMoneyTv.setText("任意金额可用");
                    }
                }
            } else {
                // A gear displays its first coupon, so getCouponList must be non-empty; the count
                // text comes from the gear itself, not from that coupon.
                couponData = couponData2.getCouponList().get(0);
                if (couponData3 != null) {
                    if (couponData3.getCount() == 0) {
                        couponData3.setCount(1);
                    }
                }


                count.setText("x" + couponData2.getCount() + "张");

                if (couponData.getFillMoney() != 0) {
                    fillMoneyTv.setText("满 ￥" + couponData.getFillMoney() + "可用");
                } else {
                    fillMoneyTv.setText("任意金额可用");
                }
            }
        }
        setCouponDetailInfo();
    }

    /**
     * Both views share one handler: the v_receive_btn case falls through into the
     * djq_detail_receive_tv case.
     */
    @OnClick({R.id.djq_detail_receive_tv, R.id.v_receive_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_receive_btn:
                //领取代金券
            case R.id.djq_detail_receive_tv:
                // Users who are not logged in are sent to the login screen and no request is made.
                if (!UserManager.getInstance().isUserLogined()) {
                    LoginActivity.enter(getActivity(), true);
                    return;
                }

                // Without an ID card number on the user profile, a toast is shown and real-name
                // certification opens from the current activity known to AppManager.
                if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getIDCard())) {
                    //打开实名认证
                    BaseProvider.provideToast().show(this, "请先实名认证");
                    ViewUiManager.getInstance().goRealNameCertificationActivity(AppManager.getInstance().currentActivity());
                    return;
                }

                List<String> couponIds = new ArrayList<>();
                GameCouponRequest request = new GameCouponRequest();

                // The IDs sent depend on the source. A gear sends every coupon in its list, a
                // group sends every child, and otherwise only couponData's ID is sent; a group
                // with 3 children sends 3 IDs in one request.
                if (couponData2 == null) {
                    if (couponData3 != null && couponData3.getChildList() != null && couponData3.getChildList().size() > 0) {
                        //一类卷
                        for (int i = 0; i < couponData3.getChildList().size(); i++) {
                            couponIds.add(couponData3.getChildList().get(i).getId());
                        }
                    } else {
                        couponIds.add(couponData.getId());
                    }
                } else {
                    if (couponData2 != null) {
                        for (int i = 0; i < couponData2.getCouponList().size(); i++) {
                            couponIds.add(couponData2.getCouponList().get(i).getId());
                        }
                    } else {
                        if (couponData3 != null) {
                            //一类卷
                            for (int i = 0; i < couponData3.getChildList().size(); i++) {
                                couponIds.add(couponData3.getChildList().get(i).getId());
                            }
                        } else {
                            couponIds.add(couponData.getId());
                        }
                    }
                }
                request.setCouponIds(couponIds);
                // The outcome comes back through getUniqueGameCouponResult or
                // getUniqueGameCouponResultError.
                presenter.receivePlatformCoupon(request);
                break;
        }
    }

    @Override
    public GameCouponPresenter createPresenter() {
        return new GameCouponPresenter();
    }


    /**
     * Result code 0 equals Activity.RESULT_CANCELED, so the caller has to read the RECEIVE_TAG
     * extra rather than rely on the result code.
     */
    private void setCouponResult() {
        Intent intent = new Intent();
        intent.putExtra(RECEIVE_TAG, receiveCoupon);
        setResult(0, intent);
        finish();
    }

}
