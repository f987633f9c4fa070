package com.brivibex.poems.contractfx;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract details of an FX or FX MN pair; the list holds one entry per pair asked for.
 */
public class ContractFXResponse extends BaseResponse {

    private List<Data> data = new ArrayList<>();

    public List<Data> getData() {
        return data;
    }
}
