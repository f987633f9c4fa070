package com.brivibex.poems.utbasketupdate;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of each change made to the basket.
 */
public class UTBasketUpdateResponse extends BaseResponse {
    private List<UtBasketResult> utBasketResult = new ArrayList<UtBasketResult>();

    public List<UtBasketResult> getUtBasketResult() {
        return utBasketResult;
    }
}
