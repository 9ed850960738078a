/*
 * Connects the activity's view fields to the views in its layout and later disconnects them. The
 * one-argument constructor searches under the window's decor view. The two-argument constructor
 * finds each required view by id, stores it on the target and wires the send button's clicks to
 * onClicked. unbind clears every field and the button listener, and can run only once per binding.
 */
package com.renveno.game.view.activity.game;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renveno.game.R;
import com.renveno.game.view.widget.ratingstar.RatingStarView;

public class CommentReplyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private CommentReplyActivity target;

  /**
   * Send button, kept so unbind can remove its click listener.
   */
  private View view7f0800fd;

  @UiThread
  public CommentReplyActivity_ViewBinding(CommentReplyActivity target) {
    // Searches the whole window, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentReplyActivity_ViewBinding(final CommentReplyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires a view with this id and type. The quoted text names the field in the
    // error raised when the view is missing or has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cr_recycler, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.cr_edit, "field 'editText'", EditText.class);
    target.rUserIconImg = Utils.findRequiredViewAsType(source, R.id.r_user_icon_img, "field 'rUserIconImg'", ImageView.class);
    target.rUserNameTv = Utils.findRequiredViewAsType(source, R.id.r_user_name_tv, "field 'rUserNameTv'", TextView.class);
    target.rRateStar = Utils.findRequiredViewAsType(source, R.id.r_rate_star, "field 'rRateStar'", RatingStarView.class);
    target.rGmTimeTv = Utils.findRequiredViewAsType(source, R.id.r_gm_time_tv, "field 'rGmTimeTv'", TextView.class);
    target.rUserCommentTv = Utils.findRequiredViewAsType(source, R.id.r_user_comment_tv, "field 'rUserCommentTv'", TextView.class);
    target.rImageRecycler = Utils.findRequiredViewAsType(source, R.id.r_image_recycler, "field 'rImageRecycler'", RecyclerView.class);
    target.rCommentTimeTv = Utils.findRequiredViewAsType(source, R.id.r_comment_time_tv, "field 'rCommentTimeTv'", TextView.class);
    target.rLikeImg = Utils.findRequiredViewAsType(source, R.id.r_like_img, "field 'rLikeImg'", ImageView.class);
    target.rLikeCountTv = Utils.findRequiredViewAsType(source, R.id.r_like_count_tv, "field 'rLikeCountTv'", TextView.class);
    target.rLikeLay = Utils.findRequiredViewAsType(source, R.id.r_like_lay, "field 'rLikeLay'", LinearLayout.class);
    target.rReplyCountTv = Utils.findRequiredViewAsType(source, R.id.r_reply_count_tv, "field 'rReplyCountTv'", TextView.class);
    target.rReplyImg = Utils.findRequiredViewAsType(source, R.id.r_reply_img, "field 'rReplyImg'", ImageView.class);
    target.rV1 = Utils.findRequiredView(source, R.id.r_v1, "field 'rV1'");
    target.rAllTip = Utils.findRequiredViewAsType(source, R.id.r_all_tip, "field 'rAllTip'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    // The send button is first found as a plain view so that one reference can be cast for the
    // field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.cr_btn, "field 'crBtn' and method 'onClicked'");
    target.crBtn = Utils.castView(view, R.id.cr_btn, "field 'crBtn'", Button.class);
    view7f0800fd = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous one has
    // been handled, then forwards the click to onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.replyLay = Utils.findRequiredViewAsType(source, R.id.reply_lay, "field 'replyLay'", RelativeLayout.class);
    target.notingImg = Utils.findRequiredViewAsType(source, R.id.noting_img, "field 'notingImg'", ImageView.class);
    target.nothingTipTv = Utils.findRequiredViewAsType(source, R.id.nothing_tip_tv, "field 'nothingTipTv'", TextView.class);
    target.recommendRefresh = Utils.findRequiredViewAsType(source, R.id.recommend_refresh, "field 'recommendRefresh'", SmartRefreshLayout.class);
    target.v_nothing_lay = Utils.findRequiredViewAsType(source, R.id.v_nothing_lay, "field 'v_nothing_lay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentReplyActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editText = null;
    target.rUserIconImg = null;
    target.rUserNameTv = null;
    target.rRateStar = null;
    target.rGmTimeTv = null;
    target.rUserCommentTv = null;
    target.rImageRecycler = null;
    target.rCommentTimeTv = null;
    target.rLikeImg = null;
    target.rLikeCountTv = null;
    target.rLikeLay = null;
    target.rReplyCountTv = null;
    target.rReplyImg = null;
    target.rV1 = null;
    target.rAllTip = null;
    target.header = null;
    target.crBtn = null;
    target.replyLay = null;
    target.notingImg = null;
    target.nothingTipTv = null;
    target.recommendRefresh = null;
    target.v_nothing_lay = null;

    // Removing the listener drops the anonymous listener's hold on the activity along with the
    // stored view.
    view7f0800fd.setOnClickListener(null);
    view7f0800fd = null;
  }
}
