/*
 * Shows the Enerji list for one locomotive over a user-chosen date range, with a pull-to-refresh
 * list and a header that shows the plate and region. The locomotive id, plate and region name
 * arrive as intent extras and feed the header, the bottom navigation and every query. On open, the
 * default range of the past seven days through today is fetched. Later, the Getir button and the
 * swipe gesture both rerun the same fetch. That fetch reads both date fields and asks
 * LokoListViewModel for results. Each result is observed on the activity's lifecycle: it shows the
 * server message and, when the result is not flagged as an error, swaps the list or the
 * empty-state text.
 */
package com.beltanex.tcdd.takip;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltanex.tcdd.takip.adapter.EnerjiTuketimAdapter;
import com.beltanex.tcdd.takip.lokowebservice.model.ApiResult;
import com.beltanex.tcdd.takip.lokowebservice.model.Enerji;
import com.beltanex.tcdd.takip.viewmodel.LokoListViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Optional;

/**
 * Implementing OnRefreshListener lets the activity register itself on the swipe layout, so a pull
 * calls onRefresh.
 */
public class EnerjiTuketimiActivity extends  AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Used as the log tag and also handed to the bottom-navigation helper.
     */
    final  static String TAG = "com.beltanex.tcdd.EnerjiTuketimiActivity";
    @BindView(R.id.rvTuketim)
    RecyclerView rvTuketim;
    @BindView(R.id.etStartDate)
    EditText etStartDate;
    @BindView(R.id.etEndDate)
    EditText etEndDate;
    @BindView(R.id.btnGetir)
    Button btnGetir;
    @BindView(R.id.tvBolge)
    TextView tvBolge;
    @BindView(R.id.tvPlaka)
    TextView tvPlaka;
    @BindView(R.id.tvEnerjiKayidiYok)
    TextView tvEnerjiKayidiYok;
    @BindView(R.id.bottomNavbarLokoActions)
    BottomNavigationView navigation;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.rootLayout)
    ConstraintLayout rootLayout;

    /**
     * Starts with an empty list and has its rows replaced through updateData on each successful
     * result.
     */
    EnerjiTuketimAdapter adapter;

    //region val vars
    LokoListViewModel viewModel;
    /**
     * Shifted back seven days once in setViews to give the default start date, so after that it
     * holds that date rather than the current time.
     */
    Calendar calendar=Calendar.getInstance();
    /**
     * The same pattern both formats the default dates and parses the typed text, so untouched
     * defaults always parse back.
     */
    SimpleDateFormat dateFormat=new SimpleDateFormat(Util.DATE_FORMAT);

    /**
     * Defaults to 0 when the launching intent carries no id; the plate and region are null when
     * absent.
     */
    private int extraSecilenLokomotifId;
    private String extraPlaka;
    private String extraBolgeAdi;

    //endregion

    //region lifecycle methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enerji_tuketimi);

        initialize();
    }

    void initialize(){
        viewModel= ViewModelProviders.of(this).get(LokoListViewModel.class);

        // Extras must be read first because setViews shows them and the bottom-navigation binding
        // passes them on.
        getIntentExtra();
        // Binding has to precede setViews, since every view field is null until ButterKnife
        // assigns it.
        findViews();
        setViews();
        bindViewEvents();

        // First load uses the default range written by setViews.
        getEnerjiTuketimi();
    }
    //endregion

    //region SetViews
    private void getIntentExtra() {
        Intent intent=getIntent();
        extraPlaka=intent.getStringExtra("com.beltanex.tcdd.LokomotifListesiActivity.plate");
        extraBolgeAdi=intent.getStringExtra("com.beltanex.tcdd.LokomotifListesiActivity.BolgeAdi");
        extraSecilenLokomotifId=intent.getIntExtra("com.beltanex.tcdd.LokomotifListesiActivity.Id",0);
        Log.i(TAG,"onCreate: "+extraPlaka+" id:"+extraSecilenLokomotifId);
    }

    private void findViews() {
        ButterKnife.bind(this);
    }

    private void setViews() {
        Date todayDate=new Date();
        // Example: if it is now the 10th, the start field shows the 3rd and the end field shows
        // the 10th.
        calendar.add(Calendar.DATE, -7);
        etStartDate.setText(dateFormat.format(calendar.getTime()));
        etEndDate.setText(dateFormat.format(todayDate));
        Util.binClickListenerToDatePickerDialog(EnerjiTuketimiActivity.this,etStartDate);
        Util.binClickListenerToDatePickerDialog(EnerjiTuketimiActivity.this,etEndDate);
        setSupportActionBar(toolbar);
        Util.setToolbar(this.toolbar,EnerjiTuketimiActivity.this);
        adapter=new EnerjiTuketimAdapter(new ArrayList<>(),this);
        rvTuketim.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTuketim.setLayoutManager(layoutManager);

        tvPlaka.setText(extraPlaka);
        tvBolge.setText(extraBolgeAdi);

        swiperefresh.setOnRefreshListener(this);
    }
    //endregion

    private void bindViewEvents(){
        btnGetir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEnerjiTuketimi();
            }
        });

        // Passes the locomotive id, plate and region, with the tag and the navigation view id
        // wrapped in Optional.
        Util.bindBottomNavigationView(this,extraSecilenLokomotifId,extraPlaka,extraBolgeAdi, Optional.of(TAG),Optional.of(R.id.bottomNavbarLokoActions));
    }

    /**
     * Invalid text in either date field stops here with a parse error shown in a snackbar, and no
     * request is made; a spinner started by a swipe stops.
     */
    private void getEnerjiTuketimi(){

        try {
            String startDateText= etStartDate.getText().toString();
            Date startDate=dateFormat.parse(startDateText);

            String endDateText=etEndDate.getText().toString();
            Date endDate=dateFormat.parse(endDateText);

            // Posting queues the spinner start and the request on the view's message queue, so
            // they run after the current UI pass instead of inside it.
            swiperefresh.post(new Runnable() {
                @Override
                public void run() {
                    swiperefresh.setRefreshing(true);
                    // A new LiveData is observed on each fetch; observe ties delivery to this
                    // activity's lifecycle, so results arrive only while it is started.
                    viewModel.getEnerjiTuketimi(extraSecilenLokomotifId,startDate,endDate).observe(EnerjiTuketimiActivity.this, new Observer<ApiResult<List<Enerji>>>() {
                        @Override
                        public void onChanged(@Nullable ApiResult<List<Enerji>> enerjis) {

                            // The message is shown whether or not the result is flagged as an
                            // error.
                            showSnackbar(enerjis.Mesaj);
                            // On an error result the previous rows and visibility states stay as
                            // they were.
                            if (!enerjis.Hatali){
                                List<Enerji> mData=enerjis.Data;
                                // Example: zero rows show the no-records text and hide the list;
                                // three rows do the reverse.
                                tvEnerjiKayidiYok.setVisibility(mData.size()==0 ? View.VISIBLE: View.GONE);
                                rvTuketim.setVisibility(mData.size()==0 ? View.GONE:View.VISIBLE);
                                adapter.updateData(mData);
                            }
                            // Stops the spinner on both outcomes, whether the fetch was started by
                            // a swipe or by the button.
                            swiperefresh.setRefreshing(false);
                        }
                    });
                }
            });


        } catch (ParseException e) {
            e.printStackTrace();
            showSnackbar(e.getMessage());
            swiperefresh.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // A swipe reuses whatever dates are currently in the fields.
        getEnerjiTuketimi();
    }

    void showSnackbar(String message){
        // Anchored to the root layout with a long duration; the KAPAT action closes it early.
        final Snackbar snackbar = Snackbar.make(rootLayout, message, Snackbar.LENGTH_LONG);
        snackbar.setAction("KAPAT", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        // The callback only logs when the snackbar is shown and when it is dismissed.
        snackbar.setCallback(new Snackbar.Callback() {
            @Override
            public void onShown(Snackbar snackbar) {
                Log.i(TAG,"onShown: Snackbar has been shown.");
            }

            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                Log.i(TAG,"onShown: Snackbar is dismessed.");
            }

        });
        snackbar.show();
    }
}
