/*
 * Looks up the btnInternetiTekrarDene button and rootLayout inside a NoInternetConnection screen,
 * stores them in its fields, and sets them back to null on unbind.
 */
package com.beltanex.tcdd.takip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NoInternetConnection_ViewBinding implements Unbinder {
  private NoInternetConnection target;

  @UiThread
  public NoInternetConnection_ViewBinding(NoInternetConnection target) {
    // Uses the window's decor view as the search root, so both ids must be inside the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoInternetConnection_ViewBinding(NoInternetConnection target, View source) {
    this.target = target;

    target.btnInternetiTekrarDene = Utils.findRequiredViewAsType(source, R.id.btnInternetiTekrarDene, "field 'btnInternetiTekrarDene'", Button.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoInternetConnection target = this.target;
    // A second unbind throws because target is already null. The reference is dropped before the
    // fields are cleared, so the binding holds nothing afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnInternetiTekrarDene = null;
    target.rootLayout = null;
  }
}
