package com.brivibex.poems.quotemultigetcountesinfo;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * Prices of the counters asked for, in the order of the request.
 */
public class QuoteMultiGetCountesInfoResponse extends BaseResponse {

    private List<PriceList> priceList = new ArrayList<PriceList>();

    public List<PriceList> getPriceList() {
        return priceList;
    }
}
