// A small stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this
// project (not the library's code). The chart's description text part; only its on/off
// setting is used.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
