// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): components.YAxis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
