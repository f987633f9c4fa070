/*
 * Loads one month of online-form history from the server, turns it into a grid for a horizontally
 * scrolling list adapter, and sends cancel requests for the rows the user has ticked.
 * setSpinnerAdapter must run before any history request, because it fills yearMonthMap, which
 * turns the picked spinner label into a yyyyMM period. A history reply is turned into a header row
 * plus one four-cell row per entry, drawn through four population listeners. A checkbox change is
 * stored on the first cell of its row and reported to the view presenter. sendCancelRequest groups
 * the selected process numbers by form type, attaches an encrypted PIN, and on success asks the
 * view to reload the history.
 */
package common.features.onlineforms.historyforms;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivibex.core.R;
import com.brivibex.poems.stocksonlineformcancel.StocksOnlineFormCancelRequest;
import com.brivibex.poems.stocksonlineformcancel.StocksOnlineFormCancelResponse;
import com.brivibex.poems.stocksonlineformhistory.Headers;
import com.brivibex.poems.stocksonlineformhistory.StocksOnlineFormHistoryRequest;
import com.brivibex.poems.stocksonlineformhistory.StocksOnlineFormHistoryResponse;
import com.sunnic.e2ee.client.SncE2EEClient;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.adapter.SpinnerAdapter;
import common.features.base.BaseModel;
import common.utils.PoemsMobileUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import network.ResponseCallBack;

import requests.onlineforms.OnlineFormsReqImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFHorizontalListPopulationListener;

import utils.AppCache;
import utils.MSFLog;
import utils.PoemsUtils;

public class OnlineFormsHistoryModel extends BaseModel implements IOnlineFormsHistoryModelPresenter {


    private Context mContext = null;


    /**
     * All screen work goes through this presenter; the success callbacks check isFragmentAvailable
     * before using it, while the failure callbacks call it directly.
     */
    private IOnlineFormsHistoryViewPresenter iOnlineFormsHistoryViewPresenter = null;
    /**
     * Set only through setProductType and read by getProductType for the cancel call; the history
     * request works out its own local value instead.
     */
    private String productType = null;
    /**
     * Updated only from a history reply that has at least one entry, so an empty month keeps the
     * value from the previous reply.
     */
    private boolean isPasswordRequired = false;
    // The period of the newest history request; a reply for an earlier one is dropped.
    private String requestedPeriod = null;

    /**
     * Maps each spinner label to its yyyyMM period and is rebuilt by setSpinnerAdapter; a label
     * missing from it yields a null period in the request.
     */
    HashMap<String, String> yearMonthMap = new HashMap<String, String>();

    public OnlineFormsHistoryModel(IOnlineFormsHistoryViewPresenter iOnlineFormsHistoryViewPresenter, Context context) {
        this.iOnlineFormsHistoryViewPresenter = iOnlineFormsHistoryViewPresenter;
        mContext = context;
    }

    /**
     * Normalises the product type before sending: "EQ" or "eq" and any unknown or null value
     * become "st", "CFD" becomes "cfd", and "FX" stays upper case.
     */
    @Override
    public void sendStockOnlinehistoryRequest(String selectedString,String prodType) {

        /*For default case ST has been set*/
        String productType ="ST".toLowerCase();
        /* EQ is mapped to ST (EQ -----> ST) */
        if(prodType!= null && "EQ".equalsIgnoreCase(prodType)) {
            productType = "ST".toLowerCase();
        } else if(prodType!= null && "CFD".equalsIgnoreCase(prodType)) {
            productType = "CFD".toLowerCase();
        }else if(prodType!= null && "FX".equalsIgnoreCase(prodType)) {
            productType = "FX";
        }
        // A label such as the this-month resource string or a "MMMM yyyy" month name is looked up
        // here and becomes a six-digit year-and-month string.
        String period = yearMonthMap.get(selectedString);
        // Recorded before the request goes out; the callback captures the local period, so each
        // reply can be compared against the latest selection.
        requestedPeriod = period;
        StocksOnlineFormHistoryRequest request = new StocksOnlineFormHistoryRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setPeriod(period);
        Headers headers = new Headers();
        headers.setAccountType(PoemsMobileUtils.getAccountType(mContext));
        request.setHeaders(headers);

        OnlineFormsReqImpl onlineFormsReqImpl = new OnlineFormsReqImpl();
        // The normalised productType is passed as the last argument, after the callback.
        onlineFormsReqImpl.sendGetOnlineHistory(request, new ResponseCallBack<StocksOnlineFormHistoryResponse>(mContext) {

            @Override
            protected void onResponse(StocksOnlineFormHistoryResponse response) {
                // Results are dropped when the fragment is gone, or when another month was asked
                // for since. The password flag is updated only when the history has entries.
                if (iOnlineFormsHistoryViewPresenter.isFragmentAvailable() && TextUtils.equals(period, requestedPeriod)) {
                    if (response.getHistory().size() > 0) {
                        setIsPasswordRequired(response.getPasswordRequire());
                        setUpAdapter(response);
                    } else {
                        iOnlineFormsHistoryViewPresenter.updateEmptyView(response.getMsg());
                    }
                }
            }

            // On a failed status the progress indicator is removed, and the list and empty view
            // are left as they were.
            @Override
            protected boolean onResponse(int statusCode, String errorMessage, Call call, Response response) {
                iOnlineFormsHistoryViewPresenter.removeProgress();

                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                iOnlineFormsHistoryViewPresenter.removeProgress();
                return false;
            }
        }, productType);

    }

