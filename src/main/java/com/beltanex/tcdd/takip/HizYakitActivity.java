/*
 * Plots a locomotive's Hareket data as two line series, one for Fuel and one for Speed, for a
 * chosen date range. The locomotive id, plate and region arrive as intent extras. The activity
 * fetches on open with a default range of yesterday through today, and fetches again whenever the
 * retrieve button is pressed. Each fetch turns the two date fields into a Unix-second range and
 * asks LokoListViewModel for data. It then observes the result on the activity's lifecycle, shows
 * the message, redraws the chart on success and hides the spinner. The chart and toolbar are
 * looked up by hand, while the other view fields come from ButterKnife.
 */
package com.beltanex.tcdd.takip;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.beltanex.tcdd.takip.lokowebservice.model.ApiResult;
import com.beltanex.tcdd.takip.lokowebservice.model.Hareket;
import com.beltanex.tcdd.takip.viewmodel.LokoListViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Optional;

public class HizYakitActivity extends AppCompatActivity {
    private static final String TAG = "com.beltanex.tcdd.HizYakitActivity";
    private LokoListViewModel viewModel;
  /**
   * Assigned by findViewById in findViews, not by ButterKnife, so the binding class leaves it
   * untouched.
   */
  private LineChart lineChart;

    @BindView(R.id.tvPlaka)
    TextView tvPlaka;
    @BindView(R.id.etStartDate)
    EditText etStartDate;
    @BindView(R.id.etEndDate)
    EditText etEndDate;
    @BindView(R.id.btnRetrive)
    Button btnRetrive;
    @BindView(R.id.bottomNavbarLokoActions)
    BottomNavigationView navigation;
    @BindView(R.id.progressBar_cyclic)
    ProgressBar progressBar_cyclic;
    @BindView(R.id.rootLayout)
    ConstraintLayout rootLayout;

    Toolbar toolbar;

