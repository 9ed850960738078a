/*
 * Looks up the views of a GameDetailInfoActivity layout by id, stores each in a field of that
 * activity, and routes clicks on fifteen of them to the activity's single onClick(View) method.
 * The constructor finds each view under a source root and casts it to the field's declared type.
 * For clickable views it also keeps a private reference and attaches a DebouncingOnClickListener.
 * unbind() undoes this: it clears the target, nulls every bound field, then detaches and forgets
 * the fifteen listeners. Construction needs the layout already in place, and unbind() may run only
 * once per instance.
 */
package com.renveno.game.view.activity.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renveno.game.R;
import com.renveno.game.view.widget.ExpandTextView;
import com.renveno.game.view.widget.ProgressButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder, so the activity can hold this object as a generic handle and release every
 * binding through one unbind() call.
 */
public class GameDetailInfoActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: it is non-null from the constructor until unbind() clears it, and
     * unbind() refuses to run when it is already null.
     */
    private GameDetailInfoActivity target;

    /**
     * Each of these fifteen fields keeps a view that got a click listener, matched one-to-one with
     * a setOnClickListener(null) pair in unbind(). A clickable view added without such a pair
     * keeps its listener after unbinding.
     */
    private View view2131362164;
    private View view2131363270;
    private View view2131360356;
    private View view2131363377;
    private View view2131360355;
    private View view2131362656;
    private View view2131360475;
    private View view2131363450;
    private View view2131366021;
    private View view2131360359;
    private View view2131363378;
    private View view2131361977;
    private View view2131360240;
    private View view2131361974;
    /**
     * Declared last but filled third, by the downloadImg lookup. Declaration order has no effect;
     * only the pairing between the assignment and unbind() matters.
     */
    private View view2131362450;

    /**
     * Searches from the window's decor view, so it must run after the activity's content view is
     * set. Otherwise the very first required lookup fails and the constructor throws before any
     * activity field is assigned.
     */
    public GameDetailInfoActivity_ViewBinding(GameDetailInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous listener below captures it. Lookups run top to
     * bottom and stop at the first missing or mistyped view; fields and listeners set before that
     * point stay in place, and no binder object is returned to clear them.
     */
    public GameDetailInfoActivity_ViewBinding(final GameDetailInfoActivity target, View source) {
        // Assigned before any lookup so the binding counts as live as soon as it exists.
        this.target = target;

        View view;
        // ButterKnife's findRequiredView throws IllegalStateException, quoting this description
        // string, when no view with the id exists under source. Every view in this constructor is
        // therefore mandatory in the layout.
        view = Utils.findRequiredView(source, R.id.d_top_back_img, "field 'backImg' and method 'onClick'");
        // castView throws if the found view is not an ImageView. The same find, cast, remember and
        // listen steps repeat for every clickable view below.
        target.backImg = Utils.castView(view, R.id.d_top_back_img, "field 'backImg'", ImageView.class);
        view2131362164 = view;
        // The debouncing listener drops a repeat click that arrives before its posted re-enable
        // runs on the main thread. A fast double tap therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All fifteen listeners call the same method with the clicked view, so onClick
                // must tell them apart, for example by v.getId(). A clickable view added here also
                // needs a case there.
                target.onClick(v);
            }
        });
        View shareView;
        // Same sequence as the back image; this listener is cleared in unbind() through
        // view2131363270.
        shareView = Utils.findRequiredView(source, R.id.d_top_bar_share_img, "field 'shareImg' and method 'onClick'");
        target.shareImg = Utils.castView(shareView, R.id.d_top_bar_share_img, "field 'shareImg'", ImageView.class);
        view2131363270 = shareView;
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View downloadImgView;
        // The view bound here is the one remembered in view2131362450, which unbind() detaches
        // third.
        downloadImgView = Utils.findRequiredView(source, R.id.d_top_bar_download_img, "field 'downloadImg' and method 'onClick'");
        target.downloadImg = Utils.castView(downloadImgView, R.id.d_top_bar_download_img, "field 'downloadImg'", ImageView.class);
        view2131362450 = downloadImgView;
        downloadImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // findRequiredViewAsType does the find and the cast in one call and attaches no listener.
        // Views bound this way are only nulled in unbind(), never detached.
        target.gzImg = Utils.findRequiredViewAsType(source, R.id.d_gz_img, "field 'gzImg'", ImageView.class);
        target.gzTv = Utils.findRequiredViewAsType(source, R.id.d_gz_tv, "field 'gzTv'", TextView.class);
        View gzLayView;
        // Of the three gz lookups, only this one gets a click listener; gzImg and gzTv above are
        // display-only bindings.
        gzLayView = Utils.findRequiredView(source, R.id.d_bottom_gz_lay, "field 'gzLay' and method 'onClick'");
        target.gzLay = Utils.castView(gzLayView, R.id.d_bottom_gz_lay, "field 'gzLay'", LinearLayout.class);
        view2131360356 = gzLayView;
        gzLayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View pjLayView;
        // pjLay is cast to LinearLayout; a layout that declares this id as any other type makes
        // castView throw.
        pjLayView = Utils.findRequiredView(source, R.id.d_bottom_pj_lay, "field 'pjLay' and method 'onClick'");
        target.pjLay = Utils.castView(pjLayView, R.id.d_bottom_pj_lay, "field 'pjLay'", LinearLayout.class);
        view2131363377 = pjLayView;
        pjLayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // gameIconImg must be a Fresco SimpleDraweeView, so a plain ImageView under this id fails
        // the cast.
        target.gameIconImg = Utils.findRequiredViewAsType(source, R.id.d_gm_icon_img, "field 'gameIconImg'", SimpleDraweeView.class);
        target.gameNameTv = Utils.findRequiredViewAsType(source, R.id.d_gm_name_tv, "field 'gameNameTv'", TextView.class);
        target.tagParentLay = Utils.findRequiredViewAsType(source, R.id.d_tag_parent, "field 'tagParentLay'", LinearLayout.class);
        target.smallScoreTv = Utils.findRequiredViewAsType(source, R.id.d_score_tv1, "field 'smallScoreTv'", TextView.class);
        target.pinLunTv = Utils.findRequiredViewAsType(source, R.id.d_pl_count_tv, "field 'pinLunTv'", TextView.class);
        target.playerCountTv = Utils.findRequiredViewAsType(source, R.id.d_player_count_tv1, "field 'playerCountTv'", TextView.class);
        target.dVipCountTv = Utils.findRequiredViewAsType(source, R.id.d_vip_tip_tv, "field 'dVipCountTv'", TextView.class);
        target.openServerTimeTv = Utils.findRequiredViewAsType(source, R.id.d_open_server_time_tv, "field 'openServerTimeTv'", TextView.class);
        View openServerTimeView;
        // openServerTimeLay is clickable and cast to RelativeLayout, while openServerTimeTv above
        // is bound separately with no listener; the layout must declare both ids.
        openServerTimeView = Utils.findRequiredView(source, R.id.d_open_server_time_lay, "field 'openServerTimeLay' and method 'onClick'");
        target.openServerTimeLay = Utils.castView(openServerTimeView, R.id.d_open_server_time_lay, "field 'openServerTimeLay'", RelativeLayout.class);
        view2131360475 = openServerTimeView;
        openServerTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.djqCountTv = Utils.findRequiredViewAsType(source, R.id.d_djq_count_tv, "field 'djqCountTv'", TextView.class);
        target.gengduofuliTv = Utils.findRequiredViewAsType(source, R.id.gengduofuliTv, "field 'gengduofuliTv'", TextView.class);
        target.libaotxt = Utils.findRequiredViewAsType(source, R.id.libaotxt, "field 'libaotxt'", TextView.class);
        target.lbCountTv = Utils.findRequiredViewAsType(source, R.id.d_lb_count_tv, "field 'lbCountTv'", TextView.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
        target.dDjqLbLay = Utils.findRequiredViewAsType(source, R.id.d_djq_lb_lay, "field 'dDjqLbLay'", LinearLayout.class);
        View czflView;
        // Its listener is remembered in view2131362656 and cleared fifth-from-last among the
        // listener pairs in unbind().
        czflView = Utils.findRequiredView(source, R.id.d_czfl_lay, "field 'dCzflLay' and method 'onClick'");
        target.dCzflLay = Utils.castView(czflView, R.id.d_czfl_lay, "field 'dCzflLay'", LinearLayout.class);
        view2131362656 = czflView;
        czflView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only the RecyclerView instances are bound here. Nothing in this class sets an adapter or
        // layout manager, so they show no items until the activity does.
        target.bannerRecycler = Utils.findRequiredViewAsType(source, R.id.d_horizontal_recycler, "field 'bannerRecycler'", RecyclerView.class);
        target.gameTypeLay = Utils.findRequiredViewAsType(source, R.id.d_gm_type_lay, "field 'gameTypeLay'", LinearLayout.class);
        // ExpandTextView is required as the exact type; castView rejects a plain TextView under
        // this id. The same holds for shangxianfuli below.
        target.gameInfoTv = Utils.findRequiredViewAsType(source, R.id.d_gm_info_tv, "field 'gameInfoTv'", ExpandTextView.class);
        target.shangxianfuli = Utils.findRequiredViewAsType(source, R.id.shangxianfuli, "field 'shangxianfuli'", ExpandTextView.class);
        View plSelectView;
        // plTypeImg is an ImageView that also takes clicks, so onClick sees its view when it is
        // tapped.
        plSelectView = Utils.findRequiredView(source, R.id.d_pl_select_img, "field 'plTypeImg' and method 'onClick'");
        target.plTypeImg = Utils.castView(plSelectView, R.id.d_pl_select_img, "field 'plTypeImg'", ImageView.class);
        view2131363450 = plSelectView;
        plSelectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.pjTypeTv = Utils.findRequiredViewAsType(source, R.id.d_pj_type_tv, "field 'pjTypeTv'", TextView.class);
        target.gameScoreBigTv = Utils.findRequiredViewAsType(source, R.id.d_game_score_tv, "field 'gameScoreBigTv'", TextView.class);
        target.starRecycler = Utils.findRequiredViewAsType(source, R.id.d_pj_recycler, "field 'starRecycler'", RecyclerView.class);
        target.commentRecycler = Utils.findRequiredViewAsType(source, R.id.d_pl_recycler, "field 'commentRecycler'", RecyclerView.class);
        View checkAllView;
        // Bound as lookAllLay but remembered in view2131366021; unbind() goes by the remembered
        // field, not by the activity field, when it removes the listener.
        checkAllView = Utils.findRequiredView(source, R.id.d_check_all_lay, "field 'lookAllLay' and method 'onClick'");
        target.lookAllLay = Utils.castView(checkAllView, R.id.d_check_all_lay, "field 'lookAllLay'", LinearLayout.class);
        view2131366021 = checkAllView;
        checkAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.otherGameRecycler = Utils.findRequiredViewAsType(source, R.id.d_xg_game_recycler, "field 'otherGameRecycler'", RecyclerView.class);
        View downloadBtnView;
        // downloadBtn must be the project's ProgressButton; its click goes to onClick like every
        // other listener here.
        downloadBtnView = Utils.findRequiredView(source, R.id.d_download_btn, "field 'downloadBtn' and method 'onClick'");
        target.downloadBtn = Utils.castView(downloadBtnView, R.id.d_download_btn, "field 'downloadBtn'", ProgressButton.class);
        view2131360359 = downloadBtnView;
        downloadBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // downloadBtn2 gets no listener in this class, unlike downloadBtn, so a tap on it does not
        // reach onClick from here.
        target.downloadBtn2 = Utils.findRequiredViewAsType(source, R.id.d_download_btn2, "field 'downloadBtn2'", AppCompatButton.class);
        target.relat_download_btn = Utils.findRequiredViewAsType(source, R.id.relat_download_btn, "field 'relat_download_btn'", RelativeLayout.class);
        View yyView;
        // yyLayout is clickable while subscribeImg and subscribeTv below are display-only
        // bindings.
        yyView = Utils.findRequiredView(source, R.id.d_gm_yy_lay, "field 'yyLayout' and method 'onClick'");
        target.yyLayout = Utils.castView(yyView, R.id.d_gm_yy_lay, "field 'yyLayout'", LinearLayout.class);
        view2131363378 = yyView;
        yyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.subscribeImg = Utils.findRequiredViewAsType(source, R.id.d_yy_img, "field 'subscribeImg'", ImageView.class);
        target.subscribeTv = Utils.findRequiredViewAsType(source, R.id.d_yy_tv, "field 'subscribeTv'", TextView.class);
        target.item_video_type_tv = Utils.findRequiredViewAsType(source, R.id.item_video_type_tv, "field 'item_video_type_tv'", TextView.class);
        target.zuigaofanli = Utils.findRequiredViewAsType(source, R.id.zuigaofanli, "field 'zuigaofanli'", TextView.class);
        target.constraint = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
        target.dTopBarTitle = Utils.findRequiredViewAsType(source, R.id.d_top_bar_title, "field 'dTopBarTitle'", TextView.class);
        target.dTopLay1 = Utils.findRequiredViewAsType(source, R.id.d_top_lay1, "field 'dTopLay1'", RelativeLayout.class);
        target.dPjImg = Utils.findRequiredViewAsType(source, R.id.d_pj_img, "field 'dPjImg'", ImageView.class);
        target.itemVideoOrangeTv = Utils.findRequiredViewAsType(source, R.id.item_video_orange_tv, "field 'itemVideoOrangeTv'", TextView.class);
        target.itemVideoRedTv = Utils.findRequiredViewAsType(source, R.id.item_video_red_tv, "field 'itemVideoRedTv'", TextView.class);
        target.itemVideoGreenTv = Utils.findRequiredViewAsType(source, R.id.item_video_green_tv, "field 'itemVideoGreenTv'", TextView.class);
        View openCommentView;
        // Its listener is kept in view2131360355, which unbind() clears twelfth of the fifteen
        // pairs.
        openCommentView = Utils.findRequiredView(source, R.id.d_open_comment_lay, "field 'dOpenCommentLay' and method 'onClick'");
        target.dOpenCommentLay = Utils.castView(openCommentView, R.id.d_open_comment_lay, "field 'dOpenCommentLay'", LinearLayout.class);
        view2131360355 = openCommentView;
        openCommentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.dPlayerTipTv = Utils.findRequiredViewAsType(source, R.id.d_player_tip_tv, "field 'dPlayerTipTv'", TextView.class);
        View vipLevelView;
        // Kept in view2131361974; this is the only VIP-related view with a click listener,
        // dVipCountTv above has none.
        vipLevelView = Utils.findRequiredView(source, R.id.d_vip_level_lay, "field 'dVipLevelLay' and method 'onClick'");
        target.dVipLevelLay = Utils.castView(vipLevelView, R.id.d_vip_level_lay, "field 'dVipLevelLay'", LinearLayout.class);
        view2131361974 = vipLevelView;
        vipLevelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.dGmDescLay1 = Utils.findRequiredViewAsType(source, R.id.d_gm_desc_lay1, "field 'dGmDescLay1'", LinearLayout.class);
        target.dKfTipImg = Utils.findRequiredViewAsType(source, R.id.d_kf_tip_img, "field 'dKfTipImg'", ImageView.class);
        target.dKfTipTv = Utils.findRequiredViewAsType(source, R.id.d_kf_tip_tv, "field 'dKfTipTv'", TextView.class);
        target.dKfTipImg2 = Utils.findRequiredViewAsType(source, R.id.d_kf_tip_img2, "field 'dKfTipImg2'", ImageView.class);
        target.dDjqImgIcon1 = Utils.findRequiredViewAsType(source, R.id.d_djq_img_icon1, "field 'dDjqImgIcon1'", ImageView.class);
        // Uses findRequiredView with no type argument, so dBaseLine1 is stored as a plain View and
        // no cast can fail. dBaseLine2, dV1 and dV2 are bound the same way.
        target.dBaseLine1 = Utils.findRequiredView(source, R.id.d_base_line1, "field 'dBaseLine1'");
        View djqView;
        // dDjqLay and dLbLay below are both RelativeLayouts with listeners, remembered in
        // view2131361977 and view2131360240.
        djqView = Utils.findRequiredView(source, R.id.d_djq_lay, "field 'dDjqLay' and method 'onClick'");
        target.dDjqLay = Utils.castView(djqView, R.id.d_djq_lay, "field 'dDjqLay'", RelativeLayout.class);
        view2131361977 = djqView;
        djqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.dLbImgIcon1 = Utils.findRequiredViewAsType(source, R.id.d_lb_img_icon1, "field 'dLbImgIcon1'", ImageView.class);
        target.dBaseLine2 = Utils.findRequiredView(source, R.id.d_base_line2, "field 'dBaseLine2'");
        View lbView;
        lbView = Utils.findRequiredView(source, R.id.d_lb_lay, "field 'dLbLay' and method 'onClick'");
        target.dLbLay = Utils.castView(lbView, R.id.d_lb_lay, "field 'dLbLay'", RelativeLayout.class);
        view2131360240 = lbView;
        lbView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.dV1 = Utils.findRequiredView(source, R.id.d_v1, "field 'dV1'");
        target.dGmIntroduceTv = Utils.findRequiredViewAsType(source, R.id.d_gm_introduce_tv, "field 'dGmIntroduceTv'", TextView.class);
        target.dV2 = Utils.findRequiredView(source, R.id.d_v2, "field 'dV2'");
        target.dTipTv1 = Utils.findRequiredViewAsType(source, R.id.d_tip_tv1, "field 'dTipTv1'", TextView.class);
        target.dPfLinearLay = Utils.findRequiredViewAsType(source, R.id.d_pf_linear_lay, "field 'dPfLinearLay'", LinearLayout.class);
        target.dTipTv2 = Utils.findRequiredViewAsType(source, R.id.d_tip_tv2, "field 'dTipTv2'", TextView.class);
        // nestedSc must be an androidx NestedScrollView; a plain ScrollView under this id fails
        // the cast.
        target.nestedSc = Utils.findRequiredViewAsType(source, R.id.nestedSc, "field 'nestedSc'", NestedScrollView.class);
        target.hasPlatCouponPay = Utils.findRequiredViewAsType(source, R.id.hasPlatCouponPay, "field 'hasPlatCouponPay'", TextView.class);
        // These last three lookups attach no listener; a binding added here also needs a matching
        // null assignment at the end of unbind()'s field block.
        target.d_djq_img_icon1_zq =  Utils.findRequiredViewAsType(source, R.id.d_djq_img_icon1_zq, "field 'd_djq_img_icon1_zq'",  ImageView.class);
        target.zhekou_title =  Utils.findRequiredViewAsType(source, R.id.zhekou_title, "field 'zhekou_title'",  TextView.class);
        target.gengduofuliTv_zq =  Utils.findRequiredViewAsType(source, R.id.gengduofuliTv_zq, "field 'gengduofuliTv_zq'",  TextView.class);
    }

    /**
     * After it returns, every field the constructor set reads null and no listener from this class
     * remains on its views.
     */
    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared, so the field nulling below still
        // reaches the activity.
        GameDetailInfoActivity target = this.target;
        // A second call throws IllegalStateException instead of doing nothing, so a caller that
        // may unbind twice must track whether it already has.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated call hits the check above even if a later
        // step throws.
        this.target = null;

        // Nulling drops the activity's references to the views, so code touching them after
        // unbinding sees null rather than stale views. It does not remove the views from the
        // window.
        target.backImg = null;
        target.shareImg = null;
        target.downloadImg = null;
        target.gzImg = null;
        target.gzTv = null;
        target.gzLay = null;
        target.pjLay = null;
        target.gameIconImg = null;
        target.gameNameTv = null;
        target.tagParentLay = null;
        target.smallScoreTv = null;
        target.pinLunTv = null;
        target.playerCountTv = null;
        target.dVipCountTv = null;
        target.openServerTimeTv = null;
        target.openServerTimeLay = null;
        target.djqCountTv = null;
        target.gengduofuliTv = null;
        target.libaotxt = null;
        target.lbCountTv = null;
        target.version = null;
        target.dDjqLbLay = null;
        target.dCzflLay = null;
        target.bannerRecycler = null;
        target.gameTypeLay = null;
        target.gameInfoTv = null;
        target.shangxianfuli = null;
        target.plTypeImg = null;
        target.pjTypeTv = null;
        target.gameScoreBigTv = null;
        target.starRecycler = null;
        target.commentRecycler = null;
        target.lookAllLay = null;
        target.otherGameRecycler = null;
        target.downloadBtn = null;
        target.downloadBtn2 = null;
        target.relat_download_btn = null;
        target.yyLayout = null;
        target.subscribeImg = null;
        target.subscribeTv = null;
        target.item_video_type_tv = null;
        target.zuigaofanli = null;
        target.constraint = null;
        target.dTopBarTitle = null;
        target.dTopLay1 = null;
        target.dPjImg = null;
        target.itemVideoOrangeTv = null;
        target.itemVideoRedTv = null;
        target.itemVideoGreenTv = null;
        target.dOpenCommentLay = null;
        target.dPlayerTipTv = null;
        target.dVipLevelLay = null;
        target.dGmDescLay1 = null;
        target.dKfTipImg = null;
        target.dKfTipTv = null;
        target.dKfTipImg2 = null;
        target.dDjqImgIcon1 = null;
        target.dBaseLine1 = null;
        target.dDjqLay = null;
        target.dLbImgIcon1 = null;
        target.dBaseLine2 = null;
        target.dLbLay = null;
        target.dV1 = null;
        target.dGmIntroduceTv = null;
        target.dV2 = null;
        target.dTipTv1 = null;
        target.dPfLinearLay = null;
        target.dTipTv2 = null;
        target.nestedSc = null;
        target.hasPlatCouponPay = null;
        target.d_djq_img_icon1_zq = null;
        target.zhekou_title = null;
        target.gengduofuliTv_zq = null;

        // Detaching matters because each listener holds the activity through its captured target,
        // and a view keeping it would keep the activity reachable. All fifteen pairs match
        // assignments in the constructor; a remembered field left unassigned would throw
        // NullPointerException here.
        view2131362164.setOnClickListener(null);
        view2131362164 = null;
        view2131363270.setOnClickListener(null);
        view2131363270 = null;
        view2131362450.setOnClickListener(null);
        view2131362450 = null;
        view2131360356.setOnClickListener(null);
        view2131360356 = null;
        view2131363377.setOnClickListener(null);
        view2131363377 = null;
        view2131360475.setOnClickListener(null);
        view2131360475 = null;
        view2131362656.setOnClickListener(null);
        view2131362656 = null;
        view2131363450.setOnClickListener(null);
        view2131363450 = null;
        view2131366021.setOnClickListener(null);
        view2131366021 = null;
        view2131360359.setOnClickListener(null);
        view2131360359 = null;
        view2131363378.setOnClickListener(null);
        view2131363378 = null;
        view2131360355.setOnClickListener(null);
        view2131360355 = null;
        view2131361974.setOnClickListener(null);
        view2131361974 = null;
        view2131361977.setOnClickListener(null);
        view2131361977 = null;
        view2131360240.setOnClickListener(null);
        // From here the binder holds no reference to any view or to the activity.
        view2131360240 = null;
    }
}
