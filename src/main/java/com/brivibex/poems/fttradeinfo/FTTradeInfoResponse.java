package com.brivibex.poems.fttradeinfo;

import com.brivibex.poems.fxtradeinfo.FXTradeInfoResponse;

/**
 * Trade information of one FT contract. The FT reply has the fields of the FX one (order types,
 * expiries, lot size, price step and margins per unit) and the same order screen reads it.
 */
public class FTTradeInfoResponse extends FXTradeInfoResponse {
}
