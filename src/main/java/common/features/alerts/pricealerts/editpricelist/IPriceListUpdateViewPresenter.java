/*
 * Callbacks the price alert edit model uses to drive its screen. They show validation errors, fill
 * fields from the by-counter-id response, hide the volume input, set up views and a spinner,
 * insert a header for the selected counter, and receive the update response. Progress and
 * availability calls come from IBasePresenter.
 */
package common.features.alerts.pricealerts.editpricelist;

import com.brivibex.poems.pricealertbycounterid.PriceAlertByCounterIDResponse;
import com.brivibex.poems.pricealertupdate.PriceAlertUpdateResponse;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.adapter.SpinnerAdapter;
import common.features.alerts.pricealerts.pricealerts.PriceListCustomModel;
import common.features.base.IBasePresenter;

import java.util.ArrayList;

public interface IPriceListUpdateViewPresenter extends IBasePresenter{

    void showValidateError(String errorMessage);

    void setUpValues(PriceAlertByCounterIDResponse response);

    void hideVloumeContainer();

    void setUpViews(PriceListCustomModel alertsPriceListByID, CounterList selCounter);

    void setUpSpinnerAdapter(SpinnerAdapter spinnerAdapter, ArrayList<String> spinnerItems);

    void insertHeaderFragment(CounterList counterList);

    void setUpdateResponse(PriceAlertUpdateResponse response);

    void updateUI();


}
