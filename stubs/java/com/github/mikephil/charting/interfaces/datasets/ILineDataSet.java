// Stand-in for MPAndroidChart's ILineDataSet, which no registry here serves: the read side of a line data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    String getLabel();

    int getColor();

    float getLineWidth();

    int getEntryCount();

    Entry getEntryForIndex(int index);
}
