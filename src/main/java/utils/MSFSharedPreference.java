package utils;
public class MSFSharedPreference {}
