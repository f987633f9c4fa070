package common.utils;
public class PoemsTabletUtils {}
