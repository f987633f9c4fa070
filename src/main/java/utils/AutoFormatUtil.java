package utils;
public class AutoFormatUtil {}
