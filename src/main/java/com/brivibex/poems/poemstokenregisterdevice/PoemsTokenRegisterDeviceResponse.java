package com.brivibex.poems.poemstokenregisterdevice;

import com.brivibex.json.BaseResponse;

/**
 * Result of a device registration; it carries only the common fields.
 */
public class PoemsTokenRegisterDeviceResponse extends BaseResponse {
}
