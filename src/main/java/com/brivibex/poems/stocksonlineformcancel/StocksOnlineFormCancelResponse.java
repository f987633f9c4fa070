package com.brivibex.poems.stocksonlineformcancel;

import com.brivibex.json.BaseResponse;

/**
 * The answer of POST {product}/onlineforms/cancel: only the common status and message of
 * BaseResponse; the message is shown when the forms were cancelled.
 */
public class StocksOnlineFormCancelResponse extends BaseResponse {
}
