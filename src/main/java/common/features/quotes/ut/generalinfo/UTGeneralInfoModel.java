/*
 * Fetches the general details of a unit trust counter and turns them into the adapters that the
 * presenter shows on screen. sendGeneralInfoRequest sends the request. When the fragment is still
 * there, a successful reply goes through handleResponse, which builds the investment-amount and
 * relevant-charges adapters, then a Morningstar grid, then a Lipper grid, and passes all of them
 * to the presenter in one updateData call. Each grid is a list of rows: a header row from
 * UTGeneralInfoUtils, then one five-cell row per rating. The anonymous listeners bind those cells
 * to views. Two empty-data flags are set while a grid is built and read again at bind time, and
 * mTitle has to be set before the reply arrives.
 */
package common.features.quotes.ut.generalinfo;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.searchgetsearchlist.CounterList;
import com.brivibex.poems.utfundsdetailsgeneralinfo.LipperRating;
import com.brivibex.poems.utfundsdetailsgeneralinfo.MorningstarRating;
import com.brivibex.poems.utfundsdetailsgeneralinfo.UTFundsDetailsGeneralInfoRequest;
import com.brivibex.poems.utfundsdetailsgeneralinfo.UTFundsDetailsGeneralInfoResponse;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.adapter.UTrelevantChargesAdapter;
import common.features.adapter.UtInvestmentAmmountAdapter;
import common.features.base.BaseModel;
import common.features.commonviews.CommonActivity;
import common.features.portfolio.common.MSFHorizontalCellData;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import network.ResponseCallBack;

import requests.utdetails.UTGeneralInfoImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFHorizontalListPopulationListener;

import utils.PoemsUtils;

public class UTGeneralInfoModel extends BaseModel implements IUTGeneralInfoModelPresenter {

    private IUTGeneralInfoPresenter mPresenter;
    private Context mContext;
    /**
     * Index-to-label map, filled once in the constructor and shared by the amount and charges
     * adapters; keys 0 and 1 both hold the cash label.
     */
    LinkedHashMap<Integer, String> columnValues = new LinkedHashMap<>();
    /**
     * True when the reply had no Lipper list. bodyListener reads it while binding to choose a
     * blank cell over "-".
     */
    private boolean isLipperRatingEmptyData;
    /**
     * True when the reply had no Morningstar ratings. setUpMorningStars and
     * bodyListenerMorningStar both read it, so it must be set before the grid is built.
     */
    private boolean isMorningStarEmptyData;
    /**
     * Stays null until setToolBarTitle runs; it fills the first cell of each real Morningstar row.
     */
    private String mTitle;

    /**
     * Both fields are assigned before setUpColumns because that method reads string resources
     * through mContext.
     */
    public UTGeneralInfoModel(IUTGeneralInfoPresenter presenter , Context context){
        mPresenter = presenter;
        mContext = context;
        setUpColumns();
    }

    /*
   * Reads the counter passed in the arguments and creates the chart fragment for it.
    */
    @Override
    public void handleArguments(Bundle data) {
        // The bundle must hold the "counterObj" key with CounterList JSON. Gson returns null for a
        // null string, so a missing key makes counter null and the next call throws.
        String counterObj = data.getString("counterObj");
        CounterList counter = new Gson().fromJson(counterObj,CounterList.class);
        mPresenter.createChartFragment(counter.getCounterID(),counter.getProduct(),
                counter.getName(),counter.getMarket(),counter.getDelayIndicator(),counter.getSymbol());
    }

