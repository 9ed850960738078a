/*
 * Wires the views of MeFragment's inflated layout into the fragment. The constructor looks up each
 * view by resource id under the given root, stores it in the matching fragment field, and gives
 * seventeen of them a debouncing click listener that forwards to the fragment's single onClick.
 * Those seventeen views are also kept in private fields so that unbind can detach their listeners
 * later. The constructor needs the inflated layout. unbind must run once when the view goes away:
 * it nulls the fragment's fields first and then removes every listener.
 */
package com.renveno.game.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment only from construction until unbind; a null target means the bindings were
 * already cleared.
 */
public class MeFragment_ViewBinding implements Unbinder {
    private MeFragment target;

    /**
     * Each of these holds a view that received a click listener, so unbind can detach it; one of
     * them, homeMsgIconView, has no matching field on the fragment at all.
     */
    private View userUpLayView;
    private View openCardCvView;
    private View myGameLayView;
    private View myZyLayView;
    private View xiaohaoLayView;
    private View mianZeLayView;
    private View fanKuiLayView;
    private View aboutUsLayView;
    private View daijinquanView;
    private View myPtbLayView;
    private View myLbLayView;
    private View myDjqLayView;
    private View myCzflLayView;
    private View lqzxView;
    private View myDdjlView;
    private View homeDownloadIconView;
    private View homeMsgIconView;

