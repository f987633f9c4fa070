/*
 * Shows basic stock analytics in an expandable list with a progress bar, an error message and a
 * last-updated date. initVariables builds a BasicStockInfoModel, passes this fragment in as its
 * presenter, and requests data for the key stored under "STOCK_BUNDLE". The presenter methods fill
 * the list, show an error, set the date and attach a footer view. On tablets the footer goes into
 * a separate layout held by StockInfoTabletHolder; on other devices it is added as a list footer.
 */
package common.features.quotes.stockanalytics.basicStockInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonFragment;
import common.features.menu.MSFExpandableListAdapter;
import common.utils.PoemsMobileUtils;

import requests.stockanalytics.BasicStockDataList;

import utils.MSFLog;

public class BasicStockInfoFragment extends CommonFragment implements IBasicStockInfoPresenter {

    @BindView(R.id.basic_stock_expandableListView)
    ExpandableListView mListView_Basic_Stock;
    @BindView(R.id.bsi_txtx_error_msg)
    TextView error_txt_msg;
    @BindView(R.id.bsi_date_text)
    TextView date_text;
    @BindView(R.id.bsi_progressBar)
    ProgressBar progressBar;
    @BindView(R.id.footer_stockanalytics_basic_stock)
    RelativeLayout footerView;
    @BindView(R.id.News_imageView)
    ImageView news_imageview;

    /**
     * Nullable because only some layouts contain it; setupErrorMsg touches it only on tablets.
     */
    @Nullable @BindView(R.id.lnContainer)
    LinearLayout lnContainer;

    /**
     * Created only on tablets and null otherwise, so every use sits behind the same isTablet
     * check.
     */
    private StockInfoTabletHolder stockInfoTabletHolder;

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_basic_stock_info;
    }

    @Override
    protected void initVariables(View rootView) {

        IBasicStockInfoModel basicStockInfoModel = new BasicStockInfoModel(this, getContext());
        Bundle bundle = getArguments();

        // Without arguments no request is sent and the progress bar is not shown.
        if (bundle != null) {
            // Bundle.getString returns null for a missing key, and that null is passed to the
            // model unchanged.
            String key = bundle.getString("STOCK_BUNDLE");
            MSFLog.error("Stock_BUNDLE YES----->" + bundle.getString("BUNDLE_FRAGMENT"));
            basicStockInfoModel.sendGetStockAnalyticsBasicInfo(key);
            progressBar.setVisibility(View.VISIBLE);
        }

        if (PoemsMobileUtils.isTablet(getActivity())){
            stockInfoTabletHolder = new StockInfoTabletHolder(rootView);
        }
    }

    @Override
    public void setupBasicStockResponse(MSFExpandableListAdapter<Integer, BasicStockDataList> adapter) {
        // The null checks cover callbacks that arrive after the views have been unbound.
        if(progressBar!=null)
            progressBar.setVisibility(View.GONE);
        if(mListView_Basic_Stock!=null){
            mListView_Basic_Stock.setAdapter(adapter);
            // Expands groups 0 through 4, so the adapter is expected to supply at least five
            // groups.
            mListView_Basic_Stock.expandGroup(0);
            mListView_Basic_Stock.expandGroup(1);
            mListView_Basic_Stock.expandGroup(2);
            mListView_Basic_Stock.expandGroup(3);
            mListView_Basic_Stock.expandGroup(4);

            // Re-expanding the clicked group and returning true consumes the click, so groups can
            // never collapse.
            mListView_Basic_Stock.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v,
                                            int groupposition, long id) {

                    // Disabling collapsing Group
                    parent.expandGroup(groupposition);
                    return true;
                }
            });
        }

    }


    @Override
    public void setupErrorMsg(String message) {
        if(progressBar!=null)
            progressBar.setVisibility(View.GONE);
        if(mListView_Basic_Stock!=null){
            // A null message keeps whatever text the error view already shows.
            if (message != null){
                error_txt_msg.setText(message);
            }
            mListView_Basic_Stock.setVisibility(View.GONE);
            error_txt_msg.setVisibility(View.VISIBLE);
            // On tablets lnContainer is also hidden, which relies on the tablet layout containing
            // it; otherwise the field is null.
            if (PoemsMobileUtils.isTablet(getContext()))
                lnContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    public void setLastUpdated(String updated_date) {
        date_text.setText(updated_date);

    }

    @Override
    public void updateFooterViewToList(View contentView) {

        // A null footer view is ignored.
        if(contentView!=null) {

            if (PoemsMobileUtils.isTablet(getActivity())){
                // On tablets the footer sits in the separate second layout instead of under the
                // list.
                stockInfoTabletHolder.secondLayout.addView(contentView);
            }else{
                mListView_Basic_Stock.addFooterView(contentView);
            }
        }

    }

    @Override
    public boolean getUserVisibleHint() {

        // Example: if this fragment's own hint is true but its parent's is false, the result is
        // false. The cast assumes any parent fragment is a CommonFragment.
        boolean parentHint = true;

        // A nested fragment is only visible when its parent is visible too
        if(getParentFragment() != null)
            parentHint = ((CommonFragment) getParentFragment()).getUserVisibleHint();

        return super.getUserVisibleHint() && parentHint;
    }

    /**
     * Binds a view that exists only in the tablet layout, using the fragment's root view.
     */
    static class StockInfoTabletHolder{
        @BindView(R.id.second_layout)
        RelativeLayout secondLayout;

        StockInfoTabletHolder(View rootView){
            ButterKnife.bind(this, rootView);
        }
    }
}
