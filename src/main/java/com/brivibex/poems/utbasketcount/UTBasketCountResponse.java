package com.brivibex.poems.utbasketcount;

import com.brivibex.json.BaseResponse;

/**
 * Number of orders in the basket.
 */
public class UTBasketCountResponse extends BaseResponse {
    private Integer count;

    public Integer getCount() {
        return count;
    }
}
