/*
 * Shows the UT basket screen: a fixed-header table of basket orders, the available cash, a footer
 * with checkout and remove buttons, and an error panel when there is nothing to show. The fragment
 * is the view half of a pair with UTBasketModel. initVariables creates the model, which fetches
 * data and calls back updateAdapter, updateAvailableCash and showError. Checkout hands control
 * back to the model, while the Edit menu item opens a new fragment. basketCount keeps the toolbar
 * title count in step across showError and resume.
 */
package common.features.trade.utbasket;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.utbasketget.BasketOrder;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.commonviews.CommonDialogFragment;
import common.features.commonviews.CommonFragment;
import common.features.tableFixHeaders.TableFixHeaders;
import common.features.trade.utbasket.edit.UTBasketEditFragment;
import common.features.tradepreview.utbasket.UTBasketTradePreviewFragment;
import common.features.two2fa.TwoFAFragment;
import common.utils.PoemsMobileUtils;

import java.util.HashMap;
import java.util.List;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import utils.Constants;

public class UTBasketFragment extends CommonFragment implements IUTBasketViewPresenter, TwoFAFragment.ITwoFAResultListener {

    @BindView(R.id.basketOrders)
    TableFixHeaders basketOrders;

    @BindView(R.id.tv_trade_submit_ut)
    Button checkOutButton;

    @BindView(R.id.bRemove)
    Button removeButton;

    @BindView(R.id.tvAvailableCashValue)
    TextView tvAvailableCash;

    @BindView(R.id.trade_footer)
    PercentRelativeLayout tradeFooter;

    @BindView(R.id.viewStubError)
    ViewStub errorLayout;

    @BindView(com.brivibex.core.R.id.title)
    TextView labelBuyOrders;

    /**
     * Created in initVariables. Every data request goes through it, and it also supplies the
     * basket list and balance used for editing.
     */
    private IUTBasketModelPresenter modelPresenter;

    /**
     * Captured in onPrepareOptionsMenu and used by resetViews, so it is null until the menu has
     * been prepared.
     */
    private MenuItem menuItemEdit;

    /**
     * Number of orders across all baskets as last passed to showError. It is 0 before any response
     * and after the error path.
     */
    private int basketCount = 0;

    // View inflated from the error stub; the stub loses its parent once inflated
    private View errorView;

    @Override
    protected int setContentViewLayout() {
        return R.layout.ut_basket_fragment;
    }

    @Override
    protected void initVariables(View view) {
        // The options menu stays hidden until updateAdapter or a successful showError turns it on,
        // so Edit cannot be used before data arrives.
        setHasOptionsMenu(false);
        modelPresenter = new UTBasketModel(this, getActivity());
        // The basket is fetched here only when openTwoFaDialog(null) returns false. Otherwise the
        // request waits for onSuccessDialog, which calls sendRequest.
        if (!openTwoFaDialog(null)) {
            sendRequest();
        }
        checkOutButton.setText(getResources().getString(com.brivibex.core.R.string.UT_BASKET_BUTTON_CHECKOUT));
        checkOutButton.setOnClickListener(checkoutClickListener);
        // Starts at zero; updateRemoveButtonTextCount rewrites the same label with the current
        // count.
        removeButton.setText(getActivity().getResources().getString(com.brivibex.core.R.string.UT_BASKET_REMOVE_BUTTON) +
                " (0)");
        logFlurryEvent(getFlurryEventName());
        logAFEventUTBasket();
        // On tablets the host activity is also asked to refresh its basket count. The cast
        // requires a MainTabletAcivity host.
        if(PoemsMobileUtils.isTablet(getActivity())) {
            ((MainTabletAcivity) getActivity()).sendBasketCountRequest();
        }
    }

    @Override
    public String getToolBarComponent() {
        return Constants.TAB_TOOLBAR_TITLE + "-";
    }

    private void sendRequest() {
        modelPresenter.getBasketOrders();
    }