    /**
     * Builds six spinner entries: the current month under a fixed "this month" label, then the
     * five months before it as "MMMM yyyy" labels, each mapped to its yyyyMM period.
     */
    @Override
    public void setSpinnerAdapter() {
        List<String> monthYearList = new ArrayList<String>();
        yearMonthMap.clear();
        // Get calendar set to current date and time
        Calendar c = Calendar.getInstance();

        // The first pass adds zero months, which keeps the current month, and each later pass
        // steps back one month. Calendar handles the year rollover, so stepping back from January
        // gives December of the previous year.
        for (int i = 0; i < 6; i++) {
            if (i == 0) {
                c.add(Calendar.MONTH, 0);
                // SimpleDateFormat uses the device's default locale, so the month names in the
                // labels follow the device language.
                SimpleDateFormat monthDate = new SimpleDateFormat("MMMM yyyy");
                String monthAndYear = monthDate.format(c.getTime());
                SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyyMM");
                String yearMonth = yearMonthFormat.format(c.getTime());
                // The current month's label is a resource string, English or Japanese by the
                // presenter's flag, and the same string is used as the map key so the spinner text
                // maps back to the period.
                if (iOnlineFormsHistoryViewPresenter.isEnglishRequireFoJP()) {
                    yearMonthMap.put(mContext.getResources().getString(com.brivibex.phillip.R.string.JP_OF_THISMONTH), yearMonth);
                    monthYearList.add(mContext.getResources().getString(com.brivibex.phillip.R.string.JP_OF_THISMONTH));
                } else {
                    yearMonthMap.put(mContext.getResources().getString(R.string.OF_THISMONTH), yearMonth);
                    monthYearList.add(mContext.getResources().getString(R.string.OF_THISMONTH));
                }
            } else {
                c.add(Calendar.MONTH, -1);
                SimpleDateFormat monthDate = new SimpleDateFormat("MMMM yyyy");
                String monthAndYear = monthDate.format(c.getTime());
                SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyyMM");
                String yearMonth = yearMonthFormat.format(c.getTime());
                // The visible label and the map key are the same text, which is what lets
                // sendStockOnlinehistoryRequest find the period from the selected item.
                yearMonthMap.put(monthAndYear, yearMonth);
                monthYearList.add(monthAndYear);
            }


        }


        SpinnerAdapter stockAdapter = new SpinnerAdapter(mContext, monthYearList);
        stockAdapter.setPopulationListener(null,null);
        iOnlineFormsHistoryViewPresenter.setUpSpinnerAdapter(stockAdapter);
    }
    /**
     * Row 0 holds four header cells; each history entry adds one row of four cells. For an entry,
     * the cell values are description, status, process number and remarks.
     */
    private void setUpAdapter(StocksOnlineFormHistoryResponse response) {
        int size = response.getHistory().size();


        List<List<OnlineHistoryCellData>> list = new ArrayList<List<OnlineHistoryCellData>>();
        List<OnlineHistoryCellData> rowData = new ArrayList<OnlineHistoryCellData>();

        OnlineHistoryCellData onlineFormHistoryCellData = null;
        for (int j = 0; j < 4; j++) {
            onlineFormHistoryCellData = new OnlineHistoryCellData();
            // The loop index is passed as the row argument, which is what getFirstRowData switches
            // on to pick the header label.
            onlineFormHistoryCellData.setValue(OnlineFromUtils.getFirstRowData(mContext, j, 0,iOnlineFormsHistoryViewPresenter.isEnglishRequireFoJP()));
            rowData.add(onlineFormHistoryCellData);
        }
        list.add(rowData);

        for (int i = 0; i <size; i++) {

            List<OnlineHistoryCellData> rowData1 = new ArrayList<OnlineHistoryCellData>();
            for (int j = 0; j < 4; j++) {

                onlineFormHistoryCellData = new OnlineHistoryCellData();
                onlineFormHistoryCellData.setValue(OnlineFromUtils.getRowData(mContext, i, j, response.getHistory().get(i)));
                // For column 0 this gives the entry's status, which firstColumnListener checks to
                // decide whether the checkbox is shown. For column 1 it gives the entry's time,
                // shown as the date line under the status.
                onlineFormHistoryCellData.setStatus(OnlineFromUtils.getRowDataDate(mContext, i, j, response.getHistory().get(i)));
                onlineFormHistoryCellData.setStatusDate(OnlineFromUtils.getRowDataDate(mContext, i, j, response.getHistory().get(i)));
                // Only column 2 gets a form type. sendCancelRequest reads get(2).getFormType(), so
                // the process-number cell must stay at index 2.
                onlineFormHistoryCellData.setFormType(OnlineFromUtils.getRowDataFormType(mContext, i, j, response.getHistory().get(i)));
                rowData1.add(onlineFormHistoryCellData);


            }
            list.add(rowData1);

        }

        updateDataToList(list);

    }

