/*
 * Binds the record activity's RecyclerView by id into its recylerList field and clears that field
 * on unbind; a layout without that id fails at bind time.
 */
package com.renveno.game.view.activity.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.Utils;

public class XiaoHaoLayRecordActivity_ViewBinding implements Unbinder {
  private XiaoHaoLayRecordActivity target;

  public XiaoHaoLayRecordActivity_ViewBinding(XiaoHaoLayRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XiaoHaoLayRecordActivity_ViewBinding(XiaoHaoLayRecordActivity target, View source) {
    this.target = target;

    target.recylerList = Utils.findRequiredViewAsType(source, R.id.recylerList, "field 'recylerList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    XiaoHaoLayRecordActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerList = null;
  }
}
