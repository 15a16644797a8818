/*
 * Wires the EnerjiTuketimiActivity view fields to views by id and clears them again.
 * ButterKnife.bind(activity) builds it through the one-argument constructor. The two-argument
 * constructor assigns each of the activity's eleven @BindView fields from the given view tree.
 * unbind nulls the same fields and can run only once.
 */
package com.beltanex.tcdd.takip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EnerjiTuketimiActivity_ViewBinding implements Unbinder {
  private EnerjiTuketimiActivity target;

  @UiThread
  public EnerjiTuketimiActivity_ViewBinding(EnerjiTuketimiActivity target) {
    // Uses the window's decor view as the source, so lookups search the whole inflated layout;
    // setContentView must therefore have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnerjiTuketimiActivity_ViewBinding(EnerjiTuketimiActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the tree or the view is not of the stated
    // class, naming the field in its message.
    target.rvTuketim = Utils.findRequiredViewAsType(source, R.id.rvTuketim, "field 'rvTuketim'", RecyclerView.class);
    target.etStartDate = Utils.findRequiredViewAsType(source, R.id.etStartDate, "field 'etStartDate'", EditText.class);
    target.etEndDate = Utils.findRequiredViewAsType(source, R.id.etEndDate, "field 'etEndDate'", EditText.class);
    target.btnGetir = Utils.findRequiredViewAsType(source, R.id.btnGetir, "field 'btnGetir'", Button.class);
    target.tvBolge = Utils.findRequiredViewAsType(source, R.id.tvBolge, "field 'tvBolge'", TextView.class);
    target.tvPlaka = Utils.findRequiredViewAsType(source, R.id.tvPlaka, "field 'tvPlaka'", TextView.class);
    target.tvEnerjiKayidiYok = Utils.findRequiredViewAsType(source, R.id.tvEnerjiKayidiYok, "field 'tvEnerjiKayidiYok'", TextView.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.bottomNavbarLokoActions, "field 'navigation'", BottomNavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnerjiTuketimiActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to its views; any use of them after
    // this point finds null.
    target.rvTuketim = null;
    target.etStartDate = null;
    target.etEndDate = null;
    target.btnGetir = null;
    target.tvBolge = null;
    target.tvPlaka = null;
    target.tvEnerjiKayidiYok = null;
    target.navigation = null;
    target.toolbar = null;
    target.swiperefresh = null;
    target.rootLayout = null;
  }
}
