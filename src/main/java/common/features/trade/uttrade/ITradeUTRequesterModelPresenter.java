/*
 * Declares callbacks through which a model reports a trade validation response, with its
 * RSP-or-single flag, or a successful basket insertion.
 */
package common.features.trade.uttrade;

import com.brivibex.poems.uttradevalidate.UTTradeValidateResponse;

import common.features.base.IBasePresenter;

/**
 * Model to Presenter interface.
 */

public interface ITradeUTRequesterModelPresenter extends IBasePresenter {

    void onSuccessUTValidateResponse(UTTradeValidateResponse utTradeValidateResponse, boolean isRspOrSingle);

    void onSuccessBasketInsertion();

}
