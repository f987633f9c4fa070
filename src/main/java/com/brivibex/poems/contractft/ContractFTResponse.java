package com.brivibex.poems.contractft;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract details of a futures counter; the list holds one entry per contract asked for.
 */
public class ContractFTResponse extends BaseResponse {

    private List<Data> data = new ArrayList<>();

    public List<Data> getData() {
        return data;
    }
}
