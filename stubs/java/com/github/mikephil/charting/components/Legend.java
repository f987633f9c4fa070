/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: written
 * for this project from the calls its code makes; only those members.
 */
package com.github.mikephil.charting.components;

/**
 * The legend of a chart: one colour box and label per data set with a label, drawn below the
 * chart while enabled.
 */
public class Legend extends ComponentBase {
}
