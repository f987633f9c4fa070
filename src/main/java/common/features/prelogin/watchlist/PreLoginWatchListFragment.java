/*
 * Shows the prelogin watchlist table together with a selector for watchlist groups. initVariables
 * creates PreLoginWatchlistModel with this fragment as its view side and asks it for the groups.
 * Adapters arrive through the presenter interface methods: updateAdapter fills the table, and
 * setUpAdapter(MSFCommonAdapter) builds the group selector in showGroupData. Phones show the
 * groups in a popup anchored to the spinner text, and tablets show them in the grid held by
 * WatchListTabletHolder. Every group choice goes through onGroupClick, which marks the position in
 * the adapter and passes it to the model.
 */
package common.features.prelogin.watchlist;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brivibex.phillip.R;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.adapter.SpinnerAdapter;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.tableFixHeaders.TableFixHeaders;
import common.utils.PoemsMobileUtils;

import ui.MSFCommonAdapter;
import ui.MSFPopupWindow;

import utils.MSFLog;
import utils.PoemsUtils;

/**
 * Fragment for prelogin watchlist
 */

public class PreLoginWatchListFragment extends CommonFragment implements IPreLoginWatchlistViewPresenter {

    /**
     * Created in initVariables; onGroupClick uses it, so groups can only be selected after that
     * point.
     */
    private IPreLoginWatchlistModelPresenter modelPresenter;

    @BindView(R.id.watchlist)
    TableFixHeaders watchlist;

    @BindView(R.id.delayText)
    TextView textViewFooterDisclaimer;

    @BindView(R.id.tv_preLogin_spinner)
    TextView watchListGroupSpinner;

    @BindView(R.id.shadowLayout)
    FrameLayout shadowLayout;

    @BindView(R.id.tv_downFont)
    TextView downArrow;

    /**
     * Set only on tablets in initVariables and null on phones; showGroupData's tablet branch
     * depends on it already existing.
     */
    private WatchListTabletHolder watchListTabletHolder;

    private SpinnerAdapter mSpinnerAdapter;

    /**
     * Stays null until showGroupData runs on a phone, so openPopUp does nothing on tablets or
     * before the groups arrive.
     */
    MSFPopupWindow groupDropDownPopUp = null;
    MSFCommonAdapter groupDropDownAdapter = null;

    /**
     * Returned by getCurrentSelectedItem; in this class only setCurrentSelectedItem writes it.
     */
    private String currentSelectedItem;

    public void login() {
        getActivity().finish();
    }

    AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    @Override
    protected int setContentViewLayout() {
        int orientation = getResources().getConfiguration().orientation;
        // The layout depends only on whether the device is a tablet, not on its current
        // orientation.
        return  ((PoemsMobileUtils.isTablet(getActivity()))
                ? R.layout.prelogin_watchlist_land : R.layout.prelogin_watchlist);
    }

    @Override
    protected void initVariables(View view) {
        // Any exception here is logged with its stack trace, and setup still goes on to create the
        // model.
        try{
            textViewFooterDisclaimer.setVisibility(View.VISIBLE);
        } catch (Exception e){
            MSFLog.error(Log.getStackTraceString(e));
        }
        modelPresenter = new PreLoginWatchlistModel(this, getContext());
        modelPresenter.getGroupWatchlist();
        if (PoemsMobileUtils.isTablet(getContext())) {
            watchListTabletHolder = new WatchListTabletHolder(view);

        } else {
            // Phone only: the arrow label gets its text and then the typeface from
            // setTextViewTypeFace; tablets skip this.
            downArrow.setText("l");
            setTextViewTypeFace(downArrow);
        }
    }

    @Override
    public void setUpAdapter(SpinnerAdapter spinnerAdapter) {
        this.mSpinnerAdapter = spinnerAdapter;
    }

    @Override
    public void updateAdapter(MSFCommonHorizontalListAdapter<PreLoginWatchlistData> watchlistAdapter) {
        // Each call replaces the table's whole adapter rather than updating rows.
        watchlist.setAdapter(watchlistAdapter);
    }

