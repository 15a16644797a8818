/*
 * Static helpers shared by several screens. They cover the date pattern, toolbar setup, a date
 * picker attached to an EditText, hiding the soft keyboard, and bottom bar wiring.
 * bindBottomNavigationView creates an OnNavigationItemSelectedListener, and that listener's taps
 * come back to lokoActionMenuItemSelected. That method builds an Intent with the id, plate and
 * region extras under the keys RouteMapActivity reads, then starts the screen matching the tapped
 * item.
 */
package com.beltanex.tcdd.takip;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Optional;

public class Util {
    /**
     * Two-digit day and month with a four-digit year, separated by dots. RouteMapActivity formats
     * and parses with the same pattern.
     */
    public static final String DATE_FORMAT = "dd.MM.yyyy";
    static final String TAG = "com.beltanex.tcdd.takip.Util";
    /**
     * A single static formatter writes the text for every date picker bound through this class.
     */
    static final SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);

    public static void setToolbar(Toolbar toolbar, final Activity act) {

        // Sets the train icon. The click listener below is empty, so tapping the icon performs no
        // navigation.
        toolbar.setNavigationIcon(R.drawable.ic_iconfinder_train);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    public static void binClickListenerToDatePickerDialog(final Context ctx, final EditText editText) {

        // Each EditText gets its own Calendar, starting at the current date. After a pick it holds
        // that date, so reopening the dialog starts on the last picked day rather than on the
        // field's current text.
        final Calendar calendar = Calendar.getInstance();

        editText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        calendar.set(Calendar.YEAR, year);
                        // DatePicker months are zero-based like Calendar.MONTH, so the value is
                        // passed through unchanged.
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        editText.setText(dateFormat.format(calendar.getTime()));
                    }
                };

                new DatePickerDialog(ctx, dateSetListener, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    public static void hideVirtualKeyboard(Activity act) {
        View view = act.getCurrentFocus();
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void bindBottomNavigationView(Context ctx, int id, String plaka, String bolgeAdi, Optional<String> TAG, Optional<Integer> navbar_loko_acions_id) {
        // The listener registers itself on the bar in its constructor.
        new OnNavigationItemSelectedListener(ctx, id, plaka, bolgeAdi, TAG, navbar_loko_acions_id);
    }


    public static boolean  lokoActionMenuItemSelected(Context ctx, MenuItem item, int extraLokoId, String extraPlaka, String extraBolgeAdi) {

        // The extras are set before the switch, so every target screen receives the same id, plate
        // and region keys.
        Intent myIntent = new Intent();
        myIntent.putExtra("com.beltanex.tcdd.LokomotifListesiActivity.Id", extraLokoId);
        myIntent.putExtra("com.beltanex.tcdd.LokomotifListesiActivity.plate", extraPlaka);
        myIntent.putExtra("com.beltanex.tcdd.LokomotifListesiActivity.BolgeAdi", extraBolgeAdi);

        switch (item.getItemId()) {
            case R.id.menu_nav_bottom_hiz_yakit:
                myIntent.setClass(ctx, HizYakitActivity.class);

                break;
            case R.id.menu_nav_bottom_rota_harita:
                myIntent.setClass(ctx, RouteMapActivity.class);


                break;
            case R.id.menu_nav_bottom_monitor:
                myIntent.setClass(ctx, MonitorActivity.class);

                break;
            case R.id.menu_nav_bottom_enerji_tuketimi:
                myIntent.setClass(ctx, EnerjiTuketimiActivity.class);

                break;

            case R.id.menu_nav_bottom_loko_list:
                myIntent.setClass(ctx, LokomotifListesiActivity.class);
                // Clears the current task so the list becomes its root and Back does not return to
                // the screen left behind.
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                break;

            default:
                Log.e(TAG, "onNavigationItemSelected: Hatal\u0131 menu item se\u00e7ildi", null);
                break;
        }

        ctx.startActivity(myIntent);
        // Returning false tells BottomNavigationView not to mark the tapped item as selected; the
        // new screen sets up its own bar.
        return false;
    }
}
