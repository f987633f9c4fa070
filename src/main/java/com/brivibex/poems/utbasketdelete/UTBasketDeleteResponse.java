package com.brivibex.poems.utbasketdelete;

import com.brivibex.json.BaseResponse;

/**
 * Result of removing orders from the basket.
 */
public class UTBasketDeleteResponse extends BaseResponse {
}
