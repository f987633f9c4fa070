/*
 * Shows a list of economic calendar events inside a parent fragment and acts as the view side for
 * EconomicRecentModel. initVariables creates the model and looks for a parent fragment that
 * implements ISendMessage; pull-to-refresh, item selection and reloadData all go through that
 * parent. The model calls back into initDataToAdapter, showEmptyData and the progress methods,
 * which null-check the bound views before touching them. On tablets a list item click reports the
 * event to the parent, and a reload first sends the parent null.
 */
package common.features.economiccalendar.economicRecentAndNext;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brivibex.phillip.R;
import com.brivibex.poems.economiceventdate.EconomicEventDateRequest;
import com.brivibex.poems.economiceventdate.EventDate;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.utils.PoemsMobileUtils;

import ui.MSFCommonAdapter;
import ui.NestedListView;

import utils.MSFLog;

public class AllEconomicCalendarFragment extends CommonFragment implements IEconomicRecentViewPresenter {

    /**
     * Set only when the parent fragment implements ISendMessage; otherwise it stays null.
     */
    private ISendMessage mIParentInterface;
    IEconomicRecentModelPresenter model;

    @BindView(R.id.tvNoData)        TextView tvNoData;
    @BindView(R.id.lvEconomicCalendar) NestedListView lvEconomicCalendar;
    @BindView(R.id.swipeRefresh)    SwipeRefreshLayout swipeRefresh;

    @Override
    protected int setContentViewLayout() {
        return R.layout.economic_recent_fragment;
    }

    @Override
    protected void initVariables(View view) {
        // The model keeps this fragment as its view presenter, so responses come back through the
        // interface methods below.
        model = new EconomicRecentModel(this, getContext());
        checkIfAnyParent();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down requests no data here; it only notifies the parent fragment.
                mIParentInterface.onPullRefreshFromChildFragment();
            }
        });
    }

    public void initDataToAdapter(MSFCommonAdapter adapter) {
        if (adapter != null && lvEconomicCalendar != null) {
            lvEconomicCalendar.setAdapter(adapter);
            // Only tablets get a list-level click handler. On phones EconomicRecentModel sets a
            // click listener on each row's container instead.
            if (PoemsMobileUtils.isTablet(getContext())){
                lvEconomicCalendar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                            long id) {
                        EventDate event = (EventDate) parent.getAdapter().getItem(position);
                        mIParentInterface.sendMessageToParent(event);
                    }
                });
            }
        }
    }

    @Override
    public ISendMessage getIMessage() {
        return mIParentInterface;
    }

    @Override
    public void setIconDate(TextView view) {
        setTextViewTypeFace(view);
    }

    @Override
    public void showSwipeToRefresh() {
        if (swipeRefresh != null){
            swipeRefresh.setRefreshing(true);
        }
    }

    @Override
    public void hideSwipeToRefresh() {
        if (swipeRefresh != null){
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showEmptyData(boolean isEmpty) {
        if (tvNoData != null){
            if (isEmpty) {
                tvNoData.setVisibility(View.VISIBLE);
                // Removing the adapter keeps rows from an earlier response from showing behind the
                // no-data text.
                lvEconomicCalendar.setAdapter(null);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
        }
    }

    public interface ISendMessage {
        void sendMessageToParent(EventDate event);
        void onPullRefreshFromChildFragment();
    }

    private void checkIfAnyParent() {
        Fragment parentFragment = getParentFragment();
        if (null != parentFragment) {
            MSFLog.msg("Attaching the searchListener to fragment : " + parentFragment.getClass().getSimpleName());
            onAttachListenerToParentFragment(parentFragment);
            return;
        }
    }

    private void onAttachListenerToParentFragment(Fragment context) {
        try {
            // The instanceof check skips a parent that doesn't implement ISendMessage without an
            // error, which leaves mIParentInterface null.
            if (context instanceof ISendMessage) {
                mIParentInterface = (ISendMessage) context;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ISendMessage");
        }
    }

    @Override
    public void onFragmentResume() {
    }

    @Override
    public void onFragmentPause() {
    }

    public void reloadData(EconomicEventDateRequest request) {
        if (PoemsMobileUtils.isTablet(getContext())) {
            // On tablets the parent is sent null before the request, so the event it was showing
            // is cleared until the new response sends the first row.
            getIMessage().sendMessageToParent(null);
        }
        model.sendEconomicCalendarRequest(request);
    }

    @Override
    public void showProgress() {
        // When the pull-to-refresh spinner is already running, the activity-wide loader is not
        // shown on top of it.
        if (swipeRefresh != null && !swipeRefresh.isRefreshing())
            ((CommonActivity) getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {
        // Stops whichever indicator is active: the swipe spinner if it is refreshing, otherwise
        // the activity loader. Any exception from that cast or call is ignored.
        if (swipeRefresh != null && swipeRefresh.isRefreshing()){
            swipeRefresh.setRefreshing(false);
        } else {
            try {
                ((CommonActivity) getActivity()).hideProgressLoader();
            } catch (Exception e) {
            }
        }
    }
}
