/*
 * Wires a bottom navigation bar on one of four screens. The constructor finds the bar by id in the
 * given activity, hides one menu position chosen by the activity type, and registers itself as the
 * bar's listener. Each later tap is forwarded to Util.lokoActionMenuItemSelected with the id and
 * strings captured at construction, and that method starts the matching screen. Both Optionals
 * only override defaults: the log tag and the bar id.
 */
package com.beltanex.tcdd.takip;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.view.Menu;
import android.view.MenuItem;

import java.util.Optional;

public class OnNavigationItemSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    private String TAG = "com.beltanex.tcdd..OnNavigationItemSelectedListener";
    Context ctx;
    int extraSecilenLokomotifId;
    String extraPlaka;
    String extraBolgeAdi;

    /**
     * tag and navbarId must be non-null Optionals; calling isPresent on a null reference throws
     * before anything is bound.
     */
    public OnNavigationItemSelectedListener(Context ctx, int extraSecilenLokomotifId, String extraPlaka, String extraBolgeAdi, Optional<String> tag, Optional<Integer> navbarId) {
        BottomNavigationView bottomNavigationView = null;
        this.ctx = ctx;
        this.extraSecilenLokomotifId = extraSecilenLokomotifId;
        this.extraPlaka = extraPlaka;
        this.extraBolgeAdi = extraBolgeAdi;

        if (tag.isPresent()) {
            TAG = tag.get();
        }

        // Defaults to the shared bar id when navbarId is empty.
        int navbar_loko_acions_id = R.id.bottomNavbarLokoActions;
        if (navbarId.isPresent()) {
            navbar_loko_acions_id = navbarId.get();
        }

        // Only these four activity types get a bar. For any other context bottomNavigationView
        // stays null, nothing is hidden and no listener is registered.
        if (ctx instanceof EnerjiTuketimiActivity) {
            bottomNavigationView = ((EnerjiTuketimiActivity) ctx).findViewById(navbar_loko_acions_id);

            // Each activity type hides a different fixed position of the same menu.
            hideMenuItem(bottomNavigationView, 2);
        } else if (ctx instanceof HizYakitActivity) {
            bottomNavigationView = ((HizYakitActivity) ctx).findViewById(navbar_loko_acions_id);
            hideMenuItem(bottomNavigationView, 1);

        } else if (ctx instanceof MonitorActivity) {
            bottomNavigationView = ((MonitorActivity) ctx).findViewById(navbar_loko_acions_id);
            hideMenuItem(bottomNavigationView, 4);

        } else if (ctx instanceof RouteMapActivity) {
            bottomNavigationView = ((RouteMapActivity) ctx).findViewById(navbar_loko_acions_id);
            hideMenuItem(bottomNavigationView, 3);
        }

        if (bottomNavigationView != null) {
            bottomNavigationView.setOnNavigationItemSelectedListener(this);
        }

    }

    /**
     * getItem throws if the position is out of range, and a null navigation view throws here too.
     */
    void hideMenuItem(BottomNavigationView navigation, int position) {
        Menu menu = navigation.getMenu();
        MenuItem menuItem = menu.getItem(position);
        menuItem.setVisible(false);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Every tap is delegated with the values fixed at construction. Util returns false, so the
        // bar does not mark the tapped item as selected.
        return Util.lokoActionMenuItemSelected(ctx, item, extraSecilenLokomotifId, extraPlaka, extraBolgeAdi);
    }
}
