// A small stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this
// project (not the library's code). A View that keeps its data and the settings of its
// axes, legend and description, and draws the plot frame, the left axis range and the x labels;
// subclasses draw the values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

/**
 * Lays out a fixed plot frame, maps values to pixels through px and py, and draws only the left
 * axis labels and the x labels; unlike MPAndroidChart, it has no touch handling and draws no grid
 * lines, legend, description or right axis labels, so those settings are only stored.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends View {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private T data;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean scaleEnabled = true;
    private boolean autoScaleMinMax;

    // Plot area and value ranges of the last draw, used by px() and py().
    private float left, top, right, bottom;
    private float xLo, xHi, yLo, yHi;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    public boolean isAutoScaleMinMaxEnabled() {
        return autoScaleMinMax;
    }

    /** Extra room on each side of the x range (half a bar for bar charts). */
    protected abstract float xPadding();

    protected abstract void drawValues(Canvas canvas, T data);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected float px(float x) {
        return left + (x - xLo) / (xHi - xLo) * (right - left);
    }

    protected float py(float y) {
        return bottom - (y - yLo) / (yHi - yLo) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(dp(10));
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.GRAY);
            canvas.drawText("No chart data available.", dp(8), getHeight() / 2f, paint);
            return;
        }
        boolean xLabels = xAxis.isEnabled();
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        left = axisLeft.isEnabled() ? dp(36) : dp(8);
        right = getWidth() - (axisRight.isEnabled() ? dp(36) : dp(8));
        top = xLabels && !xBottom ? dp(20) : dp(8);
        bottom = getHeight() - (xLabels && xBottom ? dp(20) : dp(8));

        xLo = data.getXMin() - xPadding();
        xHi = data.getXMax() + xPadding();
        if (xHi <= xLo) xHi = xLo + 1;
        yLo = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : Math.min(0, data.getYMin());
        // The top of the y range is the data maximum with no extra headroom, unlike
        // MPAndroidChart's default space above the highest value.
        yHi = data.getYMax();
        if (yHi <= yLo) yHi = yLo + 1;

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, bottom, right, bottom, paint);
        if (axisLeft.isEnabled()) {
            canvas.drawLine(left, top, left, bottom, paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(yLo), left - dp(4), bottom, paint);
            canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(yHi), left - dp(4), top + dp(10), paint);
        }
        if (xLabels) {
            paint.setTextAlign(Paint.Align.CENTER);
            float y = xBottom ? bottom + dp(14) : top - dp(6);
            for (int x = (int) Math.ceil(data.getXMin()); x <= data.getXMax(); x++) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), px(x), y, paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
        drawValues(canvas, data);
    }
}
