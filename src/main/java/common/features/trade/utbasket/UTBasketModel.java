/*
 * Fetches the UT basket, turns it into rows for a fixed-header table, and reports results to the
 * view through IUTBasketViewPresenter. TradeRequesterBasket is built with this model and sends the
 * requests. handleBasketResponse, onSuccessOfBasketValidation and the progress methods take in the
 * results. Each basket response either builds a new adapter and passes the order count to
 * showError(false, ...), or passes the server message to showError(true, ...). The last response,
 * its basket list and its cash string are kept so that checkout and the edit screen can reuse
 * them. Four listener fields fill and style cells as the adapter binds them.
 */
package common.features.trade.utbasket;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.brivibex.core.R;
import com.brivibex.poems.utbasketget.BasketOrder;
import com.brivibex.poems.utbasketget.Order;
import com.brivibex.poems.utbasketget.UTBasketGetResponse;
import com.brivibex.poems.utbasketvalidate.UTBasketValidateResponse;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.base.BaseModel;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.List;

import ui.IMSFHorizontalListPopulationListener;

import utils.MSFLog;

public class UTBasketModel extends BaseModel implements IUTBasketModelPresenter {

    private IUTBasketViewPresenter mViewPresenter;

    private Context mContext;

    /**
     * Last non-empty basket response. It is set in createHorizontalAdapter and serialized for the
     * preview screen on checkout.
     */
    private UTBasketGetResponse utBasketGetResponse;

    private MSFCommonHorizontalListAdapter<UTBasketRow> adapter;

    private TradeRequesterBasket tradeRequesterBasket;

    /**
     * The basket list of that same response; null until a response with baskets arrives.
     */
    private List<BasketOrder> basketOrderList;

    /**
     * Cash string from that response, shown by the view and passed to the edit screen.
     */
    private String mAvailableCash;

    public List<BasketOrder> getBasketOrderList() {
        return basketOrderList;
    }

    public String getAvailableBalance() {
        return mAvailableCash;
    }

    public UTBasketModel(IUTBasketViewPresenter viewPresenter, Context context) {
        mViewPresenter = viewPresenter;
        mContext = context;
        // The requester gets this model so its results can be routed back here.
        this.tradeRequesterBasket = new TradeRequesterBasket(this, mContext);

    }

    @Override
    public void getBasketOrders() {
        tradeRequesterBasket.sendBasketOrderRequest();
    }

    @Override
    public void basketValidate() {
        tradeRequesterBasket.sendValidateOrderRequest();
    }

    @Override
    public void handleBasketResponse(final UTBasketGetResponse utBasketGetResponse) {
        // Responses that arrive after the fragment is gone are dropped.
        if (mViewPresenter.isFragmentAvailable()) {
            // A null response, a null basket list and an empty basket list all go to the error
            // path.
            if (utBasketGetResponse != null && utBasketGetResponse.getBasketOrders() != null && utBasketGetResponse.getBasketOrders().size() > 0) {
                // set or update data
                createHorizontalAdapter(utBasketGetResponse);
                // createHorizontalAdapter has already handed the table to the view, so the cash
                // and count updates below apply to a visible table.
                mAvailableCash = utBasketGetResponse.getAvailableCash();
                mViewPresenter.updateAvailableCash(mAvailableCash);
                // Counts orders across all baskets and skips baskets whose order list is null. For
                // example, baskets with 3 and 2 orders give 5, which ends up in the toolbar title.
                int basketSize = 0;
                for (int i = 0; i < utBasketGetResponse.getBasketOrders().size(); i++) {
                    if (utBasketGetResponse.getBasketOrders().get(i).getOrders() != null) {
                        basketSize = basketSize + utBasketGetResponse.getBasketOrders().get(i).getOrders().size();
                    }
                }
                mViewPresenter.showError(false,"",basketSize);
            } else {
                // A null response gives an empty message; otherwise the server's msg is passed on
                // as it is.
                String msg = "";
                if (utBasketGetResponse != null) {
                    msg = utBasketGetResponse.getMsg();
                }
                mViewPresenter.showError(true, msg, 0);
            }
        }
    }

