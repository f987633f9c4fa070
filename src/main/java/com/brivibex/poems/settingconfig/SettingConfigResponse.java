/*
 * Keeps the configuration entries in a list that starts empty; java.util.List is written out
 * because List here means this package's entry class.
 */
package com.brivibex.poems.settingconfig;

import com.brivibex.json.BaseResponse;

/**
 * Configuration entries sent by the server.
 */
public class SettingConfigResponse extends BaseResponse {

    private java.util.List<List> list = new java.util.ArrayList<List>();

    public java.util.List<List> getList() {
        return list;
    }
}
