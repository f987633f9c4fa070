/*
 * Amend screen for a UT RSP. Setup styles the fund name label, attaches the search and submit
 * listeners, creates UTRSPAmendModel and passes it the fragment arguments. The search listener
 * records the list position that started a search and opens SearchFragment. The picked counter
 * comes back through onDataReceived and goes to the model with that position. The model later
 * calls updateViews or moveToPreviewScreen on this class.
 */
package common.features.regularsavingsplan.utrsp;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;

import com.brivibex.phillip.R;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.adapter.RSPFundListAdapter;
import common.features.commonviews.CommonFragment;
import common.features.search.SearchFragment;

import ui.MSFCommonAdapter;
import utils.Constants;

public class UTRSPAmendFragment extends CommonFragment implements IUTRSPAmendViewPresenter {

    @BindView(R.id.lvRsp)
    ListView mLvRSP;
    @BindView(R.id.lblFundName)
    TextView lblFundName;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;
    IUTRSPAmendModelPresenter mRSPAmendModel;
    private Bundle receivedData = null;
    /**
     * Stays null until setToolbar is called, and updateToolBarTitle passes it on unchanged.
     */
    private String toolbar = null;
    /**
     * List position that started the current search. It is -1 when the clicked view had no tag.
     */
    private int mSearchPosition = -1;

    @Override
    public String getToolbar() {
        return toolbar;
    }

    @Override
    public void setToolbar(String toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_rsp_amend;
    }

    @BindView(R.id.searchFundLayout)
    PercentRelativeLayout searchFundLayout;

    @Override
    protected void initVariables(View view) {
        lblFundName.setBackgroundColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorGray_TouchID));
        lblFundName.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
        searchFundLayout.setOnClickListener(fundSearchListener);
        btnSubmit.setOnClickListener(submitBtnListener);
        // Created after the listeners are attached. Both the submit listener and onDataReceived
        // call into this field.
        mRSPAmendModel = new UTRSPAmendModel(this, getActivity());
        mRSPAmendModel.handleReceivedData(getArguments());
    }

    @Override
    public View.OnClickListener getFundSearchListener() {
        return fundSearchListener;
    }

    /**
     * Also handed out through getFundSearchListener, so other views can start a search. A view's
     * tag, when present, is cast to Integer and used as the position.
     */
    View.OnClickListener fundSearchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null)
                mSearchPosition = (Integer) v.getTag();
            else
                mSearchPosition = -1;
            Bundle bundle = new Bundle();
            SearchFragment searchFragment = new SearchFragment();
            // These arguments set up SearchFragment with an empty query, no recents, the RSP empty
            // message and the UT product value.
            bundle.putString("EDITVALUE", "");
            bundle.putString("MENU_SEARCH_TO_TRADE", "1");
            bundle.putBoolean("SUBSCREENT_TOSEARCH", true);
            bundle.putBoolean("RECENTS", false);
            bundle.putBoolean("SEARCH_EMPTY_MSG_RSP", true);
            bundle.putInt("UT_RSP_SEARCH", Constants.UT_PRODUCT_VALUE);
            searchFragment.setArguments(bundle);
            addFragment(searchFragment, true, false);
        }
    };

    @Override
    public void onFragmentResume() {
        updateToolBarTitle();
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void updateToolBarTitle() {
        setToolBarTitle(getToolbar());
    }

    @Override
    public void handleEmptyData() {

    }

    @Override
    public void setupAdapter(MSFCommonAdapter mMSFCommonAdapter) {

    }

    @Override
    public void updateViews(RSPFundListAdapter mRspFundListAdapter) {
        mLvRSP.setAdapter(mRspFundListAdapter);
        // Row 0 is marked selected each time an adapter is bound, and then the list is redrawn.
        mRspFundListAdapter.setSelectedPosition(0); // Set first row selected
        mRspFundListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUpEmptyView() {

    }

    @Override
    public void onDataReceived(String filteredCode, Object dataObjectFromMessage) {
        super.onDataReceived(filteredCode, dataObjectFromMessage);
        // Only results tagged with the SEARCH_TO_WATCHLIST string are handled. The payload is then
        // cast to CounterList, and its counter id is sent with the saved position and isFromSearch
        // set to true.
        if (getActivity().getResources().getString(R.string.SEARCH_TO_WATCHLIST).equalsIgnoreCase(filteredCode)) {
            CounterList counterList = (CounterList) dataObjectFromMessage;
            mRSPAmendModel.sendRSPInfoRequest(mSearchPosition, counterList.getCounterID(), true);
        }

    }

    @Override
    public void moveToPreviewScreen(Bundle dataToPreviewScreen) {
        // The bundle built by the model becomes the preview fragment's arguments.
        UTRSPPreviewFragment utrspPreviewFragment = new UTRSPPreviewFragment();
        utrspPreviewFragment.setArguments(dataToPreviewScreen);
        addFragment(utrspPreviewFragment, true, false);
    }

    @Override
    public String getFlurryEventName() {
        // The event name comes from a string resource in the core module.
        return getString(com.brivibex.core.R.string.FLURRY_UT_RSP_APPLY_AMEND);
    }

    View.OnClickListener submitBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Validation happens in the model, and so does any move to the preview screen.
            mRSPAmendModel.rspInputValidate();
        }
    };
}
