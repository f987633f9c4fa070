package com.brivibex.poems.stockscurrencyconversionsubmit;

import com.brivibex.json.BaseResponse;

/**
 * The answer of POST {product}/onlineforms/currencyconversion/submit: only the common status and
 * message of BaseResponse.
 */
public class StocksCurrencyConversionSubmitResponse extends BaseResponse {
}
