// A small stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this
// project (not the library's code). Keeps a list of entries with its label, colour and
// value-text settings, and the range of its values.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the entries and drawing settings a chart reads; each range getter scans all entries on
 * every call.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    private final List<T> entries;
    private String label;
    private int color = Color.rgb(140, 234, 255);
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private float valueTextSize = 17f;
    private int valueTextColor = Color.BLACK;

    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
        this.label = label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    /**
     * Stored but never read: nothing here draws entry icons, unlike MPAndroidChart, which draws an
     * entry's icon when this is on.
     */
    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    @Override
    public int getValueTextColor() {
        return valueTextColor;
    }

    @Override
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T e : entries) min = Math.min(min, e.getY());
        return min;
    }

    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T e : entries) max = Math.max(max, e.getY());
        return max;
    }

    @Override
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T e : entries) min = Math.min(min, e.getX());
        return min;
    }

    @Override
    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T e : entries) max = Math.max(max, e.getX());
        return max;
    }
}
