/*
 * Shows one screen ad image in a dialog with a close button and a checkbox. A tap on the image
 * routes by the ad's type: it opens a game detail page, a browser, a card, coupon, ranking or list
 * screen, or posts a refresh event on KRxBus, sending users who are not logged in to the login
 * screen for the types that need it. The response sits in SApplication's AdResponse only while
 * that routing runs. A tap on close dismisses the dialog and reports the checkbox state and the
 * position given at construction through Success.
 */
package com.renveno.game.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.comm.lib.comm.KRxBus;
import com.renveno.game.R;
import com.renveno.game.app.SApplication;
import com.renveno.game.bean.emums.GameAdInfoType;
import com.renveno.game.bean.emums.GameCardStatusType;
import com.renveno.game.bean.response.ScreenAdResponse;
import com.renveno.game.bean.rxbus.ListTabKaiFuRefreshEvent;
import com.renveno.game.bean.rxbus.ListTabRefreshEvent;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.comm.UserManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.view.activity.game.BuyVoucherActivity;
import com.renveno.game.view.activity.game.Home648ActivitysActivity;
import com.renveno.game.view.activity.platform.SavingMoneyCardActivity;
import com.renveno.game.view.activity.platform.SavingMoneyCardBuyActivity;
import com.renveno.game.view.activity.user.CouponRedemptionActivity;
import com.renveno.game.view.activity.user.LoginActivity;
import com.renveno.game.view.hybrid.JumpUtils;

public class HomeAdDialog extends Dialog {

    public interface MyHomeAdDialogListener {

        void close();

        /**
         * isOneDay receives the checkbox state at the moment close is tapped.
         */
        void Success(boolean isOneDay, int pos);
    }

    public MyHomeAdDialogListener listener;
    /**
     * Mirrors the checkbox and stays false until the user ticks it.
     */
    public boolean isChecked;
    /**
     * Passed back unchanged in Success; this class uses it for nothing else.
     */
    public int pos;

    /**
     * Applies the dialog style and builds the view at once, so response must be non-null, because
     * initView reads its cover straight away.
     */
    public HomeAdDialog(Context context, ScreenAdResponse response, int pos, MyHomeAdDialogListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
        this.pos = pos;
        initView(response);
    }

    @BindView(R.id.close)
    public ImageView close;

    @BindView(R.id.adImg)
    public ImageView adImg;

    @BindView(R.id.radio)
    public CheckBox radio;

    /**
     * Stored by initView; the image tap handler uses the captured parameter, which is the same
     * object.
     */
    public ScreenAdResponse response;

