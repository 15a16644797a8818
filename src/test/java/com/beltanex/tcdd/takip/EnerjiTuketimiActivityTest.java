/*
 * Tests the energy consumption screen for locomotive 1. After the default range has loaded, typing
 * a range and pressing the fetch button should reload the list from the server. The tests count
 * adapter onChanged notifications to tell the first load from the search's, then check the rows,
 * the no-record text or a parse error shown on the window.
 */
package com.beltanex.tcdd.takip;

import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicInteger;

public class EnerjiTuketimiActivityTest extends AppTestBase {
    private EnerjiTuketimiActivity activity;
    private RecyclerView list;
    /**
     * Counts onChanged calls on the adapter; the waits below treat each call as one finished load.
     */
    private final AtomicInteger loads = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(EnerjiTuketimiActivity.class, lokoIntent(EnerjiTuketimiActivity.class, 1, "DE 24001", "ANKARA")).setup().get();
        list = activity.findViewById(R.id.rvTuketim);
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads.incrementAndGet();
            }
        });
        // The first load, of the default range, must land before a search's.
        waitFor(() -> loads.get() == 1);
    }

    @Test
    public void listsTheRecordsOfTheRange() throws Exception {
        search("05.03.2019", "06.03.2019");
        // Waiting for child views as well as the count makes sure the RecyclerView has laid out
        // rows before they are read.
        waitFor(() -> loads.get() == 2 && list.getChildCount() > 0);

        // The range 05.03.2019 to 06.03.2019 yields two records from the server.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(list.isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.tvEnerjiKayidiYok).getVisibility());
        assertEquals("32001", rowText(0, R.id.tvTrenNo));
        assertEquals("ANKARA", rowText(0, R.id.tvCikisIstasyon));
        // The list shows one card at a time here, so the second comes into view by scrolling.
        list.scrollToPosition(1);
        // scrollToPosition only requests a layout; the holder for position 1 exists once waitFor
        // has run the next frames.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("32002", rowText(1, R.id.tvTrenNo));
        assertEquals("ESKISEHIR", rowText(1, R.id.tvCikisIstasyon));
    }

    @Test
    public void emptyRangeShowsNoRecordTextInsteadOfTheList() throws Exception {
        search("01.03.2019", "02.03.2019");
        // Only the count is awaited here, because an empty range lays out no rows.
        waitFor(() -> loads.get() == 2);

        assertTrue(activity.findViewById(R.id.tvEnerjiKayidiYok).isShown());
        // The list is GONE, not just empty, and the no-record text takes its place.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void badDateShowsTheParseError() throws Exception {
        search("abc", "06.03.2019");
        // No load count is awaited; the test only waits for the error text to appear somewhere on
        // the window.
        waitFor(() -> showsText(activity.getWindow().getDecorView(), "Unparseable date: \"abc\""));
    }

    private void search(String start, String end) {
        ((EditText) activity.findViewById(R.id.etStartDate)).setText(start);
        ((EditText) activity.findViewById(R.id.etEndDate)).setText(end);
        // The fields are filled before the click, so the button reads the new range.
        activity.findViewById(R.id.btnGetir).performClick();
    }

    private String rowText(int row, int id) {
        // Fails on a row that has no view holder, so the row must be laid out first.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }
}
