/*
 * Callback contract through which the model delivers a fund-manager response to its view, after
 * checking isFragmentAvailable.
 */
package common.features.quotes.ut.rsinfo.fundinfo;

import com.brivibex.poems.utfundsdetailsmanagerinfo.UTFundsDetailsManagerInfoResponse;

import common.features.base.IBasePresenter;

public interface IUTFundInfoViewPresenter extends IBasePresenter {
    void updateResponse(UTFundsDetailsManagerInfoResponse utFundsDetailsManagerInfoResponse);
}
