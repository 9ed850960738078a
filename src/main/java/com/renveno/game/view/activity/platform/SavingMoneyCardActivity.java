/*
 * Shows a list of saving-money cards, lets the user buy one through a bottom payment popup, and
 * then confirms the purchase. On start it sets up the card list, asks the presenter for the cards
 * and loads a tip text. The presenter reports back through paired Start/Success/Error view
 * callbacks, which show and hide a progress dialog. Tapping a card's open button builds a title
 * and price and opens the popup; picking a payment row sends an order request, and the returned
 * order is kept in smallProgramWxBean and handed to the matching payment route. When the page
 * resumes with that order still stored, it polls the order state once a second, up to ten answers,
 * and a paid state opens the bought-card page and finishes; a PaySuccessEvent on the bus refreshes
 * user info and closes the page.
 */
package com.renveno.game.view.activity.platform;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.app.AppManager;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KRxBus;
import com.comm.lib.utils.ThreadUtil;
import com.comm.lib.view.base.BaseMVPActivity;
import com.iapppay.alpha.pay.channel.alipay.PayResult;
import com.renveno.game.R;
import com.renveno.game.bean.emums.PayType;
import com.renveno.game.bean.other.SmallProgramWxBean;
import com.renveno.game.bean.other.WXPayBean;
import com.renveno.game.bean.request.GameOrderRequest;
import com.renveno.game.bean.request.OrderStateRequest;
import com.renveno.game.bean.response.GameMemberCardResponse;
import com.renveno.game.bean.response.OrderStateResponse;
import com.renveno.game.bean.rxbus.PaySuccessEvent;
import com.renveno.game.comm.OthersModelImpl;
import com.renveno.game.comm.PayManager;
import com.renveno.game.comm.UserManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.comm.WechatManager;
import com.renveno.game.contract.SavingMoneyCardContract;
import com.renveno.game.event.IBaseDataListener;
import com.renveno.game.event.IUserInfoDataListener;
import com.renveno.game.presenter.SavingMoneyCardPresenter;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.adapter.SavingMoneyCardAdapter;
import com.renveno.game.view.hybrid.JumpUtils;

import com.example.zhouwei.library.CustomPopWindow;

import com.google.gson.Gson;

/**
 * 省钱卡 页面
 */

