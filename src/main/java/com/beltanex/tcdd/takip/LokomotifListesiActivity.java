/*
 * Shows the locomotive list. onCreate builds the view model, finds and wires the views, then
 * checks the server on a background thread. When the server answers, getLokoList observes the view
 * model's LiveData: a successful result's data goes to the adapter, and each result's message goes
 * to a snackbar. When it does not answer, the no-connection screen is started for a result, and
 * its return triggers the same load. Every change to the search text re-filters the adapter, and
 * the context menu acts on the row that LokoListAdapter last stored as chosen.
 */
package com.beltanex.tcdd.takip;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.beltanex.tcdd.takip.adapter.LokoListAdapter;
import com.beltanex.tcdd.takip.lokowebservice.model.ApiResult;
import com.beltanex.tcdd.takip.lokowebservice.model.Lokomotif;
import com.beltanex.tcdd.takip.viewmodel.LokoListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: lists the locomotives, filters them by the search text, and opens the chosen
 * locomotive's screens from a tapped row's action mode or a long-pressed row's context menu.
 */
public class LokomotifListesiActivity extends AppCompatActivity {
    /**
     * Tag for the Log calls in getLokoList and in the snackbar callbacks.
     */
    private static final String TAG = "com.beltanex.tcdd.LokomotifListesiActivity";
    /**
     * onActivityResult loads the list only when this request code comes back.
     */
    static final int REQUEST_NO_CONNECTION = 1;

    /**
     * Read and set by LokoListAdapter, so only one action mode is open at a time.
     */
    public ActionMode actionMode;

    /**
     * These views are looked up in findViews, so they are null until initialize has run after
     * setContentView.
     */
    ConstraintLayout rootLayout;
    Toolbar toolbar;
    EditText etArama;
    RecyclerView rvLokoList;

    /**
     * Starts empty in setViews and gets its rows from updateDataSet when a load succeeds; the
     * search field drives its filter.
     */
    LokoListAdapter adapter;
    /**
     * Obtained through ViewModelProviders, so this activity gets the same instance back across
     * configuration changes.
     */
    LokoListViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialize, because findViews looks up views in it.
        setContentView(R.layout.activity_lokomotif_listesi);
        initialize();
    }

    /**
     * Order matters: the view model exists before any load, views are found before setViews
     * configures them, and the adapter exists before the text watcher filters it. The server check
     * comes last because its load writes into the adapter.
     */
    void initialize() {
        viewModel = ViewModelProviders.of(this).get(LokoListViewModel.class);
        findViews();
        setViews();
        bindViewEvents();
        checkServerAndLoad();
    }

    private void findViews() {
        rootLayout = findViewById(R.id.rootLayout);
        toolbar = findViewById(R.id.toolbar);
        etArama = findViewById(R.id.etArama);
        rvLokoList = findViewById(R.id.rvLokoList);
    }

    private void setViews() {
        setSupportActionBar(toolbar);
        Util.setToolbar(toolbar, LokomotifListesiActivity.this);
        // With an empty starting list the RecyclerView shows no rows until getLokoList delivers
        // data.
        adapter = new LokoListAdapter(this, new ArrayList<>());
        rvLokoList.setLayoutManager(new LinearLayoutManager(this));
        rvLokoList.setAdapter(adapter);
    }

    private void bindViewEvents() {
        etArama.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each change, including clearing the field, so the adapter's Filter sees
                // the whole current text every time.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The server is checked off the main thread; the list loads when it answers, and the
     * no-connection screen opens when it does not.
     */
    private void checkServerAndLoad() {
        // isInternetAvailable is called here, off the main thread. Its answer is carried back with
        // runOnUiThread, because observing LiveData and starting an activity belong on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Declared final so that the inner Runnable can capture it.
                final boolean available = NoInternetConnection.isInternetAvailable();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (available) {
                            getLokoList();
                        } else {
                            // Started for a result so that onActivityResult runs when that screen
                            // closes.
                            startActivityForResult(new Intent(LokomotifListesiActivity.this, NoInternetConnection.class), REQUEST_NO_CONNECTION);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The no-connection screen closes only once its retry reaches the server.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so any result code, RESULT_CANCELED included, leads to
        // a load.
        if (requestCode == REQUEST_NO_CONNECTION) {
            getLokoList();
        }
    }

    private void getLokoList() {
        // This activity is the lifecycle owner, so results are delivered only while it is started
        // and the observer goes away when it is destroyed.
        viewModel.getLokoList().observe(this, new Observer<ApiResult<List<Lokomotif>>>() {
            @Override
            public void onChanged(@Nullable ApiResult<List<Lokomotif>> result) {
                // A failed result leaves the adapter's rows as they were and only logs the
                // message; otherwise Data is handed to updateDataSet.
                if (result.Hatali) {
                    Log.e(TAG, "onChanged: " + result.Mesaj);
                } else {
                    adapter.updateDataSet(result.Data);
                }
                // The message is shown in both cases, for example "Gelen Kayıt: 6" after a load of
                // six rows, as the list test expects.
                showSnackbar(result.Mesaj);
            }
        });
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // This is the static row the adapter stored, read when a menu item is picked. Its id,
        // plate and region name go to Util, whose return value tells whether the item was handled.
        Lokomotif secilen = LokoListAdapter.SecilenLokomotif;
        return Util.lokoActionMenuItemSelected(this, item, secilen.Id, secilen.Kod, secilen.BolgeAd);
    }

    void showSnackbar(String mesaj) {
        // The snackbar stays for LENGTH_LONG unless its KAPAT action dismisses it sooner.
        final Snackbar snackbar = Snackbar.make(rootLayout, mesaj, Snackbar.LENGTH_LONG);
        snackbar.setAction("KAPAT", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });

        // The callback only writes log lines and changes no state.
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
