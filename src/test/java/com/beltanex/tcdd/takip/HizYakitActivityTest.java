/*
 * Opens the speed and fuel screen for locomotive 1 and waits for the default range's chart. It
 * then searches a two-day range and checks both line data sets value by value.
 */
package com.beltanex.tcdd.takip;

import static org.junit.Assert.*;

import android.widget.EditText;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HizYakitActivityTest extends AppTestBase {
    @Test
    public void chartsFuelAndSpeedOfTheRange() throws Exception {
        HizYakitActivity activity = Robolectric.buildActivity(HizYakitActivity.class, lokoIntent(HizYakitActivity.class, 1, "DE 24001", "ANKARA")).setup().get();
        LineChart chart = activity.findViewById(R.id.lineChart);
        // The first load, of the default range, must land before the search's.
        waitFor(() -> chart.getData() != null);
        ((EditText) activity.findViewById(R.id.etStartDate)).setText("05.03.2019");
        ((EditText) activity.findViewById(R.id.etEndDate)).setText("06.03.2019");
        activity.findViewById(R.id.btnRetrive).performClick();
        // Waiting on entries instead of on data tells the search's result apart from the default
        // chart, which already set non-null data.
        waitFor(() -> chart.getData().getDataSets().get(0).getEntryCount() > 0);

        LineData data = chart.getData();
        // Two sets, fuel first and speed second, with eight points each for the two days.
        assertEquals(2, data.getDataSetCount());
        // Both days whole: the end date's records count too.
        assertSet("Fuel Consumption", new float[]{4850, 4790, 4660, 4410, 4390, 4150, 4040, 3980}, data.getDataSets().get(0));
        assertSet("Speed", new float[]{0, 74, 96, 0, 0, 88, 70, 0}, data.getDataSets().get(1));
    }

    private static void assertSet(String label, float[] ys, ILineDataSet set) {
        assertEquals(label, set.getLabel());
        assertEquals(ys.length, set.getEntryCount());
        for (int i = 0; i < ys.length; i++) {
            // A tolerance of 0 means each y value must match the float exactly.
            assertEquals(ys[i], set.getEntryForIndex(i).getY(), 0f);
        }
    }
}
