/*
 * Shows a context menu dialog for one top-movers counter, an equity TopCounter or a unit-trust
 * UtTopCounter, and turns row taps into action indices for a TopMoversContextMenuModel. onCreate
 * must run first: it parses the counter JSON and menu options from the fragment arguments, which
 * initVariables hands to the model. The model gets this dialog as its view and reaches it through
 * the ITopMoversContextMenuViewPresenter callbacks, which install the adapter and header, push
 * result screens onto the hosting CommonActivity's stack and dismiss the dialog. Results go to the
 * outstanding-position screen when indexKey is "OSPayment", otherwise to the top-movers screen.
 */
package common.features.topmovers.topmoverscontextmenu;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.topcountersuttopmover.UtTopCounter;
import com.brivibex.poems.topmoverforstocks.TopCounter;
import com.brivibex.poems.watchlistgetgroups.WatchlistGetGroupsResponse;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonDialogFragment;
import common.features.commonviews.CommonFragment;
import common.features.outstandingposition.OutStandingPositionFragment;
import common.features.prelogin.PreLoginActivity;
import common.features.topmovers.TopMoversFragment;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import retrofit2.Call;
import retrofit2.Response;

import utils.AppCache;

public class TopMoversContextMenuDialog extends CommonDialogFragment implements ITopMoversContextMenuViewPresenter {

