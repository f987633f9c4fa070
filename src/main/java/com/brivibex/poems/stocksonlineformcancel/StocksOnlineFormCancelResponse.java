package com.brivibex.poems.stocksonlineformcancel;

import com.brivibex.json.BaseResponse;

public class StocksOnlineFormCancelResponse extends BaseResponse {
}
