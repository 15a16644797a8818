/*
 * Shows the GPS log of extraSecilenLokomotifId for a date range on a Google map and replays it as
 * an animation. onCreate binds the views, reads the intent extras, fills the date fields with the
 * last seven days, and wires the toolbar, date pickers and bottom bar. Once the map is ready, a
 * simulated tap on the search button fetches points through LokoListViewModel. A successful result
 * replaces listLatLng, redraws two polylines and moves the camera. The animator grows the black
 * line over ten seconds, moves it to the grey line at the end, and restarts, looping until the
 * next search or onDestroy.
 */
package com.beltanex.tcdd.takip;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.SquareCap;
import com.beltanex.tcdd.takip.lokowebservice.model.ApiResult;
import com.beltanex.tcdd.takip.viewmodel.LokoListViewModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Optional;

public class RouteMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    static final String TAG = "com.beltanex.tcdd..RouteMapActivity ";
    /**
     * Shared with setViews, which moves it back seven days once. The start field is filled from it
     * and the end field from a fresh Date.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * ICU formatter with Util.DATE_FORMAT. It fills and parses both date fields, and Util's picker
     * writes the same pattern, so typed and picked dates parse alike.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(Util.DATE_FORMAT);
    /**
     * Null until onMapReady, and the search button returns early while it is null.
     */
    private GoogleMap mMap;

    private int extraSecilenLokomotifId;
    private String extraPlaka;
    private String extraBolgeAdi;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bottomNavbarLokoActions)
    BottomNavigationView navigation;

    @BindView(R.id.tvMapPlaka)
    TextView tvMapPlaka;

    @BindView(R.id.etMapStartDate)
    EditText etMapStartDate;
    @BindView(R.id.etMapEndDate)
    EditText etMapEndDate;
    @BindView(R.id.btnMapAra)
    Button btnMapAra;
    @BindView(R.id.rootLayout)
    ConstraintLayout rootLayout;

    private LokoListViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_route_map);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives asynchronously, and onMapReady triggers the first search; a tap before
        // it does nothing, so mMap is not null by the time drawRoute runs.
        mapFragment.getMapAsync(this);

        // Scoped to this activity through ViewModelProviders, so the same view model instance
        // survives configuration changes.
        viewModel = ViewModelProviders.of(this).get(LokoListViewModel.class);

        // ButterKnife binding must come first because setViews and bindEvents use the bound views.
        findViews();
        getIntentExtra();
        setViews();
        bindEvents();
    }

    private void getIntentExtra() {
        Intent myIntent = getIntent();
        extraPlaka = myIntent.getStringExtra("com.beltanex.tcdd.LokomotifListesiActivity.plate");
        extraBolgeAdi = myIntent.getStringExtra("com.beltanex.tcdd.LokomotifListesiActivity.BolgeAdi");
        // These keys match the ones Util.lokoActionMenuItemSelected puts. A missing id reads as 0
        // and missing strings read as null.
        extraSecilenLokomotifId = myIntent.getIntExtra("com.beltanex.tcdd.LokomotifListesiActivity.Id", 0);

        Log.i(TAG, "onCreate: " + extraPlaka + " id:" + extraSecilenLokomotifId);
    }

    private void findViews() {
        ButterKnife.bind(this);
    }

    private void setViews() {
        Date today = new Date();

        // Whatever day the screen opens, the start field shows the date seven days earlier and the
        // end field shows today, so the first automatic search covers one week.
        calendar.add(Calendar.DATE, -7);
        etMapStartDate.setText(dateFormat.format(calendar.getTime()));
        etMapEndDate.setText(dateFormat.format(today));

        tvMapPlaka.setText(extraPlaka);

        setSupportActionBar(toolbar);
        Util.setToolbar(toolbar, this);
        Util.binClickListenerToDatePickerDialog(this, etMapStartDate);
        Util.binClickListenerToDatePickerDialog(this, etMapEndDate);
        // Passes the same bar id this activity binds. For a RouteMapActivity context the listener
        // hides menu position 3.
        Util.bindBottomNavigationView(this, extraSecilenLokomotifId, extraPlaka, extraBolgeAdi,
                Optional.of(TAG), Optional.of(R.id.bottomNavbarLokoActions));
    }

    private void bindEvents() {
        btnMapAra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMap == null) {
                    return;
                }
                try {

                    String dateStartString = etMapStartDate.getText().toString();
                    // A field that does not match the pattern throws ParseException, which is
                    // caught below, and no request is sent.
                    Date dateStart = dateFormat.parse(dateStartString);
                    String dateEndString = etMapEndDate.getText().toString();
                    Date dateEnd = dateFormat.parse(dateEndString);
                    // Both times are epoch milliseconds at the start of each chosen day, because
                    // the pattern carries no time of day.
                    viewModel.getGPSLog(extraSecilenLokomotifId, dateStart.getTime(), dateEnd.getTime())
                            .observe(RouteMapActivity.this, new Observer<ApiResult<List<LatLng>>>() {
                                @Override
                                public void onChanged(@Nullable ApiResult<List<LatLng>> result) {

                                    // Both branches show the returned message. Only a non-error
                                    // result replaces the points, so a failed search leaves the
                                    // previous route on the map and still looping.
                                    if (result.Hatali) {
                                        showSnackbar(result.Mesaj);
                                    } else {
                                        showSnackbar(result.Mesaj);
                                        // Clearing and refilling the same list keeps the reference
                                        // that the animator and marker code read.
                                        listLatLng.clear();
                                        listLatLng.addAll(result.Data);

                                        // Both calls read the refreshed listLatLng. An empty
                                        // result clears the map and leaves the camera where it
                                        // was.
                                        drawRoute();
                                        setMapCamera();
                                    }
                                }
                            });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    void showSnackbar(String mesaj) {
        // Anchored on rootLayout with LENGTH_LONG. The KAPAT action dismisses it at once; the
        // callback only logs.
        final Snackbar snackbar = Snackbar.make(rootLayout, mesaj, Snackbar.LENGTH_LONG);
        snackbar.setAction("KAPAT", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.setCallback(new Snackbar.Callback() {
            @Override
            public void onShown(Snackbar sb) {
                Log.i(TAG, "onShown: Snackbar has been shown.");
            }

            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                Log.i(TAG, "onShown: Snackbar is dismessed.");
            }
        });
        snackbar.show();
    }

    /**
     * Black is the line that grows during a pass. Grey holds the whole route once a pass has
     * ended.
     */
    Polyline blackPolyLine, greyPolyLine;

    void drawRoute() {

        // Removes the previous route's polylines and markers, so only the new search is drawn.
        clearMap();

        // Both lines start empty with the same width, caps and joints. Black gets points from the
        // animator; grey gets them only in onAnimationEnd.
        PolylineOptions blackOptions = new PolylineOptions();
        blackOptions.width(10);
        blackOptions.color(Color.BLACK);
        blackOptions.startCap(new SquareCap());
        blackOptions.endCap(new SquareCap());
        blackOptions.jointType(JointType.ROUND);
        blackPolyLine = mMap.addPolyline(blackOptions);

        PolylineOptions greyOptions = new PolylineOptions();
        greyOptions.width(10);
        greyOptions.color(Color.GRAY);
        greyOptions.startCap(new SquareCap());
        greyOptions.endCap(new SquareCap());
        greyOptions.jointType(JointType.ROUND);
        greyPolyLine = mMap.addPolyline(greyOptions);
        animatePolyLine();
    }

    private void clearMap() {
        mMap.clear();
    }

    ValueAnimator animator;

    private void animatePolyLine() {
        // The replay of an earlier search is stopped first, or both would extend the new line.
        cancelAnimator();

        // Values 0 to 100 stand for the percent of the route drawn, advancing at a constant rate
        // over 10 seconds.
        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                // Get new points from Black PolyLine
                List<LatLng> points = blackPolyLine.getPoints();

                int previousPoints = points.size();
                // The cast applies before the multiply, so this is integer math that truncates.
                // Example: with 250 points at value 40, 40*250/100 = 100; if 80 points are already
                // drawn, entries 80 to 99 are added. At value 100 the whole list is drawn.
                int nowPoints = (int) valueAnimator.getAnimatedValue() * listLatLng.size() / 100;

                // The line only grows. Ticks that map to the same count add nothing, and an empty
                // list gives 0 on every tick.
                if (previousPoints < nowPoints) {
                    points.addAll(listLatLng.subList(previousPoints, nowPoints));
                    blackPolyLine.setPoints(points);
                }
            }
        });
        animator.addListener(polyLineAnimationListener);
        animator.start();
    }

    Animator.AnimatorListener polyLineAnimationListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {

            // Markers go on the first and last point only when there are points, and only on the
            // first pass, while the grey line is still empty; an empty result draws no markers.
            if (listLatLng.size() > 0 && greyPolyLine.getPoints().isEmpty()) {
                addMarker(listLatLng.get(0));
                addMarker(listLatLng.get(listLatLng.size() - 1));
            }
        }

        @Override
        public void onAnimationEnd(Animator animator) {

            // Moves the finished route onto grey and empties black, so the next pass redraws on
            // top of a complete grey line.
            List<LatLng> black = blackPolyLine.getPoints();
            List<LatLng> grey = greyPolyLine.getPoints();
            grey.clear();
            grey.addAll(black);
            black.clear();
            blackPolyLine.setPoints(black);
            greyPolyLine.setPoints(grey);

            // Raises black above grey so the growing line stays visible over the full route.
            blackPolyLine.setZIndex(2);
            // Restarting from onAnimationEnd loops the replay until the next search or destroy,
            // calling onAnimationStart again each pass.
            animator.start();
        }

        @Override public void onAnimationCancel(Animator animator) { }

        @Override public void onAnimationRepeat(Animator animator) { }
    };

    /**
     * The listeners go first, as the end listener would start the replay again.
     */
    private void cancelAnimator() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the looping replay so no update listener touches the map after the activity is
        // gone.
        cancelAnimator();
        super.onDestroy();
    }

    private void addMarker(LatLng latLng) {
        MarkerOptions mOptions = new MarkerOptions();
        mOptions.position(latLng);
        mOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
        mMap.addMarker(mOptions);
    }

    /**
     * Points of the latest successful search, in order. The animator, the markers and setMapCamera
     * all read this list.
     */
    List<LatLng> listLatLng = new ArrayList<>();

    @Override
    public void onMapReady(GoogleMap mMap) {

        this.mMap = mMap;

        // The simulated tap runs the first search with the default one-week range as soon as the
        // map exists.
        btnMapAra.performClick();
    }

    void setMapCamera() {

        if (listLatLng.size() > 0) {
            final CameraPosition.Builder builder = new CameraPosition.Builder();

            // Centres on the last point, the end of the route, at zoom 5.
            CameraPosition position = builder.target(listLatLng.get(listLatLng.size() - 1)).zoom(5).build();
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
        }
    }
}
