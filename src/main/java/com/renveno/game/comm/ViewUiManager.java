/*
 * Centralizes screen navigation and UI resource lookup for the app behind one shared instance.
 * Each go method builds an explicit Intent for a fixed activity class, may copy a caller's Bundle
 * into it, and starts it from the given Context or Activity; two of them start the screen for a
 * result instead. The fragment getters hand back a newly constructed fragment on every call, which
 * the host must attach and keep a reference to itself. The remaining methods return layout ids, a
 * color or a class, or set PageStateManager's global page layouts. The class has no instance
 * fields, so its methods can be called in any order.
 */
package com.renveno.game.comm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renveno.game.MainActivity;
import com.renveno.game.R;
import com.renveno.game.bean.response.UnReadsMessageBean;
import com.renveno.game.view.activity.game.ApplicationDetailsActivity;
import com.renveno.game.view.activity.game.CouponRedemptionDetailActivity;
import com.renveno.game.view.activity.game.GameCouponActivity;
import com.renveno.game.view.activity.game.GameCouponDetailActivity;
import com.renveno.game.view.activity.game.GameDetailInfoActivity;
import com.renveno.game.view.activity.game.GameDownloadActivity;
import com.renveno.game.view.activity.game.GameGiftPackActivity;
import com.renveno.game.view.activity.game.GameGiftPackDetailActivity;
import com.renveno.game.view.activity.game.GameListMultiDataActivity;
import com.renveno.game.view.activity.game.GameVIPActivity;
import com.renveno.game.view.activity.game.PublishCommentActivity;
import com.renveno.game.view.activity.game.RankingControllerListActivity;
import com.renveno.game.view.activity.game.RechargeRebateActivity;
import com.renveno.game.view.activity.game.RechargeRebateApplyDetailsActivity;
import com.renveno.game.view.activity.game.RechargeRebateDetailsActivity;
import com.renveno.game.view.activity.game.SearchGameActivity;
import com.renveno.game.view.activity.game.UserGameManagerActivity;
import com.renveno.game.view.activity.platform.PlatformGoldActivity;
import com.renveno.game.view.activity.platform.PlatformGoldTheDetailActivity;
import com.renveno.game.view.activity.platform.SavingMoneyCardActivity;
import com.renveno.game.view.activity.platform.SavingMoneyCardBuyActivity;
import com.renveno.game.view.activity.platform.UserVoucherActivity;
import com.renveno.game.view.activity.user.AboutActivity;
import com.renveno.game.view.activity.user.CouponRedemptionActivity;
import com.renveno.game.view.activity.user.FeedbackActivity;
import com.renveno.game.view.activity.user.LoginActivity;
import com.renveno.game.view.activity.user.MessageCenterActivity;
import com.renveno.game.view.activity.user.MyBagsActivity;
import com.renveno.game.view.activity.user.MyBagsDetailsActivity;
import com.renveno.game.view.activity.user.RealNameCertificationActivity;
import com.renveno.game.view.activity.user.TheCancellationActivity;
import com.renveno.game.view.activity.user.TheCancellationActivity2;
import com.renveno.game.view.activity.user.TheCancellationActivity3;
import com.renveno.game.view.activity.user.UpdateBindPhoneActivity;
import com.renveno.game.view.activity.user.UpdatePhoneNumberActivity;
import com.renveno.game.view.activity.user.UpdatePwdActivity;
import com.renveno.game.view.activity.user.UserInfoActivity;
import com.renveno.game.view.activity.user.XiaoHaoLayActivity;
import com.renveno.game.view.activity.user.XiaoHaoLayRecordActivity;
import com.renveno.game.view.activity.user.ZhuanYouCenterActivity;
import com.renveno.game.view.activity.user.ZhuanYouDetailActivity;
import com.renveno.game.view.activity.user.ZhuanYouExchangeActivity;
import com.renveno.game.view.activity.user.ZhuanYouExchangeRecordActivity;
import com.renveno.game.view.activity.user.ZhuanYouGifsActivity;
import com.renveno.game.view.activity.user.ZhuanYouLingQuDetailsActivity;
import com.renveno.game.view.fragment.CategoryCommendFragment;
import com.renveno.game.view.fragment.CategoryFragment;
import com.renveno.game.view.fragment.CategoryOpenClothingFragment;
import com.renveno.game.view.fragment.CategoryOpenTestFragment;
import com.renveno.game.view.fragment.HomeFragment;
import com.renveno.game.view.fragment.MeFragment;
import com.renveno.game.view.fragment.MessageCenterFragment;
import com.renveno.game.view.fragment.MyRechargeRebateDetailsFragment;
import com.renveno.game.view.fragment.RankingImplFragment;
import com.renveno.game.view.fragment.RecommendFragment;
import com.renveno.game.view.fragment.UserGameInfoFragment;
import com.renveno.game.view.fragment.VoucherFragment;

