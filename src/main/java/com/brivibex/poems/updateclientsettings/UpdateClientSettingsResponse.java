package com.brivibex.poems.updateclientsettings;

import com.brivibex.json.BaseResponse;

/**
 * Result of a settings update; echo names the setting type that was saved.
 */
public class UpdateClientSettingsResponse extends BaseResponse {

    private String echo;

    public String getecho() {
        return echo;
    }

    public void setecho(String echo) {
        this.echo = echo;
    }
}
