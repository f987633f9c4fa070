/*
 * Fragment that shows a stock's business summary and its last-updated date. On init it reads a
 * counter id from its arguments, passes it to a BusinessSummaryModel that sends the request, and
 * shows a progress bar. The model then calls setupBusinessSummary, showLNHeader or
 * setupcontentEmptyMsg to fill the views, or to show a message where the header was.
 */
package common.features.quotes.stockanalytics.businessSummary;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brivibex.phillip.R;
import com.brivibex.poems.stockanalyticsbusinesssummary.StockAnalyticsBusinessSummaryResponse;

import common.features.commonviews.CommonFragment;

import utils.MSFLog;

public class BusinessSummaryFragment extends CommonFragment implements IBusinessSummaryPresenter{

    @BindView(R.id.Content_Txt)
    TextView content_text;
    @BindView(R.id.error_txt_msg)
    TextView error_txt_msg;
    @BindView(R.id.bsi_date_text)
    TextView date_text;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.News_imageView)
    ImageView news_imageview;
    @BindView(R.id.lnBusinessHeader)
    LinearLayout lnBusinessHeader;


    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_business_summary;
    }

    @Override
    protected void initVariables(View view) {
        // The model keeps this fragment as its callback target, so replies arrive through the
        // IBusinessSummaryPresenter methods below.
        IBusinessSummaryModelPresenter iBusinessSummaryModelPresenter=new BusinessSummaryModel(this,getContext());
        Bundle bundle = getArguments();
        // Without arguments no request is sent and the views keep their layout defaults.
        if (bundle != null) {
            String counterID = bundle.getString("STOCK_BUNDLE");
            MSFLog.error("Stock_BUNDLE YES----->"+bundle.getString("BUNDLE_FRAGMENT"));
            iBusinessSummaryModelPresenter.sendGetStockAnalyticsBusinessSummaryRequest(counterID);
            progressBar.setVisibility(View.VISIBLE);
        }


    }
    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void setupBusinessSummary(StockAnalyticsBusinessSummaryResponse stockAnalyticsBusinessSummaryResponse) {

        // The null check covers a binding that has already been cleared.
        if (progressBar!=null) {
            progressBar.setVisibility(View.GONE);
        }
        // A null summary is set as it is; the model then calls setupcontentEmptyMsg to show a
        // message instead.
        content_text.setText(stockAnalyticsBusinessSummaryResponse.getBusinessSummary());
        date_text.setText(stockAnalyticsBusinessSummaryResponse.getLastUpdated());
    }

    @Override
    public void setupcontentEmptyMsg(String msg) {

        if (progressBar!=null && lnBusinessHeader!=null ) {
            progressBar.setVisibility(View.GONE);
            // A null message keeps the error view's current text, but the view is still made
            // visible and the header is hidden.
            if (msg!=null) { error_txt_msg.setText(msg); }
            error_txt_msg.setVisibility(View.VISIBLE);
            lnBusinessHeader.setVisibility(View.GONE);
        }

    }

    @Override
    public void showLNHeader() {

        if (lnBusinessHeader!=null ) {
            lnBusinessHeader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }
}