    @Override
    public void onFragmentResume() {
        // Rewrites the toolbar title from the stored basketCount on every resume, so it shows the
        // last reported count without a new request.
        updateHeaderTitleCount(basketCount);
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void showProgress() {
        // Only the footer is hidden while loading, and hideProgress restores nothing. The footer
        // comes back through updateAdapter or showError(false, ...).
        tradeFooter.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void updateAdapter(MSFCommonHorizontalListAdapter<UTBasketRow> adapter) {
        // Showing the table also re-enables the options menu and the footer, undoing what
        // initVariables and showProgress hid.
        basketOrders.setAdapter(adapter);
        basketOrders.setVisibility(View.VISIBLE);
        setHasOptionsMenu(true);
        tradeFooter.setVisibility(View.VISIBLE);
    }

    @Override
    public MSFCommonHorizontalListAdapter<UTBasketRow> getAdapter() {
        // Unchecked cast: the table's adapter is the one set in updateAdapter.
        return (MSFCommonHorizontalListAdapter<UTBasketRow>) basketOrders.getAdapter();
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    public void moveToPreviewScreen(Bundle bundle) {
        UTBasketTradePreviewFragment previewFragment = new UTBasketTradePreviewFragment();
        previewFragment.setArguments(bundle);
        this.addFragment(previewFragment, true, false);
    }

    @Override
    public void updateAvailableCash(String s) {
        tvAvailableCash.setText(s);
    }

    @Override
    public void updateRemoveButtonTextCount(int count) {
        // For example, a count of 2 gives the remove label followed by " (2)".
        removeButton.setText(getActivity().getResources().getString(com.brivibex.core.R.string.UT_BASKET_REMOVE_BUTTON) +
                " (" + count + ")");
    }

    @Override
    public void showError(boolean isError, String msg, int basketCountCustom) {
        ErrorViewHolder errorViewHolder;
        if (isError) {
            // A ViewStub has a parent only until it is inflated. inflate replaces the stub with
            // its layout and returns that view, which is kept in errorView because a stub cannot
            // be inflated a second time. Later errors just make it visible again and reuse
            // errorView.
            if (errorLayout.getParent() != null) {
                errorView = errorLayout.inflate();
            } else {
                errorLayout.setVisibility(View.VISIBLE);
            }
            // A fresh holder is bound to the kept error view on each call.
            errorViewHolder = new ErrorViewHolder(errorView);
            // Messages containing this phrase are shown without the title line.
            if (msg.contains("Please consult your")) {
                errorViewHolder.tvErrorTitle.setVisibility(View.GONE);
            } else {
                errorViewHolder.tvErrorTitle.setVisibility(View.VISIBLE);
            }
            errorViewHolder.tvErrorTitle.setText(PoemsMobileUtils.getString(getContext(), com.brivibex.core.R.string.UT_BASKET_EMPTY_TITLE));
            errorViewHolder.tvErrorMessage.setText(msg);
            errorViewHolder.tvErrorIcon.setText("#");
            setTextViewTypeFace(errorViewHolder.tvErrorIcon);
            // The error path hides the table, the header label and the footer. It then zeroes the
            // count in the toolbar title and removes the menu.
            basketOrders.setVisibility(View.GONE);
            labelBuyOrders.setVisibility(View.GONE);
            tradeFooter.setVisibility(View.GONE);
            basketCount = 0;
            updateHeaderTitleCount(basketCount);
            setHasOptionsMenu(false);
        } else {
            // Success path: stores the order count for onFragmentResume, hides the error view, and
            // shows the table, footer and menu.
            basketCount = basketCountCustom;
            errorLayout.setVisibility(View.GONE);
            labelBuyOrders.setVisibility(View.VISIBLE);
            basketOrders.setVisibility(View.VISIBLE);
            tradeFooter.setVisibility(View.VISIBLE);
            updateHeaderTitleCount(basketCountCustom);
            setHasOptionsMenu(true);

        }
    }

    private void updateHeaderTitleCount(int count) {
        // The title is the BASKET_TEXT string with the count in parentheses, for example " (5)".
        // The toolbar icon is hidden on every update.
        setToolBarTitle(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.BASKET_TEXT) + " (" + count + ")");
        hideToolBarIcon();
    }

    @Override
    public void resetViews() {
        // Puts the footer back to checkout: remove is hidden, checkout is shown and Edit becomes
        // visible. This needs onPrepareOptionsMenu to have run and a MainMobileActivity host.
        removeButton.setVisibility(View.GONE);
        checkOutButton.setVisibility(View.VISIBLE);
        menuItemEdit.setVisible(true);
        ((MainMobileActivity) getActivity()).animateHamburger(true);
        ((MainMobileActivity) getActivity()).setBackStackChangedMenuListener();
    }

    @Override
    public void updateMenuIcon() {
        ((MainMobileActivity) getActivity()).animateHamburger(true);
    }

    View.OnClickListener checkoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Checkout validates the basket through the model; a successful validation comes back
            // here as moveToPreviewScreen.
            modelPresenter.basketValidate();
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps items from being added twice when the menu is created again.
        menu.clear();
        inflater.inflate(R.menu.menu_utbasket, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menuItemEdit = menu.findItem(R.id.action_edit);
        // The Edit item uses a custom action view, so the click listener is set on its inner
        // TextView rather than handled as a menu item selection.
        TextView textView = (TextView) MenuItemCompat.getActionView(menuItemEdit).findViewById(R.id.menuIcon);
        textView.setTextSize(18.0F);
        textView.setText(getString(com.brivibex.core.R.string.WATCHLIST_TITLE_EDIT));

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToEditBasket();
            }
        });
        super.onPrepareOptionsMenu(menu);
    }

    private void moveToEditBasket() {
        // The edit screen gets the basket orders as a JSON string under "counterObj" and the
        // balance under "BALANCE". Both come from the model's last non-empty basket response and
        // are null before one arrives.
        List<BasketOrder> basketOrderList = modelPresenter.getBasketOrderList();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        String ordersMapAsString = gson.toJson(basketOrderList);
        bundle.putString("counterObj", ordersMapAsString);
        bundle.putString("BALANCE", modelPresenter.getAvailableBalance());
        UTBasketEditFragment editFragment = new UTBasketEditFragment();
        editFragment.setArguments(bundle);
        this.addFragment(editFragment, true, false);
    }

    /**
     * Holds the three TextViews of the inflated error layout. Binding happens in the constructor,
     * so the view passed in must already be inflated.
     */
    class ErrorViewHolder {
        @BindView(R.id.errorIcon)
        TextView tvErrorIcon;

        @BindView(R.id.errorTitle)
        TextView tvErrorTitle;

        @BindView(R.id.errorMessage)
        TextView tvErrorMessage;

        public ErrorViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    @Override
    public void onSuccessDialog(CommonDialogFragment commonDialogFragment, Bundle bundle) {
        super.onSuccessDialog(commonDialogFragment, bundle);
        // A dialog success triggers a basket fetch, which also issues the request that
        // initVariables skipped.
        sendRequest();
    }
    @Override
    public void onDataReceived(String event, Object data) {
        super.onDataReceived(event, data);
        // A "refresh" event, matched ignoring case, reloads the basket.
        if (event.equalsIgnoreCase("refresh")) {
            sendRequest();
        }
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_BASKET_ORDER);
    }

    private void logAFEventUTBasket() {
        // The AppsFlyer event is sent with an empty attribute map.
        HashMap<String, Object> eventMap = new HashMap<>();
        AppsFlyerLib.getInstance().trackEvent(getContext(),"UT Basket",eventMap);
    }
}
