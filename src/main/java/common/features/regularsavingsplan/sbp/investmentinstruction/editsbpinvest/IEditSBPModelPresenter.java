/*
 * Lists what the edit screen asks of its model: building counters from JSON, totals,
 * preferred-counter lookup, minimum-amount validation, fetching settings and storing deletions.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction.editsbpinvest;

import com.brivibex.poems.sbpsearch.CounterList;

import java.util.List;

public interface IEditSBPModelPresenter {

	void initAdapterFromJSON(String totalToString);

	void getValueFromEditText();


	boolean isUserSelectAnyPrefferedCounter();

	String getCounterIDUserSelected();

	boolean validateBuyAmountMinValue();

	 void sendGetSettingSBPRequest();

	boolean isCounterEmpty();

	List<CounterList> getCounterLists();

	void saveDeleteCounterToPreference();
}