    @Override
    public void sendGeneralInfoRequest(String counterId) {
        // Progress is shown here and hidden in each of the three callback paths, but only while
        // the fragment is still available.
        mPresenter.showProgress();
        UTFundsDetailsGeneralInfoRequest request = new UTFundsDetailsGeneralInfoRequest();
        request.setCounterID(counterId);
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        // The request runs asynchronously, so everything below happens later, on the callback.
        new UTGeneralInfoImpl().sendUTGeneralInfoRequest(request, new ResponseCallBack<UTFundsDetailsGeneralInfoResponse>(mContext) {
            @Override
            protected void onResponse(UTFundsDetailsGeneralInfoResponse response) {
                // If the fragment has gone, the reply is dropped without touching the presenter's
                // views.
                if (mPresenter.isFragmentAvailable()) {
                    handleResponse(response);
                    // Progress is hidden only after handleResponse has given every adapter to the
                    // presenter.
                    mPresenter.hideProgress();
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call call, Response response) {
                if (mPresenter.isFragmentAvailable()) {
                    mPresenter.hideProgress();
                }
              return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                if (mPresenter.isFragmentAvailable()) {
                    mPresenter.hideProgress();
                }
             return false;
            }
        });
    }

    @Override
    public void setToolBarTitle(String title) {
        // Only read when the Morningstar grid is built, so a title set after the reply has arrived
        // does not change a grid that is already shown.
        mTitle = title;
    }

    private void handleResponse(UTFundsDetailsGeneralInfoResponse response) {

       setUpInvestAmountAdapter(response);

    }

    /**
     * Each adapter stays null when its list is null or empty, and the presenter then receives that
     * null. The order matters: Morningstar is built before Lipper because setUpLipperRatings ends
     * with the presenter call.
     */
    private void setUpInvestAmountAdapter(UTFundsDetailsGeneralInfoResponse response) {
        UtInvestmentAmmountAdapter investmentAmmountAdapter = null;
        UTrelevantChargesAdapter relevantChargesAdapter = null;
        MSFCommonHorizontalListAdapter<MSFHorizontalCellData> resultListAdapter = null;

        if(response.getInvestmentAmmount() != null && response.getInvestmentAmmount().size() > 0) {
            investmentAmmountAdapter = new UtInvestmentAmmountAdapter(mContext, response.getInvestmentAmmount(), columnValues,mPresenter);
        }
        if(response.getRelevantCharges() != null && response.getRelevantCharges().size() > 0) {
            relevantChargesAdapter = new UTrelevantChargesAdapter(mContext, response.getRelevantCharges(), columnValues,mPresenter);
        }

        LinkedHashMap<Integer, String> headerValues = new LinkedHashMap<>();
        List<String> headerArray = new ArrayList<>();
        headerArray.add(mContext.getResources().getString(com.brivibex.core.R.string.QT_LBL_FUNDAWARD_TBL_HEAD_MORN));
        headerArray.add(mContext.getResources().getString(com.brivibex.core.R.string.QT_LBL_FUNDAWARD_TBL_HEAD_OVR));
        headerArray.add(mContext.getResources().getString(com.brivibex.core.R.string.QT_LBL_FUNDAWARD_TBL_HEAD_THREEY));
        headerArray.add(mContext.getResources().getString(com.brivibex.core.R.string.QT_LBL_FUNDAWARD_TBL_HEAD_FIVEY));
        headerArray.add(mContext.getResources().getString(com.brivibex.core.R.string.QT_LBL_FUNDAWARD_TBL_HEAD_TENY));

        // The flag is cleared before setUpMorningStars because that method reads it to fill the
        // title cell.
        if(response.getMorningstarRatings() != null && response.getMorningstarRatings().size() > 0) {
            isMorningStarEmptyData = false;
            for (int i = 0; i < headerArray.size(); i++) {
                headerValues.put(i, headerArray.get(i));
            }
            resultListAdapter = setUpMorningStars(response.getMorningstarRatings());
        }else{
            // With no ratings, one placeholder of blank strings is used, so the grid still gets
            // the header row plus one blank row (2 rows of 5 cells), and the title cell is left
            // empty.
            isMorningStarEmptyData = true;
            List<MorningstarRating> morningStarList=new ArrayList<>();
            MorningstarRating emptyMorningData = new MorningstarRating();
            emptyMorningData.setFiveYears("");
            emptyMorningData.setOverall("");
            emptyMorningData.setThreeYears("");
            emptyMorningData.setTenYears("");
            morningStarList.add(emptyMorningData);
            resultListAdapter = setUpMorningStars(morningStarList);
        }

        List<LipperRating> lipperList = new ArrayList<>();
        // Only null is checked here: an empty list keeps the flag false and yields a grid with
        // just the header row.
        if(response.getLipperRatings() != null){
            isLipperRatingEmptyData =false;
            lipperList = response.getLipperRatings();
        }else{
            isLipperRatingEmptyData =true;
            LipperRating emptyLipperRating = new LipperRating();
            emptyLipperRating.setClassification("");
            emptyLipperRating.setConsistentReturn("");
            emptyLipperRating.setExpense("");
            emptyLipperRating.setTotalReturn("");
            emptyLipperRating.setPreservation("");
            lipperList.add(emptyLipperRating);
        }
       // Last step: this call builds the Lipper grid and delivers all four adapters together.
       setUpLipperRatings(lipperList,response,investmentAmmountAdapter,relevantChargesAdapter,resultListAdapter);

    }

    /**
     * Builds a header row of five labels, then one row per rating: title (or "" for the
     * placeholder), overall, 3-year, 5-year and 10-year values. For example, 2 ratings give 3 rows
     * of 5 cells. The header row means the list is never empty, so an adapter is always returned.
     */
    private MSFCommonHorizontalListAdapter<MSFHorizontalCellData> setUpMorningStars(List<MorningstarRating> morningstarRatings) {
        MSFCommonHorizontalListAdapter<MSFHorizontalCellData> resultsAdapter = null;
        List<List<MSFHorizontalCellData>> list = null;
        int size = morningstarRatings.size();
        list = new ArrayList<>();
        List<MSFHorizontalCellData> cellList = new ArrayList<>();
        // The fixed count of 5 matches the five indexes that UTGeneralInfoUtils maps.
        for (int i = 0; i < 5; i++) {
            MSFHorizontalCellData MSFHorizontalCellData = new MSFHorizontalCellData();
            MSFHorizontalCellData.setValue(UTGeneralInfoUtils.getFirstRowDataStar(mContext, i));
            cellList.add(MSFHorizontalCellData);
        }
        list.add(cellList);
        for (int i = 0; i < size; i++) {
            List<MSFHorizontalCellData> cellList1 = new ArrayList<>();
            for (int j = 0; j < 5; j++) {

                MSFHorizontalCellData MSFHorizontalCellData = new MSFHorizontalCellData();
                // For the placeholder row the title cell is blanked, so the empty grid shows
                // nothing in the title column either.
                if(isMorningStarEmptyData){
                    MSFHorizontalCellData.setValue(UTGeneralInfoUtils.getRowDataStar(j, morningstarRatings.get(i),""));
                }else{
                    MSFHorizontalCellData.setValue(UTGeneralInfoUtils.getRowDataStar(j, morningstarRatings.get(i),mTitle));
                }
                cellList1.add(MSFHorizontalCellData);
            }

            list.add(cellList1);
        }
        resultsAdapter = updateDataToList(list, false);
        return resultsAdapter;
    }

    /**
     * Builds the Lipper grid the same way: a header row, then per rating the classification, total
     * return, consistent return, preservation and expense. The finished adapter goes to the
     * presenter with the three adapters passed in.
     */
    private void setUpLipperRatings(List<LipperRating> lipperRatings, UTFundsDetailsGeneralInfoResponse response, UtInvestmentAmmountAdapter utInvestmentAmmountAdapter, UTrelevantChargesAdapter utRelevantChargesAdapter, MSFCommonHorizontalListAdapter<MSFHorizontalCellData> resultListAdapter) {

        MSFCommonHorizontalListAdapter<MSFHorizontalCellData> resultsAdapter = null;
        List<List<MSFHorizontalCellData>> list = null;
        int size = lipperRatings.size();
        list = new ArrayList<>();
        List<MSFHorizontalCellData> cellList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            MSFHorizontalCellData MSFHorizontalCellData = new MSFHorizontalCellData();
            MSFHorizontalCellData.setValue(UTGeneralInfoUtils.getFirstRowData(mContext, i));
            cellList.add(MSFHorizontalCellData);
        }
        list.add(cellList);
        for (int i = 0; i < size; i++) {
            List<MSFHorizontalCellData> cellList1 = new ArrayList<>();
            for (int j = 0; j < 5; j++) {

                MSFHorizontalCellData MSFHorizontalCellData = new MSFHorizontalCellData();
                MSFHorizontalCellData.setValue(UTGeneralInfoUtils.getRowData(j, lipperRatings.get(i)));
                cellList1.add(MSFHorizontalCellData);
            }
            list.add(cellList1);
        }
        resultsAdapter = updateDataToList(list, true);
        // The only point where the presenter receives data from this model.
        mPresenter.updateData(response, utInvestmentAmmountAdapter, utRelevantChargesAdapter, resultListAdapter, resultsAdapter);
    }
    /**
     * Fills columnValues with keys 0 to 4: the cash label twice, then the SRS, CPFOA and CPFSA
     * header strings, in that order.
     */
    private void setUpColumns() {
        String cashString, cpfoaString, cpfsaString, srsString;
        List<String> array = new ArrayList<>();
        cashString = mContext.getResources().getString(com.brivibex.core.R.string.QT_UT_DETAIL_HEADER_CASH);
        srsString = mContext.getResources().getString(com.brivibex.core.R.string.QT_UT_DETAIL_HEADER_SRS);
        cpfoaString = mContext.getResources().getString(com.brivibex.core.R.string.QT_UT_DETAIL_HEAD_CPFOA_IA);
        cpfsaString = mContext.getResources().getString(com.brivibex.core.R.string.QT_UT_DETAIL_HEAD_CPFSA_IA);
        array.add(cashString);
        array.add(cashString);
        array.add(srsString);
        array.add(cpfoaString);
        array.add(cpfsaString);

        for (int i = 0; i < array.size(); i++) {
            columnValues.put(i, array.get(i));
        }

    }

