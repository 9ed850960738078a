/*
 * Connects GameGiftPackActivity to its layout with ButterKnife. The constructor looks up four
 * clickable row layouts, their text views and a relative layout by id, and stores each one in the
 * activity's fields. A click on any of the four rows goes to the activity's single onClick. The
 * rows are also kept here so that unbind can detach their listeners. unbind may run only once: it
 * nulls every field and throws on a second call.
 */
package com.renveno.game.view.activity.game;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameGiftPackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as already released.
   */
  private GameGiftPackActivity target;

  /**
   * This field and the three below hold the clickable rows only so that unbind can remove their
   * listeners after the activity's own fields are nulled.
   */
  private View boundNormalLay;

  private View boundLimitLay;

  private View boundOneDayLay;

  private View boundLongLay;

  public GameGiftPackActivity_ViewBinding(GameGiftPackActivity target) {
    // Searches from the window's decor view, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public GameGiftPackActivity_ViewBinding(final GameGiftPackActivity target, View source) {
    this.target = target;

    View view;
    // Binding stops with this description if the id is absent from source, or in castView if the
    // view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.gp_normal_lay, "field 'normalLay' and method 'onClick'");
    target.normalLay = Utils.castView(view, R.id.gp_normal_lay, "field 'normalLay'", LinearLayout.class);
    boundNormalLay = view;
    // All four rows call the same target.onClick and pass it the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.normalTv = Utils.findRequiredViewAsType(source, R.id.gp_normal_tv, "field 'normalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gp_xs_lay, "field 'limitLay' and method 'onClick'");
    target.limitLay = Utils.castView(view, R.id.gp_xs_lay, "field 'limitLay'", LinearLayout.class);
    boundLimitLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.gp_xs_tv, "field 'limitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gp_day_lay, "field 'oneDayLay' and method 'onClick'");
    target.oneDayLay = Utils.castView(view, R.id.gp_day_lay, "field 'oneDayLay'", LinearLayout.class);
    boundOneDayLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.oneDayTv = Utils.findRequiredViewAsType(source, R.id.gp_day_tv, "field 'oneDayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gp_long_lay, "field 'longLay' and method 'onClick'");
    target.longLay = Utils.castView(view, R.id.gp_long_lay, "field 'longLay'", LinearLayout.class);
    boundLongLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.longTv = Utils.findRequiredViewAsType(source, R.id.gp_long_tv, "field 'longTv'", TextView.class);
    target.relat = Utils.findRequiredViewAsType(source, R.id.relat, "field 'relat'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GameGiftPackActivity target = this.target;
    // target is read and cleared before anything else, so a second unbind throws here before
    // touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalLay = null;
    target.normalTv = null;
    target.limitLay = null;
    target.limitTv = null;
    target.oneDayLay = null;
    target.oneDayTv = null;
    target.longLay = null;
    target.longTv = null;
    target.relat = null;

    // Removing the listeners drops the reference to the activity that each anonymous listener
    // captured.
    boundNormalLay.setOnClickListener(null);
    boundNormalLay = null;
    boundLimitLay.setOnClickListener(null);
    boundLimitLay = null;
    boundOneDayLay.setOnClickListener(null);
    boundOneDayLay = null;
    boundLongLay.setOnClickListener(null);
    boundLongLay = null;
  }
}
