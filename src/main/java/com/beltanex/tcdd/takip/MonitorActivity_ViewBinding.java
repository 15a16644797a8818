/*
 * Connects MonitorActivity's annotated fields to views in its layout and releases them afterwards.
 * ButterKnife.bind(activity) creates this class, whose constructor looks up each id in the given
 * root view, casts it to the field's type and stores it on the activity. unbind sets every field
 * back to null and can run only once per instance. Any id added to or removed from
 * MonitorActivity's @BindView fields must be added to or removed from both the constructor and
 * unbind to keep them in step.
 */
package com.beltanex.tcdd.takip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.anastr.speedviewlib.SpeedView;
import com.github.anastr.speedviewlib.TubeSpeedometer;

public class MonitorActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are being filled; unbind sets it to null so a second call can be
   * detected.
   */
  private MonitorActivity target;

  @UiThread
  public MonitorActivity_ViewBinding(MonitorActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's view hierarchy by this point, that is, after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorActivity_ViewBinding(MonitorActivity target, View source) {
    this.target = target;

    // Lookups run in field order and stop at the first failure, leaving the fields before it set
    // and those after it null.
    target.navigation = Utils.findRequiredViewAsType(source, R.id.bottomNavbarLokoActions, "field 'navigation'", BottomNavigationView.class);
    target.cvAnlikLokomotifBilgisi = Utils.findRequiredViewAsType(source, R.id.cvAnlikLokomotifBilgisi, "field 'cvAnlikLokomotifBilgisi'", CardView.class);
    target.tvAnlikPlaka = Utils.findRequiredViewAsType(source, R.id.tvAnlikPlaka, "field 'tvAnlikPlaka'", TextView.class);
    target.tvAnlikCihazId = Utils.findRequiredViewAsType(source, R.id.tvAnlikCihazId, "field 'tvAnlikCihazId'", TextView.class);
    target.tvAnlikGpsZamani = Utils.findRequiredViewAsType(source, R.id.tvAnlikGpsZamani, "field 'tvAnlikGpsZamani'", TextView.class);
    target.tvAnlikGprsZamani = Utils.findRequiredViewAsType(source, R.id.tvAnlikGprsZamani, "field 'tvAnlikGprsZamani'", TextView.class);
    target.tvAnlikHiz = Utils.findRequiredViewAsType(source, R.id.tvAnlikHiz, "field 'tvAnlikHiz'", TextView.class);
    target.tvAnlikMotorZamani = Utils.findRequiredViewAsType(source, R.id.tvAnlikMotorZamani, "field 'tvAnlikMotorZamani'", TextView.class);
    target.swAnlikTankKapagi1 = Utils.findRequiredViewAsType(source, R.id.swAnlikTankKapagi1, "field 'swAnlikTankKapagi1'", Switch.class);
    target.swAnlikTankKapagi2 = Utils.findRequiredViewAsType(source, R.id.swAnlikTankKapagi2, "field 'swAnlikTankKapagi2'", Switch.class);
    target.swAnlikMotor = Utils.findRequiredViewAsType(source, R.id.swAnlikMotor, "field 'swAnlikMotor'", Switch.class);
    target.cvAnlikTankBilgisi = Utils.findRequiredViewAsType(source, R.id.cvAnlikTankBilgisi, "field 'cvAnlikTankBilgisi'", CardView.class);
    target.tvAnlikKapasite = Utils.findRequiredViewAsType(source, R.id.tvAnlikKapasite, "field 'tvAnlikKapasite'", TextView.class);
    target.tvAnlikMevcut = Utils.findRequiredViewAsType(source, R.id.tvAnlikMevcut, "field 'tvAnlikMevcut'", TextView.class);
    target.tvAnlikSicaklik = Utils.findRequiredViewAsType(source, R.id.tvAnlikSicaklik, "field 'tvAnlikSicaklik'", TextView.class);
    target.tvAnlikOncesi = Utils.findRequiredViewAsType(source, R.id.tvAnlikOncesi, "field 'tvAnlikOncesi'", TextView.class);
    target.tvAnlikDolumMiktari = Utils.findRequiredViewAsType(source, R.id.tvAnlikDolumMiktari, "field 'tvAnlikDolumMiktari'", TextView.class);
    target.tvAnlikSonrasi = Utils.findRequiredViewAsType(source, R.id.tvAnlikSonrasi, "field 'tvAnlikSonrasi'", TextView.class);
    target.cvAnlikAlarmBilgisi = Utils.findRequiredViewAsType(source, R.id.cvAnlikAlarmBilgisi, "field 'cvAnlikAlarmBilgisi'", CardView.class);
    target.swAnlikTankSeviye = Utils.findRequiredViewAsType(source, R.id.swAnlikTankSeviye, "field 'swAnlikTankSeviye'", Switch.class);
    target.swAnlikTankKapak1 = Utils.findRequiredViewAsType(source, R.id.swAnlikTankKapak1, "field 'swAnlikTankKapak1'", Switch.class);
    target.swAnlikTankKapak2 = Utils.findRequiredViewAsType(source, R.id.swAnlikTankKapak2, "field 'swAnlikTankKapak2'", Switch.class);
    target.swAnlikAnlikDusum = Utils.findRequiredViewAsType(source, R.id.swAnlikAnlikDusum, "field 'swAnlikAnlikDusum'", Switch.class);
    target.swAnlikDepoKalibrasyon = Utils.findRequiredViewAsType(source, R.id.swAnlikDepoKalibrasyon, "field 'swAnlikDepoKalibrasyon'", Switch.class);
    // The speed and tank gauges come from the speedview library and are cast to its types like any
    // other view.
    target.deluxSpeedViewHiz = Utils.findRequiredViewAsType(source, R.id.deluxSpeedViewHiz, "field 'deluxSpeedViewHiz'", SpeedView.class);
    target.tubeMeterTank = Utils.findRequiredViewAsType(source, R.id.tubeMeterTank, "field 'tubeMeterTank'", TubeSpeedometer.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnMonitorTazele = Utils.findRequiredViewAsType(source, R.id.btnMonitorTazele, "field 'btnMonitorTazele'", Button.class);
    target.rootScrollView = Utils.findRequiredViewAsType(source, R.id.rootScrollView, "field 'rootScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a partial run leaves this binding marked as used.
    this.target = null;

    // Nulling each field drops the activity's references to its views; any code that reads them
    // after this point gets null.
    target.navigation = null;
    target.cvAnlikLokomotifBilgisi = null;
    target.tvAnlikPlaka = null;
    target.tvAnlikCihazId = null;
    target.tvAnlikGpsZamani = null;
    target.tvAnlikGprsZamani = null;
    target.tvAnlikHiz = null;
    target.tvAnlikMotorZamani = null;
    target.swAnlikTankKapagi1 = null;
    target.swAnlikTankKapagi2 = null;
    target.swAnlikMotor = null;
    target.cvAnlikTankBilgisi = null;
    target.tvAnlikKapasite = null;
    target.tvAnlikMevcut = null;
    target.tvAnlikSicaklik = null;
    target.tvAnlikOncesi = null;
    target.tvAnlikDolumMiktari = null;
    target.tvAnlikSonrasi = null;
    target.cvAnlikAlarmBilgisi = null;
    target.swAnlikTankSeviye = null;
    target.swAnlikTankKapak1 = null;
    target.swAnlikTankKapak2 = null;
    target.swAnlikAnlikDusum = null;
    target.swAnlikDepoKalibrasyon = null;
    target.deluxSpeedViewHiz = null;
    target.tubeMeterTank = null;
    target.toolbar = null;
    target.btnMonitorTazele = null;
    target.rootScrollView = null;
  }
}
