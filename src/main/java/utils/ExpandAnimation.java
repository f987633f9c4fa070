package utils;
public class ExpandAnimation extends android.view.animation.Animation {}
