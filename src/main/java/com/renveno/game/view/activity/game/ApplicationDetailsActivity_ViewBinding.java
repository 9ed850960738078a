/*
 * Connects an ApplicationDetailsActivity to its layout through ButterKnife. The constructor looks
 * up each required view by id and stores it in the activity's matching field. It also routes
 * clicks on the logout, copy and copydingdan views to the activity's onClick(View). Those three
 * clickable views are also held here, because unbind() must detach their listeners after it clears
 * the activity fields. The layout has to be set before binding, since every lookup is required,
 * and unbind() may run only once per binding.
 */
package com.renveno.game.view.activity.game;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ApplicationDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind() sets it to null, which is how a second unbind()
     * call is detected.
     */
    private ApplicationDetailsActivity target;

    /**
     * Clickable views are kept only so unbind() can remove the listeners installed in the
     * constructor.
     */
    private View logoutView;
    private View copyView;
    private View copyDingdanView;

    /**
     * Searches the window's decor view, so any id in the activity's content is reachable; the
     * content layout must already be set or the required lookups fail.
     */
    public ApplicationDetailsActivity_ViewBinding(ApplicationDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for each id. Any required id missing from it makes the
     * ButterKnife lookup throw, and the quoted description names the field or method in the
     * message. A layout change that drops one of these ids therefore fails here at bind time
     * rather than later as a null field.
     */
    public ApplicationDetailsActivity_ViewBinding(final ApplicationDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds and casts, so a view of the wrong widget class also
        // fails at bind time.
        target.autoSend = Utils.findRequiredViewAsType(source, R.id.autoSend, "field 'autoSend'", TextView.class);
        // Plain View fields use findRequiredView with no cast, so any widget type is accepted
        // under these ids.
        target.relat1View1 = Utils.findRequiredView(source, R.id.relat1_view1, "field 'relat1View1'");
        target.relat1View1View1 = Utils.findRequiredView(source, R.id.relat1_view1_view1, "field 'relat1View1View1'");
        target.relat1 = Utils.findRequiredViewAsType(source, R.id.relat1, "field 'relat1'", RelativeLayout.class);
        target.relat2View2 = Utils.findRequiredView(source, R.id.relat2_view2, "field 'relat2View2'");
        target.relat2View2View2 = Utils.findRequiredView(source, R.id.relat2_view2_view2, "field 'relat2View2View2'");
        target.relat2 = Utils.findRequiredViewAsType(source, R.id.relat2, "field 'relat2'", RelativeLayout.class);
        target.relat3View3 = Utils.findRequiredView(source, R.id.relat3_view3, "field 'relat3View3'");
        target.relat3View3View3 = Utils.findRequiredView(source, R.id.relat3_view3_view3, "field 'relat3View3View3'");
        target.relat3 = Utils.findRequiredViewAsType(source, R.id.relat3, "field 'relat3'", RelativeLayout.class);
        target.relat4View4View4 = Utils.findRequiredView(source, R.id.relat4_view4_view4, "field 'relat4View4View4'");
        target.relat4 = Utils.findRequiredViewAsType(source, R.id.relat4, "field 'relat4'", RelativeLayout.class);
        target.relat1Tv1 = Utils.findRequiredViewAsType(source, R.id.relat1_tv1, "field 'relat1Tv1'", TextView.class);
        target.relat1Relat1 = Utils.findRequiredViewAsType(source, R.id.relat1_relat1, "field 'relat1Relat1'", RelativeLayout.class);
        target.relat2Tv2 = Utils.findRequiredViewAsType(source, R.id.relat2_tv2, "field 'relat2Tv2'", TextView.class);
        target.relat2Relat2 = Utils.findRequiredViewAsType(source, R.id.relat2_relat2, "field 'relat2Relat2'", RelativeLayout.class);
        target.relat3Tv3 = Utils.findRequiredViewAsType(source, R.id.relat3_tv3, "field 'relat3Tv3'", TextView.class);
        target.relat3Relat3 = Utils.findRequiredViewAsType(source, R.id.relat3_relat3, "field 'relat3Relat3'", RelativeLayout.class);
        target.relat4Tv4 = Utils.findRequiredViewAsType(source, R.id.relat4_tv4, "field 'relat4Tv4'", TextView.class);
        target.relat4Relat4 = Utils.findRequiredViewAsType(source, R.id.relat4_relat4, "field 'relat4Relat4'", RelativeLayout.class);
        target.gameicon = Utils.findRequiredViewAsType(source, R.id.gameicon, "field 'gameicon'", ImageView.class);
        target.gameName = Utils.findRequiredViewAsType(source, R.id.gameName, "field 'gameName'", TextView.class);
        // The logout button is both a field and a click target. It is looked up once as a plain
        // View, then cast for the field, and kept in logoutView so its listener can be removed
        // later.
        View view = Utils.findRequiredView(source, R.id.u_logout_btn, "field 'uLogoutBtn' and method 'onClick'");
        target.uLogoutBtn = Utils.castView(view, R.id.u_logout_btn, "field 'uLogoutBtn'", Button.class);
        logoutView = view;
        // DebouncingOnClickListener ignores repeated taps arriving before it re-enables, so a fast
        // double tap reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through unchanged, so the activity's onClick receives
                // the real view and its id.
                target.onClick(v);
            }
        });
        target.noissued = Utils.findRequiredViewAsType(source, R.id.noissued, "field 'noissued'", LinearLayout.class);
        target.xuyaochongzhi = Utils.findRequiredViewAsType(source, R.id.xuyaochongzhi, "field 'xuyaochongzhi'", TextView.class);
        target.issued = Utils.findRequiredViewAsType(source, R.id.issued, "field 'issued'", LinearLayout.class);

        target.game_duration = Utils.findRequiredViewAsType(source, R.id.game_duration, "field 'game_duration'", TextView.class);
        target.activityBeginTime = Utils.findRequiredViewAsType(source, R.id.activityBeginTime, "field 'activityBeginTime'", TextView.class);
        target.gmTotalRecharge = Utils.findRequiredViewAsType(source, R.id.gmTotalRecharge, "field 'gmTotalRecharge'", TextView.class);
        target.activitys = Utils.findRequiredViewAsType(source, R.id.activitys, "field 'activitys'", LinearLayout.class);
        target.activityContent = Utils.findRequiredViewAsType(source, R.id.activityContent, "field 'activityContent'", LinearLayout.class);
        target.WelfareInfoList = Utils.findRequiredViewAsType(source, R.id.WelfareInfoList, "field 'WelfareInfoList'", RecyclerView.class);
        target.activityContentContent = Utils.findRequiredViewAsType(source, R.id.activityContentContent, "field 'activityContentContent'", TextView.class);
        target.activityContentmoney = Utils.findRequiredViewAsType(source, R.id.activityContentmoney, "field 'activityContentmoney'", TextView.class);

        target.gameDesc = Utils.findRequiredViewAsType(source, R.id.gameDesc, "field 'gameDesc'", TextView.class);
        target.sendType = Utils.findRequiredViewAsType(source, R.id.sendType, "field 'sendType'", TextView.class);
        target.sendTime = Utils.findRequiredViewAsType(source, R.id.sendTime, "field 'sendTime'", TextView.class);
        target.welfareId = Utils.findRequiredViewAsType(source, R.id.welfareId, "field 'welfareId'", TextView.class);
        target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
        target.userId = Utils.findRequiredViewAsType(source, R.id.userId, "field 'userId'", TextView.class);
        target.playerName = Utils.findRequiredViewAsType(source, R.id.playerName, "field 'playerName'", TextView.class);
        target.zone = Utils.findRequiredViewAsType(source, R.id.zone, "field 'zone'", TextView.class);
        target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
        target.activityBeginTime2 = Utils.findRequiredViewAsType(source, R.id.activityBeginTime2, "field 'activityBeginTime2'", TextView.class);
        target.xuyaochongzhititle = Utils.findRequiredViewAsType(source, R.id.xuyaochongzhititle, "field 'xuyaochongzhititle'", TextView.class);
        // copy and copydingdan have no field on the activity. The local view variable is reused,
        // and each of these views is kept only in its holder field here.
        view = Utils.findRequiredView(source, R.id.copy, "method 'onClick'");
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copydingdan, "method 'onClick'");
        copyDingdanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ApplicationDetailsActivity target = this.target;
        // Guards against a repeated unbind(): target is nulled right after this check, so a second
        // call throws instead of touching the already-cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared, so the activity no longer holds any view
        // from this layout after unbind.
        target.autoSend = null;
        target.relat1View1 = null;
        target.relat1View1View1 = null;
        target.relat1 = null;
        target.relat2View2 = null;
        target.relat2View2View2 = null;
        target.relat2 = null;
        target.relat3View3 = null;
        target.relat3View3View3 = null;
        target.relat3 = null;
        target.relat4View4View4 = null;
        target.relat4 = null;
        target.relat1Tv1 = null;
        target.relat1Relat1 = null;
        target.relat2Tv2 = null;
        target.relat2Relat2 = null;
        target.relat3Tv3 = null;
        target.relat3Relat3 = null;
        target.relat4Tv4 = null;
        target.relat4Relat4 = null;
        target.gameicon = null;
        target.gameName = null;
        target.uLogoutBtn = null;
        target.noissued = null;
        target.xuyaochongzhi = null;
        target.issued = null;
        target.game_duration = null;
        target.activityBeginTime = null;
        target.gmTotalRecharge = null;
        target.activitys = null;
        target.activityContent = null;
        target.WelfareInfoList = null;
        target.activityContentContent = null;
        target.activityContentmoney = null;

        target.gameDesc = null;
        target.sendType = null;
        target.sendTime = null;
        target.welfareId = null;
        target.createTime = null;
        target.userId = null;
        target.playerName = null;
        target.zone = null;
        target.role = null;
        target.activityBeginTime2 = null;
        target.xuyaochongzhititle = null;

        // Listeners are removed before the holder references are dropped; otherwise the views
        // would keep anonymous listeners that capture the activity.
        logoutView.setOnClickListener(null);
        logoutView = null;
        ((View) copyView).setOnClickListener(null);
        copyView = null;
        ((View) copyDingdanView).setOnClickListener(null);
        copyDingdanView = null;
    }
}