    @Override
    public void hideProgress() {
        // Progress callbacks are likewise ignored once the fragment is gone.
        if (mViewPresenter.isFragmentAvailable()) {
            mViewPresenter.hideProgress();
        }
    }

    @Override
    public void showProgress() {
        if (mViewPresenter.isFragmentAvailable()) {
            mViewPresenter.showProgress();
        }
    }

    @Override
    public void onSuccessOfBasketValidation(UTBasketValidateResponse utBasketValidateResponse) {
        // Passes both the stored basket response and the validation response as JSON strings under
        // these two keys.
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        String basketJson = gson.toJson(utBasketGetResponse);
        String validateResponseJson = gson.toJson(utBasketValidateResponse);
        bundle.putString("TR_TRADE_TRADE_PREVIEW", basketJson);
        bundle.putString("UT_BASKET_DECLARTION", validateResponseJson);
        mViewPresenter.moveToPreviewScreen(bundle);
    }

    private void createHorizontalAdapter(UTBasketGetResponse utBasketGetResponse) {
        basketOrderList = utBasketGetResponse.getBasketOrders();
        this.utBasketGetResponse = utBasketGetResponse;
        // Table layout: one header row, then for each basket with orders one row per order
        // followed by a total row. Baskets with null or empty orders add nothing. For example,
        // baskets of 3 and 2 orders give 1 + 4 + 3 = 8 rows, each with getColumnSize() cells.
        List<List<UTBasketRow>> mainList = new ArrayList<>();

        int columnNumber = UTBasketUtil.getColumnSize();
        List<UTBasketRow> subList = new ArrayList<>();
        // Header cells take their text from UTBasketUtil by column index and are flagged as
        // sub-headers for styling.
        for (int j = 0; j < columnNumber; j++) {
            UTBasketRow counterTableCell = new UTBasketRow();
            counterTableCell.setValue(UTBasketUtil.getValueForCell(mContext, j));
            counterTableCell.setSubHeader(true);
            subList.add(counterTableCell);
        }
        mainList.add(subList);
        for (int i = 0; i < basketOrderList.size(); i++) {

            BasketOrder basketOrder = basketOrderList.get(i);

            if (basketOrder.getOrders() != null && !basketOrder.getOrders().isEmpty()) {
                List<List<UTBasketRow>> multipleRowsList = new ArrayList<>();
                for (int k = 0; k < basketOrder.getOrders().size(); k++) {
                    Order order = basketOrder.getOrders().get(k);
                    List<UTBasketRow> rowList = new ArrayList<>();
                    for (int j = 0; j < columnNumber; j++) {
                        UTBasketRow counterTableCell = new UTBasketRow();
                        // Every cell of an order row also carries the counter id, basket id, fund
                        // code and parsed amount, so any single cell identifies its order.
                        String value = UTBasketUtil.getBasketValueData(j, order);
                        counterTableCell.setValue(value);
                        counterTableCell.setTitle(order.getCounterID());
                        counterTableCell.setBasketId(order.getBasketID());
                        // Commas are stripped before parsing, so "1,234.50" becomes 1234.5 and is
                        // stored as "1234.5". An unparsable amount is logged and leaves the cell's
                        // amount unset, and the row is still added.
                        String amountRemovedCommas = order.getInvAmount();
                        double amount;
                        try {
                            if (amountRemovedCommas.contains(",")) {
                                amountRemovedCommas = amountRemovedCommas.replace(",", "");
                            }
                            amount = Double.valueOf(Double.parseDouble(amountRemovedCommas));
                            counterTableCell.setInAmount(String.valueOf(amount));
                        } catch (NumberFormatException e) {
                            MSFLog.error(Log.getStackTraceString(e));
                        }
                        counterTableCell.setFundCode(order.getFundCode());
                        rowList.add(counterTableCell);
                    }
                    mainList.add(rowList);
                    multipleRowsList.add(rowList);
                }
                // Total amount row for each basket
                List<UTBasketRow> totalFooterList = new ArrayList<>();
                // The total row reuses sub-header styling. Column 0 gets the currency label,
                // column 2 gets the summed amount, and the other columns get no value set.
                for (int m = 0; m < columnNumber; m++) {
                    UTBasketRow counterTableCell = new UTBasketRow();

                    if (m == 0) {
                        counterTableCell.setValue(mContext.getResources().getString(R.string.UT_BASKET_TOTAL_AMOUNT, basketOrder.getCurrency()));
                    } else if (m == 2) {
                        // Sums the order amounts after stripping commas and skips any that fail to
                        // parse. For example, "1,000" and "250.5" give 1250.5, which is then
                        // formatted by thousandSeparatorWithTrailingZero.
                        double totalAmount = 0;
                        for (int k = 0; k < basketOrder.getOrders().size(); k++) {
                            Order order = basketOrder.getOrders().get(k);
                            String amountRemovedCommas = order.getInvAmount();
                            try {
                                if (amountRemovedCommas.contains(",")) {
                                    amountRemovedCommas = amountRemovedCommas.replace(",", "");
                                    totalAmount = totalAmount + Double.parseDouble(amountRemovedCommas);
                                } else {
                                    totalAmount = totalAmount + Double.parseDouble(amountRemovedCommas);
                                }
                            } catch (NumberFormatException e) {
                                MSFLog.error(Log.getStackTraceString(e));
                            }
                        }
                        counterTableCell.setValue(PoemsMobileUtils.thousandSeparatorWithTrailingZero(String.valueOf(totalAmount)));
                    }

                    counterTableCell.setSubHeader(true);
                    totalFooterList.add(counterTableCell);
                }
                mainList.add(totalFooterList);
                multipleRowsList.add(totalFooterList);
            }

        }

        // Views are looked up by these ids in order, so in the listeners viewReferences[0] is the
        // text and [1] the root. The first-column layout adds an icon at [1] and moves its root to
        // [2].
        int[] mainCellViewIds = {com.brivibex.phillip.R.id.tvPortfolioRowValue, com.brivibex.phillip.R.id.rootBasketBody};
        int[] headerViewIds = {com.brivibex.phillip.R.id.tvPortfolioColumnValue, com.brivibex.phillip.R.id.tvUTIcon,
                com.brivibex.phillip.R.id.rootColumn};
        adapter = new MSFCommonHorizontalListAdapter<UTBasketRow>(mContext,
                com.brivibex.phillip.R.layout.basket_body_cell,
                mainCellViewIds,
                bodyListener,
                com.brivibex.phillip.R.layout.basket_row_cell,
                mainCellViewIds,
                firstBoxListener,
                com.brivibex.phillip.R.layout.basket_first_column_cell,
                headerViewIds,
                firstColumnListener,
                com.brivibex.phillip.R.layout.basket_first_row_cell,
                mainCellViewIds,
                firstRowListener,
                mainList
        );
        adapter.setFirstColumnWidth(120);
        adapter.setHeight(60);
        // The view receives a new adapter on every successful response rather than an update to
        // the old one.
        mViewPresenter.updateAdapter(adapter);

    }