    /**
     * Returns null for an empty list, but both callers add a header row first, so they always get
     * an adapter. The flag picks the body layout, body ids and body listener. The first-box,
     * first-column and first-row layouts and listeners are shared by both grids.
     */
    private MSFCommonHorizontalListAdapter<MSFHorizontalCellData> updateDataToList(List<List<MSFHorizontalCellData>> values, boolean isLipperRating) {

        if (values.isEmpty()) {
            return null;
        }

        MSFCommonHorizontalListAdapter<MSFHorizontalCellData> result = null;


        if (isLipperRating) {
            // The order of these ids matters: bodyListener casts views[0] to TextView and uses
            // views[1] as the rating border.
            final int[] bodyIds = {R.id.tvLtp,R.id.border_rating};
            final int[] cellFirstBoxIds = {R.id.tvPortfolioRowValue, R.id.tv_onlineHistoryRowdate, R.id.topRowLayoutHoldings};
            final int[] columnFirstBoxIds = {R.id.scripName, R.id.scripDetail, R.id.textViewProductFont};
            result = new MSFCommonHorizontalListAdapter<MSFHorizontalCellData>(mContext, R.layout.layout_lipper_ratings, bodyIds, bodyListener,
                    R.layout.portfolio_row_cell_first_box, cellFirstBoxIds, firstBoxListener,
                    R.layout.watchlist_landscape_immovableitems, columnFirstBoxIds, firstColumnListener,
                    R.layout.portfolio_row_cell, cellFirstBoxIds, firstRowListener, values);
        } else {

            // The order here is the reverse of the Lipper ids: views[0] is the star container that
            // drawStars fills, and views[1] is the text shown when there are no stars.
            final int[] bodyIdss = {R.id.container_ratings,R.id.tvLtp};
            final int[] cellFirstBoxIdss = {R.id.tvPortfolioRowValue, R.id.tv_onlineHistoryRowdate, R.id.topRowLayoutHoldings};
            final int[] columnFirstBoxIdss = {R.id.scripName, R.id.scripDetail, R.id.textViewProductFont};
            result = new MSFCommonHorizontalListAdapter<MSFHorizontalCellData>(mContext, R.layout.layout_morning_starratings, bodyIdss, bodyListenerMorningStar,
                    R.layout.portfolio_row_cell_first_box, cellFirstBoxIdss, firstBoxListener,
                    R.layout.watchlist_landscape_immovableitems, columnFirstBoxIdss, firstColumnListener,
                    R.layout.portfolio_row_cell, cellFirstBoxIdss, firstRowListener, values);
        }

        return result;
    }