    /**
     * One pattern serves both the default text and the parsing of typed dates, so untouched
     * defaults always parse back.
     */
    SimpleDateFormat dateFormat=new SimpleDateFormat(Util.DATE_FORMAT);
    private int extraSecilenLokomotifId;
    private String extraPlaka;
    private String extraBolgeAdi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_hiz_yakit);
      initialize();

  }

  void initialize(){
        viewModel= ViewModelProviders.of(this).get(LokoListViewModel.class);
        getIntentExtra();
        findViews();
        setViews();
        bindViewEvents();
        getHareketLogData();
  }

    private void getIntentExtra() {
        Intent intent=getIntent();
        extraPlaka=intent.getStringExtra("com.beltanex.tcdd.LokomotifListesiActivity.plate");
        extraBolgeAdi=intent.getStringExtra("com.beltanex.tcdd.LokomotifListesiActivity.BolgeAdi");
        // Defaults to 0 when the intent has no id; the plate and region are null when absent.
        extraSecilenLokomotifId=intent.getIntExtra("com.beltanex.tcdd.LokomotifListesiActivity.Id", 0);
        Log.i(TAG,"getIntentExtra: onCreate: "+extraPlaka+" id:"+extraSecilenLokomotifId);
    }

    private void findViews() {
        // Must run before the chart and toolbar lookups and any view access, and after
        // setContentView.
        ButterKnife.bind(this);
      lineChart = findViewById(R.id.lineChart);
      lineChart.setTouchEnabled(true);
      lineChart.setDragEnabled(true);
      lineChart.setScaleEnabled(true);

      // Touch, drag, scaling and pinch zoom let the user zoom and pan across the series.
      lineChart.setPinchZoom(true);
      lineChart.getAxisLeft().setEnabled(true);
      lineChart.getAxisRight().setEnabled(true);
      Description description = new Description();
      // An empty description text keeps the chart's corner label blank.
      description.setText("");
      lineChart.setDescription(description);

      toolbar=findViewById(R.id.toolbar);
    }

    private void setViews() {
        setSupportActionBar(toolbar);
        Util.setToolbar(this.toolbar,HizYakitActivity.this);
        Calendar calendar = Calendar.getInstance();
        // The end date is set before the calendar moves back one day. Example: on the 10th, the
        // end shows the 10th and the start shows the 9th.
        etEndDate.setText(dateFormat.format(calendar.getTime()));
        calendar.add(Calendar.DATE, -1);
        etStartDate.setText(dateFormat.format(calendar.getTime()));
        tvPlaka.setText(extraPlaka);
    }

    private void bindViewEvents(){
        Util.binClickListenerToDatePickerDialog(HizYakitActivity.this,etStartDate);
        Util.binClickListenerToDatePickerDialog(HizYakitActivity.this,etEndDate);
        // Passes the locomotive id, plate and region, with the tag and the navigation view id
        // wrapped in Optional.
        Util.bindBottomNavigationView(this,extraSecilenLokomotifId,extraPlaka,extraBolgeAdi, Optional.of(TAG), Optional.of(R.id.bottomNavbarLokoActions));
        btnRetrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            getHareketLogData();
            }
        });
    }

    /**
     * Any failure, including unparsable date text, is printed to the log and shown in a snackbar,
     * and the spinner is hidden.
     */
    private void getHareketLogData(){
        try {
            // Visibility is only changed when the spinner is not already shown.
            if (!progressBar_cyclic.isShown())
                progressBar_cyclic.setVisibility(View.VISIBLE);
            // Dates go to the query as Unix seconds, e.g. midnight 01.01.1970 in UTC gives 0;
            // parsing uses the device time zone. The end is the last second of the end date.
            long startDate=dateFormat.parse(etStartDate.getText().toString()).getTime()/1000;
            Calendar endDay=Calendar.getInstance();
            endDay.setTime(dateFormat.parse(etEndDate.getText().toString()));
            // Example: with the device zone set to UTC, an end date of 02.01.1970 parses to
            // 86400000 ms. The next midnight is 172800000 ms, which gives 172800 - 1 = 172799
            // seconds.
            endDay.add(Calendar.DATE, 1);
            long endDate=endDay.getTimeInMillis()/1000-1;
            // A new LiveData is observed on each fetch; delivery follows this activity's
            // lifecycle.
            viewModel.getHareketLog(extraSecilenLokomotifId,startDate,endDate).observe(HizYakitActivity.this, new Observer<ApiResult<List<Hareket>>>() {

                @Override
                public void onChanged(@Nullable ApiResult<List<Hareket>> hareketApiResult) {
                    // On an error result only the log gets the message, and the chart keeps
                    // whatever it last drew.
                    if (hareketApiResult.Hatali)
                        Log.e(TAG,"onChanged: List<Hareket>: "+hareketApiResult.Mesaj);
                    else{
                        Log.i(TAG,hareketApiResult.Mesaj);
                        setData(hareketApiResult.Data);
                    }
                    // The message is shown for both outcomes, and the spinner is then hidden.
                    showSnackbar(hareketApiResult.Mesaj);
                    if (progressBar_cyclic.isShown())
                        progressBar_cyclic.setVisibility(View.INVISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progressBar_cyclic.setVisibility(View.INVISIBLE);
            showSnackbar(e.getMessage());
        }

    }
    /**
     * Replaces the chart contents with two series that share x positions. Each Hareket's index in
     * the list is its x value, so three items give x = 0, 1 and 2. Fuel is cast to float, and
     * Speed is used as given. An empty list yields two series with no points.
     */
    void setData(List<Hareket> data){
      ArrayList<Entry> values1 = new ArrayList<>();
      ArrayList<Entry> values2 = new ArrayList<>();

      for (int i = 0; i < data.size(); i++) {
        values1.add(new Entry(i, (float) data.get(i).Fuel));
        values2.add(new Entry(i, data.get(i).Speed));
      }

      LineDataSet set1, set2;

      set1 = new LineDataSet(values1, "Fuel Consumption");
      set1.setDrawIcons(false);
      set1.setColor(Color.rgb(255, 0, 0));
      set1.setLineWidth(1f);
      set1.setValueTextSize(9f);

      set2 = new LineDataSet(values2, "Speed");
      set2.setColors(Color.rgb(0,255,0));

      // Fuel is drawn in red at width 1, and Speed is drawn in green with the library defaults.
      ArrayList<ILineDataSet> dataSets = new ArrayList<>(Arrays.asList(set1,set2));

      LineData lineData = new LineData(dataSets);
      lineChart.setData(lineData);
      // notifyDataSetChanged recomputes the chart from the new data, and invalidate asks for a
      // redraw.
      lineChart.notifyDataSetChanged();
      lineChart.invalidate();

    }
    void showSnackbar(String message){
        // Anchored to the root layout with a long duration; the KAPAT action closes it early, and
        // the callback only logs.
        final Snackbar snackbar = Snackbar.make(rootLayout, message, Snackbar.LENGTH_LONG);
        snackbar.setAction("KAPAT", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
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
