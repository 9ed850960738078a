/*
 * Renders the user's profile screen and routes its many rows to other screens. View creation and
 * onResume both pick a logged-in or logged-out look from UserManager, and updateUserData fills
 * names, phone, real-name badge and card labels from the cached user info. A channel review flag
 * hides the paid rows and the download icon. RxBus subscriptions react to login, unread-message
 * and token events by posting UI updates to the main thread. Clicks go through one onClick switch,
 * with a subset gated by @LoginVerify.
 */
package com.renveno.game.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KRxBus;
import com.comm.lib.utils.ThreadUtil;
import com.comm.lib.view.base.BaseMVPFragment;
import com.renveno.game.R;
import com.renveno.game.bean.aop.LoginVerify;
import com.renveno.game.bean.emums.GameCardStatusType;
import com.renveno.game.bean.response.GameUserResponse;
import com.renveno.game.bean.response.UnReadsMessageBean;
import com.renveno.game.bean.rxbus.MobileLoginEvent;
import com.renveno.game.bean.rxbus.UserInfoTokenEvent;
import com.renveno.game.bean.rxbus.getUnReadsEvent;
import com.renveno.game.comm.ConfigUtils;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.comm.UserManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.MeContract;
import com.renveno.game.presenter.MePresenter;
import com.renveno.game.view.activity.game.BuyVoucherActivity;
import com.renveno.game.view.activity.game.BuyVoucherOkActivity;
import com.renveno.game.view.activity.user.MyOrderRecordActivity;
import com.renveno.game.view.activity.user.MyRechargeRebateDetailsActivity;
import com.renveno.game.view.hybrid.JumpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment extends BaseMVPFragment<MePresenter> implements MeContract.View {

    @BindView(R.id.me_xiaohao_lay)
    public RelativeLayout xiaohaoLayout;
    @BindView(R.id.user_real_name_img)
    public ImageView realNameImg;
    @BindView(R.id.user_real_name_tv)
    public TextView realNameTv;
    @BindView(R.id.me_v9)
    public View me_v9;
    @BindView(R.id.user_real_name_lay)
    public LinearLayout realNameLayout;
    @BindView(R.id.me_mianze_lay)
    public RelativeLayout mianZeLayout;
    @BindView(R.id.me_about_us_lay)
    public RelativeLayout aboutUsLayout;
    @BindView(R.id.me_game_lay)
    public RelativeLayout gameLayout;
    @BindView(R.id.me_jfhd_lay)
    public RelativeLayout jiFenLayout;
    @BindView(R.id.me_tskd_lay)
    public RelativeLayout taskHoleLayout;
    @BindView(R.id.me_my_czfl_lay)
    public RelativeLayout topUPLayout;
    @BindView(R.id.me_lqzx)
    public RelativeLayout me_lqzx;
    @BindView(R.id.me_my_ddjl)
    public RelativeLayout me_my_ddjl;
    @BindView(R.id.me_fankui_lay)
    public RelativeLayout fanKuiLayout;
    @BindView(R.id.user_info_parent_lay)
    public RelativeLayout userInfoLayout;
    @BindView(R.id.user_icon)
    public CircleImageView userIcon;
    @BindView(R.id.user_name_tv)
    public TextView userNameTv;
    @BindView(R.id.user_phone_number_tv)
    public TextView userPhoneNumberTv;
    @BindView(R.id.me_open_card_cv)
    public CardView openCardView;
    @BindView(R.id.Save_Money_Card)
    public RelativeLayout SaveMoneyCard;
    @BindView(R.id.me_not_login_tv)
    public TextView notLoginTv;
    @BindView(R.id.me_pingtaibi_ll)
    public RelativeLayout pingtaibiLayout;
    @BindView(R.id.me_libao_ll)
    public RelativeLayout libaoLayout;
    @BindView(R.id.me_fuli_ll)
    public RelativeLayout fuliLayout;
    @BindView(R.id.me_daijinquan_ll)
    public RelativeLayout daijinquanLayout;
    @BindView(R.id.go_goumia)
    public TextView go_goumia;
    @BindView(R.id.get_MaxReceiveCardValue)
    public TextView getMaxReceiveCardValue;
    @BindView(R.id.go_card)
    public TextView goCard;
    @BindView(R.id.daijinquan)
    public RelativeLayout daijinquan;
    @BindView(R.id.messageId)
    public TextView messageId;
    @BindView(R.id.user_zhuanyou_ll)
    public RelativeLayout zhuanyouLayout;

    @BindView(R.id.home_download_icon)
    public ImageView home_download_icon;
    /**
     * Last unread-counts payload from getUnReadsEvent; it stays null until the first event, and it
     * is what the message-center click passes on.
     */
    public UnReadsMessageBean unReadsMessageBean;


    @Override
    public int returnLayoutID() {
        return R.layout.fragment_me;
    }

    @Override
    public MePresenter createPresenter() {
        return new MePresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //如果已经登录过了 则获取当前用户 显示当前用户
        if (UserManager.getInstance().isUserLogined()) {
            userInfoLayout.setVisibility(View.VISIBLE);
            notLoginTv.setVisibility(View.GONE);
            getUserInfoSuccess(UserManager.getInstance().getUserInfo());
        } else {
            userInfoLayout.setVisibility(View.GONE);
            notLoginTv.setVisibility(View.VISIBLE);
        }
        //是否是审核状态
        if (ConfigUtils.getInstance().isCHANNEL_PACKAGE_EXAMINE_STATEl()) {
            openCardView.setVisibility(View.GONE);
            pingtaibiLayout.setVisibility(View.GONE);
            daijinquanLayout.setVisibility(View.GONE);
            libaoLayout.setVisibility(View.GONE);
            fuliLayout.setVisibility(View.GONE);
            me_v9.setVisibility(View.GONE);
            home_download_icon.setVisibility(View.GONE);
        } else {
            home_download_icon.setVisibility(View.VISIBLE);
            openCardView.setVisibility(View.VISIBLE);
            pingtaibiLayout.setVisibility(View.VISIBLE);
            daijinquanLayout.setVisibility(View.VISIBLE);
            libaoLayout.setVisibility(View.VISIBLE);
            fuliLayout.setVisibility(View.VISIBLE);
            me_v9.setVisibility(View.VISIBLE);

        }
        //获取用户代金卷领取的最高额度
        presenter.getMaxAmount();

    }

    @Override
    public void onResume() {
        super.onResume();
        //如果已经登录过了 则获取当前用户 显示当前用户
        if (UserManager.getInstance().isUserLogined()) {
            //当前用户信息更新
            updateUserData();
            //刷新当前用户
            presenter.getUserInfo();
        } else {
            // Resetting the icon keeps a previous user's avatar from showing after logout.
            userIcon.setImageResource(R.drawable.me_user_default_icon);
            userInfoLayout.setVisibility(View.GONE);
            notLoginTv.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.me_xiaohao_lay, R.id.go_goumia, R.id.me_user_auth_parent_lay,
            R.id.me_about_us_lay, R.id.me_fankui_lay, R.id.me_mianze_lay, R.id.me_my_czfl_lay, R.id.me_my_game_lay
            , R.id.me_user_parent_lay, R.id.me_my_zy_lay, R.id.me_my_lb_lay, R.id.me_lqzx, R.id.me_open_card_cv,
            R.id.me_my_djq_lay, R.id.me_my_ptb_lay, R.id.me_my_ddjl, R.id.daijinquan, R.id.home_msg_icon,R.id.home_download_icon})
    // 只有这些id的点击需要先登录
    @LoginVerify({2131231660, 2131231319, 2131231648, 2131231644, 2131231646, 2131231643, 2131231645, 2131231641,
            2131231632, 2131231638, 2131231676, 2131231642, 2131231044})
    public void onClick(View v) {
        // The me_open_card_cv and daijinquan cases read the cached user info, so they assume a
        // user is logged in.
        switch (v.getId()) {
            case R.id.me_open_card_cv:
                // A USERED member card leads to the card-buy screen; any other status leads to the
                // card screen. updateUserData uses the same test for the goCard label.
                if (UserManager.getInstance().getUserInfo().getMemberCardStatus() == GameCardStatusType.USERED) {
                    ViewUiManager.getInstance().goSavingMoneyCardBuyActivity(getActivity());
                } else {
                    ViewUiManager.getInstance().goSavingMoneyCardActivity(getActivity());
                }

                break;
            //跳转到用户信息页面
            case R.id.me_user_parent_lay:
                ViewUiManager.getInstance().goUserInfoActivity(getActivity());
                break;
            case R.id.me_user_auth_parent_lay:
                break;
            case R.id.me_about_us_lay:
                ViewUiManager.getInstance().goAboutActivity(getActivity());
                break;
            //跳转到充值返利明细页面
            case R.id.me_my_czfl_lay:
                baseStartActivity(MyRechargeRebateDetailsActivity.class);
                break;
            //跳转到我的游戏页面
            case R.id.me_my_game_lay:
                ViewUiManager.getInstance().goUserGameManagerActivity(getActivity());
                break;
            case R.id.me_fankui_lay:
                ViewUiManager.getInstance().goFeedbackActivity(getActivity());
                break;
            case R.id.me_xiaohao_lay:
                ViewUiManager.getInstance().goXiaoHaoLayActivity(getActivity());
                break;
            case R.id.me_mianze_lay:
                // The page title and the disclaimer address from ConfigUtils are handed to the
                // shared browser screen.
                JumpUtils.jump2CommBrowserActivity3(getActivity(), "免责声明", ConfigUtils.getInstance().getDISCLAIMER(), true);
                break;
            case R.id.me_my_zy_lay:
                ViewUiManager.getInstance().goZhuanYouCenterActivity(getActivity());
                break;
            case R.id.me_my_lb_lay:
                ViewUiManager.getInstance().goMyBagsActivity(getActivity());
                break;
            case R.id.me_lqzx:
                ViewUiManager.getInstance().goCouponRedemptionActivity(getActivity());
                break;
            case R.id.me_my_djq_lay:
                ViewUiManager.getInstance().goV1UserVoucherActivity(getActivity());
                break;
            //平台币跳转
            case R.id.me_my_ptb_lay:
                ViewUiManager.getInstance().goPlatformGoldActivity(getActivity());
                break;
            case R.id.me_my_ddjl:
                baseStartActivity(MyOrderRecordActivity.class);
                break;

            case R.id.daijinquan:
                //判断是不是已经购买过了代金卷
                if (UserManager.getInstance().getUserInfo().getCouponPackStatus() == GameCardStatusType.USERED) {
                    baseStartActivity(BuyVoucherOkActivity.class);
                } else {
                    baseStartActivity(BuyVoucherActivity.class);
                }
                break;
            case R.id.home_msg_icon:
                // Passes whatever payload the last unread event left, which is null if none has
                // arrived yet.
                ViewUiManager.getInstance().goMessageCenterActivity(getActivity(),unReadsMessageBean);
                break;

            case R.id.home_download_icon:
                ViewUiManager.getInstance().goGameDownloadActivity(getActivity());
                break;
        }
    }

    /**
     * 获取用户信息失败
     *
     * @param error
     */
    @Override
    public void getUserInfoError(final String error) {
        // Only a toast is shown, so the views keep whatever updateUserData last rendered.
        BaseProvider.provideToast().show(getActivity(), error);
    }

    @Override
    public void setUpRxBus() {
        // Events may arrive off the main thread, and Android views may only be touched there, so
        // every handler posts its work to the main-thread handler.
        KRxBus.subscribe(this, MobileLoginEvent.class, mobileLoginEvent -> ThreadUtil.getMainThreadHandler().post(() -> {
            //刷新当前用户
            presenter.getUserInfo();
        }));
        KRxBus.subscribe(this, getUnReadsEvent.class, getUnReadsEvent -> ThreadUtil.getMainThreadHandler().post(() -> {
            unReadsMessageBean = getUnReadsEvent.getUnReads;

            // The badge shows the sum of system, reply and like unreads; for example 2 + 1 + 0
            // gives "3". The early return skips the hide below, so a null payload or a sum of 0
            // ends up hiding the badge.
            if (unReadsMessageBean != null) {
                int msgCount = getUnReadsEvent.getUnReads.getSystemUnread() + getUnReadsEvent.getUnReads.getReplyUnread() + getUnReadsEvent.getUnReads.getLikeUnread();
                if (msgCount > 0) {
                    messageId.setVisibility(View.VISIBLE);
                    // Appending "" makes a string; passing the int alone would call the setText
                    // overload that expects a resource id.
                    messageId.setText(msgCount + "");
                    return;
                }
            }
            messageId.setVisibility(View.GONE);
        }));

        // The token event switches the screen to the logged-out look and hides the badge;
        // unReadsMessageBean is left as it was.
        KRxBus.subscribe(this, UserInfoTokenEvent.class, UserInfoTokenEvent -> ThreadUtil.getMainThreadHandler().post(() -> {
            messageId.setVisibility(View.GONE);
            userIcon.setImageResource(R.drawable.me_user_default_icon);
            userInfoLayout.setVisibility(View.GONE);
            notLoginTv.setVisibility(View.VISIBLE);
        }));
    }

    /**
     * 获取用户信息成功 则更新用户信息
     *
     * @param s
     */
    @Override
    public void getUserInfoSuccess(GameUserResponse s) {
        // A null response leaves the screen unchanged.
        if (s == null) {
            return;
        }
        //当前用户信息更新

        updateUserData();

    }

    @Override
    public void getMaxAmountSuccess(String s) {
        // The presenter's string is shown as-is; updateUserData later builds its own text for the
        // same view from the cached user.
        getMaxReceiveCardValue.setText(s);

    }

    /**
     * 更新用户信息
     */
    public void updateUserData() {
        // Every value below is read from UserManager's cached user, so this shows the newest
        // stored data whoever calls it.
        if (UserManager.getInstance().isUserLogined()) {
            getMaxReceiveCardValue.setText("最高可领取" + UserManager.getInstance().getUserInfo().getMaxReceiveCardValue() + "元");
            // The real-name badge follows the same review flag that hides the paid rows in
            // onViewCreated.
            if (ConfigUtils.getInstance().isCHANNEL_PACKAGE_EXAMINE_STATEl()) {
                realNameLayout.setVisibility(View.GONE);
            } else {
                realNameLayout.setVisibility(View.VISIBLE);
            }
            userInfoLayout.setVisibility(View.VISIBLE);
            notLoginTv.setVisibility(View.GONE);
            DGlideManager.loadCircleImage(UserManager.getInstance().getUserInfo().getHeadPortrait(), userIcon);
            userNameTv.setText(UserManager.getInstance().getUserInfo().getNickname());

            if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getMobile())) {
                // The regex keeps the first three and last four digits of an eleven-digit run:
                // 13812345678 becomes 138****5678. A number without such a run is shown unchanged.
                userPhoneNumberTv.setText(UserManager.getInstance().getUserInfo().getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            } else {
                userPhoneNumberTv.setText("未绑定手机");
            }


            if (UserManager.getInstance().getUserInfo().getMemberCardStatus() == GameCardStatusType.USERED) {
                goCard.setText("立即领取");
            } else {
                goCard.setText("去开卡");
            }

            //判断是否已实名
            if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getIDCard())) {
                realNameImg.setImageResource(R.drawable.me_no_real_icon);
                realNameLayout.setBackgroundResource(R.drawable.me_not_realname_shape);
                realNameTv.setText("未实名");
                realNameTv.setTextColor(getResources().getColor(R.color.text_gray));
            } else {
                realNameImg.setImageResource(R.drawable.me_yes_real_icon);
                realNameLayout.setBackgroundResource(R.drawable.me_yes_realname_shape);
                realNameTv.setText("已实名");
                realNameTv.setTextColor(getResources().getColor(R.color.text_orange));
            }


            //判断是否已购买代金卷
            if (UserManager.getInstance().getUserInfo().getCouponPackStatus() == GameCardStatusType.USERED) {
                go_goumia.setText("去领取");
            } else {
                go_goumia.setText("去购买");
            }

        } else {
            // Same logged-out look as onResume's else branch, so a call while logged out clears
            // the avatar too.
            userIcon.setImageResource(R.drawable.me_user_default_icon);
            userInfoLayout.setVisibility(View.GONE);
            notLoginTv.setVisibility(View.VISIBLE);

        }
    }
}
