package com.brivibex.poems.pmpchartfutures100;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Chart bars of a futures counter (up to 100, newest first).
 */
public class PMPChartFutures100Response extends BaseResponse {

    private List<Data> data = new ArrayList<>();

    public List<Data> getData() {
        return data;
    }
}