    /**
     * Styles ordinary cells and tags each text view with its row position plus one. Sub-header
     * cells from the header and total rows get the table background and, on tablets, bold text.
     * Other cells get a transparent root and, on tablets, normal weight.
     */
    IMSFHorizontalListPopulationListener<UTBasketRow> bodyListener = new IMSFHorizontalListPopulationListener<UTBasketRow>() {
        @Override
        public void populateFrom(int rowPosition, int cellPosition, View cellView, ViewGroup rowView, UTBasketRow data, View[] viewReferences) {
            ((TextView) viewReferences[0]).setTag(rowPosition + 1);
            ((TextView) viewReferences[0]).setText(data.getValue());
            if (data.isSubHeader()) {
                PoemsMobileUtils.changeBackgroundColorForTable(viewReferences[1], false ,mContext);
                if(PoemsMobileUtils.isTablet(mContext)) {
                    ((TextView) viewReferences[0]).setTypeface(((TextView) viewReferences[0]).getTypeface(), Typeface.BOLD);
                }
            } else {
                viewReferences[1].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                if(PoemsMobileUtils.isTablet(mContext)) {
                    ((TextView) viewReferences[0]).setTypeface(Typeface.create(((TextView) viewReferences[0]).getTypeface(), Typeface.NORMAL));
                }
            }
        }

        @Override
        public void onRowCreate(int rowPosition, int cellPosition, View cellView, ViewGroup rowView, UTBasketRow data, View[] viewReferences) {

        }
    };

