/*
 * Drives the locomotive list against the server's six locomotives. It checks row colours and
 * visible views, search filtering, a tapped row's action mode and a long-pressed row's context
 * menu. It also follows the path through the no-connection screen while the server is stopped. The
 * first four tests open the list through openList, which waits for all six rows before any row is
 * touched.
 */
package com.beltanex.tcdd.takip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class LokomotifListesiActivityTest extends AppTestBase {
    LokomotifListesiActivity activity;
    RecyclerView list;

    private void openList() throws InterruptedException {
        activity = Robolectric.buildActivity(LokomotifListesiActivity.class).setup().get();
        list = activity.findViewById(R.id.rvLokoList);
        // Six children means every locomotive has a laid-out row, so getChildAt can reach each one
        // by index.
        waitFor(() -> list.getChildCount() == 6);
    }

    private static int colorOf(View view) {
        // The background must be a plain ColorDrawable; any other drawable fails the cast.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listShowsTheServersLocomotivesWithTheirColours() throws Exception {
        openList();
        // The snackbar carries the load's message once the rows exist.
        waitFor(() -> showsText(activity.getWindow().getDecorView(), "Gelen Kayıt: 6"));
        // DE 24001: working, with running time: green plate and border.
        View running = list.getChildAt(0);
        assertTrue(shown(running, R.id.tvPlate_running));
        assertFalse(shown(running, R.id.tvPlate_stopped));
        assertTrue(shown(running, R.id.tvStatus_running));
        assertEquals(Color.parseColor("#0D720D"), colorOf(running.findViewById(R.id.vwOnlineBorder)));
        // Row 0 takes the odd colour and row 1 the even one, so the colour alternates by position.
        assertEquals(activity.getColor(R.color.color_lokolist_odd), colorOf(running));
        // DE 33065: stopped, with no running time: red plate and border.
        View stopped = list.getChildAt(1);
        assertTrue(shown(stopped, R.id.tvPlate_stopped));
        assertTrue(shown(stopped, R.id.tvStatus_stopped));
        assertEquals(Color.parseColor("#CC0000"), colorOf(stopped.findViewById(R.id.vwOnlineBorder)));
        assertEquals(activity.getColor(R.color.color_lokolist_even), colorOf(stopped));
        // DE 33021: working, but with no running time: white border.
        View mixed = list.getChildAt(3);
        assertTrue(shown(mixed, R.id.tvPlate_running));
        assertTrue(shown(mixed, R.id.tvStatus_stopped));
        assertEquals(Color.WHITE, colorOf(mixed.findViewById(R.id.vwOnlineBorder)));
    }

    @Test
    public void searchFiltersByPlateAndByRegion() throws Exception {
        openList();
        EditText search = activity.findViewById(R.id.etArama);
        // Letter case is ignored: "izmir" finds the two IZMIR rows by their region.
        search.setText("izmir");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // A fragment of a plate leaves the one matching row.
        search.setText("24001");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Clearing the text brings back all six rows.
        search.setText("");
        waitFor(() -> list.getAdapter().getItemCount() == 6);
    }

    @Test
    public void tappedRowsActionModeOpensTheChosenScreen() throws Exception {
        openList();
        // A click opens the action mode instead of leaving the screen, and the mode's title is the
        // row's plate.
        list.getChildAt(2).performClick();
        assertEquals("DE 24112", activity.actionMode.getTitle());
        Menu menu = activity.actionMode.getMenu();
        // The list's own entry is hidden in the action mode's menu.
        assertFalse(menu.findItem(R.id.menu_nav_bottom_loko_list).isVisible());
        // Row 2 is locomotive 3, DE 24112 in IZMIR, so Monitor must start with those extras.
        menu.performIdentifierAction(R.id.menu_nav_bottom_monitor, 0);
        assertOpened(activity, MonitorActivity.class, 3, "DE 24112", "IZMIR");
    }

    @Test
    public void longPressedRowsContextMenuOpensTheChosenScreen() throws Exception {
        openList();
        list.getChildAt(4).performLongClick();
        // The context menu is read from the latest dialog, where its items are listed by title.
        AlertDialog menuDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = menuDialog.getListView();
        for (int i = 0; i < items.getCount(); i++) {
            // Picks the item titled Rota; row 4 is locomotive 5, E 43010 in ISTANBUL.
            if ("Rota".equals(items.getItemAtPosition(i).toString())) {
                shadowOf(menuDialog).clickOnItem(i);
            }
        }
        assertOpened(activity, RouteMapActivity.class, 5, "E 43010", "ISTANBUL");
    }

    @Test
    public void withoutTheServerTheNoConnectionScreenShowsUntilRetryReachesIt() throws Exception {
        // The server is stopped before the activity is built, so the first server check fails.
        stopServer();
        LokomotifListesiActivity listActivity = Robolectric.buildActivity(LokomotifListesiActivity.class).setup().get();
        ShadowActivity shadowList = shadowOf(listActivity);
        // The check runs on a background thread, so the test polls until the no-connection screen
        // has been started.
        waitFor(() -> shadowList.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult noConnection = shadowList.getNextStartedActivityForResult();
        assertEquals(NoInternetConnection.class.getName(), noConnection.intent.getComponent().getClassName());

        NoInternetConnection screen = Robolectric.buildActivity(NoInternetConnection.class, noConnection.intent).setup().get();
        // Back does not close the screen: it shows the reminder text and the screen stays open.
        screen.onBackPressed();
        waitFor(() -> showsText(screen.getWindow().getDecorView(), "İnternet erişiminizin olduğundan emin olunuz!"));
        assertFalse(screen.isFinishing());
        screen.btnInternetiTekrarDene.performClick();
        // A fixed pause is used instead of waitFor because nothing should happen: a retry while
        // the server is still down must leave the screen open.
        Thread.sleep(500);
        assertFalse(screen.isFinishing());

        startServer();
        // With the server back, the retry finishes the screen.
        screen.btnInternetiTekrarDene.performClick();
        waitFor(screen::isFinishing);
        // The test hands the result back itself. RESULT_CANCELED still loads the list, because
        // only the request code is checked.
        shadowList.receiveResult(noConnection.intent, Activity.RESULT_CANCELED, null);
        RecyclerView rows = listActivity.findViewById(R.id.rvLokoList);
        waitFor(() -> rows.getChildCount() == 6);
    }
}
