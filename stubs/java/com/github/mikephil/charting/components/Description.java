/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: written
 * for this project from the calls its code makes; only those members.
 */
package com.github.mikephil.charting.components;

/**
 * The description text of a chart. This stand-in has no text of its own, so it draws nothing; the
 * code only switches it off.
 */
public class Description extends ComponentBase {
}
