package common.utils;
public class CounterID {}
