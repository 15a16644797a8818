// Stand-in for SpeedView's Speedometer base, which no registry here serves: keeps a value and draws it as a plain bar with text.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Locale;

public abstract class Speedometer extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int barColor;
    private float speed;
    private float maxSpeed = 100;
    private String unit = "Km/h";
    private boolean textRightToLeft;

    protected Speedometer(Context context, AttributeSet attrs, int barColor) {
        super(context, attrs);
        this.barColor = barColor;
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    // The stand-in's needle never trembles.
    public void setTrembleDegree(float trembleDegree) {
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
        invalidate();
    }

    public void setSpeedometerTextRightToLeft(boolean rightToLeft) {
        textRightToLeft = rightToLeft;
        invalidate();
    }

    // Sets the value at once, without animation; values beyond the scale are kept as they are.
    public void realSpeedTo(float speed) {
        this.speed = speed;
        invalidate();
    }

    /**
     * Since realSpeedTo stores the value at once, this gives the last value set even right after
     * the call, while the library's getSpeed gives the needle's current position as it moves.
     */
    public float getSpeed() {
        return speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight(), r = Math.min(h, w) / 4;
        float fill = Math.max(0, Math.min(1, speed / maxSpeed));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFE0E0E0);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(barColor);
        rect.set(0, 0, w * fill, h);
        canvas.drawRoundRect(rect, r, r, paint);
        String value = String.format(Locale.US, "%.1f", speed);
        String text = textRightToLeft ? unit + " " + value : value + " " + unit;
        paint.setColor(0xFF212121);
        paint.setTextAlign(Paint.Align.CENTER);
        float maxText = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paint.setTextSize(Math.min(h * 0.4f, maxText));
        canvas.drawText(text, w / 2, (h - paint.ascent() - paint.descent()) / 2, paint);
    }
}