    /**
     * Binds one Morningstar cell. A value other than "" or "0" is taken as a star count and drawn
     * as stars. Otherwise the text view is shown: blank for the placeholder row, "-" when a real
     * reply lacked the rating.
     */
    IMSFHorizontalListPopulationListener<MSFHorizontalCellData> bodyListenerMorningStar = new IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {
        @Override
        public void populateFrom(int rowIndex, int columnIndex, View rootLayoutView, ViewGroup parent,
                                 MSFHorizontalCellData data, View[] views) {
            if(!"".equalsIgnoreCase(data.getValue()) && !"0".equalsIgnoreCase(data.getValue())){
                // The column index is stored as the tag first because drawStars reads it back to
                // set each star's id.
                views[0].setTag(columnIndex);
                    drawStars((LinearLayout) views[0],data.getValue());
                    views[0].setVisibility(View.VISIBLE);
                    views[1].setVisibility(View.GONE);
            }else{
                 /*For morning star if we do not have any star values*/
                views[0].setVisibility(View.GONE);
                views[1].setVisibility(View.VISIBLE);
                // The flag is read at bind time, so it reflects the last reply that was built.
                if(isMorningStarEmptyData){
                    ((TextView) views[1]).setText("");
                }else {
                    ((TextView) views[1]).setText("-");
                }
            }
        }

        @Override
        public void onRowCreate(int rowIndex, int columnIndex, View rootLayoutView, ViewGroup parent,
                                MSFHorizontalCellData data, View[] views) {

        }
    };

