/*
 * Binds the name, price and container views of a VIP dialog row holder to their layout ids,
 * throwing with the field name if one is missing or has another type, and sets them to null on
 * unbind. unbind may be called only once; a repeat finds target already cleared and throws
 * IllegalStateException.
 */
package com.gtdev5.zgjt.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class VipDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipDialogAdapter.ViewHolder target;

  public VipDialogAdapter$ViewHolder_ViewBinding(VipDialogAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvGdName = Utils.findRequiredViewAsType(source, R.id.tv_gd_name, "field 'tvGdName'", TextView.class);
    target.tvPricess = Utils.findRequiredViewAsType(source, R.id.tv_pricess, "field 'tvPricess'", TextView.class);
    target.clAllview = Utils.findRequiredViewAsType(source, R.id.cl_allview, "field 'clAllview'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    VipDialogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGdName = null;
    target.tvPricess = null;
    target.clAllview = null;
  }
}
