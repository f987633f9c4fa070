package com.brivibex.poems.stockstimesales;

import com.brivibex.json.BaseResponse;

/**
 * Number of pages of a counter's time and sales.
 */
public class StocksTimeSalesResponse extends BaseResponse {

    private Integer totalPage;

    public Integer getTotalPage() {
        return totalPage;
    }
}
