/*
 * Binds CouponRedemptionActivity's views by id from a root view into its public fields, and sends
 * clicks on back, mydjq and gzsm to the activity's onClick through debouncing listeners. The
 * one-argument constructor uses the window's decor view as that root. unbind nulls the fields and
 * detaches the three listeners, and calling it a second time throws.
 */
package com.renveno.game.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CouponRedemptionActivity_ViewBinding implements Unbinder {
   private CouponRedemptionActivity target;

   /**
    * These three views are kept so that unbind can remove their click listeners.
    */
   private View backClick;
   private View mydjqClick;
   private View gzsmClick;

   public CouponRedemptionActivity_ViewBinding(CouponRedemptionActivity activity) {
      this(activity, activity.getWindow().getDecorView());
   }

   public CouponRedemptionActivity_ViewBinding(final CouponRedemptionActivity target, View view) {
      this.target = target;

      View view2;
      // findRequiredView throws when the id is absent from the layout, naming the field and method
      // in the message; castView throws when the view has another type.
      view2 = Utils.findRequiredView(view, R.id.back, "field 'back' and method 'onClick'");
      target.back = Utils.castView(view2, R.id.back, "field 'back'", ImageView.class);
      backClick = view2;
      // The debouncing listener ignores a repeat click that arrives before the previous one has
      // finished being handled, then calls doClick.
      view2.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onClick(p0);
         }
      });
      target.cover = Utils.findRequiredViewAsType(view, R.id.cover, "field 'cover'", ImageView.class);
      view2 = Utils.findRequiredView(view, R.id.mydjq, "field 'mydjq' and method 'onClick'");
      target.mydjq = Utils.castView(view2, R.id.mydjq, "field 'mydjq'", TextView.class);
      mydjqClick = view2;
      view2.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onClick(p0);
         }
      });
      target.titleDesc = Utils.findRequiredViewAsType(view, R.id.titleDesc, "field 'titleDesc'", TextView.class);
      target.recyclerList = Utils.findRequiredViewAsType(view, R.id.recyclerList, "field 'recyclerList'", RecyclerView.class);
      target.linear = Utils.findRequiredViewAsType(view, R.id.linear, "field 'linear'", LinearLayout.class);
      view2 = Utils.findRequiredView(view, R.id.gzsm, "field 'gzsm' and method 'onClick'");
      target.gzsm = Utils.castView(view2, R.id.gzsm, "field 'gzsm'", TextView.class);
      gzsmClick = view2;
      view2.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onClick(p0);
         }
      });
      target.recommend_refresh = Utils.findRequiredViewAsType(view, R.id.recommend_refresh, "field 'recommend_refresh'", SmartRefreshLayout.class);
      target.tagList = Utils.findRequiredViewAsType(view, R.id.tagList, "field 'tagList'", RecyclerView.class);
   }

   @Override
   public void unbind() {
      CouponRedemptionActivity target = this.target;
      // target also serves as the bound flag: it is null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.back = null;
      target.cover = null;
      target.mydjq = null;
      target.titleDesc = null;
      target.recyclerList = null;
      target.linear = null;
      target.gzsm = null;
      target.recommend_refresh = null;
      target.tagList = null;

      // The held views still exist here, so their listeners can be detached after the fields are
      // cleared.
      backClick.setOnClickListener(null);
      backClick = null;
      mydjqClick.setOnClickListener(null);
      mydjqClick = null;
      gzsmClick.setOnClickListener(null);
      gzsmClick = null;
   }
}
