/*
 * Tests the bottom navigation shared by the four locomotive screens. Each screen hides its own
 * entry, and an entry starts its screen with the same locomotive extras. The list entry starts the
 * list in a new, cleared task, and a date field's picker writes the chosen date back.
 */
package com.beltanex.tcdd.takip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.Menu;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDatePickerDialog;

import java.util.Arrays;
import java.util.List;

public class NavigationTest extends AppTestBase {
    @Test
    public void eachScreenHidesItsOwnEntry() {
        List<Class<? extends Activity>> screens = Arrays.asList(HizYakitActivity.class, EnerjiTuketimiActivity.class, RouteMapActivity.class, MonitorActivity.class);
        int[] own = {R.id.menu_nav_bottom_hiz_yakit, R.id.menu_nav_bottom_enerji_tuketimi, R.id.menu_nav_bottom_rota_harita, R.id.menu_nav_bottom_monitor};
        for (int s = 0; s < screens.size(); s++) {
            // create() is enough: the bar is set up in onCreate, and it keeps RouteMapActivity's
            // endless route animation out of setup()'s unbounded idle.
            Menu menu = bottomNav(Robolectric.buildActivity(screens.get(s), lokoIntent(screens.get(s), 1, "DE 24001", "ANKARA")).create().get()).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                // The message names the screen and the item index, so a failure points at the
                // entry. An item must be visible exactly when it is not the screen's own.
                assertEquals(screens.get(s).getSimpleName() + " item " + i, menu.getItem(i).getItemId() != own[s], menu.getItem(i).isVisible());
            }
        }
    }

    @Test
    public void anEntryOpensItsScreenForTheSameLocomotive() {
        MonitorActivity activity = Robolectric.buildActivity(MonitorActivity.class, lokoIntent(MonitorActivity.class, 1, "DE 24001", "ANKARA")).setup().get();
        // Selecting the item in code notifies the bar's listener, just as a tap would.
        bottomNav(activity).setSelectedItemId(R.id.menu_nav_bottom_enerji_tuketimi);

        assertOpened(activity, EnerjiTuketimiActivity.class, 1, "DE 24001", "ANKARA");
    }

    @Test
    public void listEntryStartsTheListInAClearedTask() {
        MonitorActivity activity = Robolectric.buildActivity(MonitorActivity.class, lokoIntent(MonitorActivity.class, 1, "DE 24001", "ANKARA")).setup().get();
        bottomNav(activity).setSelectedItemId(R.id.menu_nav_bottom_loko_list);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LokomotifListesiActivity.class.getName(), started.getComponent().getClassName());
        // The flags are compared exactly, so no other flag may be set on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
    }

    @Test
    public void datePickedInTheDialogFillsTheField() {
        HizYakitActivity activity = Robolectric.buildActivity(HizYakitActivity.class, lokoIntent(HizYakitActivity.class, 1, "DE 24001", "ANKARA")).setup().get();
        EditText start = activity.findViewById(R.id.etStartDate);
        // A click on the date field opens the date picker dialog.
        start.performClick();

        DatePickerDialog dialog = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Months are zero-based in onDateSet, so month 2 is March and the field reads 05.03.2019.
        shadowOf(dialog).getOnDateSetListenerCallback().onDateSet(dialog.getDatePicker(), 2019, 2, 5);
        assertEquals("05.03.2019", start.getText().toString());
    }

    private static BottomNavigationView bottomNav(Activity activity) {
        return activity.findViewById(R.id.bottomNavbarLokoActions);
    }
}
