package com.brivibex.poems.updateclientsettings;

import com.brivibex.json.BaseResponse;

/**
 * Result of a settings update; the echo of BaseResponse names the setting type that was saved.
 */
public class UpdateClientSettingsResponse extends BaseResponse {
}
