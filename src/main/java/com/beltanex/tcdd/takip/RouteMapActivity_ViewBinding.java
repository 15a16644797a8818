/*
 * Assigns the seven views that RouteMapActivity marks with @BindView to its fields by id,
 * searching under a given root view, and sets them back to null on unbind. ButterKnife.bind(this)
 * in the activity reaches the one-argument constructor, which uses the window's decor view as the
 * root.
 */
package com.beltanex.tcdd.takip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RouteMapActivity_ViewBinding implements Unbinder {
  private RouteMapActivity target;

  @UiThread
  public RouteMapActivity_ViewBinding(RouteMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteMapActivity_ViewBinding(RouteMapActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its id is absent or the view has
    // another type, so the layout must contain all seven ids.
    target.navigation = Utils.findRequiredViewAsType(source, R.id.bottomNavbarLokoActions, "field 'navigation'", BottomNavigationView.class);
    target.tvMapPlaka = Utils.findRequiredViewAsType(source, R.id.tvMapPlaka, "field 'tvMapPlaka'", TextView.class);
    target.etMapStartDate = Utils.findRequiredViewAsType(source, R.id.etMapStartDate, "field 'etMapStartDate'", EditText.class);
    target.etMapEndDate = Utils.findRequiredViewAsType(source, R.id.etMapEndDate, "field 'etMapEndDate'", EditText.class);
    target.btnMapAra = Utils.findRequiredViewAsType(source, R.id.btnMapAra, "field 'btnMapAra'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteMapActivity target = this.target;
    // Unbinding twice throws. The target reference is dropped first, and then every bound field is
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
    target.tvMapPlaka = null;
    target.etMapStartDate = null;
    target.etMapEndDate = null;
    target.btnMapAra = null;
    target.toolbar = null;
    target.rootLayout = null;
  }
}