    /**
     * source is the inflated root that all lookups go through. The ButterKnife utilities throw
     * IllegalStateException when an id is missing or the view has another type, and the message
     * names the description string, such as field 'topUPLayout', so the broken binding can be
     * found.
     */
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        // Reused for each clickable view so one reference can be cast into the fragment field and
        // also kept in a private field for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.me_user_parent_lay, "field 'topUPLayout' and method 'onClick'");
        // castView throws if the view found under this id is not a RelativeLayout, so changing the
        // element type in the layout needs the field type changed to match.
        target.topUPLayout = Utils.castView(view, R.id.me_user_parent_lay, "field 'topUPLayout'", RelativeLayout.class);
        userUpLayView = view;
        // DebouncingOnClickListener ignores further clicks until a task posted to the main thread
        // enables it again, so a fast double tap produces one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to the same target.onClick with the clicked view, so
                // that method can tell the sources apart only through v; a new clickable view here
                // needs handling there too.
                target.onClick(v);
            }
        });
        // Views with no click handler are found and cast in one step and are not kept in a private
        // field, because unbind has no listener to remove from them.
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.me_user_icon_img, "field 'userIcon'", CircleImageView.class);
        target.notLoginTv = Utils.findRequiredViewAsType(source, R.id.me_login_register_tv, "field 'notLoginTv'", TextView.class);
        target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.me_user_info_lay, "field 'userInfoLayout'", RelativeLayout.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.me_user_name_tv, "field 'userNameTv'", TextView.class);
        target.userPhoneNumberTv = Utils.findRequiredViewAsType(source, R.id.me_user_number_tv, "field 'userPhoneNumberTv'", TextView.class);
        target.realNameLayout = Utils.findRequiredViewAsType(source, R.id.me_real_name_controller_lay, "field 'realNameLayout'", LinearLayout.class);
        target.realNameImg = Utils.findRequiredViewAsType(source, R.id.me_real_name_img, "field 'realNameImg'", ImageView.class);
        target.realNameTv = Utils.findRequiredViewAsType(source, R.id.me_real_name_tv, "field 'realNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.me_open_card_cv, "field 'openCardView' and method 'onClick'");
        target.openCardView = Utils.castView(view, R.id.me_open_card_cv, "field 'openCardView'", CardView.class);
        openCardCvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_my_game_lay, "field 'gameLayout' and method 'onClick'");
        target.gameLayout = Utils.castView(view, R.id.me_my_game_lay, "field 'gameLayout'", RelativeLayout.class);
        myGameLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_my_zy_lay, "field 'zhuanyouLayout' and method 'onClick'");
        target.zhuanyouLayout = Utils.castView(view, R.id.me_my_zy_lay, "field 'zhuanyouLayout'", RelativeLayout.class);
        myZyLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_xiaohao_lay, "field 'xiaohaoLayout' and method 'onClick'");
        target.xiaohaoLayout = Utils.castView(view, R.id.me_xiaohao_lay, "field 'xiaohaoLayout'", RelativeLayout.class);
        xiaohaoLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // taskHoleLayout and jiFenLayout get no listener from this binding, so taps on them never
        // reach onClick through it.
        target.taskHoleLayout = Utils.findRequiredViewAsType(source, R.id.me_task_lay, "field 'taskHoleLayout'", RelativeLayout.class);
        target.jiFenLayout = Utils.findRequiredViewAsType(source, R.id.me_jifen_lay, "field 'jiFenLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.me_mianze_lay, "field 'mianZeLayout' and method 'onClick'");
        target.mianZeLayout = Utils.castView(view, R.id.me_mianze_lay, "field 'mianZeLayout'", RelativeLayout.class);
        mianZeLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_fankui_lay, "field 'fanKuiLayout' and method 'onClick'");
        target.fanKuiLayout = Utils.castView(view, R.id.me_fankui_lay, "field 'fanKuiLayout'", RelativeLayout.class);
        fanKuiLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_about_us_lay, "field 'aboutUsLayout' and method 'onClick'");
        target.aboutUsLayout = Utils.castView(view, R.id.me_about_us_lay, "field 'aboutUsLayout'", RelativeLayout.class);
        aboutUsLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.goCard = Utils.findRequiredViewAsType(source, R.id.go_card, "field 'goCard'", TextView.class);
        target.messageId = Utils.findRequiredViewAsType(source, R.id.messageId, "field 'messageId'", TextView.class);
        target.getMaxReceiveCardValue = Utils.findRequiredViewAsType(source, R.id.getMaxReceiveCardValue, "field 'getMaxReceiveCardValue'", TextView.class);
        // daijinquan and daijinquanLayout below are bound from two different ids, and each gets
        // its own listener and private field.
        view = Utils.findRequiredView(source, R.id.daijinquan, "field 'daijinquan' and method 'onClick'");
        target.daijinquan = Utils.castView(view, R.id.daijinquan, "field 'daijinquan'", RelativeLayout.class);
        daijinquanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.SaveMoneyCard = Utils.findRequiredViewAsType(source, R.id.SaveMoneyCard, "field 'SaveMoneyCard'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.me_my_ptb_lay, "field 'pingtaibiLayout' and method 'onClick'");
        target.pingtaibiLayout = Utils.castView(view, R.id.me_my_ptb_lay, "field 'pingtaibiLayout'", RelativeLayout.class);
        myPtbLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_my_lb_lay, "field 'libaoLayout' and method 'onClick'");
        target.libaoLayout = Utils.castView(view, R.id.me_my_lb_lay, "field 'libaoLayout'", RelativeLayout.class);
        myLbLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_my_djq_lay, "field 'daijinquanLayout' and method 'onClick'");
        target.daijinquanLayout = Utils.castView(view, R.id.me_my_djq_lay, "field 'daijinquanLayout'", RelativeLayout.class);
        myDjqLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_my_czfl_lay, "field 'fuliLayout' and method 'onClick'");
        target.fuliLayout = Utils.castView(view, R.id.me_my_czfl_lay, "field 'fuliLayout'", RelativeLayout.class);
        myCzflLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_lqzx, "field 'me_lqzx' and method 'onClick'");
        target.me_lqzx = Utils.castView(view, R.id.me_lqzx, "field 'me_lqzx'", RelativeLayout.class);
        lqzxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_my_ddjl, "field 'me_my_ddjl' and method 'onClick'");
        target.me_my_ddjl = Utils.castView(view, R.id.me_my_ddjl, "field 'me_my_ddjl'", RelativeLayout.class);
        myDdjlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // me_v9 is bound as a plain View with no cast, so any view type in the layout under this
        // id is accepted.
        target.me_v9 = Utils.findRequiredView(source, R.id.me_v9, "field 'me_v9'");
        target.go_goumia = Utils.findRequiredViewAsType(source, R.id.go_goumia, "field 'go_goumia'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home_download_icon, "field 'home_download_icon' and method 'onClick'");
        target.home_download_icon = Utils.castView(view, R.id.home_download_icon, "field 'home_download_icon'", ImageView.class);
        homeDownloadIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound only for its click: the description names no field, nothing is stored on the
        // fragment, and only homeMsgIconView keeps the view for unbind.
        view = Utils.findRequiredView(source, R.id.home_msg_icon, "method 'onClick'");
        homeMsgIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * May run at most once; a second call finds target already null and throws.
     */
    @Override
    public void unbind() {
        MeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else lets a repeated unbind be detected by the check
        // above.
        this.target = null;

        // Dropping the fragment's references to these views lets the old view hierarchy be
        // collected while the fragment instance lives on.
        target.topUPLayout = null;
        target.userIcon = null;
        target.notLoginTv = null;
        target.userInfoLayout = null;
        target.userNameTv = null;
        target.userPhoneNumberTv = null;
        target.realNameLayout = null;
        target.realNameImg = null;
        target.realNameTv = null;
        target.openCardView = null;
        target.gameLayout = null;
        target.zhuanyouLayout = null;
        target.xiaohaoLayout = null;
        target.taskHoleLayout = null;
        target.jiFenLayout = null;
        target.mianZeLayout = null;
        target.fanKuiLayout = null;
        target.aboutUsLayout = null;
        target.goCard = null;
        target.messageId = null;
        target.getMaxReceiveCardValue = null;
        target.daijinquan = null;
        target.SaveMoneyCard = null;
        target.pingtaibiLayout = null;
        target.libaoLayout = null;
        target.daijinquanLayout = null;
        target.fuliLayout = null;
        target.me_lqzx = null;
        target.me_my_ddjl = null;
        target.me_v9 = null;
        target.go_goumia = null;
        target.home_download_icon = null;

        // Each anonymous listener captured the fragment, so removing it breaks the reference from
        // view to fragment. This list must stay in step with the listeners set in the constructor,
        // or a listener stays attached.
        userUpLayView.setOnClickListener(null);
        userUpLayView = null;
        openCardCvView.setOnClickListener(null);
        openCardCvView = null;
        myGameLayView.setOnClickListener(null);
        myGameLayView = null;
        myZyLayView.setOnClickListener(null);
        myZyLayView = null;
        xiaohaoLayView.setOnClickListener(null);
        xiaohaoLayView = null;
        mianZeLayView.setOnClickListener(null);
        mianZeLayView = null;
        fanKuiLayView.setOnClickListener(null);
        fanKuiLayView = null;
        aboutUsLayView.setOnClickListener(null);
        aboutUsLayView = null;
        daijinquanView.setOnClickListener(null);
        daijinquanView = null;
        myPtbLayView.setOnClickListener(null);
        myPtbLayView = null;
        myLbLayView.setOnClickListener(null);
        myLbLayView = null;
        myDjqLayView.setOnClickListener(null);
        myDjqLayView = null;
        myCzflLayView.setOnClickListener(null);
        myCzflLayView = null;
        lqzxView.setOnClickListener(null);
        lqzxView = null;
        myDdjlView.setOnClickListener(null);
        myDdjlView = null;
        homeDownloadIconView.setOnClickListener(null);
        homeDownloadIconView = null;
        // homeMsgIconView has no fragment field in the list above, so this is the only cleanup it
        // gets.
        homeMsgIconView.setOnClickListener(null);
        homeMsgIconView = null;
    }
}
