package com.brivibex.poems.stockwithdrawalformsubmit;

import com.brivibex.json.BaseResponse;

/**
 * The answer of POST {product}/onlineforms/withdrawal/submit: only the common status and message
 * of BaseResponse; the message is shown as a toast.
 */
public class StockWithdrawalFormSubmitResponse extends BaseResponse {
}
