// Stand-in for SpeedView's TubeSpeedometer, which no registry here serves: a green bar gauge.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;

public class TubeSpeedometer extends Speedometer {
    public TubeSpeedometer(Context context) {
        this(context, null);
    }

    public TubeSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs, 0xFF66BB6A);
    }
}
