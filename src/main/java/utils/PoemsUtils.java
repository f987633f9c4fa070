package utils;
public class PoemsUtils {}
