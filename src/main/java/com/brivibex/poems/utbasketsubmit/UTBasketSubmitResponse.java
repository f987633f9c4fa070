package com.brivibex.poems.utbasketsubmit;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of a basket submission, one entry per order.
 */
public class UTBasketSubmitResponse extends BaseResponse {
    private List<TradeResult> tradeResult = new ArrayList<TradeResult>();

    public List<TradeResult> getTradeResult() {
        return tradeResult;
    }
}