    /**
     * setUpAdapter always adds the header row, so a list coming from there never takes the empty
     * return.
     */
    private void updateDataToList(List<List<OnlineHistoryCellData>> list) {
        if (list.isEmpty()) {
            return;
        }
        // The listeners below index otherViews as if it follows these arrays' order, so reordering
        // ids here means changing those indexes too. For example, bodyListener's otherViews[3] and
        // [4] are the two dividers.
        final int[] bodyViewIds = {com.brivibex.phillip.R.id.tvPortfolioRowValue, com.brivibex.phillip.R.id.tv_onlineHistoryRowdate, com.brivibex.phillip.R.id.topRowLayoutHoldings, com.brivibex.phillip.R.id.divRight, com.brivibex.phillip.R.id.divLeft};
        final int[] firstRowVIewIds = {com.brivibex.phillip.R.id.tvPortfolioRowValue, com.brivibex.phillip.R.id.tv_onlineHistoryRowdate, com.brivibex.phillip.R.id.topRowLayoutHoldings};
        final int[] firstColumnViewIds = {com.brivibex.phillip.R.id.cb_historyCheckbox, com.brivibex.phillip.R.id.tv_historyValue};

        // Passed as four groups of layout, view ids and listener: body cells, the top-left box,
        // the first column and the header row. The header row reuses firstRowVIewIds.
        final MSFCommonHorizontalListAdapter<OnlineHistoryCellData> adapter = new MSFCommonHorizontalListAdapter<OnlineHistoryCellData>(
                mContext,
                com.brivibex.phillip.R.layout.item_onlineform_body,
                bodyViewIds,
                bodyListener,
                com.brivibex.phillip.R.layout.portfolio_row_cell_first_box,
                firstRowVIewIds,
                firstBoxListener,
                com.brivibex.phillip.R.layout.onlinehistory_firstcolumncell,
                firstColumnViewIds,
                firstColumnListener,
                com.brivibex.phillip.R.layout.portfolio_row_cell,
                firstRowVIewIds,
                firstRowListener,
                list
        );

        // Both branches return the body cell height plus 22, so every row gets the same height;
        // for example, a cell height of 100 gives 122. isHeightChangeRequired returns true for
        // every row.
        adapter.setHeightChangeListener(new MSFCommonHorizontalListAdapter.IHeightChangeListener() {
            @Override
            public int getHeight(int i) {
                if (adapter.getRowCount() == -1) {
                    return adapter.getCellHeightForBody() + 22;

                } else {
                    return adapter.getCellHeightForBody() + 22;
                }
            }

            @Override
            public boolean isHeightChangeRequired(int i) {
                return true;
            }
        });
        iOnlineFormsHistoryViewPresenter.setadapter(adapter);
    }


