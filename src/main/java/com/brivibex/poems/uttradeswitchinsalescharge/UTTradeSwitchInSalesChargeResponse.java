/*
 * Reply to a switch sales charge lookup; salesCharge is a boxed Double that stays null when no
 * value was set.
 */
package com.brivibex.poems.uttradeswitchinsalescharge;

import com.brivibex.json.BaseResponse;

/**
 * Sales charge of a switch.
 */
public class UTTradeSwitchInSalesChargeResponse extends BaseResponse {
    private Double salesCharge;

    public Double getSalesCharge() {
        return salesCharge;
    }
}
