package com.brivibex.poems.stockscurrencyconversionsubmit;

import com.brivibex.json.BaseResponse;

public class StocksCurrencyConversionSubmitResponse extends BaseResponse {
}
