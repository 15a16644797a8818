// Stand-in for MPAndroidChart's YAxis, which no registry here serves: only remembers whether it is enabled.
package com.github.mikephil.charting.components;

public class YAxis {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