    /**
     * Draws body cells. An empty value shows "-", and a null statusDate hides the date line.
     * Columns 2 and 3 get "" from getRowDataDate, which is not null, so their date line stays
     * visible with no text. Both dividers are always hidden.
     */
    IMSFHorizontalListPopulationListener<OnlineHistoryCellData> bodyListener = new IMSFHorizontalListPopulationListener<OnlineHistoryCellData>() {
        @Override
        public void populateFrom(final int rowIndex, final int columnIndex, final View placeWherePopulate, final ViewGroup root, final OnlineHistoryCellData cellData, View[] otherViews) {


            if ("".equalsIgnoreCase(cellData.getValue())) {
                ((TextView) otherViews[0]).setText("-");
            } else {
                ((TextView) otherViews[0]).setText(cellData.getValue());
            }

            if (cellData.getStatusDate() != null) {
                otherViews[1].setVisibility(View.VISIBLE);
                ((TextView) otherViews[1]).setText(cellData.getStatusDate());
            } else {
                otherViews[1].setVisibility(View.GONE);
            }
            otherViews[3].setVisibility(View.GONE);
            otherViews[4].setVisibility(View.GONE);


        }


        @Override
        public void onRowCreate(int rowIndex, int columnIndex, final View placeWherePopulate, final ViewGroup root, final OnlineHistoryCellData cellData, View[] otherViews) {
        }

    };

    /**
     * Top-left box: white text on the primary dark background, the same look as firstRowListener.
     */
    IMSFHorizontalListPopulationListener<OnlineHistoryCellData> firstBoxListener = new IMSFHorizontalListPopulationListener<OnlineHistoryCellData>() {
        @Override
        public void populateFrom(final int rowIndex, final int columnIndex, final View placeWherePopulate, final ViewGroup root, final OnlineHistoryCellData cellData, View[] otherViews) {

            ((TextView) otherViews[0]).setText(cellData.getValue());
            ((TextView) otherViews[0]).setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            otherViews[2].setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
        }

        @Override
        public void onRowCreate(int rowIndex, int columnIndex, final View placeWherePopulate, final ViewGroup root, final OnlineHistoryCellData cellData, View[] otherViews) {

        }

    };

    /**
     * Draws the first column: the description text plus a checkbox shown only for the status
     * "Submitted" or "S". INVISIBLE rather than GONE keeps the text aligned across rows.
     */
    IMSFHorizontalListPopulationListener<OnlineHistoryCellData> firstColumnListener = new IMSFHorizontalListPopulationListener<OnlineHistoryCellData>() {
        @Override
        public void populateFrom(final int rowIndex, final int columnIndex, final View placeWherePopulate, final ViewGroup root, final OnlineHistoryCellData cellData, View[] otherViews) {

            ((TextView) otherViews[1]).setText(cellData.getValue());
            if (cellData.getValue().length() <= 40) {
                otherViews[1].invalidate();

            }
            if ("Submitted".equalsIgnoreCase(cellData.getStatus()) || "S".equalsIgnoreCase(cellData.getStatus())) {
                otherViews[0].setVisibility(View.VISIBLE);
            } else {
                otherViews[0].setVisibility(View.INVISIBLE);
            }
            // The tag is rowIndex plus one, and editChangeListener uses it directly as the adapter
            // row position.
            otherViews[0].setTag(rowIndex + 1);

            ((CheckBox) otherViews[0]).setOnCheckedChangeListener(null);
            ((CheckBox) otherViews[0]).setChecked(cellData.isChecked());
            ((CheckBox) otherViews[0]).setOnCheckedChangeListener(editChangeListener);

        }

        @Override
        public void onRowCreate(int rowIndex, int columnIndex, final View placeWherePopulate, final ViewGroup root, final OnlineHistoryCellData cellData, View[] otherViews) {
        }

    };

