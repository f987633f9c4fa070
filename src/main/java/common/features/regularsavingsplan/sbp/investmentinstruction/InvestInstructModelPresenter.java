/*
 * Declares the calls the investment instruction screen makes on its model: sending requests,
 * checking a submission period and reading the counter data.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction;

import com.brivibex.poems.sbpsearch.CounterList;

import java.util.List;

public interface InvestInstructModelPresenter {

    void sendSBPInvestmentRequest();

    void checkSubmissionPeriod(String status, String password);

    void sendValidateReActivateSBPRequest(String tradePass);

    List<CounterList> getInvestmentCounterList();

    String getPrefferedCounter();


}
