/*
 * Shows the coupon packs on sale in a list and lets the user pay for one through Alipay or WeChat.
 * Tapping buy opens a bottom popup. Choosing a channel there requires a non-empty ID card on the
 * current user, and then asks the presenter for an order. The presenter's success callback stores
 * the returned SmallProgramWxBean and starts the payment. That stored bean links the steps:
 * whenever the activity resumes while it is set, the order state is polled once a second for up to
 * ten attempts. A confirmed order opens BuyVoucherOkActivity and closes this screen.
 */
package com.renveno.game.view.activity.game;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.renveno.game.bean.request.OrderStateRequest;
import com.renveno.game.bean.response.GameCouponPackInfoResponse;
import com.renveno.game.bean.response.GameCouponPackResponse;
import com.renveno.game.bean.response.GameMemberCardResponse;
import com.renveno.game.bean.response.NoPlatCouponPaySpecialTipsResponse;
import com.renveno.game.bean.response.OrderStateResponse;
import com.renveno.game.bean.rxbus.PaySuccessEvent;
import com.renveno.game.comm.PayManager;
import com.renveno.game.comm.SProvider;
import com.renveno.game.comm.UserManager;
import com.renveno.game.comm.WechatManager;
import com.renveno.game.contract.BuyVoucherContract;
import com.renveno.game.presenter.BuyVoucherPresenter;
import com.renveno.game.view.adapter.BuyVoucherActivityAdapter;
import com.renveno.game.view.hybrid.JumpUtils;
import com.renveno.game.view.widget.dialog.BuyVoucherDialog;
import com.renveno.game.view.widget.dialog.NewestDialog;

import com.google.gson.Gson;
import com.hss01248.pagestate.PageStateConfig;
import com.hss01248.pagestate.PageStateManager;
import com.example.zhouwei.library.CustomPopWindow;

import java.util.Map;

/**
 * 优惠券包购买界面
 */
