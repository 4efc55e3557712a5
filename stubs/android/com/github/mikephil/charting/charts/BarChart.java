// A small stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this
// project (not the library's code). A chart that draws each entry of its data sets as a
// bar, with the value written above or inside it when the data set says so.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws each entry as a bar with optional value text; the x range is always padded by half a bar,
 * so bars fit whether or not setFitBars was called.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean highlightFullBar;
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /**
     * This flag and fitBars are stored but never read.
     */
    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    @Override
    protected float xPadding() {
        return getData() == null ? 0 : getData().getBarWidth() / 2;
    }

    @Override
    protected void drawValues(Canvas canvas, BarData data) {
        float half = data.getBarWidth() / 2;
        float base = py(Math.max(0, getAxisLeft().isAxisMinCustom() ? getAxisLeft().getAxisMinimum() : 0));
        paint.setTextAlign(Paint.Align.CENTER);
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float l = px(e.getX() - half), r = px(e.getX() + half), t = py(e.getY());
                if (drawBarShadow) {
                    paint.setColor(0x22000000);
                    canvas.drawRect(l, py(data.getYMax()), r, base, paint);
                }
                paint.setColor(set.getColor());
                canvas.drawRect(l, Math.min(t, base), r, Math.max(t, base), paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(dp(set.getValueTextSize()));
                    String text = getAxisLeft().getValueFormatter().getFormattedValue(e.getY());
                    canvas.drawText(text, (l + r) / 2, drawValueAboveBar ? t - dp(3) : t + dp(set.getValueTextSize()) + dp(2), paint);
                }
            }
        }
    }
}