    /**
     * Sets only the text of cells laid out with basket_row_cell, with no styling.
     */
    IMSFHorizontalListPopulationListener<UTBasketRow> firstBoxListener = new IMSFHorizontalListPopulationListener<UTBasketRow>() {
        @Override
        public void populateFrom(int rowPosition, int cellPosition, View cellView, ViewGroup rowView, UTBasketRow data, View[] viewReferences) {

            ((TextView) viewReferences[0]).setText(data.getValue());
        }

        @Override
        public void onRowCreate(int rowPosition, int cellPosition, View cellView, ViewGroup rowView, UTBasketRow data, View[] viewReferences) {

        }
    };

    /**
     * Styles the first column. Sub-header rows hide the icon and take the table background, while
     * order rows show the icon on a transparent root. Tablets left-align the text in both cases.
     */
    IMSFHorizontalListPopulationListener<UTBasketRow> firstColumnListener = new IMSFHorizontalListPopulationListener<UTBasketRow>() {
        @Override
        public void populateFrom(int rowPosition, int cellPosition, View cellView, ViewGroup rowView, UTBasketRow data, View[] viewReferences) {
            ((TextView) viewReferences[0]).setTag(rowPosition + 1);
            ((TextView) viewReferences[0]).setText(data.getValue());
            if (data.isSubHeader()) {
                viewReferences[1].setVisibility(View.GONE);
                PoemsMobileUtils.changeBackgroundColorForTable(viewReferences[2],false,mContext);
                if(PoemsMobileUtils.isTablet(mContext)) {
                    ((TextView) viewReferences[0]).setGravity(Gravity.LEFT);
                    ((TextView) viewReferences[0]).setTypeface(((TextView) viewReferences[0]).getTypeface(), Typeface.BOLD);
                }
            } else {
                viewReferences[1].setVisibility(View.VISIBLE);
                viewReferences[2].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                if (PoemsMobileUtils.isTablet(mContext)) {
                    ((TextView) viewReferences[0]).setGravity(Gravity.LEFT);
                    ((TextView) viewReferences[0]).setTypeface(Typeface.create(((TextView) viewReferences[0]).getTypeface(), Typeface.NORMAL));
                }
            }
        }

        @Override
        public void onRowCreate(int rowPosition, int cellPosition, View cellView, ViewGroup rowView, UTBasketRow data, View[] viewReferences) {

        }
    };

    /**
     * Like firstBoxListener, this only fills in the text.
     */
    IMSFHorizontalListPopulationListener<UTBasketRow> firstRowListener = new IMSFHorizontalListPopulationListener<UTBasketRow>() {
        @Override
        public void populateFrom(int rowPosition, int cellPosition, View cellView, ViewGroup rowView, UTBasketRow data, View[] viewReferences) {

            ((TextView) viewReferences[0]).setText(data.getValue());
        }

        @Override
        public void onRowCreate(int rowPosition, int cellPosition, View cellView, ViewGroup rowView, UTBasketRow data, View[] viewReferences) {

        }
    };
}
