/*
 * Shows a menu of actions for one price or order alert and reports the chosen action to its parent
 * fragment. initVariables takes the parent as AlertDialogListener, creates the model with this
 * dialog as its view, attaches the click listener and hands the arguments to the model. The model
 * then calls updateMenuAdapter back to fill the header and list. A click passes the title to the
 * model, which calls moveToTrade, moveToEdit, moveToDelete or moveChart here, and each of these
 * forwards a tag string and a bundle to the listener.
 */
package common.features.alerts.pricealerts.pricealerts.alertcontextmenu;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivibex.phillip.R;
import com.brivibex.poems.orderalertlist.OrderAlert;

import common.features.alerts.pricealerts.pricealerts.PriceListCustomModel;
import common.features.commonviews.CommonDialogFragment;
import common.features.two2fa.TwoFAFragment;
import common.utils.PoemsMobileUtils;

public class AlertContextMenuDialog extends CommonDialogFragment implements IAlertContextMenuViewPresenter, TwoFAFragment.ITwoFAResultListener {

    /**
     * Set only when the dialog has a parent fragment; the move methods call it without a null
     * check, so the dialog must be shown from a fragment that implements the interface.
     */
    public AlertDialogListener alertDialogListener;
    @BindView(R.id.contextMenuList)
    ListView			 	listView;
    @BindView(R.id.cMenuCounterName)
    TextView tvCounterName;
    @BindView(R.id.cMenuProductIcon)
    TextView tvProductIcon;
    private IAlertContextMenuModelPresenter iAlertContextMenuModelPresenter                  = null;
    private AdapterView.OnItemClickListener menuClickListner = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parentView, View clickedView, int position,long id)
        {
            // With arguments present, the dialog is dismissed after any click, even when neither
            // key matches; without arguments a click does nothing.
            if(null!=getArguments())
            {
                // The model routes by this title, not by position, so the adapter's strings must
                // equal the resource strings it compares against.
                String menuTitle   = (String)parentView.getAdapter().getItem(position);

                // "2" carries a price alert, "Order Details" carries an order alert
                if(getArguments().containsKey("2"))
                {
                    iAlertContextMenuModelPresenter.moveToScreen(position, menuTitle);
                }
                else if (getArguments().containsKey("Order Details"))
                {
                    iAlertContextMenuModelPresenter.moveToOrderScreen(position, menuTitle);
                }
                getDialog().dismiss();
            }

        }
    };


    @Override
    protected void initVariables(View view) {
        if (getParentFragment() != null) {
            try {
                this.alertDialogListener = (AlertDialogListener) getParentFragment();
            } catch (ClassCastException e) {
                throw new ClassCastException(getParentFragment().toString());
            }
        }

        // handleBundleData calls updateMenuAdapter synchronously, so the model must be created and
        // listView bound before it runs.
        this.iAlertContextMenuModelPresenter = new AlertContextMenuDialogModel(this, getActivity());
        listView.setOnItemClickListener(menuClickListner);
        if(null!=getArguments())
            iAlertContextMenuModelPresenter.handleBundleData(getArguments());
    }

    @Override
    public void updateMenuAdapter(ArrayAdapter<String> priceListAdapter, PriceListCustomModel mPriceListCustomModel, OrderAlert mOrderAlert) {
        // A price alert takes precedence for the header, which shows the delay indicator directly
        // followed by the counter name; with neither alert the header is left as it is, but the
        // list still gets its adapter.
        if (mPriceListCustomModel != null) {
            tvCounterName.setText(mPriceListCustomModel.getDelayIndicator()
                    + mPriceListCustomModel.getCounterName());
            PoemsMobileUtils.setProductIcon(getActivity(), mPriceListCustomModel.getProduct(),
                    mPriceListCustomModel.getProductIcon(), tvProductIcon);
        } else if (mOrderAlert != null) {
            tvCounterName.setText(mOrderAlert.getCounterName());
            PoemsMobileUtils.setProductIcon(getActivity(), mOrderAlert.getProduct(),
                    mOrderAlert.getProductIcon(), tvProductIcon);
        }
        listView.setAdapter(priceListAdapter);
    }

    @Override
    public void moveToTrade(String counterId, String product, String counterName, Bundle mBundle) {
        // The tag is the localized TRADE string, so the listener must compare against the same
        // resource; only the bundle travels, not the id, product or name arguments.
        alertDialogListener.dataPassDataBackToFragment(getActivity().getResources().getString(com.brivibex.core.R.string.TRADE), mBundle);
    }

    @Override
    public void moveToDelete(Bundle mBundle) {
        alertDialogListener.dataPassDataBackToFragment(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_DELETEALERT), mBundle);
    }

    @Override
    public void moveToEdit(Bundle mBundle) {
        alertDialogListener.dataPassDataBackToFragment(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_EDIT), mBundle);
    }

    @Override
    public void moveChart(String counterId, String product, String counterName, String market, String delayIndicator, String productIcon) {
        Bundle bundle = new Bundle();
        // The second "/"-separated part of the counter id goes under "SG", so the id must contain
        // a "/": "ABC/XYZ" gives "XYZ". The listener receives the fixed tag "Context_menu".
        String[] counterType = counterId.split("/");
        bundle.putString("counterID", counterId);
        bundle.putString("counter_name", counterName);
        bundle.putString("counter_type", product);
        bundle.putString("All", productIcon);
        bundle.putString("SG", counterType[1]);
        bundle.putString("*", delayIndicator);
        bundle.putString("symbol", "");
        alertDialogListener.dataPassDataBackToFragment("Context_menu", bundle);

    }

    @Override
    public boolean checkTwoFaDoneOrNot(Bundle mBundle) {
    return  openTwoFaDialog(mBundle);
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.context_menu;
    }

    @Override
    protected void OnDialogFragmentResume() {

    }

    @Override
    protected void OnDialogFragmentStart() {

    }

    /**
     * A successful two-factor result only closes this menu; onFailure leaves it open.
     */
    @Override
    public void onSuccessDialog(CommonDialogFragment commonDialogFragment, Bundle mBundle) {
        getDialog().dismiss();
    }

    @Override
    public void onFailure(CommonDialogFragment commonDialogFragment) {

    }

    public static interface AlertDialogListener {
        void dataPassDataBackToFragment(String fragmentTagName, Bundle mbundle);
    }
}