    /**
     * Both progress methods cast the host activity to CommonActivity, so any other host fails with
     * ClassCastException.
     */
    @Override
    public void showProgress() {
        ((CommonActivity) getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {
        ((CommonActivity) getActivity()).hideProgressLoader();
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public String getCurrentSelectedItem() {
        return currentSelectedItem;
    }

    @Override
    public void setUpAdapter(MSFCommonAdapter adapter) {
        // This overload differs from the SpinnerAdapter one only by parameter type; it builds the
        // group selector and may select the first group.
        showGroupData(adapter);
    }

    public void setCurrentSelectedItem(String currentSelectedItem) {
        this.currentSelectedItem = currentSelectedItem;
    }

    /**
     * Kept as a non-static inner class so its click handler can call the fragment's private
     * onGroupClick.
     */
    public  class WatchListTabletHolder {

        @BindView(R.id.top_menu)
        GridView topMenu;

        WatchListTabletHolder(View v) {
            // Binding runs in the constructor, so topMenu is ready as soon as the holder exists.
            ButterKnife.bind(this, v);
        }

        @OnItemClick(R.id.top_menu)
        public void onItemClick(int position) {
            onGroupClick(position);
        }
    }

    /**
     * Phones show the groups in a drop-down popup anchored to the spinner,
     * tablets show them in the top menu grid.
     */
    private void showGroupData(final MSFCommonAdapter groupDropDownAdapter){
        LayoutInflater layoutInflater
                = (LayoutInflater)getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the layout's root layout params, which is why the
        // phone branch sets the width explicitly.
        View popUpView = layoutInflater.inflate(R.layout.watchlist_group, null);
        ListView listView  = popUpView.findViewById(R.id.listView_watchlistGroup);
        listView.setAdapter(groupDropDownAdapter);
        DisplayMetrics screenSize;
        LinearLayout.LayoutParams layoutParams;
        // The parameter shadows the field, so it is copied here for onGroupClick to use later.
        this.groupDropDownAdapter = groupDropDownAdapter;
        if(!PoemsMobileUtils.isTablet(getContext())){
            groupDropDownPopUp
                    = new MSFPopupWindow(getActivity(),watchListGroupSpinner
                    , popUpView, MSFPopupWindow.POPUP_DIRECTION.TOP_OR_BOTTOM);
            screenSize = PoemsUtils.getScreenSize();
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            // Half the screen width; on a screen 1080 pixels wide the popup is 540 pixels wide,
            // and its height wraps the list.
            layoutParams.width = screenSize.widthPixels/2;
            popUpView.setLayoutParams(new LinearLayout.LayoutParams(layoutParams.width,LinearLayout.LayoutParams.WRAP_CONTENT));
            groupDropDownPopUp.setArrowImage(ContextCompat.getDrawable(getActivity(),com.brivibex.core.R.drawable.popup_arrow),PoemsMobileUtils.rotateImage(getActivity(),com.brivibex.core.R.drawable.popup_arrow,0));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onGroupClick(position);
                    // The selection is applied before dismissing, and the dismissal triggers
                    // popUpDismissListener, which hides the shadow.
                    groupDropDownPopUp.dismiss();
                }
            });
            groupDropDownPopUp.setOnDismissListener(popUpDismissListener);
        }else {
            // One column per group keeps all groups in a single row; for example, 4 groups give 4
            // columns.
            watchListTabletHolder.topMenu.setNumColumns(this.groupDropDownAdapter.getCount());
            watchListTabletHolder.topMenu.setAdapter(this.groupDropDownAdapter);
        }

        // Auto-selects the first group so the table loads without a tap; an empty adapter leaves
        // no group selected.
        if(groupDropDownAdapter.getCount() > 0)
            onGroupClick(0);
    }

    private void onGroupClick(int postion){
        // Tablets call notifyDataSetChanged so the grid redraws the highlight; phones instead put
        // the group name into the spinner text.
        if(PoemsMobileUtils.isTablet(getActivity())){
            modelPresenter.spinnerPosition(postion);
            groupDropDownAdapter.setmSelectedPos(postion);
            groupDropDownAdapter.notifyDataSetChanged();
        }else {
            // This assumes the group adapter holds PreLoginDataList items; any other type fails
            // the cast.
            watchListGroupSpinner.setText(((PreLoginDataList)groupDropDownAdapter.getItem(postion)).getGroupName());
            groupDropDownAdapter.setmSelectedPos(postion);
            modelPresenter.spinnerPosition(postion);
        }
    }

    /**
     * Hides the shadow overlay that openPopUp shows, however the popup gets dismissed.
     */
    PopupWindow.OnDismissListener popUpDismissListener
            = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            shadowLayout.setVisibility(View.GONE);
        }
    };

    @OnClick(R.id.tv_preLogin_spinner)
    public void openPopUp(){
        if(groupDropDownPopUp != null) {
            groupDropDownPopUp.show();
            // The shadow is shown only when a popup actually exists to cover it.
            shadowLayout.setVisibility(View.VISIBLE);
        }
    }
}