import com.hss01248.pagestate.PageStateManager;

public class ViewUiManager {
    public static final String V0 = "V0";
    public static final String V1 = "V1";

    /**
     * Returns the one shared instance held by SingletonHolder; the JVM initializes that holder
     * class once, on first access, so every caller gets the same object without any locking here.
     */
    public static ViewUiManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Holder idiom: the instance is created only when getInstance first touches this class, not
     * when ViewUiManager itself is loaded.
     */
    public static class SingletonHolder {
        private static final ViewUiManager instance = new ViewUiManager();

        private SingletonHolder() {
        }
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added here or in the other Context-taking methods, so the
     * context passed in should be an Activity; Android refuses to start an activity from a plain
     * application context without that flag.
     */
    public void goMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    public void goUserInfoActivity(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    public void goSearchGameActivity(Context context) {
        Intent intent = new Intent(context, SearchGameActivity.class);
        context.startActivity(intent);
    }

    public void goGameDownloadActivity(Context context) {
        Intent intent = new Intent(context, GameDownloadActivity.class);
        context.startActivity(intent);
    }

    /**
     * putExtras copies every key of the caller's bundle into the intent, so the target screen
     * reads exactly the keys the caller chose; this class adds no keys of its own.
     */
    public void goGameDetailInfoActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, GameDetailInfoActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void goUpdatePwdActivity(Context context) {
        Intent intent = new Intent(context, UpdatePwdActivity.class);
        context.startActivity(intent);
    }

    public void goUpdateBindPhoneActivity(Context context) {
        Intent intent = new Intent(context, UpdateBindPhoneActivity.class);
        context.startActivity(intent);
    }

    public void goMyBagsActivity(Context context) {
        Intent intent = new Intent(context, MyBagsActivity.class);
        context.startActivity(intent);
    }

    public void goTheCancellationActivity(Context context) {
        Intent intent = new Intent(context, TheCancellationActivity.class);
        context.startActivity(intent);
    }


    /**
     * The second and third cancellation steps take a Bundle, unlike the first step, so whatever
     * the earlier screen collected travels forward only through these extras.
     */
    public void goTheCancellationActivity2(Context context, Bundle bundle) {
        Intent intent = new Intent(context, TheCancellationActivity2.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void goTheCancellationActivity3(Context context, Bundle bundle) {
        Intent intent = new Intent(context, TheCancellationActivity3.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Overload with extras; the overload below opens the same activity with an empty intent, so
     * the target must cope with both having and lacking its extras.
     */
    public void goRealNameCertificationActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, RealNameCertificationActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void goRealNameCertificationActivity(Context context) {
        Intent intent = new Intent(context, RealNameCertificationActivity.class);
        context.startActivity(intent);
    }


    /**
     * These Activity-typed variants start the screen in the caller's own task; because the
     * parameter is an Activity, the NEW_TASK concern of the Context versions does not arise.
     */
    public void goFeedbackActivity(Activity activity) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        activity.startActivity(intent);
    }

    public void goAboutActivity(Activity activity) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }

    public void goCouponRedemptionActivity(Activity activity) {
        Intent intent = new Intent(activity, CouponRedemptionActivity.class);
        activity.startActivity(intent);
    }


    public void goGameCouponActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, GameCouponActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void goGameCouponDetailActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, GameCouponDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void goMyBagsDetailsActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MyBagsDetailsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Started for a result: when the detail screen finishes, its result reaches the calling
     * activity's onActivityResult with the same request code, so the caller must pick a code it
     * does not reuse for another screen.
     */
    public void goCouponRedemptionDetailActivity(Activity activity, Bundle bundle, int request) {
        Intent intent = new Intent(activity, CouponRedemptionDetailActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, request);
    }

    public void goSavingMoneyCardActivity(Activity activity) {
        Intent intent = new Intent(activity, SavingMoneyCardActivity.class);
        activity.startActivity(intent);
    }

    public void goSavingMoneyCardBuyActivity(Activity activity) {
        Intent intent = new Intent(activity, SavingMoneyCardBuyActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Each fragment getter returns a brand-new instance and caches nothing, so calling it twice
     * yields two separate fragments; a host that needs the same fragment again must keep the
     * reference it got.
     */
    public CategoryCommendFragment getCategoryCommendFragment() {
        return new CategoryCommendFragment();
    }

    public CategoryOpenClothingFragment getCategoryOpenClothingFragment() {
        return new CategoryOpenClothingFragment();
    }

    public CategoryOpenTestFragment getCategoryOpenTestFragment() {
        return new CategoryOpenTestFragment();
    }

    /**
     * Declared as plain Fragment rather than the concrete type, so callers cannot reach
     * CategoryFragment-specific methods without a cast.
     */
    public Fragment getCategoryFragment() {
        return new CategoryFragment();
    }

    /**
     * Despite the go prefix this starts nothing; like the get methods it only constructs and
     * returns a fragment.
     */
    public Fragment goHomeFragment() {
        return new HomeFragment();
    }

    public RecommendFragment goRecommendFragment() {
        return new RecommendFragment();
    }

    public void goGameGiftPackActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, GameGiftPackActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void goGameListMultiDataActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, GameListMultiDataActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Returns the login activity's class instead of starting it, so the caller builds and launches
     * its own Intent, adding flags or extras as it needs.
     */
    public Class goLoginActivity() {
        return LoginActivity.class;
    }

    public UserGameInfoFragment getUserGameInfoFragment() {
        return new UserGameInfoFragment();
    }

    public MeFragment getMeFragment() {
        return new MeFragment();
    }

    /**
     * The bean is stored as a Serializable under the key "data", so MessageCenterActivity must
     * read it back with that same key; the bean is serialized into the intent, so later changes to
     * the caller's object do not reach the started screen.
     */
    public void goMessageCenterActivity(Context context, UnReadsMessageBean unReadsMessageBean) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", unReadsMessageBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Returns a new RankingImplFragment; the V1 in the method name does not change which class is
     * built.
     */
    public RankingImplFragment getV1RankingImplFragment() {
        return new RankingImplFragment();
    }


    public void goApplicationDetailsActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, ApplicationDetailsActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Typed as Fragment like getCategoryFragment, hiding the concrete MessageCenterFragment from
     * callers.
     */
    public Fragment getMessageCenterFragment() {
        return new MessageCenterFragment();
    }

    public VoucherFragment getVoucherFragment() {
        return new VoucherFragment();
    }

    public void goRechargeRebateActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, RechargeRebateActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * New fragment per call; any arguments it needs must be set by the caller before it is
     * attached.
     */
    public MyRechargeRebateDetailsFragment getMyRechargeRebateDetailsFragment() {
        return new MyRechargeRebateDetailsFragment();
    }


    public void goRechargeRebateDetailsActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, RechargeRebateDetailsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void goRechargeRebateApplyDetailsActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, RechargeRebateApplyDetailsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Same result-returning pattern as the coupon redemption detail: the result arrives in the
     * caller's onActivityResult tagged with requestCode.
     */
    public void goGameGiftPackDetailActivity(Activity activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, GameGiftPackDetailActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public void goPublishCommentActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PublishCommentActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Takes an Activity and adds no extras, so UserVoucherActivity opens with an empty intent.
     */
    public void goV1UserVoucherActivity(Activity activity) {
        Intent intent = new Intent(activity, UserVoucherActivity.class);
        activity.startActivity(intent);
    }

    public void goV1GameVIPActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, GameVIPActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras; the ranking list screen must set itself up without input from
     * the caller.
     */
    public void goV1RankingControllerListActivity(Context context) {
        Intent intent = new Intent(context, RankingControllerListActivity.class);
        context.startActivity(intent);
    }


    public void goV1UpdatePhoneNumberActivity(Context context) {
        Intent intent = new Intent(context, UpdatePhoneNumberActivity.class);
        context.startActivity(intent);
    }

    public void goV1PlatformGoldTheDetailActivity(Context context) {
        Intent intent = new Intent(context, PlatformGoldTheDetailActivity.class);
        context.startActivity(intent);
    }

    public void goV1ZhuanYouGifsActivity(Context context) {
        Intent intent = new Intent(context, ZhuanYouGifsActivity.class);
        context.startActivity(intent);
    }

    public void goV1XiaoHaoLayRecordActivity(Context context) {
        Intent intent = new Intent(context, XiaoHaoLayRecordActivity.class);
        context.startActivity(intent);
    }

    public void goV1ZhuanYouDetailActivity(Context context) {
        Intent intent = new Intent(context, ZhuanYouDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Activity-typed like the feedback and about launchers, so it always starts within the
     * caller's task.
     */
    public void goUserGameManagerActivity(Activity activity) {
        Intent intent = new Intent(activity, UserGameManagerActivity.class);
        activity.startActivity(intent);
    }

    public void goPlatformGoldActivity(Context context) {
        Intent intent = new Intent(context, PlatformGoldActivity.class);
        context.startActivity(intent);
    }

    /**
     * Resources.getColor(int) resolves the color without applying a theme and returns a packed
     * ARGB int ready for setTextColor or setBackgroundColor.
     */
    public int getedefaultButtonColor(Context context) {
        return context.getResources().getColor(R.color.text_orange);
    }

    public void goZhuanYouExchangeActivity(Context context) {
        Intent intent = new Intent(context, ZhuanYouExchangeActivity.class);
        context.startActivity(intent);
    }

    public void goZhuanYouExchangeRecordActivity(Context context) {
        Intent intent = new Intent(context, ZhuanYouExchangeRecordActivity.class);
        context.startActivity(intent);
    }

    public void goXiaoHaoLayActivity(Context context) {
        Intent intent = new Intent(context, XiaoHaoLayActivity.class);
        context.startActivity(intent);
    }

    public void goZhuanYouCenterActivity(Context context) {
        Intent intent = new Intent(context, ZhuanYouCenterActivity.class);
        context.startActivity(intent);
    }

    /**
     * The only ZhuanYou launcher here that forwards a Bundle; the other ZhuanYou screens open with
     * empty intents.
     */
    public void goZhuanYouLingQuDetailsActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ZhuanYouLingQuDetailsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Registers app-wide layouts with PageStateManager in the order empty, loading, error;
     * swapping arguments would show the wrong layout for a state. It affects all later page-state
     * views, not one screen.
     */
    public void setShowEntity() {
        PageStateManager.initInAppOnCreate(R.layout.pager_empty2, R.layout.pager_loading2, R.layout.pager_error2);
    }

    /**
     * Returns only a layout resource id; the caller inflates it and builds the dialog, so nothing
     * is created here.
     */
    public int PingTaiBiDialogLayout() {
        return R.layout.dialog_common;
    }


    /**
     * Same pattern as PingTaiBiDialogLayout but with a different layout id, letting callers choose
     * which dialog layout to inflate.
     */
    public int ZhuXiaoLayout() {
        return R.layout.dialog_common2;
    }


}
