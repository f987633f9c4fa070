package common.utils;
public class ThemeChanger {}
