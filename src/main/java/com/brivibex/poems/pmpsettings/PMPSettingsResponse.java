package com.brivibex.poems.pmpsettings;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Streaming settings: the products that stream, the chart servers and the modules that stream.
 */
public class PMPSettingsResponse extends BaseResponse {

    private List<EnabledProduct> enabledProducts = new ArrayList<EnabledProduct>();
    private LiveChart liveChart;
    private Module module;

    public List<EnabledProduct> getEnabledProducts() {
        return enabledProducts;
    }

    public LiveChart getLiveChart() {
        return liveChart;
    }

    public Module getModule() {
        return module;
    }
}
