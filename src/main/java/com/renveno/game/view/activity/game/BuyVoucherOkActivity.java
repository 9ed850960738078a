/*
 * Shows a purchased coupon pack (avatar, nickname, expiry date, amount and a list of coupons to
 * claim) and handles claiming coupons and paying for a pack through a presenter. Each onResume
 * asks the presenter for the unclaimed pack and a tip text, and the success callbacks fill the
 * header and replace the list. A claim goes through getCouponPackReceive, and its success reloads
 * the pack so the list shows the new state. Payment requests return a SmallProgramWxBean whose pay
 * way picks native WeChat, a mini program or an H5 page, while Alipay result codes become a
 * success event or a toast.
 */
package com.renveno.game.view.activity.game;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.app.AppManager;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KRxBus;
import com.comm.lib.view.base.BaseMVPActivity;
import com.iapppay.alpha.pay.channel.alipay.PayResult;
import com.renveno.game.R;
import com.renveno.game.bean.emums.PayType;
import com.renveno.game.bean.other.SmallProgramWxBean;
import com.renveno.game.bean.other.WXPayBean;
import com.renveno.game.bean.request.GameOrderRequest;
import com.renveno.game.bean.request.GameReceiveCouponPackRequest;
import com.renveno.game.bean.response.GameMemberCardResponse;
import com.renveno.game.bean.response.GameUserCouponPackResponse;
import com.renveno.game.bean.response.NoPlatCouponPaySpecialTipsResponse;
import com.renveno.game.bean.rxbus.PaySuccessEvent;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.comm.PayManager;
import com.renveno.game.comm.WechatManager;
import com.renveno.game.contract.BuyVoucherOkContract;
import com.renveno.game.presenter.BuyVoucherOkPresenter;
import com.renveno.game.utils.DateUtils;
import com.renveno.game.view.adapter.BuyVoucherOKActivityAdapter;
import com.renveno.game.view.hybrid.JumpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.hss01248.pagestate.PageStateConfig;
import com.hss01248.pagestate.PageStateManager;

/**
 * For the claim and payment requests, each Start callback shows a progress dialog and the matching
 * Success or Error callback hides it.
 */
