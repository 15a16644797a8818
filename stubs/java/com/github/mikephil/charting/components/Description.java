// Stand-in for MPAndroidChart's Description, which no registry here serves: only holds the caption text.
package com.github.mikephil.charting.components;

public class Description {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }
}
