/*
 * Binds the three views of a bottom-image row holder to their layout ids when constructed and
 * clears them on unbind. findRequiredViewAsType throws if an id is missing or the view has another
 * type, naming the field in the message. unbind may run only once: a second call finds target
 * already null and throws IllegalStateException.
 */
package com.gtdev5.zgjt.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class BottomImageAdapter$MyHolder_ViewBinding implements Unbinder {
  private BottomImageAdapter.MyHolder target;

  public BottomImageAdapter$MyHolder_ViewBinding(BottomImageAdapter.MyHolder target, View source) {
    this.target = target;

    target.ivTupian = Utils.findRequiredViewAsType(source, R.id.iv_tupian, "field 'ivTupian'", ImageView.class);
    target.ivToptupian = Utils.findRequiredViewAsType(source, R.id.iv_toptupian, "field 'ivToptupian'", ImageView.class);
    target.clAllview = Utils.findRequiredViewAsType(source, R.id.cl_allview, "field 'clAllview'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BottomImageAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTupian = null;
    target.ivToptupian = null;
    target.clAllview = null;
  }
}
