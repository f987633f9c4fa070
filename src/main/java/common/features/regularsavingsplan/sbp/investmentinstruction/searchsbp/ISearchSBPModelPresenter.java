package common.features.regularsavingsplan.sbp.investmentinstruction.searchsbp;

import com.brivibex.poems.sbpsearch.CounterList;

import java.util.List;

/**
 * Model side of the SBP counter search. It holds the filtered results that the fragment reads when
 * adding.
 */
public interface ISearchSBPModelPresenter {
	/**
	 * To get the result from search params
	 */
	void sendSearchRequest(String input);

	/**
	 * To delete the selected SBP counter from editable screen
	 */
	void getDeleteCounterFromEditScreen();

	/**
	 * To receive search filter results
	 */
	List<CounterList> getResultSearchFilterList();

	/**
	 * TO get the user typed Text
	 */
	void onSearchTyping(String query);
}
