/*
 * Fills the seven view fields of a PersonActivity with views looked up by id in a source view, and
 * clears them again in unbind. Each lookup through findRequiredViewAsType throws if the id is
 * missing or the view has another type, and the field name appears in the message.
 */
package com.gtdev5.zgjt.ui.activity.main;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class PersonActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private PersonActivity target;

  public PersonActivity_ViewBinding(PersonActivity target, View source) {
    this.target = target;

    target.tvVipState = Utils.findRequiredViewAsType(source, R.id.tv_vip_state, "field 'tvVipState'", TextView.class);
    target.clVipState = Utils.findRequiredViewAsType(source, R.id.cl_vip_state, "field 'clVipState'", ConstraintLayout.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.clVipTime = Utils.findRequiredViewAsType(source, R.id.cl_vip_time, "field 'clVipTime'", ConstraintLayout.class);
    target.tvUserDoc = Utils.findRequiredViewAsType(source, R.id.tv_user_doc, "field 'tvUserDoc'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.tvCheckNew = Utils.findRequiredViewAsType(source, R.id.tv_check_new, "field 'tvCheckNew'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonActivity target = this.target;
    // A second call finds the target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, while the activity object
    // itself may live on.
    target.tvVipState = null;
    target.clVipState = null;
    target.tvVipTime = null;
    target.clVipTime = null;
    target.tvUserDoc = null;
    target.tvAbout = null;
    target.tvCheckNew = null;
  }
}
