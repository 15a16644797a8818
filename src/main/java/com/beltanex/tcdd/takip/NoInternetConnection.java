/*
 * Blocks the user on a screen until the server can be reached again. The retry button checks on a
 * background thread whether an HTTP connection to url can be opened, and finishes the activity
 * when it succeeds. The back button is overridden to show a snackbar instead of leaving, so
 * retrying is the way out. isDomainResolvable offers a DNS-only check that returns false on any
 * lookup error.
 */
package com.beltanex.tcdd.takip;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;

/**
 * Activity with two bound views: the retry button and the root layout used as the snackbar's
 * anchor.
 */
public class NoInternetConnection extends AppCompatActivity {

    private static final String TAG = "com.beltanex.tcdd.takip.NoInternetConnection";
    @BindView(R.id.btnInternetiTekrarDene)
    Button btnInternetiTekrarDene;
    @BindView(R.id.rootLayout)
    ConstraintLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet_connection);
        // init runs after setContentView so ButterKnife can find the layout's views.
        init();
    }

    private void init() {
        findViews();
        setViews();
        bindViews();
    }

    private void findViews() {
        ButterKnife.bind(this);
    }

    private void setViews() {

    }

    private void bindViews() {
        // The check runs on a new thread because Android does not allow network calls on the main
        // thread; an unreachable server just logs and leaves the screen open for another try.
        btnInternetiTekrarDene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (isInternetAvailable()) {
                            finish();
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * Reachability is judged only by this host and port, which is also the web service's address.
     * It is not a general internet check. The tcdd.server.url system property points it elsewhere.
     */
    public static final String url = System.getProperty("tcdd.server.url", "http://203.0.113.10:4004/");

    /**
     * Reachability of the configured url is what this method reports as internet availability.
     */
    public static boolean isInternetAvailable() {
        return isWebsiteAvailable(url);
    }

    /**
     * Returns true once connect() succeeds; no response code is read, so any HTTP status counts as
     * available. Every IOException, including a malformed address, is logged and gives false.
     */
    public static boolean isWebsiteAvailable(String urlAddress) {
        try {
            final URL url = new URL(urlAddress);
            final HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
            urlConn.connect();
            urlConn.disconnect();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "Exception", e);
        }
        return false;
    }

    /**
     * True when the name resolves to at least one address; an unknown host or any other exception
     * leaves result at false.
     */
    static boolean isDomainResolvable(String domain) {
        boolean result = false;
        try {
            InetAddress[] addresses = InetAddress.getAllByName(domain);
            Log.i(TAG, "isInternetAvailable: Sonuc geldi: " + addresses.length);
            result = addresses.length != 0;
        } catch (UnknownHostException e) {
            Log.e(TAG, "isInternetAvailable: Bilinmeyen alan adı!");
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "isDomainResolvable: " + e.getMessage(), e);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes this screen; it only shows the
        // reminder.
        Log.i(TAG, "onBackPressed: ;) ");
        showSnackbar("İnternet erişiminizin olduğundan emin olunuz!");
    }

    /**
     * Same long snackbar with a KAPAT action as elsewhere, anchored to rootLayout.
     */
    void showSnackbar(String mesaj) {
        final Snackbar snackbar = Snackbar.make(rootLayout, mesaj, Snackbar.LENGTH_LONG);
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