    IMSFHorizontalListPopulationListener<MSFHorizontalCellData> bodyListener = new IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {
        @Override
        public void populateFrom(int rowIndex, int columnIndex, View rootLayoutView, ViewGroup parent,
                                 MSFHorizontalCellData data, View[] views) {
            // An empty Lipper value shows blank text with the border hidden (INVISIBLE keeps its
            // space) for the placeholder row, or "-" in secondary text colour with a transparent
            // border when the reply lacked the value.
            if("".equalsIgnoreCase(data.getValue())) {
                if(isLipperRatingEmptyData){
                    ((TextView) views[0]).setText("");
                    views[1].setVisibility(View.INVISIBLE);
                }else {
                    ((TextView) views[0]).setText("-");
                    ((TextView) views[0]).setTextColor(PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.textColorSecondary));
                    views[1].setVisibility(View.VISIBLE);
                    views[1].setBackgroundColor(ContextCompat
                            .getColor(mContext, android.R.color.transparent));
                }
            }else{
                ((TextView) views[0]).setText(data.getValue());
                // A real value gets the rounded rating background behind its text.
                views[1].setBackgroundResource(R.drawable.ut_rating_round);
            }

        }

        @Override
        public void onRowCreate(int rowIndex, int columnIndex, View rootLayoutView, ViewGroup parent,
                                MSFHorizontalCellData data, View[] views) {

        }
    };


    /**
     * Header-box cell: white text on the primary-dark background set on the third bound view.
     */
    IMSFHorizontalListPopulationListener<MSFHorizontalCellData> firstBoxListener = new IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {
        @Override
        public void populateFrom(int rowIndex, int columnIndex, View rootLayoutView, ViewGroup parent,
                                 MSFHorizontalCellData data, View[] views) {

            ((TextView) views[0]).setText(data.getValue());

            ((TextView) views[0]).setTextColor(ContextCompat
                    .getColor(mContext, com.brivibex.core.R.color.colorWhite));
            views[2].setBackgroundColor(ContextCompat
                    .getColor(mContext, com.brivibex.core.R.color.colorPrimaryDark));
        }

        @Override
        public void onRowCreate(int rowIndex, int columnIndex, View rootLayoutView, ViewGroup parent,
                                MSFHorizontalCellData data, View[] views) {

        }
    };

    /**
     * First-column cell: the label may wrap to two lines, and the other two bound views are
     * hidden.
     */
    IMSFHorizontalListPopulationListener<MSFHorizontalCellData> firstColumnListener = new IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {
        @Override
        public void populateFrom(int rowIndex, int columnIndex, View rootLayoutView, ViewGroup parent,
                                 MSFHorizontalCellData data, View[] views) {
            ((TextView) views[0]).setText(data.getValue());
            ((TextView) views[0]).setMaxLines(2);
            views[1].setVisibility(View.GONE);
            views[2].setVisibility(View.GONE);
        }

        @Override
        public void onRowCreate(int rowIndex, int columnIndex, View rootLayoutView, ViewGroup parent,
                                MSFHorizontalCellData data, View[] views) {

        }
    };

    /**
     * Header-row cell, styled the same way as the first box: white text and a primary-dark
     * background.
     */
    IMSFHorizontalListPopulationListener<MSFHorizontalCellData> firstRowListener = new IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {
        @Override
        public void populateFrom(int rowIndex, int columnIndex, View rootLayoutView, ViewGroup parent,
                                 MSFHorizontalCellData data, View[] views) {

            ((TextView) views[0]).setText(data.getValue());

            ((TextView) views[0]).setTextColor(ContextCompat
                    .getColor(mContext, com.brivibex.core.R.color.colorWhite));
            views[2].setBackgroundColor(ContextCompat
                    .getColor(mContext, com.brivibex.core.R.color.colorPrimaryDark));
        }

        @Override
        public void onRowCreate(int rowIndex, int columnIndex, View rootLayoutView, ViewGroup parent,
                                MSFHorizontalCellData data, View[] views) {

        }
    };


    /**
     * Replaces the layout's children with one orange "[" view per star, each drawn with the icon
     * typeface. For example, a value of "4" gives four views. The value must parse as an integer,
     * or parseInt throws. mContext must be a CommonActivity for the typeface call.
     */
    private void drawStars(LinearLayout linearLayout,String value) {
        /*
         * Create Star and add the row
         */
        String symbol = "[";
        TextView starTextView;
        // The tag set by bodyListenerMorningStar (the column index) becomes the id of every star
        // view.
        String identifier =  linearLayout.getTag().toString();
        int starInteger=Integer.parseInt(value);
        // Clearing first stops stars from piling up when a recycled layout is bound again.
        linearLayout.removeAllViews();
        for (int i = 0; i < starInteger; i++) {
            starTextView = new TextView(mContext);
            starTextView.setId(Integer.parseInt(identifier));
            starTextView.setText(symbol);
            starTextView.setTextColor(ContextCompat
                    .getColor(mContext, com.brivibex.core.R.color.colorOrange));
            ((CommonActivity) mContext).setTypefaceForIcon(starTextView);
            starTextView.setGravity(Gravity.CENTER);
            linearLayout.addView(starTextView);
        }
    }

}