    IMSFHorizontalListPopulationListener<OnlineHistoryCellData> firstRowListener = new IMSFHorizontalListPopulationListener<OnlineHistoryCellData>() {
        @Override
        public void populateFrom(final int rowIndex, final int columnIndex, final View placeWherePopulate, final ViewGroup root, final OnlineHistoryCellData cellData, View[] otherViews) {

            ((TextView) otherViews[0]).setText(cellData.getValue());
            ((TextView) otherViews[0]).setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            otherViews[2].setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));

        }

        @Override
        public void onRowCreate(int rowIndex, int columnIndex, final View placeWherePopulate, final ViewGroup root, final OnlineHistoryCellData cellData, View[] otherViews) {
        }

    };
    /**
     * Reads the row position from the checkbox tag and stores the new state on that row's first
     * cell, which firstColumnListener reads back when the row is drawn again. It then passes the
     * same position and state to the presenter.
     */
    CompoundButton.OnCheckedChangeListener editChangeListener = new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean b) {
            MSFCommonHorizontalListAdapter<OnlineHistoryCellData> adapter = iOnlineFormsHistoryViewPresenter.getAdapter();

            int position = (int) compoundButton.getTag();
            if (adapter != null) {
                adapter.getRow(position).get(0).setIsChecked(b);
            }
            iOnlineFormsHistoryViewPresenter.updateAdapterItem(position, b);

        }
    };

    /**
     * The map keys are process numbers, and each value is a row of cells whose index 2 carries the
     * form type. Progress is shown first. If the entered text matches the POEMS_EMPTY resource,
     * progress is hidden and nothing is sent.
     */
    @Override
    public void sendCancelRequest(HashMap<String, List<OnlineHistoryCellData>> mHashMapSelectedItems, String editable) {
        iOnlineFormsHistoryViewPresenter.showProgress();

        if (mContext.getResources().getString(com.brivibex.phillip.R.string.POEMS_EMPTY).equalsIgnoreCase(editable)) {
            iOnlineFormsHistoryViewPresenter.hideProgress();

            return;
        }
        StringBuilder wdProcessNoStringBuilder = new StringBuilder();
        StringBuilder ccProcessNoStringBuilder = new StringBuilder();
        StringBuilder acProcessNoStringBuilder = new StringBuilder();


        // Collects keys whose form type matches the withdrawal resource string or "1". Each key is
        // followed by a comma, so keys A and B give "A,B," in HashMap iteration order, which is
        // unspecified.
        for (String key : mHashMapSelectedItems.keySet()) {

            if (mHashMapSelectedItems.size() != 0 && mContext.getResources().getString(com.brivibex.phillip.R.string.OF_WITHDRAWALTYPE).equalsIgnoreCase(mHashMapSelectedItems.get(key).get(2).getFormType())
                    || "1".equalsIgnoreCase(mHashMapSelectedItems.get(key).get(2).getFormType())) {
                wdProcessNoStringBuilder.append(key);
                wdProcessNoStringBuilder.append(",");
            } else if (mContext.getResources().getString(com.brivibex.phillip.R.string.OF_WITHDRAWALTYPE).equalsIgnoreCase(mHashMapSelectedItems.get(key).get(2).getFormType())
                    || "1".equalsIgnoreCase(mHashMapSelectedItems.get(key).get(2).getFormType())) {
                wdProcessNoStringBuilder.append(key);
            }

        }

        // Same collection for conversion forms, matched by the conversion resource string or "2",
        // into the cc list.
        for (String key : mHashMapSelectedItems.keySet()) {

            if (mHashMapSelectedItems.size() != 0 && mContext.getResources().getString(com.brivibex.phillip.R.string.OF_CONVERSIONTYPE).equalsIgnoreCase(mHashMapSelectedItems.get(key).get(2).getFormType())
                    || "2".equalsIgnoreCase(mHashMapSelectedItems.get(key).get(2).getFormType())) {
                ccProcessNoStringBuilder.append(key);
                ccProcessNoStringBuilder.append(",");
            } else if (mContext.getResources().getString(com.brivibex.phillip.R.string.OF_CONVERSIONTYPE).equalsIgnoreCase(mHashMapSelectedItems.get(key).get(2).getFormType())
                    || "2".equalsIgnoreCase(mHashMapSelectedItems.get(key).get(2).getFormType())) {
                ccProcessNoStringBuilder.append(key);
            }

        }

        // Account-conversion forms are matched only by the literal "ACCOUNT_CONVERSION". A key
        // whose form type matches none of the three groups is not sent in any list.
        for (String key : mHashMapSelectedItems.keySet()) {

            if (mHashMapSelectedItems.size() != 0 && "ACCOUNT_CONVERSION".equalsIgnoreCase(mHashMapSelectedItems.get(key).get(2).getFormType())) {
                acProcessNoStringBuilder.append(key);
                acProcessNoStringBuilder.append(",");
            } else if ("ACCOUNT_CONVERSION".equalsIgnoreCase(mHashMapSelectedItems.get(key).get(2).getFormType())) {
                acProcessNoStringBuilder.append(key);
            }


        }

        StocksOnlineFormCancelRequest requestForStockCancel = new StocksOnlineFormCancelRequest();
        requestForStockCancel.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        requestForStockCancel.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        requestForStockCancel.setWdProcessNos(wdProcessNoStringBuilder.toString());
        requestForStockCancel.setCcProcessNos(ccProcessNoStringBuilder.toString());
        requestForStockCancel.setAcProcessNos(acProcessNoStringBuilder.toString());
        com.brivibex.poems.stocksonlineformcancel.Headers headers = new com.brivibex.poems.stocksonlineformcancel.Headers();
        headers.setAccountType(PoemsMobileUtils.getAccountType(mContext));

        // The PIN header is set only when text was given; if encryption fails, encryptPIN returns
        // null and that null is set.
        if(editable!=null)
            headers.setEncryptedPIN(encryptPIN( PoemsMobileUtils.getPassword(mContext, editable)));

        requestForStockCancel.setHeaders(headers);

        OnlineFormsReqImpl impl = new OnlineFormsReqImpl();
	// Unlike the history request, this call uses the productType field set through setProductType.
	impl.sendstocksCancelRequest(requestForStockCancel, new ResponseCallBack<StocksOnlineFormCancelResponse>(mContext) {
		@Override
		protected void onResponse(StocksOnlineFormCancelResponse response) {
                // After a cancel succeeds, progress is hidden, the history is requested again, and
                // the server's message is shown.
                if (iOnlineFormsHistoryViewPresenter.isFragmentAvailable()) {
                    iOnlineFormsHistoryViewPresenter.hideProgress();
                    iOnlineFormsHistoryViewPresenter.sendHistoryInfoRequest();
                    iOnlineFormsHistoryViewPresenter.updateCancelSuccessRequest(response.getMsg());
                }

			
		}
		@Override
		protected boolean onResponse(final int statusCode, final String errorCode, Call<StocksOnlineFormCancelResponse> call, Response<StocksOnlineFormCancelResponse> response) {

                iOnlineFormsHistoryViewPresenter.hideProgress();
                
			return false;
		}

		@Override
		protected boolean onError(Call<StocksOnlineFormCancelResponse> call, String errorMsg) {
                iOnlineFormsHistoryViewPresenter.hideProgress();
			return false;
		}
	},getProductType());

    }
    /**
     * Encrypts the PIN with the PUBLIC_KEY and RANDOM_NO values read from AppCache. Any exception,
     * including a failed String cast, is logged and null is returned.
     */
    private String encryptPIN(String pin)
    {

        String encryptedPIN=null;
        SncE2EEClient sncE2EEClient = new SncE2EEClient();
        try {

            encryptedPIN = sncE2EEClient.encryptPIN1((String) AppCache.getInstance(mContext).get("PUBLIC_KEY"),(String) AppCache.getInstance(mContext).get("RANDOM_NO"),pin);

        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }

        return encryptedPIN;
    }
    public String getProductType() {
        return productType;
    }

    @Override
    public void setProductType(String productType) {
        this.productType = productType;
    }

    @Override
    public boolean isPasswordRequired() {
        return isPasswordRequired;
    }

    /**
     * Called from the history callback with the server's password-required flag.
     */
    public void setIsPasswordRequired(boolean isPasswordRequired) {
        this.isPasswordRequired = isPasswordRequired;
    }
}