    @BindView(R.id.contextMenuList)
    ListView listView;
    @BindView(R.id.cMenuCounterName)
    TextView tvCounterName;
    @BindView(R.id.cMenuProductIcon)
    TextView tvProductIcon;
    /**
     * The hosting activity; navigation casts it to CommonActivity, so the dialog must be shown
     * from one.
     */
    private Context mContext = null;
    /**
     * At most one of these is set in onCreate, chosen by the "UT" argument; the other stays null.
     */
    private TopCounter mTopCounter;
    private UtTopCounter mUtTopCounter;
    private String mProduct;
    private String mProductType;
    private String marketIndices;
    /**
     * From the TRADE_DATA_INPUT argument; "OSPayment" routes results to
     * OutStandingPositionFragment instead of TopMoversFragment.
     */
    private String indexKey;
    private ITopMoversContextMenuModelPresenter modelPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);

        // getArguments() must be non-null and carry "UT", since mProduct is dereferenced at once;
        // "counterObj" holds the counter as JSON.
        String counter = getArguments().getString("counterObj");
        mProduct = getArguments().getString("UT");
        if (getArguments().containsKey("TRADE_DATA_INPUT")) indexKey = getArguments().getString("TRADE_DATA_INPUT");

        mContext = getActivity();

        Gson gson = new Gson();
        // "EQ" in any case selects the equity model; any other value is read as a unit trust,
        // whose product is read straight away, so counterObj is required then.
        if (mProduct.equalsIgnoreCase("EQ")) {
            mTopCounter = gson.fromJson(counter, TopCounter.class);
            if (mTopCounter != null)
                mProductType = mTopCounter.getProduct();
        } else {
            mUtTopCounter = gson.fromJson(counter, UtTopCounter.class);
            mProductType = mUtTopCounter.getProduct();
        }

        if (getArguments().containsKey("marketindices")) {
            marketIndices = getArguments().getString("marketindices");
        }
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.context_menu;
    }

    @Override
    protected void initVariables(View root) {
        // Created only here, after onCreate has set the fields passed to it; the model receives
        // this dialog as its view.
        modelPresenter = new TopMoversContextMenuModel(this, getContext());

        if (mTopCounter != null) {
            // Equity counters from the "WI" market use the overload that also passes the market;
            // all others, unit trusts included, use the shorter one.
            if (mTopCounter.getMarket().equalsIgnoreCase("WI")) {
                modelPresenter.populateItems(mProductType, mTopCounter.getMarket(), indexKey, marketIndices);
            } else {
                modelPresenter.populateItems(mProductType, indexKey, marketIndices);
            }
        } else {
            modelPresenter.populateItems(mProductType, indexKey, marketIndices);
        }


    }

    @Override
    protected void OnDialogFragmentStart() {

    }

    @Override
    protected void OnDialogFragmentResume() {

    }

    @Override
    public void updateContextMenuAdapter(ArrayAdapter<String> adapter) {

        // The header shows the name, with any delay prefix, of whichever counter was parsed.
        if (mProduct != null && mProduct.equalsIgnoreCase("EQ") && mTopCounter != null) {
            setIndicator(mTopCounter);
        } else if (mUtTopCounter != null) {
            setIndicator(mUtTopCounter);
        }

        // The equity counter supplies the icon only when it has one; otherwise the unit-trust
        // counter is used if present.
        if (mTopCounter != null && mTopCounter.getProductIcon() != null)

            PoemsMobileUtils.setProductIcon(mContext, mTopCounter.getProduct(), mTopCounter.getProductIcon(), tvProductIcon);
        else if (mUtTopCounter != null)
            PoemsMobileUtils.setProductIcon(mContext, mUtTopCounter.getProduct(), mUtTopCounter.getProductIcon(), tvProductIcon);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // When the first row is the outstanding-position details entry, each other row
                // sits one below its action index, so position - 1 is sent and the details row
                // maps to fixed action 9. Example: details at row 0 and a tap on row 3 sends
                // action 2. Without that entry the position is sent unchanged.
                if (mTopCounter != null) {
                    if (listView.getAdapter().getItem(0).toString().equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.OS_OUTSTANDINGPOSITIONSDETAILS))) {

                        if (listView.getAdapter().getItem(position).toString().equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.OS_OUTSTANDINGPOSITIONSDETAILS))) {
                            // TRADE_DATA_INPUT is read again from the arguments; it equals
                            // indexKey when present and is null otherwise.
                            modelPresenter.navigateToScreensBasedOnProductType(9, mTopCounter, null, getArguments().getString("TRADE_DATA_INPUT"));
                        } else {
                            modelPresenter.navigateToScreensBasedOnProductType(position - 1, mTopCounter, null, getArguments().getString("TRADE_DATA_INPUT"));
                        }
                    } else {
                        modelPresenter.navigateToScreensBasedOnProductType(position, mTopCounter, null, getArguments().getString("TRADE_DATA_INPUT"));
                    }
                } else {

                    // Unit trust rows are shifted by the details entry in the same way.
                    if (listView.getAdapter().getItem(0).toString().equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.OS_OUTSTANDINGPOSITIONSDETAILS))) {
                        if (listView.getAdapter().getItem(position).toString().equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.OS_OUTSTANDINGPOSITIONSDETAILS))) {
                            modelPresenter.navigateToScreensBasedOnProductType(9, null, mUtTopCounter, getArguments().getString("TRADE_DATA_INPUT"));
                        } else {
                            modelPresenter.navigateToScreensBasedOnProductType(position - 1, null, mUtTopCounter, getArguments().getString("TRADE_DATA_INPUT"));
                        }
                    } else {
                        modelPresenter.navigateToScreensBasedOnProductType(position, null, mUtTopCounter, getArguments().getString("TRADE_DATA_INPUT"));
                    }
                }
            }
        });
        listView.setAdapter(adapter);
    }

    /**
     * A non-empty delay indicator is prefixed to the name with no separator; a null or empty one
     * shows the plain name.
     */
    private void setIndicator(UtTopCounter utTopCounter) {
        if (utTopCounter.getDelayIndicator() != null && !"".equalsIgnoreCase(utTopCounter.getDelayIndicator()))
            tvCounterName.setText("" + utTopCounter.getDelayIndicator() + utTopCounter.getCounterName());
        else
            tvCounterName.setText(utTopCounter.getCounterName());
    }

    /**
     * Same rule for equity counters.
     */
    private void setIndicator(TopCounter topCounter) {
        if (topCounter.getDelayIndiciator() != null && !"".equalsIgnoreCase(topCounter.getDelayIndiciator()))
            tvCounterName.setText("" + topCounter.getDelayIndiciator() + topCounter.getCounterName());
        else
            tvCounterName.setText(topCounter.getCounterName());
    }

    /**
     * These base-class callbacks do nothing here; the boolean ones, isFragmentAvailable included,
     * all return false.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onResponse(Object object) {

    }

    @Override
    public boolean onError(Call call, String error) {
        return false;
    }

    @Override
    public boolean isFragmentAvailable() {
        return false;
    }

    @Override
    public boolean isStreamingCanBeAdded(String streamType, String featureName, String streamId) {

        return false;
    }

    @Override
    public boolean onResponse(int statusCode, String operationTag, Call call, Response dataObject) {
        return false;
    }

    /**
     * Re-serializes the watchlist groups response as JSON under "WATCHLISTID" beside "counterID",
     * sends it to the stacked fragment tagged EDITWATCHLIST_TO_WATCHLIST, then dismisses this
     * dialog.
     */
    @Override
    public void onSuccess(WatchlistGetGroupsResponse response, String counterID) {
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        String jsonResponse = gson.toJson(response);
        bundle.putString("counterID", counterID);
        bundle.putString("WATCHLISTID", jsonResponse);

        if ("OSPayment".equalsIgnoreCase(indexKey)) {
            ((CommonActivity) mContext).sendDataToStackFragment(mContext.getResources().getString(R.string.EDITWATCHLIST_TO_WATCHLIST), bundle, OutStandingPositionFragment.class);
        } else {
            ((CommonActivity) mContext).sendDataToStackFragment(mContext.getResources().getString(R.string.EDITWATCHLIST_TO_WATCHLIST), bundle, TopMoversFragment.class);
        }

        // getDialog() can be null when no dialog is attached; dismissal is skipped then.
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }


    @Override
    public void moveToScreen(Bundle bundle, CommonFragment obj, boolean replace, boolean clearTop) {

    }

    @Override
    public void closeDialog() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }


    @Override
    public void moveToAcctOpen() {

        // Asks for confirmation first; OK opens PreLoginActivity on the account-opening page, any
        // other action closes the alert.
        MSFDialog.alertDialog(mContext, 0, mContext.getResources().getString(R.string.POEMS_LBL_TITLE)
                , mContext.getResources().getString(com.brivibex.core.R.string.MSG_DEMO_NOT_AVAILABLE), mContext.getResources().getString(com.brivibex.core.R.string.CONFIRM_ACTION_HISTORY)
                , mContext.getResources().getString(com.brivibex.core.R.string.CANCEL_ACTION_HISTORY), true, new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... data) {

                        if (action == MSFDialog.Action.OK) {
                            Intent intent = new Intent(mContext, PreLoginActivity.class);
                            String socialUrls = "";
                            // Social links come from AppCache when cached; otherwise an empty
                            // string is sent.
                            if (AppCache.getInstance(mContext).contains("CACHE_ACCOUNT_OPENING")) {
                                socialUrls = (String) AppCache.getInstance(mContext).get("CACHE_ACCOUNT_OPENING");
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("pre_login_header", mContext.getString(com.brivibex.core.R.string.POEMS_OPEN_LIVE_ACCT));
                            bundle.putString("type", "ACCOUNTOPENING");
                            bundle.putString("social_urls", socialUrls);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);

                        } else {
                            ((DialogInterface) data[1]).dismiss();
                        }
                    }
                });
    }

    @Override
    public void moveToUpAlertUpdateFragment(Bundle bundle) {
        // Same target rule as onSuccess, with the bundle sent under the WAT_LIST_CTX_MNU_SETALERT
        // tag.
        if ("OSPayment".equalsIgnoreCase(indexKey)) {
            ((CommonActivity) mContext).sendDataToStackFragment(mContext.getResources().getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_SETALERT), bundle, OutStandingPositionFragment.class);
        } else
            ((CommonActivity) mContext).sendDataToStackFragment(mContext.getResources().getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_SETALERT), bundle, TopMoversFragment.class);
    }

    @Override
    public void moveToOutStandingPositionDetails(Bundle bundle) {
        // Adds this dialog's BUNDLE_FRAGMENT argument to the caller's bundle; unlike the other
        // routes, the outstanding-position screen is the target whatever indexKey is.
        bundle.putString("BUNDLE_FRAGMENT", getArguments().getString("BUNDLE_FRAGMENT"));
        ((CommonActivity) mContext).sendDataToStackFragment(mContext.getResources().getString(com.brivibex.core.R.string.OS_OUTSTANDINGPOSITIONSDETAILS), bundle, OutStandingPositionFragment.class);
    }

    @Override
    public boolean getMarketIsMarketIndicies() {
        // True only when marketIndices is set and equals the TM_MARKET_MARKETINDICES text ignoring
        // case; null gives false.
        if (marketIndices != null && mContext.getResources().getString(com.brivibex.core.R.string.TM_MARKET_MARKETINDICES).equalsIgnoreCase(marketIndices))
            return true;
        else return false;
    }

    @Override
    public boolean getMarketIsConterList() {
        // Same test against the TM_MARKET_NOT_AVAILABLE text.
        if (marketIndices != null && mContext.getResources().getString(com.brivibex.core.R.string.TM_MARKET_NOT_AVAILABLE).equalsIgnoreCase(marketIndices))
            return true;
        else return false;
    }
}
