package com.brivibex.poems.utbasketadd;

import com.brivibex.json.BaseResponse;

/**
 * Result of adding an order to the basket.
 */
public class UTBasketAddResponse extends BaseResponse {
}
