/*
 * Turns the basket preview and declaration JSON passed in a Bundle into screen state: it pushes
 * the order count, password-field visibility, available cash and first declaration option to the
 * presenter, and builds a table adapter of basket orders. Submitting sends the order through
 * TradeRequesterBasket using the password flag and the auth token kept from the declaration
 * response. On success it refreshes the basket count on tablets and then moves to order status.
 * handleReceivedData must run before basketSubmitOrder, getDisclaimerURL or
 * getTermsAndConditionsURL, because validateResponse is only set there. Four population listeners
 * bind the header, first-column, body and top-left cells.
 */
package common.features.tradepreview.utbasket;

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
import common.features.trade.utbasket.TradeRequesterBasket;
import common.features.trade.utbasket.UTBasketRow;
import common.features.trade.utbasket.UTBasketUtil;
import common.features.ui.MSFToast;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.List;

import tablet.MainTabletAcivity;

import ui.IMSFHorizontalListPopulationListener;
import utils.MSFLog;

public class UTBasketTradePreviewModel extends BaseModel implements
        IUTBasketTradePreviewModelPresenter {

    /**
     * Receives every UI update from this model and supplies the entered password and
     * email-subscription choice at submit time.
     */
    private IUTBasketTradePreViewPresenter mTradeViewPresenter;
    private Context mContext;
    /**
     * Built in the constructor with this model and the context; basketSubmitOrder sends its
     * request through it.
     */
    private TradeRequesterBasket tradeRequesterBasket;
    private MSFCommonHorizontalListAdapter<UTBasketRow> adapter;

    /**
     * Taken from the get response in handleReceivedData; sent with the submit request and returned
     * by isPasswordRequired.
     */
    private boolean isPasswordRequired;
    /**
     * Counts individual orders across all baskets, not baskets: baskets holding 2 orders, a null
     * list and 3 orders give 5.
     */
    int basketCount = 0;
    /**
     * Parsed in handleReceivedData from the declaration JSON; supplies the submit auth token and
     * both URLs, and is null until then.
     */
    private UTBasketValidateResponse validateResponse;

    public UTBasketTradePreviewModel(IUTBasketTradePreViewPresenter viewPresenter, Context context) {
        mTradeViewPresenter = viewPresenter;
        this.mContext = context;
        tradeRequesterBasket = new TradeRequesterBasket(this, mContext);
    }

    @Override
    public void handleReceivedData(Bundle queries) {
        if (queries != null) {
            String todaysOrderPreview = queries.getString("TR_TRADE_TRADE_PREVIEW");
            Gson gson = new Gson();
            UTBasketGetResponse utBasketGetResponse = gson.fromJson(todaysOrderPreview, UTBasketGetResponse.class);

            List<BasketOrder> basketOrders = utBasketGetResponse.getBasketOrders();
            int orderCount = 0;
            for (int i = 0; i < basketOrders.size(); i++) {
                // Baskets with a null order list add nothing to the count.
                if (basketOrders.get(i).getOrders() != null) {
                    orderCount += basketOrders.get(i).getOrders().size();
                }
            }
            basketCount = orderCount;
            mTradeViewPresenter.updateBasketCount(basketCount);
            // The table is built from the same parsed response before the password, cash and
            // declaration updates are sent.
            createHorizontalAdapter(utBasketGetResponse);

            isPasswordRequired = utBasketGetResponse.getPasswordRequire();

            if (isPasswordRequired) {
                mTradeViewPresenter.showOrHidePasswordField(true);
            } else {
                mTradeViewPresenter.showOrHidePasswordField(false);
            }

            mTradeViewPresenter.updateCash(utBasketGetResponse.getAvailableCash());

            validateResponse = gson.fromJson(queries.getString("UT_BASKET_DECLARTION"), UTBasketValidateResponse.class);
            // Only the first declaration option is shown; an absent or empty option list sends no
            // declaration update.
            if (validateResponse.getDeclarationOptions() != null && !validateResponse.getDeclarationOptions().isEmpty()){
                mTradeViewPresenter.updateClientDeclaration(validateResponse.getDeclarationOptions().get(0).getTitle(), validateResponse.getDeclarationOptions().get(0).getDesc());
            }
        }
    }

    @Override
    public void basketSubmitOrder() {
        MSFToast.showToast(mContext, mContext.getResources().getString(R.string.TRADE_SENDING_ORDER));
        // The presenter's typed password goes through PoemsMobileUtils.getPassword before sending,
        // alongside the stored password flag and the auth token from the declaration response.
        tradeRequesterBasket.sendBasketSubmitOrderRequest(PoemsMobileUtils.getPassword(mContext, mTradeViewPresenter.getPassword()), mTradeViewPresenter.isEmailSubscribed(), isPasswordRequired, validateResponse.getAuthToken());
    }

    @Override
    public void onSuccessOfSubmitOrder() {
        // On tablets the context is cast to MainTabletAcivity to refresh the basket count, so this
        // model must be created with that activity there.
        if(PoemsMobileUtils.isTablet(mContext)){
            ((MainTabletAcivity)mContext).sendBasketCountRequest();
        }
        mTradeViewPresenter.moveToOrderStatus();
    }

    @Override
    public boolean isPasswordRequired() {
        return isPasswordRequired;
    }

    @Override
    public String getDisclaimerURL() {
        return validateResponse.getDisclaimerURL();
    }

    @Override
    public String getTermsAndConditionsURL() {
        return validateResponse.getTermConditionURL();
    }

    /**
     * Builds rows in display order: one header row, then for each basket with orders one row per
     * order followed by a total row. Baskets of 2 and 1 orders plus one empty basket give 6 rows:
     * header, 2 orders, total, 1 order, total.
     */
    private void createHorizontalAdapter(UTBasketGetResponse respObj) {
        List<BasketOrder> basketOrders = respObj.getBasketOrders();
        List<List<UTBasketRow>> data = new ArrayList<>();
        int columnSize = UTBasketUtil.getColumnSize();

        List<UTBasketRow> headerList = new ArrayList<>();

        // The header row holds one sub-header cell per column, labelled by column index.
        for(int i = 0; i < columnSize; i++){
            UTBasketRow utBasketRow = new UTBasketRow();
            utBasketRow.setValue(UTBasketUtil.getValueForCell(mContext, i));
            utBasketRow.setSubHeader(true);
            headerList.add(utBasketRow);
        }
        data.add(headerList);


        for(BasketOrder basketOrder : basketOrders){
            // Baskets with null or empty order lists get neither order rows nor a total row.
            if(basketOrder.getOrders() == null || basketOrder.getOrders().isEmpty()){
                continue;
            }
            List<List<UTBasketRow>> basketData = new ArrayList<>();

            for(Order order : basketOrder.getOrders()){
                List<UTBasketRow> basketRows = new ArrayList<>();

                for(int i = 0; i < columnSize; i++){
                    // Every cell of an order row carries the same counter ID, basket ID, amount
                    // and fund code; only the displayed value depends on the column.
                    UTBasketRow utBasketRow = new UTBasketRow();
                    utBasketRow.setValue(UTBasketUtil.getBasketValueData(i, order));
                    utBasketRow.setTitle(order.getCounterID());
                    utBasketRow.setBasketId(order.getBasketID());
                    utBasketRow.setInAmount(order.getInvAmount());
                    utBasketRow.setFundCode(order.getFundCode());
                    basketRows.add(utBasketRow);
                }

                data.add(basketRows);
                basketData.add(basketRows);
            }

            List<UTBasketRow> totalAmtRow = new ArrayList<>();

            // In the total row, column 0 holds the currency label, column 2 the summed amount, and
            // every other column has no value set; all cells are marked sub-header.
            for (int j = 0; j < columnSize; j++){
                UTBasketRow utBasketRow = new UTBasketRow();
                if(j == 0){
                    utBasketRow.setValue(mContext.getResources().getString(R.string.UT_BASKET_TOTAL_AMOUNT, basketOrder.getCurrency()));
                }else if(j == 2){
                    // Commas are stripped before parsing, so "1,500.50" plus "200" gives 1700.5,
                    // then formatted by thousandSeparator; an amount that fails to parse is logged
                    // and left out of the sum.
                    double amtValue = 0.0d;
                    for (Order order : basketOrder.getOrders()) {
                        String amount = order.getInvAmount();
                        try {
                            if (amount.contains(",")) {
                                amtValue += Double.parseDouble(amount.replace(",",""));
                            } else {
                                amtValue += Double.parseDouble(amount);
                            }
                        } catch (NumberFormatException e) {
                            MSFLog.error(Log.getStackTraceString(e));
                        }
                    }
                    utBasketRow.setValue(PoemsMobileUtils.thousandSeparator(String.valueOf(amtValue)));
                }

                utBasketRow.setSubHeader(true);
                totalAmtRow.add(utBasketRow);
            }
            data.add(totalAmtRow);
            basketData.add(totalAmtRow);
        }

        // Body, top-left and header layouts share these IDs, so their listeners see the text at
        // index 0 and the root at index 1; first-column cells add an icon, giving text, icon,
        // root.
        int[] layoutBodyViewIdValues = new int[] { com.brivibex.phillip.R.id.tvPortfolioRowValue, com.brivibex.phillip.R.id.rootBasketBody };
        int[] layoutFirstViewIdValues = new int[] { com.brivibex.phillip.R.id.tvPortfolioColumnValue, com.brivibex.phillip.R.id.tvUTIcon, com.brivibex.phillip.R.id.rootColumn };

        adapter = new MSFCommonHorizontalListAdapter<>(mContext, com.brivibex.phillip.R.layout.basket_body_cell, layoutBodyViewIdValues, bodyListener, com.brivibex.phillip.R.layout.basket_row_cell, layoutBodyViewIdValues, firstBoxListener, com.brivibex.phillip.R.layout.basket_first_column_cell, layoutFirstViewIdValues, firstColumnListener, com.brivibex.phillip.R.layout.basket_first_row_cell, layoutBodyViewIdValues, firstRowListener, data);
        // Fixed first-column width and row height for every row.
        adapter.setFirstColumnWidth(120);
        adapter.setHeight(60);
        mTradeViewPresenter.updateAdapter(adapter);
    }

    /**
     * Header-row cells only show the value text.
     */
    IMSFHorizontalListPopulationListener<UTBasketRow> firstRowListener = new IMSFHorizontalListPopulationListener<UTBasketRow>() {


        @Override
        public void populateFrom(int rowPosition, int columnPozition,
                                 View convertView, ViewGroup parent, UTBasketRow model,
                                 View[] viewList) {

            TextView boxPNTextView = (TextView) viewList[0];
            boxPNTextView.setText(model.getValue());

        }

        @Override
        public void onRowCreate(int rowPosition, int columnPozition,
                                View convertView, ViewGroup parent, UTBasketRow model, View[] viewList) {

        }
    };

    /**
     * Row labels in the frozen first column, indexed as text, icon and root.
     */
    IMSFHorizontalListPopulationListener<UTBasketRow> firstColumnListener = new IMSFHorizontalListPopulationListener<UTBasketRow>() {


        @Override
        public void populateFrom(int rowPosition, int columnPozition,
                                 View convertView, ViewGroup parent, UTBasketRow model,
                                 View[] viewList) {

            // Sub-header rows hide the icon and use the table's highlight background
            if(model.isSubHeader()){
                // Sub-header rows hide the icon; on tablets the label is left-aligned and bold.
                viewList[1].setVisibility(View.GONE);
                PoemsMobileUtils.changeBackgroundColorForTable(viewList[2], false, mContext);
                if (PoemsMobileUtils.isTablet(mContext)) {
                    ((TextView) viewList[0]).setGravity(Gravity.LEFT);
                    ((TextView) viewList[0]).setTypeface(((TextView) viewList[0]).getTypeface(), Typeface.BOLD);
                }
            }else{
                // Both branches set icon visibility, background and (on tablets) style, so the
                // cell's look depends only on the current model.
                viewList[1].setVisibility(View.VISIBLE);
                viewList[2].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                if (PoemsMobileUtils.isTablet(mContext)) {
                    ((TextView) viewList[0]).setGravity(Gravity.LEFT);
                    ((TextView) viewList[0]).setTypeface(Typeface.create(((TextView) viewList[0]).getTypeface(), Typeface.NORMAL));
                }
            }

            TextView boxPNTextView = (TextView) viewList[0];
            boxPNTextView.setText(model.getValue());

        }

        @Override
        public void onRowCreate(int rowPosition, int columnPozition,
                                View convertView, ViewGroup parent, UTBasketRow model, View[] viewList) {

        }
    };

    /**
     * Body cells bind the value text and root background, highlighting sub-header rows.
     */
    IMSFHorizontalListPopulationListener<UTBasketRow> bodyListener = new IMSFHorizontalListPopulationListener<UTBasketRow>() {


        @Override
        public void populateFrom(int rowPosition, int columnPozition,
                                 View convertView, ViewGroup parent, UTBasketRow model,
                                 View[] viewList) {

            TextView boxPNTextView = (TextView) viewList[0];
            boxPNTextView.setText(model.getValue());
            // The text is made visible on every bind, whatever visibility the view had before.
            boxPNTextView.setVisibility(View.VISIBLE);

            // Sub-header rows use the table's highlight background
            if(model.isSubHeader()){
                PoemsMobileUtils.changeBackgroundColorForTable(viewList[1], false, mContext);
                if (PoemsMobileUtils.isTablet(mContext)){
                    boxPNTextView.setTypeface(((TextView)viewList[0]).getTypeface(), Typeface.BOLD);
                }
            }else{
                // Order rows get a transparent root and, on tablets, a normal-style face, undoing
                // sub-header styling.
                viewList[1].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                if (PoemsMobileUtils.isTablet(mContext)){
                    boxPNTextView.setTypeface(Typeface.create(boxPNTextView.getTypeface(), Typeface.NORMAL));
                }
            }

        }

        @Override
        public void onRowCreate(int rowPosition, int columnPozition,
                                View convertView, ViewGroup parent, UTBasketRow model, View[] viewList) {

        }
    };

    /**
     * The top-left corner cell only shows its value text.
     */
    IMSFHorizontalListPopulationListener<UTBasketRow> firstBoxListener = new IMSFHorizontalListPopulationListener<UTBasketRow>() {


        @Override
        public void populateFrom(int rowPosition, int columnPozition,
                                 View convertView, ViewGroup parent, UTBasketRow model,
                                 View[] viewList) {
            TextView boxPNTextView = (TextView) viewList[0];
            boxPNTextView.setText(model.getValue());
        }

        @Override
        public void onRowCreate(int rowPosition, int columnPozition,
                                View convertView, ViewGroup parent, UTBasketRow model, View[] viewList) {

        }
    };
}
