/*
 * Shows the current status for the plate passed in the launching intent. onCreate inflates the
 * layout, then initialize reads the extras, binds views through ButterKnife, sets up the toolbar
 * and bottom navigation, and asks LokoListViewModel for an InstantInfo for that plate. The
 * observer fills the text fields, switches, two gauges and a map marker from the result. The
 * refresh button repeats the same request. Every response, failed or not, ends in a snackbar
 * carrying the result's Mesaj.
 */
package com.beltanex.tcdd.takip;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.anastr.speedviewlib.SpeedView;
import com.github.anastr.speedviewlib.TubeSpeedometer;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.beltanex.tcdd.takip.lokowebservice.model.ApiResult;
import com.beltanex.tcdd.takip.lokowebservice.model.InstantInfo;
import com.beltanex.tcdd.takip.viewmodel.LokoListViewModel;

import java.util.Calendar;
import java.util.Optional;

/**
 * Activity shell whose fields are filled in a fixed order. ButterKnife sets the annotated views,
 * findViews sets mapFragment, getIntentExtra sets the extra fields, and each successful response
 * replaces anlikBilgi.
 */
public class MonitorActivity extends AppCompatActivity {
    /**
     * Log tag, also passed to Util.bindBottomNavigationView so that helper can tell which screen
     * called it.
     */
    private static final String TAG = "com.beltanex.tcdd..MonitorActivity";
    @BindView(R.id.bottomNavbarLokoActions)
    BottomNavigationView navigation;
    @BindView(R.id.cvAnlikLokomotifBilgisi)
    CardView cvAnlikLokomotifBilgisi;
    @BindView(R.id.tvAnlikPlaka)
    TextView tvAnlikPlaka;
    @BindView(R.id.tvAnlikCihazId)
    TextView tvAnlikCihazId;
    @BindView(R.id.tvAnlikGpsZamani)
    TextView tvAnlikGpsZamani;
    @BindView(R.id.tvAnlikGprsZamani)
    TextView tvAnlikGprsZamani;
    @BindView(R.id.tvAnlikHiz)
    TextView tvAnlikHiz;
    @BindView(R.id.tvAnlikMotorZamani)
    TextView tvAnlikMotorZamani;
    @BindView(R.id.swAnlikTankKapagi1)
    Switch swAnlikTankKapagi1;
    @BindView(R.id.swAnlikTankKapagi2)
    Switch swAnlikTankKapagi2;
    @BindView(R.id.swAnlikMotor)
    Switch swAnlikMotor;
    @BindView(R.id.cvAnlikTankBilgisi)
    CardView cvAnlikTankBilgisi;
    @BindView(R.id.tvAnlikKapasite)
    TextView tvAnlikKapasite;
    @BindView(R.id.tvAnlikMevcut)
    TextView tvAnlikMevcut;
    @BindView(R.id.tvAnlikSicaklik)
    TextView tvAnlikSicaklik;
    @BindView(R.id.tvAnlikOncesi)
    TextView tvAnlikOncesi;
    @BindView(R.id.tvAnlikDolumMiktari)
    TextView tvAnlikDolumMiktari;
    @BindView(R.id.tvAnlikSonrasi)
    TextView tvAnlikSonrasi;
    @BindView(R.id.cvAnlikAlarmBilgisi)
    CardView cvAnlikAlarmBilgisi;
    @BindView(R.id.swAnlikTankSeviye)
    Switch swAnlikTankSeviye;
    @BindView(R.id.swAnlikTankKapak1)
    Switch swAnlikTankKapak1;
    @BindView(R.id.swAnlikTankKapak2)
    Switch swAnlikTankKapak2;
    @BindView(R.id.swAnlikAnlikDusum)
    Switch swAnlikAnlikDusum;
    @BindView(R.id.swAnlikDepoKalibrasyon)
    Switch swAnlikDepoKalibrasyon;
    @BindView(R.id.deluxSpeedViewHiz)
    SpeedView deluxSpeedViewHiz;
    @BindView(R.id.tubeMeterTank)
    TubeSpeedometer tubeMeterTank;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnMonitorTazele)
    Button btnMonitorTazele;
    @BindView(R.id.rootScrollView)
    ScrollView rootScrollView;
    Calendar calendar = Calendar.getInstance();
    /**
     * Null until findViews runs, so refreshLokoLocation must not be reached before then.
     */
    SupportMapFragment mapFragment;
    LokoListViewModel viewModel;
    private String extraPlaka;
    private String extraBolgeAdi;
    /**
     * Falls back to 0 when the intent has no id extra.
     */
    private int extraSecilenLokomotifId;
    /**
     * Latest successful payload; failed responses leave the previous value in place.
     */
    InstantInfo anlikBilgi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor);
        // initialize has to follow setContentView, because ButterKnife and findFragmentById look
        // views up in the inflated layout.
        initialize();
    }

    /**
     * Order matters: the extras must be read before bindViewEvents and getAnlikBilgi use the plate
     * and id, and views must be bound before setViews touches the toolbar or a response writes to
     * the widgets.
     */
    private void initialize() {
        viewModel = ViewModelProviders.of(this).get(LokoListViewModel.class);
        getIntentExtra();
        findViews();
        setViews();
        bindViewEvents();
        getAnlikBilgi();
    }

    private void bindViewEvents() {
        // Hands this screen's intent extras, its tag and the id of its own navigation view to the
        // shared helper, so the bottom bar acts on the same selection.
        Util.bindBottomNavigationView(this, extraSecilenLokomotifId, extraPlaka, extraBolgeAdi, Optional.of(TAG), Optional.of(R.id.bottomNavbarLokoActions));

        btnMonitorTazele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh issues a fresh request with the same plate; the results reach the screen
                // through the observer below.
                getAnlikBilgi();
            }
        });
    }

    private void getAnlikBilgi() {
        // Observing with the activity as lifecycle owner means LiveData delivers results only
        // while the screen is started and drops the observer when it is destroyed.
        viewModel.getAnlikBilgi(extraPlaka).observe(this, new Observer<ApiResult<InstantInfo>>() {
            @Override
            public void onChanged(@Nullable ApiResult<InstantInfo> result) {
                // On failure only the log and the snackbar react; every widget keeps the values
                // from the last success.
                if (result.Hatali) {
                    Log.e(TAG, "onChanged: " + result.Mesaj);
                } else {
                    anlikBilgi = result.Data;

                    // The plate shown comes from the intent extra, not from the response.
                    tvAnlikPlaka.setText(extraPlaka);
                    tvAnlikCihazId.setText(String.valueOf(anlikBilgi.cihazId));

                    tvAnlikGpsZamani.setText(anlikBilgi.gpsZaman);
                    tvAnlikGprsZamani.setText(anlikBilgi.gprsZaman);
                    tvAnlikHiz.setText(String.valueOf(anlikBilgi.hiz));
                    tvAnlikMotorZamani.setText(anlikBilgi.calismaZaman);
                    swAnlikTankKapagi1.setChecked(true);
                    swAnlikTankKapagi2.setChecked(true);
                    swAnlikMotor.setChecked(anlikBilgi.motorDurum);

                    tvAnlikKapasite.setText(String.valueOf(anlikBilgi.kapasite));
                    tvAnlikMevcut.setText(String.valueOf(anlikBilgi.yakitLitre));
                    tvAnlikSicaklik.setText(String.valueOf(anlikBilgi.sicaklik));
                    tvAnlikOncesi.setText(String.valueOf(anlikBilgi.dolumOncesiLt));
                    tvAnlikDolumMiktari.setText(String.valueOf(anlikBilgi.dolumLitre));
                    tvAnlikSonrasi.setText(String.valueOf(anlikBilgi.dolumSonrasiLt));

                    swAnlikTankSeviye.setChecked(true);
                    swAnlikTankKapak1.setChecked(true);
                    swAnlikTankKapak2.setChecked(true);
                    swAnlikAnlikDusum.setChecked(true);
                    swAnlikDepoKalibrasyon.setChecked(true);

                    // Tank gauge runs 0 to 100 in percent; a tremble degree of 0 keeps the needle
                    // still once it arrives.
                    tubeMeterTank.setUnit("%");
                    tubeMeterTank.setTrembleDegree(0);
                    tubeMeterTank.setMaxSpeed(100);
                    tubeMeterTank.setSpeedometerTextRightToLeft(true);
                    // realSpeedTo moves the needle to the value directly; for example, yakitYuzde
                    // 42.5 puts it at 42.5 on the 0 to 100 scale.
                    tubeMeterTank.realSpeedTo((float) anlikBilgi.yakitYuzde);

                    // Speed gauge is scaled to 0 to 220; hiz 80 puts the needle a little over a
                    // third of the way round.
                    deluxSpeedViewHiz.setMaxSpeed(220);
                    deluxSpeedViewHiz.setTrembleDegree(0);
                    deluxSpeedViewHiz.realSpeedTo((float) anlikBilgi.hiz);

                    // The marker is placed at the response's enlem and boylam, in that order, as
                    // latitude and longitude.
                    refreshLokoLocation(new LatLng(anlikBilgi.enlem, anlikBilgi.boylam));
                }
                // Shown on both branches, so the user always sees the server's message.
                showSnackbar(result.Mesaj);
            }
        });
    }

    private void getIntentExtra() {
        Intent intent = getIntent();
        // These keys must match the ones the sending screen uses; a missing string extra comes
        // back as null.
        extraPlaka = intent.getStringExtra("com.beltanex.tcdd.LokomotifListesiActivity.plate");
        extraBolgeAdi = intent.getStringExtra("com.beltanex.tcdd.LokomotifListesiActivity.BolgeAdi");
        extraSecilenLokomotifId = intent.getIntExtra("com.beltanex.tcdd.LokomotifListesiActivity.Id", 0);
        Log.i(TAG, "getIntentExtra: onCreate: " + extraPlaka + " id:" + extraSecilenLokomotifId);
    }

    private void setViews() {
        setSupportActionBar(toolbar);
        // Called after setSupportActionBar, so the helper works on a toolbar already installed as
        // the action bar.
        Util.setToolbar(toolbar, MonitorActivity.this);
    }

    private void findViews() {
        ButterKnife.bind(this);
        // The map is a fragment declared in the layout under mapAnlik, so it is looked up by id
        // rather than bound by ButterKnife.
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapAnlik);
    }

    /**
     * The map loads asynchronously; the location is captured final so the callback can use it once
     * the map is ready.
     */
    private void refreshLokoLocation(final LatLng currentLocation) {
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap googleMap) {
                googleMap.addMarker(new MarkerOptions()
                        .title("Lokomotifin Konumu")
                        .position(currentLocation));
                moveToCurrentLocation(googleMap, currentLocation);
            }
        });
    }

    private void moveToCurrentLocation(GoogleMap googleMap, LatLng currentLocation) {
        // Jumps straight to the location at zoom 15 with no animation.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 15));
        // Animates one zoom level in, from 15 towards 16.
        googleMap.animateCamera(CameraUpdateFactory.zoomIn());
        // Zoom to level 15, animating with a duration of 2 seconds.
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, null);
    }


    /**
     * Long snackbar anchored to the root scroll view; its KAPAT action closes it early, and the
     * callback only logs when it is shown and dismissed.
     */
    void showSnackbar(String mesaj) {
        final Snackbar snackbar = Snackbar.make(rootScrollView, mesaj, Snackbar.LENGTH_LONG);
        snackbar.setAction("KAPAT", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });

        snackbar.setCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                Log.i(TAG, "onShown: Snackbar is dismessed.");
            }

            @Override
            public void onShown(Snackbar snackbar) {
                Log.i(TAG, "onShown: Snackbar has been shown.");
            }
        });

        snackbar.show();
    }

}
