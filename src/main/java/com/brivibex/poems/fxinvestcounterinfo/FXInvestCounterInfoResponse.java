package com.brivibex.poems.fxinvestcounterinfo;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * FX invest (NFX) counters, one entry per counter asked for.
 */
public class FXInvestCounterInfoResponse extends BaseResponse {

    private List<Data> data = new ArrayList<>();

    public List<Data> getData() {
        return data;
    }
}
