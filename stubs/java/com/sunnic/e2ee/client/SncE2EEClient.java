package com.sunnic.e2ee.client;
public class SncE2EEClient {}
