package utils;
public class FontCache {}
