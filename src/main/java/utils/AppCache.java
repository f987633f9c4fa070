package utils;
public class AppCache {}
