/*
 * Turns a JSON list of basket orders from the screen arguments into an editable table and sends
 * amount updates and basket deletions through a TradeRequesterBasket. handleArguments parses the
 * orders, reports the order count and balance, and builds an adapter with a header row, one row
 * per order and a total row per basket. Amount cells record edits in invAmountRowHashMap and, when
 * they lose focus, check the value and send the edited rows as JSON. First-column checkboxes keep
 * the selected basket ids for removal. The update, error and done callbacks share several flags to
 * decide which dialog to show and when to return to the basket screen.
 */
package common.features.trade.utbasket.edit;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.utbasketget.BasketOrder;
import com.brivibex.poems.utbasketget.Order;
import com.brivibex.poems.utbasketupdate.UTBasketUpdateResponse;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.base.BaseModel;
import common.features.trade.utbasket.TradeRequesterBasket;
import common.features.trade.utbasket.UTBasketRow;
import common.features.trade.utbasket.UTBasketUtil;
import common.features.ui.MSFToast;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ui.AutoFormatEditText;
import ui.IMSFHorizontalListPopulationListener;

import utils.MSFLog;
import utils.PoemsUtils;

public class UTBasketEditModel extends BaseModel implements IUTBasketEditModelPresenter{

    private IUTBasketEditViewPresenter mViewPresenter;
    private Context mContext;
    private boolean isEditTextChanged = false;
    /**
     * Edited rows waiting to be sent, keyed by the row tag as a string; a second edit on the same
     * row replaces the earlier entry.
     */
    private HashMap<String,UTBasketRow> invAmountRowHashMap = new HashMap<>();
    private TradeRequesterBasket tradeRequesterBasket;
    /**
     * Holds the text "true" or "false" and is compared with equals; it becomes "true" only in
     * onSuccessOfUpdate and goes back to "false" on any new edit or error.
     */
    private String isInvAmountUpdated = "false";
    private String minErrorMsg;
    private String successMessage;
    /**
     * Set when the last focus-loss check found a zero, empty or non-numeric amount; donePressed
     * reads it to show the empty-amount dialog again.
     */
    private boolean isZero = false;
    /**
     * Set by onSuccessOfError and cleared by the zero checks and by a successful update; the
     * delayed check in donePressed reads it.
     */
    private boolean isMinError = false;
    private AlertDialog alertDialogZero, alertDialogMinError;
    private int checkedRow;
    /**
     * Selected basket ids mapped to the row tag last checked for that basket; its size is the
     * count shown on the remove button and in the confirmation.
     */
    private HashMap<String,Integer> checkedRowHashMap = new HashMap<>();
    /**
     * Basket id of each checked row, keyed by the row tag.
     */
    private HashMap<Integer,String> checkedBasketIdByRow = new HashMap<>();
    /**
     * Records that Done was pressed, so an update response that arrives later shows the success
     * dialog and moves on.
     */
    private boolean hasDonePressed = false;
    /**
     * Time in elapsedRealtime milliseconds when the last min-error dialog was shown; starts at 0,
     * so the first error always shows.
     */
    private long lastShownDialogTime = 0;
    /**
     * Minimum gap in milliseconds between two min-error dialogs.
     */
    volatile int clickDelay = 500;
    /**
     * Reused on each confirmed removal; cleared and refilled from checkedRowHashMap before the ids
     * are joined.
     */
    private ArrayList<String> basketIDs = new ArrayList<String>();
    private MSFCommonHorizontalListAdapter<UTBasketRow> adapter;

    /**
     * Passes this model to the requester it creates; that requester sends both the update and the
     * delete requests.
     */
    public UTBasketEditModel(IUTBasketEditViewPresenter viewPresenter, Context context) {
        mViewPresenter  = viewPresenter;
        mContext =  context;
        tradeRequesterBasket = new TradeRequesterBasket(this,mContext);
    }