public class SavingMoneyCardActivity extends BaseMVPActivity<SavingMoneyCardPresenter> implements SavingMoneyCardContract.View, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.sqk_back_img_black)
    public ImageView sqkBackImgBlack;
    @BindView(R.id.sq_card_list)
    public RecyclerView sqCardList;
    @BindView(R.id.sqk_back_img_white)
    public ImageView sqkBackImgWhite;
    @BindView(R.id.sqk_tv_tip1)
    public TextView sqkTvTip1;
    @BindView(R.id.sqk_sq_lay)
    public LinearLayout sqkSqLay;        //省钱卡规则弹框
    @BindView(R.id.sqk_top_back_lay)
    public LinearLayout top_back_ll;
    @BindView(R.id.sqk_nest_scroll)
    public NestedScrollView scrollView;
    public SavingMoneyCardAdapter savingMoneyCardAdapter;
    /**
     * Last non-null card list response; onClicked reads its strategy for the rules page and does
     * nothing while it is still null.
     */
    public GameMemberCardResponse response;
    /**
     * Order returned by the last pay request. While it is non-null, onResume and the polling
     * handler query its order number; it is set back to null once the order is paid or polling
     * gives up.
     */
    public com.renveno.game.bean.other.SmallProgramWxBean smallProgramWxBean;
    private String mContentPrice;
    private String mContentTitle;
    /**
     * Held so both pay success callbacks can dismiss the popup; each new popup replaces it.
     */
    public CustomPopWindow paySelectWindow;
    @BindView(R.id.sqk_big_re_lay)
    public RelativeLayout sqkBigReLay;
    @BindView(R.id.reward)
    public TextView reward;
    @BindView(R.id.sqk_top_re_lay)
    public RelativeLayout sqkTopReLay;
    @BindView(R.id.sqk_rule_tip)
    public TextView sqkRuleTip;
    @BindView(R.id.sqk_rule_tv)
    public TextView sqkRuleTv;
    @BindView(R.id.sqk_tip_tv2)
    public TextView sqkTipTv2;
    @BindView(R.id.sqk_tip_tv3)
    public TextView sqkTipTv3;      //平台金币交易规则

    /**
     * Changes visibility only when it differs from the wanted state, so repeated scroll events
     * leave the bar alone; the null check covers the field having been cleared by unbind.
     */
    private void hideBackLayout() {
        if (top_back_ll != null && top_back_ll.getVisibility() == View.VISIBLE)
            top_back_ll.setVisibility(View.GONE);
    }

    private void showBackLayout() {
        if (top_back_ll != null && top_back_ll.getVisibility() != View.VISIBLE)
            top_back_ll.setVisibility(View.VISIBLE);
    }

    /**
     * 设置支付弹框上的内容
     *
     * @param view
     * @param price
     */
    private void setPaySelectWindowText(View view, GameMemberCardResponse.GameMemberCardsBean bean, String title, String price) {
        // Fills the popup and wires both payment rows; each row builds its own order request, so
        // the row the user taps decides which presenter call runs.
        TextView titleTv = view.findViewById(R.id.sqk_pay_select_title_tv);
        titleTv.setText(title);
        TextView priceTv = view.findViewById(R.id.sqk_pay_price_tv);
        priceTv.setText(price);
        RelativeLayout zfbLay = view.findViewById(R.id.sqk_pay_zfb);
        RelativeLayout wxLay = view.findViewById(R.id.sqk_pay_wx);
        zfbLay.setOnClickListener(v -> {
            // Orders are refused while the user's ID card field is empty: the toast is shown, no
            // row is selected and no request is sent.
            if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getIDCard())) {
                BaseProvider.provideToast().show(getActivity(), "根据国家规定，游戏用户需要实名认证");
                return;
            }
            zfbLay.setSelected(true);
            wxLay.setSelected(false);
            // The request carries the card's amount as price and its id as level id, e.g. a card
            // with id 3 and amount 19.9 gives price 19.9 and level id 3.
            GameOrderRequest request = new GameOrderRequest();
            request.setType(PayType.BUY_CARD);
            request.setPrice(bean.getAmount());
            request.setLevelId(bean.getId());
            presenter.getAppAliPay(request);
        });
        // Same real-name check and request as the first row, but sent through getAppWXPay.
        wxLay.setOnClickListener(v -> {
            if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getIDCard())) {
                BaseProvider.provideToast().show(getActivity(), "根据国家规定，游戏用户需要实名认证");
                return;
            }
            wxLay.setSelected(true);
            zfbLay.setSelected(false);
            GameOrderRequest request = new GameOrderRequest();
            request.setType(PayType.BUY_CARD);
            request.setPrice(bean.getAmount());
            request.setLevelId(bean.getId());
            presenter.getAppWXPay(request);
        });
    }

    /**
     * Inflates a fresh popup view on each call, fills it, and shows it full width at the bottom
     * with the background dimmed to half; a touch outside closes it.
     */
    private void showPaySelectPopWindow(String title, GameMemberCardResponse.GameMemberCardsBean bean, String price) {
        View paySelectView = LayoutInflater.from(this).inflate(R.layout.sqk_pay_select_pop_layout, null);
        setPaySelectWindowText(paySelectView, bean, title, price);
        paySelectWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(paySelectView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setTouchable(true)
                .setBgDarkAlpha(0.5f)
                .enableBackgroundDark(true)
                .create()
                .showAtLocation(paySelectView.getRootView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        // The layout manager and adapter are set before the presenter call below, because
        // getMemberCardListSuccess writes into savingMoneyCardAdapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        sqCardList.setLayoutManager(layoutManager);
        setAdapter();
        sqCardList.setAdapter(savingMoneyCardAdapter);
        savingMoneyCardAdapter.setOnItemChildClickListener(this);
        // The back bar shows whenever the scroll offset is non-zero and hides only at the very
        // top, e.g. scrollY 1 shows it and scrollY 0 hides it.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY != 0)
                    showBackLayout();
                else
                    hideBackLayout();
            }
        });
        presenter.getMemberCardList();
        // Loads the platform gold tip text: a non-empty result is shown in sqkTipTv3, while an
        // empty result or an error hides that view; the null checks cover a callback arriving
        // after unbind.
        OthersModelImpl.getInstance().getPlatformGoldTip("1", this, new IBaseDataListener() {
            @Override
            public void Start() {
            }

            @Override
            public void Success(String result) {
                if (!TextUtils.isEmpty(result)) {
                    if (sqkTipTv3 != null) {
                        sqkTipTv3.setVisibility(View.VISIBLE);
                        sqkTipTv3.setText(result);
                    }
                } else {
                    if (sqkTipTv3 != null)
                        sqkTipTv3.setVisibility(View.GONE);
                }
            }

            @Override
            public void Error(String error) {
                if (sqkTipTv3 != null)
                    sqkTipTv3.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public SavingMoneyCardPresenter createPresenter() {
        return new SavingMoneyCardPresenter();
    }

    /**
     * Each Start callback shows the waiting dialog and the matching Error or Success callback
     * hides it, so the dialog spans one presenter request.
     */
    @Override
    public void getAppAliPayError(String error) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), error);
    }

    @Override
    public void getAppAliPayStart() {
        showPbDialog(R.string.waitting);
    }

    /**
     * Stores the order first so that returning to the page polls its state, closes the popup, then
     * hands the response body to payAlipay; the result callback turns the status into a bus event
     * or a toast.
     */
    @Override
    public void getAppAliPaySuccess(com.renveno.game.bean.other.SmallProgramWxBean smallProgramWxBean) {
        this.smallProgramWxBean = smallProgramWxBean;
        if (paySelectWindow != null)
            paySelectWindow.dissmiss();
        hidePbDialog();
        PayManager.getInstance().payAlipay(AppManager.getInstance().currentActivity(), smallProgramWxBean.getResponseBody(), payResult -> {
            PayResult result = new PayResult(payResult);
            String resultStatus = result.getResultStatus();
            // 判断resultStatus为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // Posting instead of finishing here lets the setUpRxBus subscriber refresh user
                // info before the page closes.
                KRxBus.post(new PaySuccessEvent());

            } else {
                // 判断resultStatus为非"9000"则代表可能支付失败
                // "8000"和"6004"按支付结果确认中处理
                if (TextUtils.equals(resultStatus, "8000")
                        || TextUtils.equals(resultStatus, "6004")) {
                    BaseProvider.provideToast().show(getActivity(), "支付处理中");
                } else {
                    BaseProvider.provideToast().show(getActivity(), "支付失败");
                }
            }
        });
    }

    @Override
    public void getAppWXPayError(String error) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), error);
    }

    @Override
    public void getAppWXPayStart() {
        showPbDialog(R.string.waitting);
    }

    /**
     * Stores the order for polling on resume, then picks the payment route from its pay way; an
     * unmatched pay way starts nothing, but the stored order is still polled on the next resume.
     */
    @Override
    public void getAppWXPaySuccess(com.renveno.game.bean.other.SmallProgramWxBean smallProgramWxBean) {
        this.smallProgramWxBean = smallProgramWxBean;
        if (paySelectWindow != null)
            paySelectWindow.dissmiss();
        hidePbDialog();
        switch (smallProgramWxBean.getPayWay()) {
            case H5_PAY:
                JumpUtils.jump2CommBrowserActivity(getActivity(), "支付", smallProgramWxBean.getResponseBody(), true);
                break;
            case WX_MINI_PAY:
                PayManager.getInstance().wxPaySXy(getActivity(), smallProgramWxBean.getResponseBody());
                break;
            case WX_PAY:
                Gson jsonParser = new Gson();
                // For WX_PAY the response body must be JSON that fits WXPayBean; its appid sets up
                // WechatManager before payWeChat runs.
                WXPayBean orderWxPayBean = jsonParser.fromJson(smallProgramWxBean.getResponseBody(), WXPayBean.class);//转换成wxpaybean;
                WechatManager.getInstance().init(getActivity(), orderWxPayBean.getAppid());//初始化
                PayManager.getInstance().payWeChat(getActivity(), orderWxPayBean);
                break;
            default:
                break;
        }
    }

    @Override
    public void getMemberCardListError(String error) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), error);
    }

    @Override
    public void getMemberCardListStart() {
        showPbDialog(R.string.waitting);
    }

    /**
     * A null response is ignored and keeps the earlier list; otherwise reward and rule texts are
     * shown and the adapter's data is replaced, not appended.
     */
    @Override
    public void getMemberCardListSuccess(GameMemberCardResponse response) {
        hidePbDialog();
        if (response != null) {
            this.response = response;
            if (reward != null)
                reward.setText(response.getReward());
            if (sqkRuleTv != null)
                sqkRuleTv.setText(response.getRule());
            savingMoneyCardAdapter.replaceData(response.getGameMemberCards());
        }
    }

    /**
     * Counts unpaid or failed order-state checks in a row. It is reset to 0 when the limit is reached.
     */
    private int indexNumber = 0;

    /**
     * Handles one poll answer. Each unpaid answer cancels any pending retry and, below the limit,
     * schedules the next query one second later, e.g. answers 1 to 9 each schedule a retry and the
     * 10th stops polling, clears the order and shows a toast. Removing the callback first keeps at
     * most one retry pending.
     */
    @Override
    public void getOrderState(OrderStateResponse data) {
        if (data != null) {
            if (!data.isState()) {
                indexNumber++;
                mHandler.removeCallbacks(mRunnable);
                if (indexNumber >= 10) {
                    smallProgramWxBean = null;
                    hidePbDialog();
                    indexNumber = 0;
                    BaseProvider.provideToast().show(getActivity(), "未获取到支付结果，请稍后刷新尝试");
                } else
                    mHandler.postDelayed(mRunnable, 1000);
            } else {
                // A paid state clears the order so onResume does not query again, then opens the
                // bought-card page and closes this one.
                smallProgramWxBean = null;
                //关闭dialog
                hidePbDialog();
                //进入省钱卡页面
                ViewUiManager.getInstance().goSavingMoneyCardBuyActivity(getActivity());
                finish();
            }
        }
    }

    /**
     * A failed query counts toward the same ten-answer limit as unpaid answers, so failures and
     * unpaid results together stop polling at ten.
     */
    @Override
    public void getOrderStateError() {
        indexNumber++;
        mHandler.removeCallbacks(mRunnable);
        if (indexNumber >= 10) {
            smallProgramWxBean = null;
            hidePbDialog();
            indexNumber = 0;
            BaseProvider.provideToast().show(getActivity(), "未获取到支付结果，请稍后刷新尝试");
        } else
            mHandler.postDelayed(mRunnable, 1000);
    }

    /**
     * Both back icons close the page; the rules row opens its page only once the card list has
     * loaded, since the strategy text comes from response.
     */
    @OnClick({R.id.sqk_back_img_black, R.id.sqk_back_img_white, R.id.sqk_sq_lay})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.sqk_back_img_black:
            case R.id.sqk_back_img_white:
                finish();
                break;
            case R.id.sqk_sq_lay:
                if (response != null)
                    JumpUtils.jump2CommBrowserLoadDataActivity2(getActivity(), "规则说明", response.getStrategy(), true);
                break;
        }
    }

    /**
     * Builds the popup title from the tapped card's type and value and the price from its amount,
     * e.g. a MONTH card with value 30 and amount 19.9 gives a title with 月卡 (价值30元) and the price
     * ￥19.9元. Any other type leaves mContentTitle as the previous tap set it.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.sqk_zk_open_car_tv://开通
                switch (savingMoneyCardAdapter.getData().get(position).getType()) {    //商品类型
                    case WEEK:
                        mContentTitle = "购买省钱卡:周卡 (价值" + savingMoneyCardAdapter.getData().get(position).getValue() + "元)  需支付:";
                        break;
                    case MONTH:
                        mContentTitle = "购买省钱卡:月卡 (价值" + savingMoneyCardAdapter.getData().get(position).getValue() + "元)  需支付:";
                        break;
                    case QUARTER:
                        mContentTitle = "购买省钱卡:季卡 (价值" + savingMoneyCardAdapter.getData().get(position).getValue() + "元)  需支付:";
                        break;
                    case HALF_A_YEAR:
                        mContentTitle = "购买省钱卡:半年卡 (价值" + savingMoneyCardAdapter.getData().get(position).getValue() + "元)  需支付:";
                        break;
                    case YEAR:
                        mContentTitle = "购买省钱卡:年卡 (价值" + savingMoneyCardAdapter.getData().get(position).getValue() + "元)  需支付:";
                        break;
                    default:
                        break;
                }
                mContentPrice = "￥" + savingMoneyCardAdapter.getData().get(position).getAmount() + "元";
                showPaySelectPopWindow(mContentTitle, savingMoneyCardAdapter.getData().get(position), mContentPrice);
                break;
        }
    }

    /**
     * Starts order polling only when an order is stored; this first query is then followed by the
     * one-second retries scheduled in getOrderState and getOrderStateError.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null && smallProgramWxBean != null) {
            showPbDialog(R.string.huoquzhifujieguozhong);
            presenter.getOrderState(new OrderStateRequest(smallProgramWxBean.getOrderNo()));
        }
    }

    /**
     * Pending retries and messages are removed before destruction, so no poll runs for a finished
     * page.
     */
    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Sets dark status bar text as a side effect before returning the layout id.
     */
    @Override
    public int returnLayoutID() {
        StatusBarUtil.statusBarBlackTextColor(this);
        return R.layout.activity_shengqian_card;
    }

    public void setAdapter() {
        savingMoneyCardAdapter = new SavingMoneyCardAdapter(R.layout.item_savingmoneycard);
    }

    /**
     * On a PaySuccessEvent, refreshes user info and closes the page only when the refresh
     * succeeds; on error just the dialog is hidden and the page stays. The toast goes through the
     * main-thread handler so it shows on the UI thread whatever thread delivers the event.
     */
    @Override
    public void setUpRxBus() {
        KRxBus.subscribe(this, PaySuccessEvent.class, paySuccessEvent -> {
            OthersModelImpl.getInstance().getUserInfoData(new IUserInfoDataListener() {
                @Override
                public void Start() {
                    showPbDialog(R.string.waitting);
                }

                @Override
                public void Success() {
                    hidePbDialog();
                    finish();
                }

                @Override
                public void Error() {
                    hidePbDialog();
                }
            });
            ThreadUtil.getMainThreadHandler().post(() -> {
                BaseProvider.provideToast().show(getActivity(), "支付成功");
            });
        });
    }
    /**
     * Runs each poll: any message triggers a query, but only while an order is stored, so a retry
     * left over after the order was cleared does nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (smallProgramWxBean != null) {
                presenter.getOrderState(new OrderStateRequest(smallProgramWxBean.getOrderNo()));
            }
        }
    };
    /**
     * Posted with a one-second delay by the poll callbacks; it only forwards an empty message to
     * mHandler, whose message code is not checked.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(1);
        }
    };
}
