/*
 * Shows a context menu for one watchlist counter, which arrives as JSON under "counterObj"
 * together with the watchlist id under "WATCHLISTID". initVariables decodes the counter and calls
 * populateItems on a new WatchListContextMenuModel. updateContextMenuAdapter, which receives the
 * menu adapter, fills the header and installs the list. Tapping a row dismisses the dialog and
 * passes the position and its title to the model. Deleting goes through a confirmation dialog, and
 * updatewatchlistRemoveResponse sends an empty map toward WatchlistFragment.
 */
package common.features.watchlist.contextmenu;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonDialogFragment;
import common.features.commonviews.CommonFragment;
import common.features.watchlist.WatchlistFragment;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.util.LinkedHashMap;
import java.util.List;

import requests.response.watchlistdata.WatchlistCounter;

import retrofit2.Call;
import retrofit2.Response;

public class WatchListContextMenuDialog extends CommonDialogFragment implements IWatchListContextMenuViewPresenter {

    @BindView(R.id.contextMenuList)
    ListView listView;
    /**
     * Set only in initVariables, and read directly by updateContextMenuAdapter and setIndicator,
     * so it must be set before they run.
     */
    private WatchlistCounter mWatchlistCounter;
    private IWatchListContextMenuModelPresenter modelPresenter;
    private String mProductType;
    /**
     * Comes from getActivity in initVariables or from setmContext, and supplies resources, the
     * alert dialog and the CommonActivity cast.
     */
    private Context mContext;
    private String mWatchListId;

    @BindView(R.id.cMenuCounterName)
    TextView tvCounterName;
    @BindView(R.id.cMenuProductIcon)
    TextView tvProductIcon;

    @Override
    protected void initVariables(final View view) {
        // The model is created before the argument check, so it exists even with no arguments,
        // though populateItems is then skipped.
        modelPresenter = new WatchListContextMenuModel(WatchListContextMenuDialog.this, getContext());
        String exch = null;
        if (getArguments() != null) {
            String counObj = getArguments().getString("counterObj");
            mWatchlistCounter = new Gson().fromJson(counObj, WatchlistCounter.class);
            // Product and market are read here and passed to populateItems at the end of this
            // method.
            mProductType = mWatchlistCounter.getProduct();
            exch = mWatchlistCounter.getMarket();
            mWatchListId = getArguments().getString("WATCHLISTID");
            if (getActivity() != null) {
                mContext = getActivity();
            }
        }

        if (mWatchlistCounter != null) {
            modelPresenter.populateItems(mProductType, exch);
        }
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.context_menu;
    }

    public int getContentViewLayout() {
        return R.layout.context_menu;
    }

    @Override
    public WatchlistCounter getCounterObject() {
        return mWatchlistCounter;
    }

    @Override
    public void updateContextMenuAdapter(ArrayAdapter<String> adapter) {
        setIndicator();
        // The product icon is set only when the counter has a price list, because the icon value
        // is read from it.
        if (mWatchlistCounter.getPriceList() != null)
            PoemsMobileUtils.setProductIcon(mContext, mWatchlistCounter.getProduct(), mWatchlistCounter.getPriceList().getProductIcon(), tvProductIcon);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                if (mWatchlistCounter != null) {
                    // The title is read from the adapter installed below, so the model gets both
                    // the row position and its label.
                    ArrayAdapter<String> arrayAdapter = (ArrayAdapter<String>) listView.getAdapter();
                    String title = arrayAdapter.getItem(position);

                    // The dialog is dismissed before the model navigates, so the menu is closed
                    // when the next screen acts.
                    if (getDialog() != null)
                        getDialog().dismiss();
                    modelPresenter.navigateToScreensBasedOnProductType(
                            position,
                            mWatchlistCounter,
                            mWatchListId,
                            title);
                }
            }
        });
        listView.setAdapter(adapter);
    }

    private void setIndicator() {
        // A non-empty delay indicator is joined to the name with no separator, so indicator "D"
        // and name "ABC" show "DABC".
        if (mWatchlistCounter.getDelayIndicator()!=null && !"".equalsIgnoreCase(mWatchlistCounter.getDelayIndicator())){
            tvCounterName.setText(mWatchlistCounter.getDelayIndicator()+mWatchlistCounter.getName());
        }else {
            tvCounterName.setText(mWatchlistCounter.getName());
        }
    }

    @Override
    public void updatewatchlistRemoveResponse() {
        LinkedHashMap map = new LinkedHashMap<>();
        // The empty map goes to sendDataToStackFragments with the WATCHLISTS title and the
        // WatchlistFragment class, and the cast throws if mContext is not a CommonActivity.
        if (mContext != null)
            ((CommonActivity) mContext).sendDataToStackFragments(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLISTS), map, WatchlistFragment.class);
    }

    @Override
    public void openDeleteConfirmDialog(final List<String> mCounterList, final String mWatchListId) {
        MSFDialog.alertDialog(mContext, 0, mContext.getResources().getString(com.brivibex.core.R.string.DELETE_TITLE),
                mContext.getResources().getString(com.brivibex.core.R.string.DELETE_MSG),
                mContext.getResources().getString(com.brivibex.core.R.string.POEMS_DELETE),
                mContext.getResources().getString(R.string.CANCEL),
                true, new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... args) {

                        // OK sends the remove request for the given counters and watchlist, and
                        // any other action dismisses the dialog passed as args[1].
                        switch (action) {
                            case OK:
                                modelPresenter.sendRemoveWatchListRequest(mCounterList, mWatchListId);
                                break;
                            default:
                                ((DialogInterface) args[1]).dismiss();
                                break;
                        }
                    }
                });
    }

    public void initializeViews(View container, Context context) {
        ButterKnife.bind(this, container);
    }

    public void setmContext(Context context) {
        this.mContext = context;
    }

    /**
     * Runs the overridden initVariables with a null view, which that method never reads.
     */
    public void initVariables() {
        initVariables(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the dialog cancellable, for example with the back key.
        this.setCancelable(true);
    }

    public void showProgress() {

    }

    public void hideProgress() {

    }

    public boolean onError(Call call, String errorMessage) {
        return false;
    }

    @Override
    public void onResponse(Object response) {
    }

    public boolean onResponse(int requestCode, String responseString, Call call, Response response) {
        return false;
    }

    /**
     * Always reports false.
     */
    public boolean isFragmentAvailable() {
        return false;
    }

    public void moveToScreen(Bundle bundle, CommonFragment fragment, boolean addToBackStack, boolean isReplace) {

    }

    @Override
    public boolean isStreamingCanBeAdded(String symbol, String exchange, String instrumenType) {
        return false;
    }

    @Override
    protected void OnDialogFragmentResume() {
    }

    @Override
    protected void OnDialogFragmentStart() {

    }
}
