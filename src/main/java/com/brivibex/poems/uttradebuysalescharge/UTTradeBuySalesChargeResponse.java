/*
 * Reply to a purchase sales charge lookup; salesCharge is a boxed Double that is null when no
 * value was set.
 */
package com.brivibex.poems.uttradebuysalescharge;

import com.brivibex.json.BaseResponse;

/**
 * Sales charge of a purchase.
 */
public class UTTradeBuySalesChargeResponse extends BaseResponse {
    private Double salesCharge;

    public Double getSalesCharge() {
        return salesCharge;
    }
}