    private void initView(ScreenAdResponse response) {
        this.response = response;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_homead, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Loads the ad's cover image into adImg.
        DGlideManager.loadImage(response.getCover(), adImg);

        // setSelected mirrors the check state, so drawables keyed on the selected state follow the
        // checkbox.
        radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean ischecked) {
                isChecked = ischecked;
                radio.setSelected(isChecked);
            }
        });
        // Opens the target of the ad according to its type
        adImg.setOnClickListener(view1 -> {

            // For type NOT the tap returns at once, before the global AdResponse is touched; no
            // tap on the image dismisses the dialog.
            if (response.getType() == GameAdInfoType.NOT) return;
            // Publishes the ad globally for the routing below; every branch reads type and target
            // back from this global.
            SApplication.getInstance().AdResponse = response;
            if (SApplication.getInstance().AdResponse.getType() == GameAdInfoType.GAME) {
                Bundle bundle = new Bundle();
                // game_id carries the ad's target info, and SPLASH is passed as the string "true".
                bundle.putString("SPLASH", "true");
                bundle.putString("game_id", SApplication.getInstance().AdResponse.getTargetInfo());
                ViewUiManager.getInstance().goGameDetailInfoActivity(getContext(), bundle);

            } else if (SApplication.getInstance().AdResponse.getType() == GameAdInfoType.LINK ||
                    SApplication.getInstance().AdResponse.getType() == GameAdInfoType.THEME) {
                // LINK and THEME both open the browser, with an empty string and the target info
                // as the second and third arguments.
                JumpUtils.jump2CommBrowserActivity(getContext(), "", SApplication.getInstance().AdResponse.getTargetInfo(), true);

            } else if (SApplication.getInstance().AdResponse.getType() == GameAdInfoType.MEMBER_CARD) {
                // Logged-out users go to login instead. Logged-in users get the buy screen when
                // their member card status equals USERED and the other card screen otherwise.
                if (!UserManager.getInstance().isUserLogined()) {
                    LoginActivity.enter(getContext(), true);
                } else {
                    Context context = getContext();
                    Intent intent = null;
                    if (UserManager.getInstance().getUserInfo().getMemberCardStatus() ==
                            GameCardStatusType.USERED) {
                        intent = new Intent(getContext(), SavingMoneyCardBuyActivity.class);
                    } else {
                        intent = new Intent(getContext(), SavingMoneyCardActivity.class);
                    }
                    context.startActivity(intent);
                }
            } else if (SApplication.getInstance().AdResponse.getType() == GameAdInfoType.COUPON_CENTER) {
                Context context = getContext();
                Intent intent = new Intent(getContext(), CouponRedemptionActivity.class);
                context.startActivity(intent);
            } else if (SApplication.getInstance().AdResponse.getType() == GameAdInfoType.RANKING_LIST) {
                ViewUiManager.getInstance().goV1RankingControllerListActivity(getContext());

            } else if (SApplication.getInstance().AdResponse.getType() == GameAdInfoType.GAME_CATEGORY) {
                // GAME_CATEGORY opens nothing here; it only posts a ListTabRefreshEvent on KRxBus.
                Object post = new ListTabRefreshEvent();
                KRxBus.post(post);

            } else if (SApplication.getInstance().AdResponse.getType() == GameAdInfoType.GAME_ACCOUNT_RECOVERY) {
                if (UserManager.getInstance().isUserLogined()) {
                    ViewUiManager.getInstance().goXiaoHaoLayActivity(getContext());
                } else {
                    LoginActivity.enter(getContext(), true);
                }
            } else if (SApplication.getInstance().AdResponse.getType() == GameAdInfoType.MOVE_GAME_WELFARE) {
                ViewUiManager.getInstance().goZhuanYouCenterActivity(getContext());
            } else if (SApplication.getInstance().AdResponse.getType() == GameAdInfoType.NAV_THEME) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "");
                bundle.putString("themeId", SApplication.getInstance().AdResponse.getTargetInfo());
                ViewUiManager.getInstance().goGameListMultiDataActivity(getContext(), bundle);
            } else if (SApplication.getInstance().AdResponse.getType() == GameAdInfoType.OPEN_SERVER) {
                // OPEN_SERVER and OPEN_TEST post the same event type, told apart by the argument 1
                // or 2.
                Object object = new ListTabKaiFuRefreshEvent(1);
                KRxBus.post(object);
            } else if (SApplication.getInstance().AdResponse.getType() == GameAdInfoType.OPEN_TEST) {
                Object object = new ListTabKaiFuRefreshEvent(2);
                KRxBus.post(object);
            } else if (SApplication.getInstance().AdResponse.getType() == GameAdInfoType.THEME_GIFT_PACK) {
                Intent intent = new Intent(getContext(), Home648ActivitysActivity.class);
                getContext().startActivity(intent);

            }else if(SApplication.getInstance().AdResponse.getType()==GameAdInfoType.BUY_COUPON_PACK){
                // Buying a coupon pack needs a login, so logged-out users are sent to the login
                // screen instead.
                if (UserManager.getInstance().isUserLogined()) {
                    Intent intent = new Intent(getContext(), BuyVoucherActivity.class);
                    getContext().startActivity(intent);
                }else {
                    LoginActivity.enter(getContext(), true);
                }

            }



            // Reset after every branch, including a type that none of them matches, so the global
            // does not keep this ad after the tap.
            SApplication.getInstance().AdResponse = null;

        });
        // Dismisses first and then calls Success with the checkbox state; listener is called
        // without a null check, so it must be set.
        close.setOnClickListener(view1 -> {
            dismiss();
            this.listener.Success(isChecked, pos);
        });

    }
}
