package common.features.trade.fx;

import com.brivibex.poems.fxftaccountinfo.FXFTAccountInfoResponse;
import com.brivibex.poems.fxfttradevalidate.FXFTTradeValidateResponse;

import common.features.base.IBasePresenter;

/**
 * Receives the results of the FX, FXMN and FT requests that TradeRequester sends for the order
 * screen. Errors arrive through the onResponse and onError of IBasePresenter.
 */
public interface ITradeFXRequesterModelPresenter extends IBasePresenter {

    void onSuccessOfAccountInfoResponse(FXFTAccountInfoResponse response);

    void onSuccessFXFTValidateResponse(FXFTTradeValidateResponse response);
}
