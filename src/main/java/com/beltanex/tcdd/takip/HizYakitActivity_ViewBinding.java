/*
 * Wires the seven @BindView fields of HizYakitActivity to views by id and clears them again.
 * ButterKnife.bind(activity) creates it through the one-argument constructor. The chart and
 * toolbar fields are not touched here.
 */
package com.beltanex.tcdd.takip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HizYakitActivity_ViewBinding implements Unbinder {
  private HizYakitActivity target;

  @UiThread
  public HizYakitActivity_ViewBinding(HizYakitActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HizYakitActivity_ViewBinding(HizYakitActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong class, and the exception
    // names the field.
    target.tvPlaka = Utils.findRequiredViewAsType(source, R.id.tvPlaka, "field 'tvPlaka'", TextView.class);
    target.etStartDate = Utils.findRequiredViewAsType(source, R.id.etStartDate, "field 'etStartDate'", EditText.class);
    target.etEndDate = Utils.findRequiredViewAsType(source, R.id.etEndDate, "field 'etEndDate'", EditText.class);
    target.btnRetrive = Utils.findRequiredViewAsType(source, R.id.btnRetrive, "field 'btnRetrive'", Button.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.bottomNavbarLokoActions, "field 'navigation'", BottomNavigationView.class);
    target.progressBar_cyclic = Utils.findRequiredViewAsType(source, R.id.progressBar_cyclic, "field 'progressBar_cyclic'", ProgressBar.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HizYakitActivity target = this.target;
    // A second unbind finds target already null and throws; the view fields are null after the
    // first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlaka = null;
    target.etStartDate = null;
    target.etEndDate = null;
    target.btnRetrive = null;
    target.navigation = null;
    target.progressBar_cyclic = null;
    target.rootLayout = null;
  }
}
