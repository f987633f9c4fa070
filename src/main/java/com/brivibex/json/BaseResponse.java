package com.brivibex.json;
public class BaseResponse {}
