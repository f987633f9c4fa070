/*
 * Shows a page picker: once its views are bound, initVariables hides the product icon, titles the
 * dialog with the select-page string and fills the list with page numbers from one to mTotalPages.
 * setTotalPages and setOnItemClickListener are read only during that setup, so callers must set
 * them before the view is initialised. The class also fills the watchlist context-menu view role:
 * openDeleteConfirmDialog asks the user to confirm and passes an OK to the model presenter's
 * remove request, and updatewatchlistRemoveResponse notifies the watchlist screen through the host
 * set by setmContext.
 */
package common.features.indices.timeandsales.contextmenu;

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

import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonDialogFragment;
import common.features.commonviews.CommonFragment;
import common.features.watchlist.WatchlistFragment;
import common.ui.MSFDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import requests.response.watchlistdata.WatchlistCounter;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This is used to show the dialog to select page
 */
public class TimeAndSalesContextMenuDialog extends CommonDialogFragment implements ITimeAndSalesContextMenuViewPresenter {

    /**
     * Read only when the menu is built, so a value set after initialisation does not change the
     * list; zero gives an empty list.
     */
    private int mTotalPages;

    @BindView(R.id.contextMenuList)
    ListView listView;

    @BindView(R.id.cMenuCounterName)
    TextView tvCounterName;
    @BindView(R.id.cMenuProductIcon)
    TextView tvProductIcon;

    private String mProductType;
    private AdapterView.OnItemClickListener mOnItemClickListener;
    private ArrayAdapter<String> mMenuListAdapter;
    private Context mContext;
    private String mWatchListId;
    private ITimeAndSalesContextMenuModelPresenter modelPresenter;
    private WatchlistCounter mWatchlistCounter;

    public void setOnItemClickListener(AdapterView.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public int getTotalPages() {
        return mTotalPages;
    }

    public void setTotalPages(int mTotalPages) {
        this.mTotalPages = mTotalPages;
    }

    private void setIndicator() {
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.context_menu;
    }

    @Override
    protected void initVariables(View view) {
        // The model presenter exists only after this runs, so the delete confirmation's OK path
        // depends on initialisation having happened first.
        modelPresenter = new TimeAndSalesContextMenuModel(this, getContext());
        tvProductIcon.setVisibility(View.GONE);
        tvCounterName.setText(getResources().getString(com.brivibex.core.R.string.SELECT_PAGE));
        createMenuItem(mTotalPages);

    }

    /**
     * Labels start at one, not zero: with mTotalpages of 3 the list holds "1", "2" and "3"; zero
     * or a negative count yields an empty list.
     */
    private void createMenuItem(int mTotalpages) {
        int i;
        List<String> pageList = new ArrayList<>();
        for (i = 0; i < mTotalpages; i++) {
            pageList.add(Integer.toString(i + 1));
        }
        mMenuListAdapter = new ArrayAdapter<>(getContext(), R.layout.pagination_select_page_num, pageList);
        updateContextMenuAdapter(mMenuListAdapter);
    }

    /**
     * Must run before initVariables, which reads listView and both text views.
     */
    public void initializeViews(View view, Context context) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected void OnDialogFragmentStart() {
    }

    @Override
    protected void OnDialogFragmentResume() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    /**
     * Passes a null view, which the override accepts because it uses only the already bound
     * fields.
     */
    public void initVariables() {
        initVariables(null);
    }

    public int getContentViewLayout() {
        return R.layout.context_menu;
    }

    /**
     * This host context is separate from getContext(); the delete dialog and the removal
     * notification both use it, and the notification casts it to CommonActivity.
     */
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public boolean onResponse(int whatId, String tag, Call call, Response response) {
        return false;
    }

    @Override
    public void onResponse(Object object) {

    }

    @Override
    public boolean onError(Call call, String errorMessage) {
        return false;
    }

    @Override
    public boolean isStreamingCanBeAdded(String exchange, String companyCdWithSeries, String productType) {
        return false;
    }

    @Override
    public boolean isFragmentAvailable() {
        return false;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public WatchlistCounter getCounterObject() {
        return mWatchlistCounter;
    }

    @Override
    public void updateContextMenuAdapter(ArrayAdapter<String> listAdapter) {
        // The listener is attached only if it was set beforehand; setting it later does not reach
        // the list unless the adapter is updated again.
        if (mOnItemClickListener != null)
            listView.setOnItemClickListener(mOnItemClickListener);
        listView.setAdapter(listAdapter);
    }

    @Override
    public void moveToScreen(Bundle args, CommonFragment targetFragment, boolean isReplaceFragment, boolean isAddedToBacStack) {

    }

    /**
     * Notifies the watchlist screen in the fragment stack after a removal
     */
    @Override
    public void updatewatchlistRemoveResponse() {
        // An empty map is sent with the watchlists string as key to WatchlistFragment instances on
        // the stack; with no host context the notification is skipped.
        LinkedHashMap dataMap = new LinkedHashMap();
        if (mContext != null)
            ((CommonActivity) mContext).sendDataToStackFragments(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLISTS), dataMap, WatchlistFragment.class);
    }

    @Override
    public void openDeleteConfirmDialog(final List<String> mCounterList, final String mWatchListId) {


        // mContext is dereferenced here without a check, so setmContext must have been called
        // before a delete is requested.
        MSFDialog.alertDialog(mContext, 0,
                mContext.getResources().getString(com.brivibex.core.R.string.DELETE_TITLE),
                mContext.getResources().getString(com.brivibex.core.R.string.DELETE_MSG),
                mContext.getResources().getString(com.brivibex.core.R.string.POEMS_DELETE),
                mContext.getResources().getString(R.string.CANCEL),
                true, new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... params) {

                        // On OK the counters and watchlist id are handed to the model presenter's
                        // remove request.
                        if (action == MSFDialog.Action.OK) {
                            modelPresenter.sendRemoveWatchListRequest(mCounterList, mWatchListId);

                        } else {
                            // Any other action dismisses the alert, which arrives as the second
                            // element of params.
                            DialogInterface dialogInterface = (DialogInterface) params[1];
                            dialogInterface.dismiss();
                        }
                    }
                });
    }
}
