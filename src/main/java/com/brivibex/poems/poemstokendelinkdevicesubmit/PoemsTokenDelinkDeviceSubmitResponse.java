package com.brivibex.poems.poemstokendelinkdevicesubmit;

import com.brivibex.json.BaseResponse;

/**
 * Result of a device delink; it carries only the common fields.
 */
public class PoemsTokenDelinkDeviceSubmitResponse extends BaseResponse {
}
