/*
 * Connects GameGiftPackDetailActivity to its layout. The constructor looks up each view the
 * activity uses by id, stores it in the matching field, and sends clicks on the claim and copy
 * buttons to onClickedView. The two buttons are also kept here so that unbind can detach their
 * listeners. unbind nulls every field it filled and may run only once.
 */
package com.renveno.game.view.activity.game;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameGiftPackDetailActivity_ViewBinding implements Unbinder {
  private GameGiftPackDetailActivity target;

  /**
   * Both button fields keep their views so the listeners can be removed after the activity's
   * fields are cleared.
   */
  private View boundReceiveBtn;

  private View boundCopyBtn;

  public GameGiftPackDetailActivity_ViewBinding(GameGiftPackDetailActivity target) {
    // Searches from the window's decor view, so all ids must be present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public GameGiftPackDetailActivity_ViewBinding(final GameGiftPackDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.gp_content_name_tv, "field 'nameTv'", TextView.class);
    target.topDescTv = Utils.findRequiredViewAsType(source, R.id.gp_content_desc_tv, "field 'topDescTv'", TextView.class);
    // Binding stops with this description if the id is missing, or in castView if the view is not
    // a Button.
    view = Utils.findRequiredView(source, R.id.gp_content_receive_btn, "field 'receiveBtn' and method 'onClickedView'");
    target.receiveBtn = Utils.castView(view, R.id.gp_content_receive_btn, "field 'receiveBtn'", Button.class);
    boundReceiveBtn = view;
    // The debouncing listener filters repeated taps before onClickedView runs. The activity adds
    // its own double-click check for the claim button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickedView(clickedView);
      }
    });
    target.copyLay = Utils.findRequiredViewAsType(source, R.id.gp_content_code_lay, "field 'copyLay'", RelativeLayout.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.gp_content_code_copy_tv, "field 'codeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gp_content_copy_btn, "field 'copy' and method 'onClickedView'");
    target.copy = Utils.castView(view, R.id.gp_content_copy_btn, "field 'copy'", Button.class);
    boundCopyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickedView(clickedView);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.gp_content, "field 'content'", TextView.class);
    target.function = Utils.findRequiredViewAsType(source, R.id.gp_content_function, "field 'function'", TextView.class);
    target.createTime_endTime = Utils.findRequiredViewAsType(source, R.id.gp_content_createTime_endTime, "field 'createTime_endTime'", TextView.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", TextView.class);
    target.conditionLinear = Utils.findRequiredViewAsType(source, R.id.condition_linear, "field 'conditionLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GameGiftPackDetailActivity target = this.target;
    // target is cleared before anything else, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.topDescTv = null;
    target.receiveBtn = null;
    target.copyLay = null;
    target.codeTv = null;
    target.copy = null;
    target.content = null;
    target.function = null;
    target.createTime_endTime = null;
    target.condition = null;
    target.conditionLinear = null;

    // Removing the listeners drops the reference to the activity that each listener captured.
    boundReceiveBtn.setOnClickListener(null);
    boundReceiveBtn = null;
    boundCopyBtn.setOnClickListener(null);
    boundCopyBtn = null;
  }
}
