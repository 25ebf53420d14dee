// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): components.Legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
