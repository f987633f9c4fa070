package common.features.outstandingposition.outstandingdetails;

import android.widget.LinearLayout;

import common.features.base.IBasePresenter;
import common.features.menu.MSFExpandableListAdapter;

import java.util.LinkedHashMap;

/**
 * View side of the outstanding-position details screen: the label and value rows of a position,
 * and the expandable list of the contracts in a contra.
 */
public interface IOutStandingDetailsViewPresenter extends IBasePresenter {

    void updateDetailView(LinkedHashMap<String, String> detailTextMap, String counterName, String paymentDueColour, String headerSection, boolean isTradable);

    void setUpContraAdapter(MSFExpandableListAdapter<Integer, ContraModel> payAdapter, LinearLayout detailHeaderLayout);
}
