// Stand-in for MPAndroidChart's LineDataSet, which no registry here serves: a labelled list of entries with a colour and line width.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Entry> values;
    private final String label;
    private int[] colors = {0xFF8CEAFF};
    private float lineWidth = 2.5f;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    // Icons and value labels are never drawn by the stand-in.
    public void setDrawIcons(boolean enabled) { }

    public void setValueTextSize(float size) { }

    public void setColor(int color) {
        colors = new int[] {color};
    }

    public void setColors(int... colors) {
        this.colors = colors.clone();
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getColor() {
        return colors.length > 0 ? colors[0] : 0xFF000000;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return values.get(index);
    }
}
