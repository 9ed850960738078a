/*
 * Recharges platform coins. A three-column grid shows preset coin levels loaded by the presenter,
 * and the user either taps one or types a custom coin count. The pay button reads this state to
 * build a GameOrderRequest. It sends the request for whichever of the two payment layouts is
 * selected, through the presenter's getAppWXPay or getAppAliPay. The presenter's
 * Start/Error/Success callbacks show or hide a progress dialog and pass the returned body to
 * PayManager or a browser page. Any PaySuccessEvent on KRxBus triggers a user-info reload, which
 * then rewrites the account labels. The Ali result handler in this class posts one such event.
 */
package com.renveno.game.view.activity.platform;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.renveno.game.bean.response.GameCoinsLevel;
import com.renveno.game.bean.response.GameUserResponse;
import com.renveno.game.bean.rxbus.PaySuccessEvent;
import com.renveno.game.comm.ConfigUtils;
import com.renveno.game.comm.OthersModelImpl;
import com.renveno.game.comm.PayManager;
import com.renveno.game.comm.SProvider;
import com.renveno.game.comm.UserManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.comm.WechatManager;
import com.renveno.game.contract.PlatformGoldContract;
import com.renveno.game.decoration.GridSpaceItemDecoration;
import com.renveno.game.event.IBaseDataListener;
import com.renveno.game.event.IUserInfoDataListener;
import com.renveno.game.presenter.PlatformGoldPresenter;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.adapter.PlatformGoldAdapter;
import com.renveno.game.view.hybrid.JumpUtils;

import com.google.gson.Gson;

import java.util.List;

/**
 * 平台币充值
 */
public class PlatformGoldActivity extends BaseMVPActivity<PlatformGoldPresenter> implements PlatformGoldContract.View
{

    @BindView(R.id.p_gold_recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.p_pay_btn)
    public Button payBtn;
    @BindView(R.id.p_acc_tv)
    public TextView pAccTv;
    @BindView(R.id.platform_coins)
    public TextView platform_coins;
    @BindView(R.id.p_gold_edit)
    public EditText countEditText;
    @BindView(R.id.give_coins)
    public TextView give_coins;
    @BindView(R.id.sqk_pay_wx)
    public RelativeLayout payWxLay;
    @BindView(R.id.sqk_pay_zfb)
    public RelativeLayout payZfbLay;
    @BindView(R.id.tipText)
    public TextView tipText;
    @BindView(R.id.teshutixin)
    public LinearLayout teshutixin;
    @BindView(R.id.nopay)
    public ConstraintLayout nopay;
    private int                 lastSelectedIndex = -1;
    private View                lastSelectedItem  = null;
    /**
     * The preset the pay button uses while the count field is empty. getLevelListSuccess sets it
     * to the flagged default level, or else the first level, and a grid tap replaces it. Typing a
     * count does not clear it.
     */
    public GameCoinsLevel      gameCoinsLevel;
    public PlatformGoldAdapter platformGoldAdapter;

    /**
     * Recomputes the button label from the typed coin count and clears every level's hasDefault
     * flag, so no preset stays highlighted while a custom amount is shown.
     */
    private void configCountEditText()
    {
        countEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                String str = countEditText.getText().toString();
                // Empty text leaves the label and the highlight untouched. The grid click handler
                // clears the field with setText(""), which lands here and returns, so the tapped
                // preset's price and highlight survive.
                if (TextUtils.isEmpty(str))
                {
                    return;
                }
                // The price is 10 coins to the unit, so typing 25 shows 2.5 on the button.
                float price = Float.valueOf(str) / 10f;
                payBtn.setText("支付" + price + "元");
                for (int j = 0; j < platformGoldAdapter.getData().size(); j++)
                {
                    platformGoldAdapter.getData()
                            .get(j)
                            .setHasDefault(false);
                }
                // Redraws the grid so the cleared flags take effect on screen.
                platformGoldAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets up the preset grid. Tapping an item makes it the only flagged level, stores it as
     * gameCoinsLevel, shows its price and empties the count field so onClicked takes the preset
     * branch.
     */
    private void initRecyclerView()
    {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        platformGoldAdapter = new PlatformGoldAdapter(R.layout.platfrom_gold_recycler_item);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, 30, 30));
        recyclerView.setAdapter(platformGoldAdapter);

        platformGoldAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int j = 0; j < platformGoldAdapter.getData().size(); j++)
            {
                platformGoldAdapter.getData()
                        .get(j)
                        .setHasDefault(false);
            }
            platformGoldAdapter.getData()
                    .get(position)
                    .setHasDefault(true);
            platformGoldAdapter.notifyDataSetChanged();
            gameCoinsLevel = platformGoldAdapter.getData()
                    .get(position);
            double price = platformGoldAdapter.getData()
                    .get(position)
                    .getPrice();
            payBtn.setText("支付" + price + "元");
            // Emptying the field makes the pay button fall back to gameCoinsLevel. The resulting
            // afterTextChanged call returns early and keeps this highlight.
            countEditText.setText("");
        });
    }


    /**
     * Handles the pay button, the two payment-method layouts and the help icon, all bound by the
     * view binder.
     */
    @OnClick({R.id.p_pay_btn, R.id.sqk_pay_wx, R.id.sqk_pay_zfb, R.id.ptb_wenhao})
    public void onClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.p_pay_btn:

                GameOrderRequest gameOrderRequest = new GameOrderRequest();
                gameOrderRequest.setType(PayType.RECHARGE_COINS);
                // The price comes either from the chosen preset (which also supplies the level id)
                // or from the typed count (which sets no level id).
                double price = 0;
                if (TextUtils.isEmpty(countEditText.getText()
                        .toString()))
                {
                    // Without a loaded or tapped preset and with no typed count, no order can be
                    // built.
                    if (gameCoinsLevel == null)
                    {
                        BaseProvider.provideToast()
                                .show(getActivity(), "请选择充值的金额或者输入充值的金额");
                        return;
                    }
                    gameOrderRequest.setLevelId(gameCoinsLevel.getId());
                    price = gameCoinsLevel.getPrice();
                }
                else
                {
                    // A typed count is priced at count / 10, and anything under 10 is refused. For
                    // example, 35 gives 3.5, while 9 shows a toast and returns.
                    int parseInt = Integer.parseInt(countEditText.getText()
                            .toString());
                    if (parseInt < 10)
                    {
                        BaseProvider.provideToast()
                                .show(getActivity(), "平台币需10个起充");
                        return;
                    }
                    // The 10D divisor forces double division, so 15 becomes 1.5 rather than 1.
                    price = parseInt / 10D;

                }
                gameOrderRequest.setPrice(price);

                // The order is only sent when the cached user info carries a non-empty ID card.
                // Otherwise a toast is shown and nothing is requested.
                if (TextUtils.isEmpty(UserManager.getInstance()
                        .getUserInfo()
                        .getIDCard()))
                {
                    BaseProvider.provideToast()
                            .show(getActivity(), "根据国家规定，游戏用户需要实名认证");
                }
                else
                {
                    if (payWxLay.isSelected())
                    {
                        presenter.getAppWXPay(gameOrderRequest);
                    }
                    else if (payZfbLay.isSelected())
                    {
                        presenter.getAppAliPay(gameOrderRequest);
                    }
                    else
                    {
                        BaseProvider.provideToast()
                                .show(getActivity(), "请选择支付方式");
                    }

                }


                break;
            // Opens an informational dialog listing the rules for gifted coins, with a single
            // confirm button.
            case R.id.ptb_wenhao:
                SProvider.provideSDialog()
                        .openCommonDialog(getActivity(), 0, "",
                                "1、通过积分夺宝、小号回收、省钱卡、积分商城、平台活动等获得的平台币，属于赠币\n" +
                                        "2、游戏内消费时，将优先使用赠币\n" +
                                        "3、游戏内消费时，赠币不能和平台代金券一起使用\n" +
                                        "4、赠币可用于游戏内消费，消费额度不计入转游、小号回收额度",
                                "", "确定", null);
                break;
            case R.id.sqk_pay_wx:
                setWxLayFocus();
                break;
            case R.id.sqk_pay_zfb:
                setZfbLayFocus();
                break;
        }
    }

    /**
     * Selects the WX layout and deselects the other. The pay button reads this pair of selected
     * states.
     */
    private void setWxLayFocus()
    {
        payZfbLay.setSelected(false);
        payWxLay.setSelected(true);
    }

    private void setZfbLayFocus()
    {
        payWxLay.setSelected(false);
        payZfbLay.setSelected(true);

    }

    /**
     * Refreshes the account id, platform coins and gifted coins from cached user info each time
     * the screen resumes, for example after returning from the payment app or the detail page.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        GameUserResponse gameUserResponse = UserManager.getInstance()
                .getUserInfo();
        if (gameUserResponse != null)
        {
            pAccTv.setText("充值账号：" + gameUserResponse.getId());
            platform_coins.setText("平台币：" + gameUserResponse.getPlatform_coins());
            give_coins.setText("，赠币：" + gameUserResponse.getGive_coins());
        }
    }

    /**
     * Configures the title bar on each call before handing back the layout id.
     */
    @Override
    public int returnLayoutID()
    {
        setTitleBar();
        return R.layout.activity_platform_gold;
    }

    public void setTitleBar()
    {
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("平台币充值", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        // The right-hand action text opens the platform coin detail screen.
        setActionBarRightText("平台币明细", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ViewUiManager.getInstance()
                        .goV1PlatformGoldTheDetailActivity(getActivity());
            }
        });
        setActionBarRightTextColor(R.color.text_orange);
        setActionBarRightTextSize(12);
        setActionBarTitleColor(R.color.text_black);
        setActionbarBackgroundColor(Color.WHITE);

    }

    /**
     * The grid and its adapter must exist before getLevelList runs, because getLevelListSuccess
     * writes into platformGoldAdapter. The ZFB layout is selected so the pay button starts with a
     * channel.
     */
    @Override
    public void TODO_MVP(Bundle savedInstanceState)
    {
        initRecyclerView();
        configCountEditText();
        presenter.getLevelList();
        setZfbLayFocus();

        // Fetches a tip text. A non-empty tip shows the tip block with that text, while an empty
        // tip or an error makes the block INVISIBLE, which keeps its layout space.
        OthersModelImpl.getInstance().getPlatformGoldTip("0", this, new IBaseDataListener()
        {
            @Override
            public void Start()
            {

            }

            @Override
            public void Success(String s)
            {
                if (!TextUtils.isEmpty(s))
                {

                    // The null checks cover a callback arriving after unbind has nulled the bound
                    // views.
                    if (teshutixin != null)
                    {
                        teshutixin.setVisibility(View.VISIBLE);
                    }

                    if (tipText != null)
                    {
                        tipText.setText(s);
                    }
                }
                else
                {
                    if (teshutixin != null)
                    {
                        teshutixin.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void Error(String s)
            {
                if (teshutixin != null)
                {
                    teshutixin.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The config flag shows the nopay layout when true and removes it (GONE) when false.
        if (ConfigUtils.getInstance().isHAS_ALLOW_BUY_COIN())
        {
            if (nopay == null)
            {
                return;
            }
            nopay.setVisibility(View.VISIBLE);
        }
        else
        {
            if (nopay == null)
            {
                return;
            }
            nopay.setVisibility(View.GONE);
        }
    }

    /**
     * 创建P层
     */
    @Override
    public PlatformGoldPresenter createPresenter()
    {
        return new PlatformGoldPresenter();
    }


    /**
     * Hides the progress dialog and shows the presenter's error text.
     */
    @Override
    public void getAppAliPayError(String text)
    {
        hidePbDialog();
        BaseProvider.provideToast()
                .show(getActivity(), text);

    }

    @Override
    public void getAppAliPayStart()
    {
        showPbDialog(R.string.waitting);
    }

    /**
     * Starts the Ali payment with the response body on the current foreground activity. The
     * callback maps the result status to a success event, a pending toast or a failure toast.
     */
    @Override
    public void getAppAliPaySuccess(SmallProgramWxBean bean)
    {
        hidePbDialog();
        PayManager.getInstance()
                .payAlipay(AppManager.getInstance()
                        .currentActivity(), bean.getResponseBody(), map -> {
                    PayResult payResult = new PayResult(map);
                    String    resultStatus;
                    // 判断resultStatus 为9000则代表支付成功
                    resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000"))
                    {
                        // Only this status posts PaySuccessEvent. setUpRxBus then reloads user
                        // info and shows the success toast.
                        KRxBus.post(new PaySuccessEvent());
                    }
                    else
                    {
                        // “8000”与“6004”按支付处理中提示
                        if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004"))
                        {
                            BaseProvider.provideToast()
                                    .show(getActivity(), "支付处理中");
                        }
                        else
                        {
                            // 其他值判断为支付失败
                            BaseProvider.provideToast()
                                    .show(getActivity(), "支付失败");
                        }
                    }
                });

    }

    @Override
    public void getAppWXPayError(String text)
    {
        hidePbDialog();
        BaseProvider.provideToast()
                .show(getActivity(), text);

    }

    @Override
    public void getAppWXPayStart()
    {
        showPbDialog(R.string.waitting);
    }


    /**
     * bean.getPayWay() picks the payment flow. WX_PAY parses the body as JSON into WXPayBean and
     * initialises WechatManager with its appid before calling payWeChat. WX_MINI_PAY passes the
     * raw body on, and H5_PAY opens it in a browser page titled for payment. Any other value only
     * hides the dialog.
     */
    @Override
    public void getAppWXPaySuccess(SmallProgramWxBean bean)
    {
        hidePbDialog();

        switch( bean.getPayWay() )
        {
            case WX_PAY:
                WXPayBean wxPayBean = new Gson().fromJson(bean.getResponseBody(), WXPayBean.class);
                WechatManager.getInstance()
                        .init(getActivity(), wxPayBean.getAppid());
                PayManager.getInstance()
                        .payWeChat(getActivity(), wxPayBean);
                break;
            case WX_MINI_PAY:
                PayManager.getInstance()
                        .wxPaySXy(getActivity(), bean.getResponseBody());
                break;
            case H5_PAY:
                JumpUtils.jump2CommBrowserLoadDataActivity3(getActivity(), "支付", bean.getResponseBody(), true);
                break;
        }
    }

    @Override
    public void getLevelListStart()
    {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getLevelListError(String errorInfo)
    {
        hidePbDialog();
        BaseProvider.provideToast()
                .show(getActivity(), errorInfo);

    }

    /**
     * A null or empty list shows a toast and closes the screen. Otherwise the loop keeps the last
     * level flagged hasDefault without breaking, so flags on items 1 and 3 leave item 3 chosen.
     * When no level is flagged, the first level is used.
     */
    @Override
    public void getLevelListSuccess(List<GameCoinsLevel> gameCoinsLevels)
    {
        hidePbDialog();
        if (gameCoinsLevels == null || gameCoinsLevels.size() <= 0)
        {
            BaseProvider.provideToast()
                    .show(getActivity(), "获取充值信息为空");
            finish();
            return;
        }
        for (int i = 0; i < gameCoinsLevels.size(); i++)
        {
            if (gameCoinsLevels.get(i)
                    .isHasDefault())
            {
                gameCoinsLevel = gameCoinsLevels.get(i);
            }
        }
        if (gameCoinsLevel == null)
        {
            gameCoinsLevel = gameCoinsLevels.get(0);
        }
        double price = gameCoinsLevel.getPrice();
        payBtn.setText("支付" + price + "元");
        // The adapter receives the list with its own hasDefault flags, and those flags decide
        // which item is drawn highlighted.
        platformGoldAdapter.replaceData(gameCoinsLevels);

    }


    /**
     * On each PaySuccessEvent, reloads user info, toggling the progress dialog around the request.
     * On success it rewrites the account and coin labels. The success toast is posted at once and
     * does not wait for the reload.
     */
    @Override
    public void setUpRxBus()
    {
        KRxBus.subscribe(this, PaySuccessEvent.class, o -> {


            OthersModelImpl.getInstance()
                    .getUserInfoData(new IUserInfoDataListener()
                    {
                        @Override
                        public void Start()
                        {
                            showPbDialog(R.string.waitting);
                        }

                        @Override
                        public void Error()
                        {
                            hidePbDialog();
                        }

                        @Override
                        public void Success()
                        {
                            hidePbDialog();
                            // Posts to the main thread handler so the TextView updates run there.
                            ThreadUtil.getMainThreadHandler()
                                    .post(() -> {

                                        GameUserResponse gameUserResponse = UserManager.getInstance()
                                                .getUserInfo();
                                        if (gameUserResponse != null)
                                        {
                                            pAccTv.setText("充值账号：" + gameUserResponse.getId());
                                            platform_coins.setText("我的平台币：" + gameUserResponse.getPlatform_coins());
                                        }
                                    });

                        }
                    });

            ThreadUtil.getMainThreadHandler()
                    .post(() -> BaseProvider.provideToast()
                            .show(getActivity(), "支付成功"));

        });

    }


}
