// Stand-in for SpeedView's SpeedView, which no registry here serves: a blue bar gauge.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;

public class SpeedView extends Speedometer {
    public SpeedView(Context context) {
        this(context, null);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs, 0xFF42A5F5);
    }
}
