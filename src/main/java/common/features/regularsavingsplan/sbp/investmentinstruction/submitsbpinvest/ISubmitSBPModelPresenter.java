/*
 * Model calls for the submit screen: send a new or amended request with an auth token, build the
 * list from JSON, and read the update entries.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction.submitsbpinvest;

import java.util.List;

import requests.rsp.sbp.UpdateEntry;

public interface ISubmitSBPModelPresenter {
    void sendAmendSBPInvestmentRequest(String authToken);

    void sendSBPInvestmentRequest(String authToken);

    void initSBPInvestmentView(String jsonObject);

    List<UpdateEntry> getUpdateEntry();
}
