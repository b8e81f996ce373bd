/*
 * Binds the five views of a VIP list row holder by id when constructed and clears them on unbind.
 * viewTopline is looked up with findRequiredView as a plain View, the others with
 * findRequiredViewAsType, which also checks the view's class; either throws when the id is absent,
 * naming the field. A second unbind throws IllegalStateException because target is already null.
 */
package com.gtdev5.zgjt.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class VIPListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VIPListAdapter.ViewHolder target;

  public VIPListAdapter$ViewHolder_ViewBinding(VIPListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.tvGdName = Utils.findRequiredViewAsType(source, R.id.tv_gd_name, "field 'tvGdName'", TextView.class);
    target.tvPricess = Utils.findRequiredViewAsType(source, R.id.tv_pricess, "field 'tvPricess'", TextView.class);
    target.tvKaitong = Utils.findRequiredViewAsType(source, R.id.tv_bt_kaitong, "field 'tvKaitong'", TextView.class);
    target.clAllview = Utils.findRequiredViewAsType(source, R.id.cl_allview, "field 'clAllview'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    VIPListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTopline = null;
    target.tvGdName = null;
    target.tvPricess = null;
    target.tvKaitong = null;
    target.clAllview = null;
  }
}
