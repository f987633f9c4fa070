/*
 * Model operations for the confirmation step: load counters from JSON, build the entries, send a
 * validate or amend-validate with a PIN, then read the token.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction.confirmsbpinvest;

import com.brivibex.poems.sbpsearch.CounterList;

import java.util.List;

import requests.rsp.sbp.UpdateEntry;

public interface IConfirmSBPModelPresenter {
    void sendSBPInvestmentRequest(String json);
    List<UpdateEntry> getUpdateEntry();
    void sendValidateRequest(String pin);
    void sendAmendValidateRequest(String pin);
    List<CounterList> getCounterList();
    String getAuthToken();
}