    /**
     * Expects "counterObj" to hold a JSON array of basket orders and "BALANCE" the cash balance.
     * Any exception while parsing or building is logged, and then neither the header count, the
     * balance nor the adapter is updated.
     */
    @Override
    public void handleArguments(Bundle bundle) {
        String counterObj = bundle.getString("counterObj");
        String cashBalance = bundle.getString("BALANCE");
        try{
            List<BasketOrder> basketOrderList = gsonToList(counterObj);
            int counterRowCount = 0;
            // The header count is the number of orders across all baskets, not the number of
            // baskets; baskets with a null order list add nothing.
            for(int i =0;i< basketOrderList.size();i++) {
                if (basketOrderList.get(i).getOrders() != null) {
                    counterRowCount += basketOrderList.get(i).getOrders().size();
                }
            }
            mViewPresenter.updateHeaderTitleCount(counterRowCount);
            mViewPresenter.updateBalance(cashBalance);
            createHorizontalAdapter(basketOrderList);
        }catch (Exception e){
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    //Parses a JSON array into a list of basket orders
    public List<BasketOrder> gsonToList(String jsonObject) throws Exception {
        Gson gson = new Gson();
        return Arrays.asList(gson.fromJson(jsonObject, BasketOrder[].class));
    }

    /**
     * Rows are added in display order: one header row, then for each basket with at least one
     * order, its order rows followed by a total row. Baskets with null or empty orders get no rows
     * at all. Every row has exactly columnSize cells.
     */
    private void createHorizontalAdapter(List<BasketOrder> basketOrderList) {
        List<List<UTBasketRow>> rootTableList = new ArrayList<>();
        int columnSize = UTBasketUtil.getColumnSize();
        //add header row
        List<UTBasketRow> column0List = new ArrayList<>();
        // Header cells are marked as sub-headers, which gives them the table background and no
        // editor or checkbox in the listeners.
        for (int i = 0; i < columnSize ; i++) {
                UTBasketRow utBasketRow = new UTBasketRow();
                String value = UTBasketUtil.getValueForCell(mContext, i);
                utBasketRow.setValue(value);
                utBasketRow.setSubHeader(true);
                column0List.add(utBasketRow);
        }
        rootTableList.add(column0List);

        for (BasketOrder basketOrder : basketOrderList){

            if (basketOrder.getOrders() != null && !basketOrder.getOrders().isEmpty()) {

                List<List<UTBasketRow>> utBasketRow = new ArrayList<>();
                for (Order order : basketOrder.getOrders()) {

                    List<UTBasketRow> column1List = new ArrayList<>();
                    // Each cell of an order row carries the counter id, basket id, amount and fund
                    // code as well as its own column value. This lets any cell be stored as the
                    // edited row or read for its basket id.
                    for (int i = 0; i < columnSize; i++) {
                        UTBasketRow utBasketRow1 = new UTBasketRow();
                        String value = UTBasketUtil.getBasketValueData(i, order);
                        utBasketRow1.setValue(value);
                        utBasketRow1.setTitle(order.getCounterID());
                        utBasketRow1.setBasketId(order.getBasketID());
                        utBasketRow1.setInAmount(order.getInvAmount());
                        utBasketRow1.setFundCode(order.getFundCode());
                        column1List.add(utBasketRow1);

                    }
                    rootTableList.add(column1List);
                    utBasketRow.add(column1List);
                }
                //total row of the basket
                List<UTBasketRow> column2List = new ArrayList<>();
                for (int i = 0; i < columnSize; i++) {
                    UTBasketRow utBasketRow2 = new UTBasketRow();
                    // In the total row only column 0 (label with the basket currency) and column 2
                    // (sum) get a value; the other cells stay empty but are still marked as
                    // sub-headers.
                    if(i == 0){
                        utBasketRow2.setValue(mContext.getResources().getString(com.brivibex.core.R.string.UT_BASKET_TOTAL_AMOUNT,basketOrder.getCurrency()));
                    }else if(i == 2){
                        double sum = 0.0;
                        // Amounts are summed after removing commas; an amount that cannot be
                        // parsed is logged and left out of the sum. For example, "1,000.50" and
                        // "200" give 1200.5, which is then formatted with thousand separators.
                        for (Order order : basketOrder.getOrders()) {
                            String amount = order.getInvAmount();
                            try {
                                if(amount.contains(",")){
                                   sum +=  Double.parseDouble(amount.replace(",",""));
                                }else {
                                   sum +=  Double.parseDouble(amount);
                                }
                            } catch (NumberFormatException e) {
                                MSFLog.error(Log.getStackTraceString(e));
                            }
                         }
                         utBasketRow2.setValue(PoemsMobileUtils.thousandSeparator(String.valueOf(sum)));
                    }
                    utBasketRow2.setSubHeader(true);
                    column2List.add(utBasketRow2);
                }
                rootTableList.add(column2List);
                utBasketRow.add(column2List);

            }
        }

        // The listeners index views[] in this order: 0 is the text value, 1 the amount editor and
        // 2 the cell root. The same id list is also used for the header and corner cells.
        int[] relatedBodyIds = new int[]{
                R.id.tvPortfolioRowValue,
                R.id.editBasketAmount,
                R.id.rootBasketBody

        };

        // First-column cells use this order: 0 text, 1 checkbox, 2 icon, 3 root, as read by
        // firstColumnListener.
        int[] relatedcolumnIds = new int[]{
                R.id.tvPortfolioColumnValue,
                R.id.checkBox,
                R.id.tvUTIcon,
                R.id.rootColumn};
        // Four layouts and listeners are passed: body cells, the top-left box, the first column
        // and the first row, all over the same rootTableList.
        adapter = new MSFCommonHorizontalListAdapter<UTBasketRow>(mContext, R.layout.basket_body_cell_edit, relatedBodyIds, bodyListener,
                R.layout.basket_row_cell, relatedBodyIds, firstBoxListener,
                R.layout.basket_first_column_cell_edit,relatedcolumnIds, firstColumnListener,
                R.layout.basket_first_row_cell, relatedBodyIds, firstRowListener,
                rootTableList);
        adapter.setFirstColumnWidth(120);
        adapter.setHeight(60);
        mViewPresenter.updateAdapter(adapter);
    }

    /**
     * Only column 1 of an order row becomes an editable amount field; all other body cells show
     * plain text.
     */
    IMSFHorizontalListPopulationListener<UTBasketRow> bodyListener = new IMSFHorizontalListPopulationListener<UTBasketRow>() {
        @Override
        public void populateFrom(int row, int column, View view, ViewGroup mHorizontalRowHeader, final UTBasketRow cell, final View[] views) {
           // The editor's tag is the row index plus one. The delayed callbacks compare it with
           // boundTag, and the value is used as the key for edited rows.
           views[1].setTag(row+1);
            if(column == 1) {
                if (cell.isSubHeader()) {
                    ((TextView) views[0]).setText(cell.getValue());
                    ((TextView) views[0]).setVisibility(View.VISIBLE);
                    ((TextView) views[1]).setVisibility(View.GONE);
                } else {
                    ((TextView) views[0]).setVisibility(View.GONE);
                    ((TextView) views[1]).setVisibility(View.VISIBLE);
                }

                String inAmount = cell.getValue();
                ((TextView) views[1]).setText(inAmount);
                // Sets the precision and scale on the editor before any input is read.
                setDecimalFilters((AutoFormatEditText) views[1]);
                // The row this binding belongs to. If the same view is later bound to another row,
                // its tag changes and the delayed callbacks below do nothing.
                final int boundTag = row + 1;
                ((AutoFormatEditText) views[1]).addNumericValueChangedListener(new AutoFormatEditText.AutoFormatEditTextWatcher() {
                        @Override
                        public void onChanged(String inAmount) {
                            // The change is applied 300 ms later, and only if the field still has
                            // focus and still belongs to this row. A change typed just before
                            // focus moves away is therefore not recorded.
                            views[1].postDelayed(new Runnable() {
                                public void run() {
                                    // Any recorded change marks the screen as edited and clears
                                    // the updated state, so donePressed will not show an older
                                    // success message.
                                    if(views[1].hasFocus() && (int) views[1].getTag() == boundTag) {
                                        isEditTextChanged = true;
                                        isInvAmountUpdated = "false";
                                        int row = (int) views[1].getTag();
                                        String inAmount1 = inAmount;
                                        // Commas are removed before the amount is stored, so
                                        // "1,500" is stored as "1500".
                                        if(inAmount1.contains(",")){
                                            cell.setInAmount(inAmount1.replace(",", ""));
                                        }else {
                                            cell.setInAmount(inAmount1);
                                        }
                                        cell.setBasketId(cell.getBasketId());
                                        cell.setFundCode(cell.getFundCode());
                                        // The whole cell is stored, with its basket id and fund
                                        // code, so the focus-loss handler can send it.
                                        invAmountRowHashMap.put(String.valueOf(row), cell);
                                    }
                                }
                            }, 300);
                        }

                    @Override
                    public void onCleared() {
                        // Clearing the field stores "0" for the row after the same 300 ms delay.
                        // It does not check focus, only that the view still belongs to this row.
                        views[1].postDelayed(new Runnable() {
                            public void run() {
                                if ((int) views[1].getTag() != boundTag) {
                                    return;
                                }
                                int row = (int) views[1].getTag();
                                // The literal "0" stored here is what the zero check on focus loss
                                // looks for before it sends anything.
                                cell.setInAmount("0");
                                cell.setBasketId(cell.getBasketId());
                                cell.setFundCode(cell.getFundCode());
                                invAmountRowHashMap.put(String.valueOf(row), cell);
                            }
                        }, 300);

                    }
                    });

                // Losing focus checks this cell's stored amount and may send all pending edits;
                // gaining focus opens the keyboard.
                views[1].setOnFocusChangeListener(new View.OnFocusChangeListener(){

                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            ArrayList<UTBasketRow> checkEmptyArrayList = new ArrayList<UTBasketRow>();
                            checkEmptyArrayList.clear();
                            String inAmount = cell.getInAmount();
                            if(!hasFocus){
                                if(inAmount.contains(",")){
                                    inAmount = inAmount.replace(",", "");
                                }
                                // A numeric, non-zero amount allows the pending edits with a fund
                                // code to be collected. A zero amount shows the empty-amount
                                // dialog, and a non-numeric one shows an error, with nothing
                                // collected.
                                if(PoemsUtils.isDouble(inAmount)){
                                    if(Double.parseDouble(inAmount) != 0) {

                                        for (String key : invAmountRowHashMap.keySet()) {
                                            UTBasketRow invAmount = invAmountRowHashMap.get(key);
                                            if(invAmount.getFundCode() != null) {
                                                checkEmptyArrayList.add(invAmount);
                                            }
                                        }
                                        isZero = false;
                                    }else{
                                        isZero = true;
                                        isMinError = false;
                                        mViewPresenter.clearFocusOfInvAmount();
                                        alertDialogZero =  MSFDialog.alertDialogOnly(mContext,PoemsMobileUtils.getString(mContext, R.string.POEMS_LBL_TITLE),PoemsMobileUtils.getString(mContext,  com.brivibex.core.R.string.TRADE_INVESTMENT_AMOUNT_EMPTY));
                                    }
                                }else{
                                    String errorMsg ;
                                    // An empty amount and a non-numeric amount get different
                                    // messages. Both set isZero, so donePressed repeats the
                                    // empty-amount dialog.
                                    if (TextUtils.isEmpty(inAmount)) {
                                        errorMsg = PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.TRADE_INVESTMENT_AMOUNT_EMPTY);
                                    } else {
                                        errorMsg = PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.INVALID_INPUT);
                                    }
                                    isZero = true;
                                    isMinError = false;
                                    mViewPresenter.clearFocusOfInvAmount();
                                    MSFDialog.alertDialogOnly(mContext,PoemsMobileUtils.getString(mContext, R.string.POEMS_LBL_TITLE),errorMsg);
                                }

                                // Nothing is sent while any collected row holds exactly "0"; the
                                // dialog is shown and the keyboard stays. If there are no zeros,
                                // all collected rows go in one update request as a JSON array.
                                if(!checkEmptyArrayList.isEmpty()){
                                   for(int i =0;i<checkEmptyArrayList.size();i++){
                                      if(checkEmptyArrayList.get(i).getInAmount().equals("0")){
                                          alertDialogZero =  MSFDialog.alertDialogOnly(mContext,PoemsMobileUtils.getString(mContext, R.string.POEMS_LBL_TITLE),PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.TRADE_INVESTMENT_AMOUNT_EMPTY));
                                          return;
                                      }
                                   }
                                    String hashMapJson= new Gson().toJson(checkEmptyArrayList);
                                    tradeRequesterBasket.sendBasketUpdateOrderRequest(hashMapJson);
                                    PoemsMobileUtils.hideKeyBoard(mContext, v);
                                }

                            }else{
                                PoemsMobileUtils.showKeyBoard(mContext, (AutoFormatEditText)v);
                            }
                        }
                    });

           }else {
                ((TextView) views[1]).setVisibility(View.GONE);
                ((TextView) views[0]).setVisibility(View.VISIBLE);
                ((TextView) views[0]).setText(cell.getValue());
             }
            // Sub-header rows, meaning the header and total rows, get the table background; order
            // rows are transparent.
            if (cell.isSubHeader()){
                PoemsMobileUtils.changeBackgroundColorForTable(views[2], false, mContext);
            }else{
                views[2].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
            }
        }
        @Override
        public void onRowCreate(int row, int column, View view, ViewGroup mHorizontalRowHeader, final UTBasketRow cell, final View[] views) {

        }
    };

    /**
     * Fills the top-left box with its text only.
     */
    IMSFHorizontalListPopulationListener<UTBasketRow> firstBoxListener = new IMSFHorizontalListPopulationListener<UTBasketRow>() {
        @Override
        public void populateFrom(int row, int column, View view, ViewGroup mRootTableRowHeader, final UTBasketRow cell, final View[] views) {
            ((TextView) views[0]).setText(cell.getValue());
        }
        @Override
        public void onRowCreate(int row, int column, View view, ViewGroup mRootTableRowHeader, final UTBasketRow data, final View[] views) {

        }
    };

    /**
     * Fills first-row cells with their text only.
     */
    IMSFHorizontalListPopulationListener<UTBasketRow> firstRowListener = new IMSFHorizontalListPopulationListener<UTBasketRow>() {
        @Override
        public void populateFrom(int row, int column, View view, ViewGroup mRootTableRowHeader, final UTBasketRow cell, final View[] views) {
            ((TextView) views[0]).setText(cell.getValue());
        }

        @Override
        public void onRowCreate(int row, int column, View view, ViewGroup mRootTableRowHeader, final UTBasketRow data, final View[] views) {

        }
    };

    /**
     * Sub-header rows hide the checkbox and icon, so only order rows can be selected. On tablets
     * the text is left-aligned and made bold or normal to match.
     */
    IMSFHorizontalListPopulationListener<UTBasketRow> firstColumnListener = new IMSFHorizontalListPopulationListener<UTBasketRow>() {
        @Override
        public void populateFrom(int row, int column, View view, ViewGroup mRootTableRowHeader, final UTBasketRow cell, final View[] views) {
            // The checkbox tag uses the same row-plus-one value as the amount editor. Its listener
            // is removed before setChecked and added back afterwards. This restores the saved
            // state on rebinding without firing onCheckedChanged and changing the selection maps.
            views[1].setTag(row+1);
            ((TextView) views[0]).setText(cell.getValue());

            if (cell.isSubHeader()){
                views[2].setVisibility(View.GONE);
                views[1].setVisibility(View.GONE);
                PoemsMobileUtils.changeBackgroundColorForTable(views[3], false, mContext);
                if (PoemsMobileUtils.isTablet(mContext)) {
                    ((TextView) views[0]).setGravity(Gravity.LEFT);
                    ((TextView) views[0]).setTypeface(((TextView) views[0]).getTypeface(), Typeface.BOLD);
                }
            }else {
                views[2].setVisibility(View.VISIBLE);
                views[1].setVisibility(View.VISIBLE);
                views[3].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                if (PoemsMobileUtils.isTablet(mContext)) {
                    ((TextView) views[0]).setGravity(Gravity.LEFT);
                    ((TextView) views[0]).setTypeface(Typeface.create(((TextView) views[0]).getTypeface(), Typeface.NORMAL));
                }
            }
            ((CheckBox) views[1]).setOnCheckedChangeListener(null);
            ((CheckBox) views[1]).setChecked(cell.isChecked());
            ((CheckBox) views[1]).setOnCheckedChangeListener(onCheckedChangeListener);
        }

        @Override
        public void onRowCreate(int row, int column, View view, ViewGroup mRootTableRowHeader, final UTBasketRow data, final View[] views) {

        }
    };

    /**
     * Keeps two maps in step: row to basket id, and basket id to row. The second map counts
     * distinct baskets rather than rows.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The tag is passed to adapter.getRow, and the checked state is saved on that row's
            // first cell so it can be restored when the row is drawn again.
            int row = (int) buttonView.getTag();
            MSFCommonHorizontalListAdapter<UTBasketRow> adapter = mViewPresenter.getAdapter();
            if (null != adapter) {
                List<UTBasketRow> columnListForARow = adapter.getRow(row);
                columnListForARow.get(0).setChecked(isChecked);
                String basketId = String.valueOf(columnListForARow.get(0).getBasketId());
                checkedRow = row;
                if(isChecked){
                    checkedBasketIdByRow.put(row, basketId);
                    checkedRowHashMap.put(basketId,checkedRow);
                }else{
                    checkedBasketIdByRow.remove(row);
                    // A basket stays selected while any of its rows is still checked. For example,
                    // rows 2 and 3 both in basket B1: checking both gives a count of 1, and
                    // unchecking row 2 keeps B1 because row 3 still maps to it. Unchecking row 3
                    // as well removes it.
                    if(!checkedBasketIdByRow.containsValue(basketId)) {
                        checkedRowHashMap.remove(basketId);
                    }
                }
                // The button shows the number of selected baskets, not rows.
                mViewPresenter.updateRemoveButtonTextCount(checkedRowHashMap.size());

            }
            buttonView.setChecked(isChecked);
        }
    };

    /**
     * Does nothing when no basket is selected; otherwise it asks for confirmation and shows the
     * number of selected baskets.
     */
    @Override
    public void removeRowBasket() {
       if(checkedRowHashMap.size() > 0){
           MSFDialog.alertDialog(mContext, 0, mContext.getResources().getString(com.brivibex.core.R.string.UT_BASKET_CONFIRM_REMOVAL),
                   mContext.getResources().getString(com.brivibex.core.R.string.UT_BASKET_CONFIRM_REMOVAL_MSG,checkedRowHashMap.size()),
                   mContext.getResources().getString(com.brivibex.core.R.string.CONFIRM), mContext.getResources().getString(com.brivibex.core.R.string.POEMS_BTN_CANCEL), true, new MSFDialog.DialogListener() {
               @Override
               public void alertDialogAction(MSFDialog.Action action, Object... args) {
                   if (action == MSFDialog.Action.OK) {
                       final StringBuilder builder = new StringBuilder();
                       basketIDs.clear();
                       // Ids are taken from HashMap keys, so their order is not fixed.
                       for (String basketId: checkedRowHashMap.keySet()){
                           basketIDs.add(basketId);

                       }
                       // Each id is followed by a comma, the last one included. For example, B1
                       // and B2 give "B1,B2," or "B2,B1,".
                       for (String codes : basketIDs) {
                           builder.append(codes);
                           builder.append(",");
                       }
                       tradeRequesterBasket.sendBasketDeleteOrderRequest(builder.toString());
                   }else {
                       ((DialogInterface) args[1]).dismiss();
                   }
               }
           });
       }
    }

    /**
     * After a delete succeeds, a toast is shown and the screen returns with true.
     */
    @Override
    public void onSuccessOfDeleteOrder() {
        MSFToast.showToast(mContext,mContext.getResources().getString(com.brivibex.core.R.string.UT_BASKET_DELETED_MSG));
        mViewPresenter.moveToBasketScreen(true);
    }

    /**
     * With no recorded edit, it returns at once with false. Otherwise it clears focus and shows
     * whichever dialog the current flags call for.
     */
    @Override
    public void donePressed() {
        // Set before anything else so that an update response arriving later still shows the
        // success dialog.
        hasDonePressed = true;
        if(isEditTextChanged){
            mViewPresenter.clearFocusOfInvAmount();
            // If an update has already succeeded, the stored success message is shown, and any
            // action on the dialog returns with true.
            if(isInvAmountUpdated.equals("true")){
                MSFDialog.alertDialog(mContext, 1, mContext.getResources().getString(R.string.POEMS_LBL_TITLE), successMessage,"Ok", false,new MSFDialog.DialogListener() {

                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... args) {
                        mViewPresenter.moveToBasketScreen(true);
                    }
                });
            }
            // A new empty-amount dialog is shown only if none is currently showing.
            if(isZero) {
                if(alertDialogZero == null || !alertDialogZero.isShowing()) {
                    alertDialogZero = MSFDialog.alertDialogOnly(mContext, PoemsMobileUtils.getString(mContext, R.string.POEMS_LBL_TITLE), PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.TRADE_INVESTMENT_AMOUNT_EMPTY));
                }
            }
            // isMinError is read one second later, on the main thread, so an error reported by
            // onSuccessOfError in that time is included.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if(isMinError) {
                        if(!alertDialogMinError.isShowing()) {
                            alertDialogMinError = MSFDialog.alertDialogOnly(mContext, PoemsMobileUtils.getString(mContext, R.string.POEMS_LBL_TITLE), minErrorMsg);
                        }
                    }
                }
            }, 1000);

        }else {
            mViewPresenter.moveToBasketScreen(false);
        }
    }

    /**
     * Clears the pending edits and error flags and keeps the first result's message. If Done was
     * already pressed after an edit, the success dialog is shown now; otherwise donePressed shows
     * it later.
     */
    @Override
    public void onSuccessOfUpdate(UTBasketUpdateResponse utBasketUpdateResponse) {
        invAmountRowHashMap.clear();
        isInvAmountUpdated = "true";
        isZero = false;
        isMinError = false;
        if (utBasketUpdateResponse.getUtBasketResult() != null) {
            successMessage = utBasketUpdateResponse.getUtBasketResult().get(0).getMsg();
            if(isEditTextChanged && hasDonePressed) {
                mViewPresenter.clearFocusOfInvAmount();
                if(isInvAmountUpdated.equals("true")){
                    MSFDialog.alertDialog(mContext, 1, mContext.getResources().getString(R.string.POEMS_LBL_TITLE), successMessage,"Ok", false,new MSFDialog.DialogListener() {

                        @Override
                        public void alertDialogAction(MSFDialog.Action action, Object... args) {
                            mViewPresenter.moveToBasketScreen(true);
                        }
                    });
                }
            }
        }
    }

    /**
     * Records the server error for donePressed and marks the amounts as not updated. The flags
     * change even when the dialog is skipped.
     */
    @Override
    public void onSuccessOfError(String error, List<String> data) {
        minErrorMsg = error;
        isInvAmountUpdated = "false";
        isZero = false;
        isMinError = true;
        if(data != null) {
            data.isEmpty();
        }
        mViewPresenter.clearFocusOfInvAmount();
        // suppress repeated dialogs fired in quick succession
        if (SystemClock.elapsedRealtime() - lastShownDialogTime < clickDelay) {
            return;
        }
        // The timestamp moves only when a dialog is shown. With a 500 ms gap, errors at 1000, 1300
        // and 1600 ms show the first and third: 300 ms is under the gap, and 600 ms is not.
        lastShownDialogTime = SystemClock.elapsedRealtime();
        alertDialogMinError = MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE), error);

    }

    /**
     * Drops the pending edits without sending them; the edit and done flags are left as they are.
     */
    @Override
    public void clearHashMap() {
        invAmountRowHashMap.clear();
    }

    /**
     * Builds a filter from 13 and 2 for each field and copies its precision and scale onto the
     * field.
     */
    private void setDecimalFilters(AutoFormatEditText... editText) {

        for (AutoFormatEditText aEditText : editText) {
            PoemsUtils.FilterOption filter = PoemsUtils.applyFilter(13, 2);

            aEditText.precision = filter.precision;
            aEditText.scale = filter.scale;
        }
    }


}