public class BuyVoucherActivity extends BaseMVPActivity<BuyVoucherPresenter> implements BuyVoucherContract.View {
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.voucherListk)
    public RecyclerView voucherListk;
    @BindView(R.id.tip)
    public TextView tip;
    @BindView(R.id.huodongguizhe)
    public TextView huodongguizhe;


    /**
     * Holds GameCouponPackInfoResponse items; the click handlers cast its entries to that type by
     * position.
     */
    public BuyVoucherActivityAdapter adapter;

    /**
     * Last popup shown by showPaySelectPopWindow; it is dismissed once an order request succeeds.
     */
    public CustomPopWindow paySelectWindow;
    /**
     * Order returned by the presenter for the payment under way. Non-null means a result is still
     * awaited; it is cleared when polling ends with success or after ten misses.
     */
    public SmallProgramWxBean smallProgramWxBean;

    /**
     * Latest pack list response. It stays null until the first load succeeds, and until then the
     * rules button does nothing.
     */
    public GameCouponPackResponse response;

    @Override
    public int returnLayoutID() {
        // The status bar is made transparent as part of supplying the layout id.
        setStatusBarTransparent();
        return R.layout.activity_buyvoucher;
    }

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        // Page state views wrap the list so the loading, empty, error and content states can
        // replace it. Retry does nothing, and the first state is not the loading view.
        pageStateManager = PageStateManager.initWhenUse(voucherListk, new PageStateConfig() {

            @Override
            public String emptyMsg() {

                return "自定义的空msg\n你可以点击重试一下";
            }

            @Override
            public void onRetry(View view) {

            }

            @Override
            public boolean isFirstStateLoading() {
                return false;
            }

            @Override
            public void onEmtptyViewClicked(View view) {
                super.onEmtptyViewClicked(view);
            }
        });
        adapter = new BuyVoucherActivityAdapter(R.layout.item_buyvoucher);
        voucherListk.setLayoutManager(new LinearLayoutManager(this));
        voucherListk.setAdapter(adapter);
        // Handles child clicks inside a list item: the buy button starts payment for that pack,
        // and the leftLinear area shows the pack's tip and coupons in a dialog.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.buy://购买
                    // Example: a pack with packValue 100 and price 30 gives the title "购买优惠券包
                    // (价值100元)  需支付:" and the price text "￥30元".
                    String tip1 = "购买优惠券包 (价值"+((GameCouponPackInfoResponse)this.adapter.getData().get(position)).getPackValue()+"元)  需支付:";
                    String price = "￥" +((GameCouponPackInfoResponse)this.adapter.getData().get(position)).getPrice() + "元";
                    // A GameMemberCardsBean carries only the pack's price, as amount, and its id;
                    // these later become the order's price and levelId.
                    GameMemberCardResponse.GameMemberCardsBean info = new GameMemberCardResponse.GameMemberCardsBean();
                    info.setAmount(((GameCouponPackInfoResponse)this.adapter.getData().get(position)).getPrice());
                    info.setId(((GameCouponPackInfoResponse)this.adapter.getData().get(position)).getId());
                    showPaySelectPopWindow(tip1, info, price);
                    break;
                case R.id.leftLinear:
                    // The dialog's close and Success callbacks are empty, so nothing happens here
                    // when it closes or reports success.
                    SProvider.provideSDialog().openBuyVoucherDialog(getActivity(), ((GameCouponPackInfoResponse)this.adapter.getData().get(position)).getTip(), ((GameCouponPackInfoResponse)this.adapter.getData().get(position)).getCoupons(), 0, new BuyVoucherDialog.MyHomeAdDialogListener() {
                        @Override
                        public void close() {


                        }

                        @Override
                        public void Success(boolean t, int cashPrice) {


                        }
                    });
                    break;
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the pack list and the special tips. If an order is still pending,
        // one order-state check runs under a progress dialog and starts the polling chain.
        if (presenter != null) {
            presenter.couponPackGetList();
            if (smallProgramWxBean != null) {
                showPbDialog(R.string.huoquzhifujieguozhong);
                presenter.getOrderState(new OrderStateRequest(smallProgramWxBean.getOrderNo()));
            }
            presenter.getNoPlatCouponPaySpecialTips();
        }
    }

    @Override
    public BuyVoucherPresenter createPresenter() {
        return new BuyVoucherPresenter();
    }

    @Override
    public void couponPackGetListError(String errorMsg) {
        pageStateManager.showError(errorMsg);
    }

    @Override
    public void couponPackGetListStart() {
        pageStateManager.showLoading();
    }

    @Override
    public void couponPackGetListSuccess(GameCouponPackResponse response) {
        this.response = response;
        // A null or empty packs list shows the empty view without calling replaceData, so the
        // adapter keeps its earlier items behind that view.
        if(response.getPacks()!=null && response.getPacks().size()>0){
            pageStateManager.showContent();
            adapter.replaceData(response.getPacks());
        }else{
            pageStateManager.showEmpty();
        }
    }

    @Override
    public void getAppAliPayStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getAppAliPaySuccess(SmallProgramWxBean smallProgramWxBean) {
        // Stored before paying, so the next onResume polls this order whatever the Alipay callback
        // reports.
        this.smallProgramWxBean = smallProgramWxBean;
        if (paySelectWindow != null) {
            paySelectWindow.dissmiss();
        }
        hidePbDialog();
        // Alipay runs against the activity AppManager reports as current. resultStatus 9000 posts
        // a PaySuccessEvent on KRxBus, 8000 or 6004 show a "支付处理中" toast, and any other status
        // shows a failure toast.
        PayManager.getInstance().payAlipay(AppManager.getInstance().currentActivity(), smallProgramWxBean.getResponseBody(), result -> {
            PayResult aliResult = new PayResult(result);
            String resultStatus = aliResult.getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) {
                KRxBus.post(new PaySuccessEvent());
            } else if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                BaseProvider.provideToast().show(getActivity(), "支付处理中");
            } else {
                BaseProvider.provideToast().show(getActivity(), "支付失败");
            }
        });
    }

    @Override
    public void getAppAliPayError(String errorMsg) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), errorMsg);
    }

    @Override
    public void getAppWXPayStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getAppWXPaySuccess(SmallProgramWxBean smallProgramWxBean) {
        this.smallProgramWxBean = smallProgramWxBean;
        if (paySelectWindow != null) {
            paySelectWindow.dissmiss();
        }
        hidePbDialog();
        // The server picks the route through payWay. For app pay the response body is parsed as
        // JSON into a WXPayBean. For mini-program pay it is passed through as is, and for H5 pay
        // the in-app browser loads it. Any other payWay starts no payment, though the bean is
        // still stored for polling.
        switch (smallProgramWxBean.getPayWay()) {
            case WX_PAY:
                //支付方式为微信APP支付时
                WXPayBean payBean = new Gson().fromJson(smallProgramWxBean.getResponseBody(), WXPayBean.class);
                // WechatManager is initialised with the order's appid before payWeChat uses it.
                WechatManager.getInstance().init(getActivity(), payBean.getAppid());
                PayManager.getInstance().payWeChat(getActivity(), payBean);
                break;
            case WX_MINI_PAY:
                //支付方式为微信小程序时
                PayManager.getInstance().wxPaySXy(getActivity(), smallProgramWxBean.getResponseBody());
                break;
            case H5_PAY:
                //支付方式为H5时，此处打开webView界面，加载H5的支付地址
                JumpUtils.jump2CommBrowserLoadDataActivity3(getActivity(), "支付", smallProgramWxBean.getResponseBody(), true);
                break;
        }

    }

    @Override
    public void getAppWXPayError(String errorMsg) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), errorMsg);
    }


    /**
     * Fills the popup with the title and price text and wires both payment channels. Each channel
     * first checks the current user's ID card, and an empty one only shows a toast. Otherwise the
     * channel marks itself selected and unselects the other. It then requests a BUY_COUPON_PACK
     * order priced from info.amount, with info.id as levelId.
     */
    private void setPaySelectWindowText(View view, GameMemberCardResponse.GameMemberCardsBean info, String tip, String price) {
        ((TextView) view.findViewById(R.id.sqk_pay_select_title_tv)).setText(tip);
        ((TextView) view.findViewById(R.id.sqk_pay_price_tv)).setText(price);
        RelativeLayout pay_zfb = view.findViewById(R.id.sqk_pay_zfb);
        RelativeLayout pay_wx = view.findViewById(R.id.sqk_pay_wx);

        pay_zfb.setOnClickListener(view1 -> {
            if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getIDCard())) {
                BaseProvider.provideToast().show(getActivity(), "根据国家规定，游戏用户需要实名认证");
            } else {
                pay_zfb.setSelected(true);
                pay_wx.setSelected(false);
                GameOrderRequest mr = new GameOrderRequest();
                mr.setType(PayType.BUY_COUPON_PACK);
                mr.setPrice(info.getAmount());
                mr.setLevelId(info.getId());
                presenter.getAppAliPay(mr);
            }
        });
        pay_wx.setOnClickListener(view1 -> {
            if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getIDCard())) {
                BaseProvider.provideToast().show(getActivity(), "根据国家规定，游戏用户需要实名认证");
            } else {
                pay_wx.setSelected(true);
                pay_zfb.setSelected(false);
                GameOrderRequest mr = new GameOrderRequest();
                mr.setType(PayType.BUY_COUPON_PACK);
                mr.setPrice(info.getAmount());
                mr.setLevelId(info.getId());
                presenter.getAppWXPay(mr);
            }
        });
    }


    /**
     * 显示支付选择弹框
     */
    private void showPaySelectPopWindow(String price, GameMemberCardResponse.GameMemberCardsBean info, String money) {
        // Here price carries the title text and money the price text. They are handed on as tip
        // and price, so the title view gets the first and the price view the second.
        View paySelectViews = LayoutInflater.from(this).inflate(R.layout.sqk_pay_select_pop_layout, null);
        setPaySelectWindowText(paySelectViews, info, price, money);
        // Full-width popup at the bottom of the screen over a half-dark background; a touch
        // outside it dismisses it.
        paySelectWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(paySelectViews)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .enableOutsideTouchableDissmiss(true)
                .create()
                .showAtLocation(paySelectViews.getRootView(), Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void getOrderState(OrderStateResponse orderStateResponse) {
        // A null response changes nothing, which also ends the polling chain.
        if (orderStateResponse != null) {
            // Paid: clearing the bean stops further polls from the handler and from onResume.
            if (orderStateResponse.isState()) {
                smallProgramWxBean = null;
                hidePbDialog();
                baseStartActivity(BuyVoucherOkActivity.class);
                finish();
            } else {
                // Each miss counts one attempt and cancels any pending retry, so only one is ever
                // queued. Example: after the ninth miss indexNumber is 9 and a retry is posted
                // 1000 ms later. The tenth miss reaches 10, which stops polling, resets the
                // counter and asks the user to refresh later.
                indexNumber++;
                mHandler.removeCallbacks(mRunnable);
                if (indexNumber >= 10) {
                    smallProgramWxBean = null;
                    hidePbDialog();
                    indexNumber = 0;
                    BaseProvider.provideToast().show(getActivity(), "未获取到支付结果，请稍后刷新尝试");
                } else {
                    mHandler.postDelayed(mRunnable, 1000);
                }
            }
        }
    }

    /**
     * Number of failed order checks for the current order; it is reset to 0 when the ten-attempt
     * limit is hit.
     */
    private int indexNumber = 0;

    /**
     * Handler bound to the thread that creates the activity. Each message makes one order-state
     * request, which is skipped if the bean was cleared in the meantime.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (smallProgramWxBean != null) {
                presenter.getOrderState(new OrderStateRequest(smallProgramWxBean.getOrderNo()));
            }
        }
    };

    /**
     * Retry step posted with a one-second delay; it only sends message 1, so the request itself is
     * made from handleMessage.
     */
    private Runnable mRunnable = () -> mHandler.sendEmptyMessage(1);

    @Override
    public void getOrderStateError() {
        // A failed request counts as a miss, exactly like an unpaid state.
        indexNumber++;
        mHandler.removeCallbacks(mRunnable);
        if (indexNumber >= 10) {
            smallProgramWxBean = null;
            hidePbDialog();
            indexNumber = 0;
            BaseProvider.provideToast().show(getActivity(), "未获取到支付结果，请稍后刷新尝试");
        } else {
            mHandler.postDelayed(mRunnable, 1000);
        }
    }

    @Override
    public void onDestroy() {
        // Drops queued retries and messages, so no order check is started after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.huodongguizhe})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.huodongguizhe:
                // The rules text comes from the loaded pack list, so the tap is ignored before the
                // first successful load.
                if (response == null) {
                    return;
                }
                SProvider.provideSDialog().openNewestDialog(getActivity(), "活动规则",
                        response.getRule(), "确认", new NewestDialog.OnCommonDialogClickListener() {
                            @Override
                            public void onBtnClick(Dialog dialog) {
                            }

                            @Override
                            public void onClose(Dialog dialog) {
                            }
                        });
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void getNoPlatCouponPaySpecialTips(NoPlatCouponPaySpecialTipsResponse response) {
        // The text is set only while tip is bound.
        if(tip!=null) {
            tip.setText(response.getData());
        }
    }
}
