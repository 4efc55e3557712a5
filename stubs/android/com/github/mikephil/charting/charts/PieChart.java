// A small stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this
// project (not the library's code). The app only inflates this chart from a layout and
// sets no data on it, so it is a View that draws an empty pie ring.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        float r = Math.min(getWidth(), getHeight()) / 2f;
        paint.setStrokeWidth(r / 3);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r * 5 / 6, paint);
    }
}