public class BuyVoucherOkActivity extends BaseMVPActivity<BuyVoucherOkPresenter>  implements BuyVoucherOkContract.View {
    @BindView(R.id.me_user_icon_img)
    public CircleImageView meUserIconImg;
    @BindView(R.id.userName)
    public TextView userName;
    @BindView(R.id.userTime)
    public TextView userTime;
    @BindView(R.id.topRelat)
    public RelativeLayout topRelat;
    @BindView(R.id.gradList)
    public RecyclerView gradList;
    @BindView(R.id.tebietixin)
    public TextView tebietixin;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.jixugoumai)
    public TextView jixugoumai;
    @BindView(R.id.couponPackAmount)
    public TextView couponPackAmount;
    @BindView(R.id.tip)
    public TextView tip;

    public BuyVoucherOKActivityAdapter adapter;
    /**
     * Holds the last non-null pack from getNoReceivesSuccess, and initView reads from it, so it
     * must be set before initView runs.
     */
    public GameUserCouponPackResponse response;
    /**
     * Stays null until showPaySelectPopWindow builds the popup, which the pay success callbacks
     * check before dismissing it.
     */
    public CustomPopWindow paySelectWindow;

    /**
     * Sets up the list: a page-state manager around gradList, the adapter with its claim callback,
     * and a vertical layout manager. initView uses the adapter, so this setup must have run before
     * any pack data arrives.
     */
    @Override
    public void TODO_MVP(Bundle bundle) {
        // onRetry is empty, so tapping retry on the state view does nothing here, and
        // isFirstStateLoading returns false for this list.
        pageStateManager = PageStateManager.initWhenUse(gradList, new PageStateConfig() {
            @Override
            public void onRetry(View view) {

            }

            @Override
            public boolean isFirstStateLoading() {
                return false;
            }


            @Override
            public void onEmtptyViewClicked(View mView) {
                super.onEmtptyViewClicked(mView);
            }

            @Override
            public String emptyMsg() {
                return "自定义的空msg\n你可以点击重试一下";
            }

        });
        // The adapter callback builds a claim request from the pack id plus the coupon id as log
        // id, but sends it only when presStatus is non-zero; with presStatus 0 the request is
        // built and dropped.
        adapter = new BuyVoucherOKActivityAdapter(R.layout.item_buyvoucherok, (userPackId, couponId, presStatus) -> {
            GameReceiveCouponPackRequest couponPackRequest = new GameReceiveCouponPackRequest();
            couponPackRequest.setUserPackId(userPackId);
            couponPackRequest.setLogId(couponId);
            if (presStatus!=0){
                presenter.getCouponPackReceive(couponPackRequest);
            }
        });
        // The claim button sends a request carrying only userPackId, and only for items that are
        // not finished and have type 0; a finished item or a type 1 item does nothing. The
        // listener's adapter parameter shadows the field, so the outer field is named explicitly.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.yijainlingqu:
                        if (!BuyVoucherOkActivity.this.adapter.getData().get(position).isHasReceiveFinish()) {
                            if (BuyVoucherOkActivity.this.adapter.getData().get(position).getType() == 0) {
                                GameReceiveCouponPackRequest couponPackRequest = new GameReceiveCouponPackRequest();
                                couponPackRequest.setUserPackId(BuyVoucherOkActivity.this.adapter.getData().get(position).getUserPackId());
                                presenter.getCouponPackReceive(couponPackRequest);
                            }
                        }


                        break;
                }
            }
        });
        gradList.setLayoutManager(new LinearLayoutManager(this));
        gradList.setAdapter(adapter);
    }

    /**
     * Needs response to be non-null: the expiry is formatted as yyyy-MM-dd after the "有效期：" label,
     * the amount gets a ￥ prefix, and replaceData swaps the whole coupon list.
     */
    private void initView() {
        DGlideManager.loadCircleImage(response.getHeadPortrait(), meUserIconImg);
        userName.setText(response.getNickname());
        userTime.setText("有效期：" + DateUtils.convertTime(response.getCouponPackEndDate(), "yyyy-MM-dd"));
        couponPackAmount.setText("￥" + response.getCouponPackAmount());
        adapter.replaceData(response.getCouponInfos());

    }

    /**
     * "Continue buying" opens BuyVoucherActivity and finishes this screen, so the back stack does
     * not keep both.
     */
    @OnClick({R.id.back, R.id.jixugoumai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.jixugoumai:
                baseStartActivity(BuyVoucherActivity.class);
                finish();
                break;
        }
    }

    @Override
    public BuyVoucherOkPresenter createPresenter() {
        return new BuyVoucherOkPresenter();
    }

    /**
     * Makes the status bar transparent as a side effect before returning the layout id.
     */
    @Override
    public int returnLayoutID() {
        setStatusBarTransparent();
        return R.layout.activity_buyvoucherok;
    }

    @Override
    public void getNoReceivesStart() {
    }

    /**
     * A null response is ignored and leaves the previous data on screen.
     */
    @Override
    public void getNoReceivesSuccess(GameUserCouponPackResponse response) {
        if (response != null) {
            this.response = response;
            initView();
        }
    }

    @Override
    public void getNoReceivesError(String error) {
    }

    /**
     * Shows the shared waiting dialog, which the claim success and error callbacks hide.
     */
    @Override
    public void getCouponPackReceiveStart() {
        showPbDialog(R.string.waitting);


    }

    /**
     * Reloads the unclaimed pack so the claimed coupon's state updates in the list.
     */
    @Override
    public void getCouponPackReceiveSuccess(String response) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), "领取成功");

        presenter.getNoReceives();
    }

    /**
     * Hides the dialog and shows the server's error text as a toast.
     */
    @Override
    public void getCouponPackReceiveError(String error) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), error);

    }

    /**
     * Puts the server's tip text into the tip view.
     */
    @Override
    public void getNoPlatCouponPaySpecialTips(NoPlatCouponPaySpecialTipsResponse response) {
        tip.setText(response.getData());
    }

    /**
     * Refreshes both the pack and the tip each time the screen comes to the foreground, including
     * after returning from a payment page.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.getNoReceives();
        presenter.getNoPlatCouponPaySpecialTips();

    }

    /**
     * Inflates the pay-select layout, wires its rows, then shows it at the bottom with the
     * background dimmed to 0.5 alpha. Touching outside dismisses it. The popup is stored in
     * paySelectWindow so the pay callbacks can close it.
     */
    private void showPaySelectPopWindow(String title, GameMemberCardResponse.GameMemberCardsBean gameMemberCardsBean, String price) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.sqk_pay_select_pop_layout, null);
        setPaySelectWindowText(contentView, gameMemberCardsBean, title, price);
        paySelectWindow = new CustomPopWindow.PopupWindowBuilder(this)
                //设置View
                .setView(contentView)
                //设置宽高
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                //设置背景颜色
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f).enableOutsideTouchableDissmiss(true)
                //创建PopupWindow
                .create();
        paySelectWindow.showAtLocation(contentView.getRootView(), Gravity.BOTTOM, 0, 0);

    }

    /**
     * Tapping a row marks it selected, clears the other row and sends a new order at once: type
     * BUY_COUPON_PACK, price from the bean's amount and levelId from the bean's id. Each tap sends
     * another request.
     */
    private void setPaySelectWindowText(View view, GameMemberCardResponse.GameMemberCardsBean bean, String title, String subTitle) {
        TextView title_tv = view.findViewById(R.id.sqk_pay_select_title_tv);
        title_tv.setText(title);
        TextView sub_title_tv = view.findViewById(R.id.sqk_pay_price_tv);
        sub_title_tv.setText(subTitle);
        RelativeLayout zfb_rl = view.findViewById(R.id.sqk_pay_zfb);
        RelativeLayout wx_rl = view.findViewById(R.id.sqk_pay_wx);
        zfb_rl.setOnClickListener(v -> {
            zfb_rl.setSelected(true);
            wx_rl.setSelected(false);
            GameOrderRequest gameOrderRequest = new GameOrderRequest();
            gameOrderRequest.setType(PayType.BUY_COUPON_PACK);
            gameOrderRequest.setPrice(bean.getAmount());
            gameOrderRequest.setLevelId(bean.getId());
            presenter.getAppAliPay(gameOrderRequest);
        });
        wx_rl.setOnClickListener(v -> {
            wx_rl.setSelected(true);
            zfb_rl.setSelected(false);
            GameOrderRequest gameOrderRequest = new GameOrderRequest();
            gameOrderRequest.setType(PayType.BUY_COUPON_PACK);
            gameOrderRequest.setPrice(bean.getAmount());
            gameOrderRequest.setLevelId(bean.getId());
            presenter.getAppWXPay(gameOrderRequest);
        });
    }

    /**
     * Shows the waiting dialog, which the WeChat success and error callbacks hide.
     */
    @Override
    public void getAppWXPayStart() {
        showPbDialog(R.string.waitting);


    }

    @Override
    public void getAppWXPaySuccess(SmallProgramWxBean response) {
        // paySelectWindow stays null until the popup is built, so dissmiss() is called only when it
        // exists.
        if (paySelectWindow != null) {
            paySelectWindow.dissmiss();
        }
        hidePbDialog();
        // The pay way picks the flow: WX_PAY parses the body JSON into a WXPayBean, WX_MINI_PAY
        // passes the raw body on, and H5_PAY opens a browser page titled "支付" with the body. Any
        // other value does nothing after the dialog is hidden.
        switch (response.getPayWay()) {
            case WX_PAY:
                WXPayBean wxPayBean = new Gson().fromJson(response.getResponseBody(), WXPayBean.class);
                // WechatManager is initialised with the order's own appid before payWeChat is
                // given the bean.
                WechatManager.getInstance().init(getActivity(), wxPayBean.getAppid());
                PayManager.getInstance().payWeChat(getActivity(), wxPayBean);
                break;
            case WX_MINI_PAY:
                PayManager.getInstance().wxPaySXy(getActivity(), response.getResponseBody());
                break;
            case H5_PAY:
                JumpUtils.jump2CommBrowserLoadDataActivity3(getActivity(), "支付", response.getResponseBody(), true);
                break;
        }
    }

    /**
     * Hides the dialog and shows the error text as a toast.
     */
    @Override
    public void getAppWXPayError(String error) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), error);

    }

    /**
     * Shows the waiting dialog, which the Alipay success and error callbacks hide.
     */
    @Override
    public void getAppAliPayStart() {
        showPbDialog(R.string.waitting);


    }

    @Override
    public void getAppAliPaySuccess(SmallProgramWxBean response) {
        if (paySelectWindow != null) {
            paySelectWindow.dissmiss();
        }
        hidePbDialog();
        // The Alipay call gets the current activity from AppManager rather than this, and its
        // result arrives in the callback as a map wrapped in PayResult.
        PayManager.getInstance().payAlipay(AppManager.getInstance().currentActivity(), response.getResponseBody(), map -> {
            PayResult payResult = new PayResult(map);
            String resultInfo = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultInfo, "9000")) {
                // Success is broadcast as a PaySuccessEvent on KRxBus instead of being handled on
                // this screen.
                KRxBus.post(new PaySuccessEvent());
            } else {
                // Codes 8000 and 6004 are shown as "支付处理中" (payment processing) rather than as a
                // failure.
                if (TextUtils.equals(resultInfo, "8000") || TextUtils.equals(resultInfo, "6004")) {
                    BaseProvider.provideToast().show(getActivity(), "支付处理中");
                } else {
                    // 其他值就可以判断为支付失败
                    BaseProvider.provideToast().show(getActivity(), "支付失败");
                }
            }
        });
    }

    /**
     * Hides the dialog and shows the error text as a toast.
     */
    @Override
    public void getAppAliPayError(String error) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), error);
    }
}
