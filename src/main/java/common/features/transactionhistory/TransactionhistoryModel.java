/*
 * Builds request objects for the ST, CFD and UT transaction-history services, sends them through
 * TransatictionHistoryImpl, and turns each response into list data that it hands to the presenter
 * for display. ST responses become an expandable list grouped by currency, CFD responses an
 * expandable list grouped by date with per-currency subtotal rows, and UT responses become rows of
 * a horizontally scrolling table adapter that is created once and refilled later. The callbacks
 * read fields set when the request was sent, such as the chosen currency, and write shared state
 * such as the currency dropdown list and its display flag, so a request method must run before its
 * response handler uses them. Every callback checks isFragmentAvailable before it touches the
 * presenter. The sorting methods reorder data already held by the presenter's expandable adapter,
 * and the product-spinner method records where each product type sits in the list it returns.
 */
package common.features.transactionhistory;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivibex.core.R;
import com.brivibex.json.BaseResponse;
import com.brivibex.poems.transhistorycfd.TransHistoryCFDRequest;
import com.brivibex.poems.transhistorycfd.TransHistoryCFDResponse;
import com.brivibex.poems.transhistoryst.TransHistorySTRequest;
import com.brivibex.poems.transhistoryst.TransHistorySTResponse;
import com.brivibex.poems.transhistoryut.TransHistoryUTRequest;
import com.brivibex.poems.transhistoryut.TransHistoryUTResponse;
import com.brivibex.poems.transhistoryutstatus.StatusInfo;
import com.brivibex.poems.transhistoryutstatus.TransHistoryUTStatusResponse;

import common.features.adapter.TransactionHistoryHorizontalListAdapter;
import common.features.commonviews.CommonActivity;
import common.features.menu.MSFExpandableListAdapter;
import common.features.searchcomponent.ProductAccess;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import network.ResponseCallBack;

import requests.transactionhistory.TransatictionHistoryImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFExpandableChildListener;
import ui.IMSFExpandablePopulationListener;

import utils.AppCache;
import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

/**
 * It implements presenter and model of Transaction History
 */

public class TransactionhistoryModel implements ITransactionhistoryModelPresenter {
    /**
     * Presenter that receives every UI update; each network callback asks it isFragmentAvailable
     * before using it.
     */
    private ITransactionhistoryPresenter iTransactionhistoryPresenter;
    /*
     * Context object
     */
    private Context mContext;

    /**
     * Maps a group key to its child rows: currency codes for ST data, date strings for CFD data.
     * It is cleared and refilled on each ST or CFD update, and LinkedHashMap keeps the keys in
     * insertion order.
     */
    private LinkedHashMap<String, ArrayList<TransactionListItems>> mlist = new LinkedHashMap<>();
    /**
     * Currency choices for the dropdown: a localized all-currencies entry first, then the
     * currencies from the last response that carried a non-null list. It survives across requests
     * and is passed to the presenter with every ST, CFD and UT result.
     */
    private ArrayList<String> transactionCurrencyList = new ArrayList<>();
    /**
     * Created on the first UT result and reused afterwards, so later UT results replace its rows
     * instead of building a new adapter.
     */
    private TransactionHistoryHorizontalListAdapter mHorizontalScrollAdapter;
    /**
     * Set true when the currency list was just rebuilt and false when the request named a
     * currency; the presenter receives it alongside transactionCurrencyList.
     */
    private Boolean mCurrencySetUp = false;
    /**
     * Group index to child rows for the CFD list; each CFD build writes keys 0 to n-1 for its n
     * groups. The ST builder uses its own local map of the same name instead.
     */
    final HashMap<Integer, List<TransactionListItems>> mChildItems = new HashMap<>();
    /**
     * Holds the last child list filled by the CFD builder.
     */
    ArrayList<TransactionListItems> childlist = new ArrayList<>();
    /**
     * Currency argument of the last ST (also UT) and CFD request; the callbacks read these fields
     * to decide whether to rebuild the currency list and, for ST, which currency groups to show.
     */
    String currencyValST, currencyValCFD;
    /**
     * Positions of the equity, CFD and UT labels in the list returned by
     * initializeTheProductTypeSpinner; -1 until that method finds the product, and left unchanged
     * when a later call does not find it.
     */
    private int eqPos = -1, cfdPos = -1, utPos = -1;
    /**
     * True when the last spinner initialization found no EQ, CFD or UT access.
     */
    private boolean isFxAccount = false;

    /**
     * Keeps the presenter and the Context used for resources, request metadata and view creation;
     * several renderers cast this Context to CommonActivity.
     */
    public TransactionhistoryModel(Transactionhistory presenter, Context context) {
        iTransactionhistoryPresenter = presenter;
        mContext = context;
    }

    /**
     * Call the TransHistoryST Service
     *
     * @param currencyVal
     * @param month
     */
    @Override
    public void sendTransactionhistorySTRequest(String currencyVal, String month) {
        // Stored before sending because the callback reads the field, not the argument. The
        // callback compares it with null and, by reference, with the empty literal to decide
        // whether to rebuild the currency list, and passes it to updateTransactionSettingModel to
        // pick the groups shown.
        currencyValST = currencyVal;
        // Progress is hidden again in every callback path through hideProgressShowError.
        iTransactionhistoryPresenter.showProgress();

        TransHistorySTRequest transHistorySTRequest = new TransHistorySTRequest();
        transHistorySTRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        transHistorySTRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        transHistorySTRequest.setCurrency(currencyVal);
        transHistorySTRequest.setMonth(month);
        // Page size 1000 and page index 0 are fixed, so this method asks only for that single
        // page.
        transHistorySTRequest.setPageSize("1000");
        transHistorySTRequest.setPageIndex("0");
        // The cast assumes the value cached under ACCOUNT_TYPE is a String or null.
        transHistorySTRequest.setAccountType((String) AppCache.getInstance(mContext).get("ACCOUNT_TYPE"));
        TransatictionHistoryImpl transatictionHistoryImpl = new TransatictionHistoryImpl();
        // The callback accepts either the ST or the CFD response type and routes each to its own
        // builder; the CFD request uses the same handler body.
        transatictionHistoryImpl.sendTransHistorySTRequest(transHistorySTRequest, new ResponseCallBack<BaseResponse>(mContext) {
            @SuppressWarnings("unchecked")
            @Override
            protected void onResponse(BaseResponse baseResponse) {
                // Progress goes away before the body is examined; false means no error is shown
                // here, because the empty-data branch below shows its own.
                hideProgressShowError(false);
                if (baseResponse instanceof TransHistorySTResponse) {
                    TransHistorySTResponse transHistorySTResponse = (TransHistorySTResponse) baseResponse;
                    if (iTransactionhistoryPresenter.isFragmentAvailable()) {
                        // Rebuilds the currency dropdown only when no currency was requested; a
                        // request for a specific currency keeps the earlier list and clears
                        // mCurrencySetUp.
                        if (null == currencyValST || "" == currencyValST) {
                            currencylistSetup(transHistorySTResponse);
                        } else {
                            mCurrencySetUp = false;
                        }
                        // Missing currencies, missing history or an empty history all end in
                        // showerrorMsg with the response's last-updated text instead of a list;
                        // the currency list may already have been rebuilt above.
                        if ((transHistorySTResponse.getCurrencies() == null) ||
                                (transHistorySTResponse.getTransHistory() == null)
                                || (transHistorySTResponse.getTransHistory().isEmpty())) {

                            iTransactionhistoryPresenter.showerrorMsg(transHistorySTResponse.getLastUpdated());
                        } else {
                            // Builds the currency groups, filtered by currencyValST.
                            updateTransactionSettingModel(transHistorySTResponse, currencyValST);
                        }
                    }
                } else if (baseResponse instanceof TransHistoryCFDResponse) {
                    // A CFD body follows the same steps, using currencyValCFD and the date-grouped
                    // builder.
                    TransHistoryCFDResponse transHistoryCFDResponse = (TransHistoryCFDResponse) baseResponse;
                    if (iTransactionhistoryPresenter.isFragmentAvailable()) {
                        if (null == currencyValCFD || "" == currencyValCFD) {
                            currencylistSetup(transHistoryCFDResponse);
                        } else {
                            mCurrencySetUp = false;
                        }
                        if ((transHistoryCFDResponse.getCurrencies() == null) ||
                                (transHistoryCFDResponse.getTransHistory() == null)
                                || (transHistoryCFDResponse.getTransHistory().isEmpty())) {

                            iTransactionhistoryPresenter.showerrorMsg(transHistoryCFDResponse.getLastUpdated());
                        } else {
                            updateTransactionSettingCFDModel(transHistoryCFDResponse);
                        }
                    }
                }
            }

            // Non-success results hide progress and show the error with an empty value.
            @Override
            protected boolean onResponse(int i, String s, Call call, Response response) {
                hideProgressShowError(true);
                return false;
            }

            // Failures take the same path as non-success results.
            @Override
            protected boolean onError(Call call, String s) {
                hideProgressShowError(true);
                return false;
            }
        });
        // Runs right after the request is handed off, whatever the outcome of the callback.
        iTransactionhistoryPresenter.showCFDandSTView();
    }

    /**
     * Call the TransHistoryCFD Service
     *
     * @param currencyVal
     * @param month
     */
    @Override
    public void sendTransactionhistoryCFDRequest(String currencyVal, String month) {
        // The CFD currency field is read only by the CFD branch of the callback; unlike ST and UT,
        // no page size or index is set on this request.
        currencyValCFD = currencyVal;
        iTransactionhistoryPresenter.showProgress();
        TransHistoryCFDRequest transHistoryCFDRequest = new TransHistoryCFDRequest();
        transHistoryCFDRequest.setCurrency(currencyVal);
        transHistoryCFDRequest.setMonth(month);
        transHistoryCFDRequest.setAccountType((String) AppCache.getInstance(mContext).get("ACCOUNT_TYPE"));
        transHistoryCFDRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        transHistoryCFDRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        TransatictionHistoryImpl transatictionHistoryImpl = new TransatictionHistoryImpl();
        // Same dispatch as the ST callback: an ST body goes to the currency-grouped builder with
        // currencyValST, and a CFD body goes to the date-grouped builder.
        transatictionHistoryImpl.sendTransHistoryCFDRequest(transHistoryCFDRequest, new ResponseCallBack<BaseResponse>(mContext) {
            @Override
            protected void onResponse(BaseResponse baseResponse) {
                hideProgressShowError(false);
                if (baseResponse instanceof TransHistorySTResponse) {
                    TransHistorySTResponse transHistorySTResponse = (TransHistorySTResponse) baseResponse;
                    if (iTransactionhistoryPresenter.isFragmentAvailable()) {
                        if (null == currencyValST || "" == currencyValST) {
                            currencylistSetup(transHistorySTResponse);
                        } else {
                            mCurrencySetUp = false;
                        }
                        if ((transHistorySTResponse.getCurrencies() == null) ||
                                (transHistorySTResponse.getTransHistory() == null)
                                || (transHistorySTResponse.getTransHistory().isEmpty())) {

                            iTransactionhistoryPresenter.showerrorMsg(transHistorySTResponse.getLastUpdated());
                        } else {
                            updateTransactionSettingModel(transHistorySTResponse, currencyValST);
                        }
                    }
                } else if (baseResponse instanceof TransHistoryCFDResponse) {
                    TransHistoryCFDResponse transHistoryCFDResponse = (TransHistoryCFDResponse) baseResponse;
                    if (iTransactionhistoryPresenter.isFragmentAvailable()) {
                        // currencyValCFD decides whether the currency list is rebuilt for CFD
                        // results.
                        if (null == currencyValCFD || "" == currencyValCFD) {
                            currencylistSetup(transHistoryCFDResponse);
                        } else {
                            mCurrencySetUp = false;
                        }
                        if ((transHistoryCFDResponse.getCurrencies() == null) ||
                                (transHistoryCFDResponse.getTransHistory() == null)
                                || (transHistoryCFDResponse.getTransHistory().isEmpty())) {

                            iTransactionhistoryPresenter.showerrorMsg(transHistoryCFDResponse.getLastUpdated());
                        } else {
                            updateTransactionSettingCFDModel(transHistoryCFDResponse);
                        }
                    }
                }
            }

            // Non-success results and failures both hide progress and show the error with an empty
            // value.
            @Override
            protected boolean onResponse(int i, String s, Call call, Response response) {
                hideProgressShowError(true);
                return false;
            }

            @Override
            protected boolean onError(Call call, String s) {
                hideProgressShowError(true);
                return false;
            }
        });
        // The combined CFD/ST view is shown right away, as in the ST request.
        iTransactionhistoryPresenter.showCFDandSTView();
    }

    @Override
    public void sendTransactionhistoryUTRequest(String currencyVal, String month) {
        // UT shares currencyValST with the ST request, so whichever of the two was called last
        // decides what their callbacks see.
        currencyValST = currencyVal;
        iTransactionhistoryPresenter.showProgress();
        TransHistoryUTRequest request = new TransHistoryUTRequest();
        request.setOsVersion(PoemsUtils.getOSVersion(mContext));
        request.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        request.setCurrency(currencyVal);
        request.setMonth(month);
        // Same fixed single page as the ST request.
        request.setPageSize("1000");
        request.setPageIndex("0");
        request.setAccountType((String) AppCache.getInstance(mContext).get("ACCOUNT_TYPE"));
        TransatictionHistoryImpl transatictionHistoryImpl = new TransatictionHistoryImpl();
        // Unlike the ST and CFD callbacks, this one handles only UT responses, and this method
        // never calls showCFDandSTView.
        transatictionHistoryImpl.sendTransHistoryUTRequest(request, new ResponseCallBack<BaseResponse>(mContext) {
            @Override
            protected void onResponse(BaseResponse baseResponse) {
                hideProgressShowError(false);
                // The cast assumes the service returns a TransHistoryUTResponse for this request.
                TransHistoryUTResponse response = (TransHistoryUTResponse) baseResponse;
                if (iTransactionhistoryPresenter.isFragmentAvailable()) {
                    // Same rebuild rule as ST, but the currencies come from the UT response.
                    if (null == currencyValST || "" == currencyValST) {
                        currencylistUTSetup(response);
                    } else {
                        mCurrencySetUp = false;
                    }
                    // A missing or empty history shows the error text; otherwise the table adapter
                    // is filled.
                    if ((response.getCurrencies() == null) ||
                            (response.getTransHistory() == null)
                            || (response.getTransHistory().isEmpty())) {

                        iTransactionhistoryPresenter.showerrorMsg(response.getLastUpdated());
                    } else {
                        updateTransactionUTSettingModel(response, currencyValST);
                    }
                }
            }

            // Error paths hide progress and show the error with an empty value.
            @Override
            protected boolean onResponse(int i, String s, Call call, Response response) {
                hideProgressShowError(true);
                return false;
            }

            @Override
            protected boolean onError(Call call, String s) {
                hideProgressShowError(true);
                return false;
            }
        });

    }

    /**
     * Hide ProgressBar and optionally show the error message.
     */
    void hideProgressShowError(boolean showError) {
        // Nothing is touched once the fragment is gone, so callbacks that arrive late have no
        // effect.
        if (iTransactionhistoryPresenter.isFragmentAvailable()) {
            iTransactionhistoryPresenter.hideProgress();
            // Both hideProgress and hideProgressbar are called, covering both progress indicators
            // the presenter exposes.
            iTransactionhistoryPresenter.hideProgressbar();
            if (showError) {
                // Passes an empty string where the data paths pass the response's last-updated
                // value.
                iTransactionhistoryPresenter.showerrorMsg("");
            }
        }
    }

    /**
     * helpful to generate the list of response
     *
     * @param baseResponse
     */
    private void currencylistSetup(BaseResponse baseResponse) {

        List<String> transHistorySTCurrencyList;


        // Any response that is not CFD is cast to ST, so callers must pass one of these two types.
        if (baseResponse instanceof TransHistoryCFDResponse) {
            TransHistoryCFDResponse transHistoryCFDResponse = (TransHistoryCFDResponse) baseResponse;
            transHistorySTCurrencyList = transHistoryCFDResponse.getCurrencies();
        } else {
            TransHistorySTResponse transHistorySTResponse = (TransHistorySTResponse) baseResponse;
            transHistorySTCurrencyList = transHistorySTResponse.getCurrencies();
        }
        // A null currency list leaves the previous dropdown contents in place; otherwise the list
        // is rebuilt with the localized all-currencies label first, so currencies [USD, SGD] give
        // [all-currencies, USD, SGD] in server order. mCurrencySetUp is set true in both cases.
        if (transHistorySTCurrencyList != null) {
            transactionCurrencyList.clear();
            transactionCurrencyList.add(mContext.getResources().getString(R.string.TRANS_ALL_CURRENCIES));
            for (int i = 0; i < transHistorySTCurrencyList.size(); i++) {
                transactionCurrencyList.add(transHistorySTCurrencyList.get(i));
            }
        }
        //show currency
        mCurrencySetUp = true;
    }

    /**
     * Same rebuild as currencylistSetup for a UT response; mCurrencySetUp again becomes true even
     * when the response has no currencies.
     */
    private void currencylistUTSetup(TransHistoryUTResponse baseResponse) {

        List<String> transHistorySTCurrencyList;
        transHistorySTCurrencyList = baseResponse.getCurrencies();
        if (transHistorySTCurrencyList != null) {
            transactionCurrencyList.clear();
            transactionCurrencyList.add(mContext.getResources().getString(R.string.TRANS_ALL_CURRENCIES));
            for (int i = 0; i < transHistorySTCurrencyList.size(); i++) {
                transactionCurrencyList.add(transHistorySTCurrencyList.get(i));
            }
        }
        //show currency
        mCurrencySetUp = true;
    }

    /**
     * helpful to generate the expandeable list view for ST
     *
     * @param positionID
     */
    private void updateTransactionSettingModel(TransHistorySTResponse positionID, String currencyType) {

        final ArrayList<String> transHistorySTDateList = new ArrayList<>();
        final ArrayList<String> transHistorySTCurrencyList = new ArrayList<>();
        ArrayList<TransactionListItems> list = new ArrayList<>();
        final HashMap<Integer, List<TransactionListItems>> mChildItems = new HashMap<>();
        // The list returned by getCurrencies is sorted in place, and it must be an ArrayList for
        // this cast to succeed.
        ArrayList<String> currencies = (ArrayList<String>) positionID.getCurrencies();
        // Sorts ignoring case, then moves SGD to the front: [usd, SGD, AUD] sorts to [AUD, SGD,
        // usd] and ends as [SGD, AUD, usd]. Only the exact text SGD is moved, because contains is
        // case-sensitive.
        Collections.sort(currencies, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.compareToIgnoreCase(rhs);
            }
        });
        if (null != currencies && currencies.size() > 0) {
            if (currencies.contains("SGD")) {
                currencies.remove("SGD");
                currencies.add(0, "SGD");
            }
        }
        // Chooses the group headers. A non-empty currencyType keeps only the first currency equal
        // to it ignoring case, with its sorted index as header position, so USD over [SGD, AUD,
        // USD] gives one header USD at position 2. An empty currencyType keeps every currency, and
        // an unmatched one yields no headers; currencyType must not be null.
        for (int i = 0; i < positionID.getCurrencies().size(); i++) {
            TransactionListItems transactionListItems = new TransactionListItems();
            if (currencyType.equalsIgnoreCase(currencies.get(i))) {
                transactionListItems.setCurrencyTitle(currencies.get(i));
                transactionListItems.setHeaderPosition(String.valueOf(i));
                list.add(transactionListItems);
                break;
            } else if (currencyType.equalsIgnoreCase(currencies.get(i))) {
                transactionListItems.setCurrencyTitle(currencies.get(i));
                transactionListItems.setHeaderPosition(String.valueOf(i));
                list.add(transactionListItems);
                break;
            } else if ("".equalsIgnoreCase(currencyType)) {
                transactionListItems.setCurrencyTitle(currencies.get(i));
                transactionListItems.setHeaderPosition(String.valueOf(i));
                list.add(transactionListItems);
            }
        }
        //adding list items to map
        mlist.clear();
        // Every sorted currency gets an empty child list, including those not chosen as headers,
        // so the next loop can file rows without checking the header list.
        for (int i = 0; i < currencies.size(); i++) {
            ArrayList<TransactionListItems> transArrayList = new ArrayList<>();
            mlist.put(currencies.get(i), transArrayList);
        }
        //add child items for each category Id.
        for (int i = 0; i < positionID.getTransHistory().size(); i++) {
            if (mlist.containsKey(positionID.getTransHistory().get(i).getCurrency())) {
                ArrayList<TransactionListItems> transArrayList = mlist.get(positionID.getTransHistory().get(i).getCurrency());
                TransactionListItems transactionListItem = new TransactionListItems();
                transactionListItem.setDescription(positionID.getTransHistory().get(i).getDescription());
                transactionListItem.setDebitCredit(positionID.getTransHistory().get(i).getCredit());
                transactionListItem.setSubTotal(positionID.getTransHistory().get(i).getDebit());
                transactionListItem.setAmount(positionID.getTransHistory().get(i).getBalance());
                transactionListItem.setDebitColor(positionID.getTransHistory().get(i).getDebitColor());
                transactionListItem.setCreditColor(positionID.getTransHistory().get(i).getCreditColor());
                transactionListItem.setDate(positionID.getTransHistory().get(i).getDate());
                // Dates are parsed as two-digit day, English short month name and four-digit year;
                // a missing, empty or unparseable date gives timestamp 0, and a parse error is
                // only logged, so it does not stop the build.
                DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                Date date = null;
                if (positionID.getTransHistory().get(i).getDate() != null
                        && !positionID.getTransHistory().get(i).getDate().isEmpty()) {
                    String stringDate = positionID.getTransHistory().get(i).getDate();

                    try {
                        date = dateFormat.parse(stringDate);
                    } catch (ParseException e) {
                        MSFLog.error(Log.getStackTraceString(e));
                    }
                    transactionListItem.setUnixDateTimeStamp(date != null ? date.getTime() : 0);
                } else {
                    transactionListItem.setUnixDateTimeStamp(0);
                }
                transArrayList.add(transactionListItem);
            }
        }
        //assign property value items for group and child items
        for (int i = 0; i < list.size(); i++) {
            ArrayList<TransactionListItems> transArrayList = mlist.get(list.get(i).getCurrencyTitle());
            if (transArrayList.size() > 0) {
                mChildItems.put(i, transArrayList);
            }
        }
        MSFExpandableListAdapter mStadapter = new MSFExpandableListAdapter<>(
                mContext, list, mChildItems
        );
        // The presenter gets the configured adapter from getAdapter, together with the current
        // dropdown list, its rebuild flag and the last-updated text.
        iTransactionhistoryPresenter.setupTransactionItemsResponse(getAdapter(list, mChildItems), transactionCurrencyList, mCurrencySetUp, positionID.getLastUpdated());
    }

    private void updateTransactionUTSettingModel(TransHistoryUTResponse response, String currencyType) {

        // Refreshes mColumnValues first, so a newly created table adapter receives the current
        // column titles.
        formHashMapInitial();
        if (mHorizontalScrollAdapter == null) {
            // First UT result: the adapter gets the raw history list, the column titles and the
            // presenter's fixed header, and the presenter installs it.
            mHorizontalScrollAdapter = new TransactionHistoryHorizontalListAdapter(mContext, (ArrayList) response.getTransHistory(), mColumnValues, iTransactionhistoryPresenter, iTransactionhistoryPresenter.getTableFixHeader());
            iTransactionhistoryPresenter.updateTodaysOrderList(mHorizontalScrollAdapter);
        } else {
            // Later results reuse the adapter: its rows are cleared, refilled with the new history
            // and redrawn.
            mHorizontalScrollAdapter.clearRow();
            mHorizontalScrollAdapter.addAllRow(response.getTransHistory());
            mHorizontalScrollAdapter.notifyDataSetChanged();
        }

        // Shown after either path, with the dropdown list and flag as last set by
        // currencylistUTSetup or the callback.
        iTransactionhistoryPresenter.showUTTransactionHistoryView(response.getLastUpdated(), transactionCurrencyList, mCurrencySetUp);
    }

    /**
     * Column titles by column index.
     */
    LinkedHashMap<Integer, String> mColumnValues = new LinkedHashMap<>();

    /**
     * Column titles come from a string array resource, indexed from 0 in array order: titles [A,
     * B] give mColumnValues {0: A, 1: B} and a returned map {A: true, B: true}. mColumnValues is
     * cleared and refilled in place, and duplicate titles keep separate indices there but collapse
     * to one key in the returned visibility map.
     */
    private LinkedHashMap<String, Boolean> formHashMapInitial() {
        LinkedHashMap<String, Boolean> mColumnVisibilityMap = new LinkedHashMap<String, Boolean>();

        String[] array = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.contextmenu_TRANSACTION_HISOTRY);
        int column = 0;
        List<String> colIndictatorValues = new ArrayList<>(Arrays.asList(array));
        mColumnValues.clear();
        for (int i = 0; i < colIndictatorValues.size(); i++) {
            mColumnValues.put(column, colIndictatorValues.get(i));
            mColumnVisibilityMap.put(colIndictatorValues.get(i), true);
            column += 1;
        }
        return mColumnVisibilityMap;
    }

    /**
     * Builds the ST expandable adapter. Header views are resolved in the order title, arrow, root,
     * and child views in the order date, description, credit, amount; the listeners below index
     * the view arrays by that order.
     */
    MSFExpandableListAdapter getAdapter(
            ArrayList<TransactionListItems> list,
            final HashMap<Integer, List<TransactionListItems>> childItems) {
        final MSFExpandableListAdapter<Integer, TransactionListItems> expandableListAdapter = new MSFExpandableListAdapter<>(
                mContext, list, childItems
        );

        expandableListAdapter.setLayoutTextViews(com.brivibex.phillip.R.layout.news_header_list_item, com.brivibex.phillip.R.layout.transaction_child_list,
                new int[]{com.brivibex.phillip.R.id.news_header_item, com.brivibex.phillip.R.id.news_header_arrow, com.brivibex.phillip.R.id.layoutNewSettingsRoot},
                new int[]{com.brivibex.phillip.R.id.date_txt, com.brivibex.phillip.R.id.description_txt, com.brivibex.phillip.R.id.credit_txt, com.brivibex.phillip.R.id.amount_txt});

        // Group rows show the currency title and the table background, and the arrow view's text
        // switches between two glyphs with the expanded state.
        expandableListAdapter.setPopulationListener(
                new IMSFExpandablePopulationListener<TransactionListItems>() {
                    @Override
                    public void populateFrom(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent,
                                             TransactionListItems group, View[] groupViews) {

                        ((TextView) groupViews[0]).setText(group.getCurrencyTitle());
                        PoemsMobileUtils.changeBackgroundColorForTable(groupViews[2], true, mContext);
                        if (isExpanded) {
                            ((TextView) groupViews[1]).setText("-");
                        } else {
                            ((TextView) groupViews[1]).setText("8");
                        }
                    }

                    // At row creation the arrow also gets the icon typeface; this requires
                    // mContext to be a CommonActivity, or the cast throws ClassCastException.
                    @Override
                    public void onRowCreate(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent,
                                            TransactionListItems group, View[] groupViews) {

                        if (isExpanded) {
                            ((TextView) groupViews[1]).setText("-");
                            ((CommonActivity) mContext).setTypefaceForIcon(((TextView) groupViews[1]));
                        } else {
                            ((TextView) groupViews[1]).setText("8");
                            ((CommonActivity) mContext).setTypefaceForIcon(((TextView) groupViews[1]));

                        }

                    }
                },
                new IMSFExpandableChildListener<TransactionListItems>() {
                    // Child rows are filled entirely by renderView.
                    @Override
                    public void populateFrom(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent,
                                             TransactionListItems child, View[] childViews) {
                        //setup view
                        renderView(childViews, child);
                    }

                    // Nothing is done when a child row is created; all setup happens in
                    // populateFrom.
                    @Override
                    public void onRowCreate(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent,
                                            TransactionListItems child, View[] groupViews) {

                    }

                }
        );

        return expandableListAdapter;
    }

    /**
     * Index 3 shows the credit when it is non-zero, else the debit held in subTotal, colored by
     * the matching color code, and index 2 shows the balance held in amount. A credit of 1,250.00
     * parses to 1250 after the commas are removed and is shown, while 0.00 switches to the debit;
     * a null debitCredit leaves index 3 unset.
     */
    private void renderView(View[] childViews, TransactionListItems child) {
        ((TextView) childViews[0]).setText(child.getDate());
        ((TextView) childViews[1]).setText(child.getDescription());
        if (null != child.getDebitCredit()) {
            // Float.parseFloat throws NumberFormatException for text that is not numeric once
            // commas are removed.
            if (Float.parseFloat(child.getDebitCredit().replaceAll(",", "")) != 0) {
                ((TextView) childViews[3]).setText(child.getDebitCredit());
                applyPaymentDueColor(child.getCreditColor(), ((TextView) childViews[3]), child.getDebitCredit());
            } else {
                ((TextView) childViews[3]).setText(child.getSubTotal());
                applyPaymentDueColor(child.getDebitColor(), ((TextView) childViews[3]), child.getSubTotal());
            }
        }
        ((TextView) childViews[2]).setText(child.getAmount());
    }

    /**
     * A zero amount, after removing commas, gets the secondary text color whatever the code says;
     * otherwise the code is compared, ignoring case, with the red and green code strings from
     * resources. Any other code, including null, leaves the text color as it is, and a null amount
     * skips the zero test.
     */
    private void applyPaymentDueColor(String osColorId, TextView textView, String amnt) {
        if (null != amnt && (Double.parseDouble(amnt.replaceAll(",", "")) == 0)) {
            textView.setTextColor(PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.textColorSecondary));
        } else if (null != osColorId && osColorId.equalsIgnoreCase(mContext.getResources().getString(com.brivibex.phillip.R.string.OS_REDCOLOR))) {
            textView.setTextColor(ContextCompat.getColor(mContext, com.brivibex.phillip.R.color.colorRed_dark));
        } else if (null != osColorId && osColorId.equalsIgnoreCase(mContext.getResources().getString(com.brivibex.phillip.R.string.OS_GREENCOLOR))) {
            textView.setTextColor(ContextCompat.getColor(mContext, com.brivibex.phillip.R.color.colorGreen_dark));
        }
    }

    /**
     * helpful to setup the API response to build the listview CFD
     *
     * @param positionID
     */
    private void updateTransactionSettingCFDModel(TransHistoryCFDResponse positionID) {

        // One group per history entry, titled with that entry's date string and positioned by its
        // index; the header timestamp follows the ST rule, with 0 when the date is missing or
        // unparseable.
        ArrayList<TransactionListItems> list = new ArrayList<>();
        for (int i = 0; i < positionID.getTransHistory().size(); i++) {
            TransactionListItems transactionListItems = new TransactionListItems();
            transactionListItems.setCurrencyTitle(positionID.getTransHistory().get(i).getDate());
            transactionListItems.setHeaderPosition(String.valueOf(i));
            DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
            Date date = null;
            String stringDate = positionID.getTransHistory().get(i).getDate();
            // check the date for valid
            if (stringDate != null && !stringDate.isEmpty()) {
                try {
                    date = dateFormat.parse(stringDate);
                } catch (ParseException e) {
                    MSFLog.error(Log.getStackTraceString(e));
                }
                transactionListItems.setUnixDateTimeStamp(date != null ? date.getTime() : 0);
            } else {
                //set date stamp to default
                transactionListItems.setUnixDateTimeStamp(0);
            }
            list.add(transactionListItems);
        }
        // mlist is rekeyed by date. Entries with the same date string share one key, the later put
        // replacing the empty list, so those groups all point at one child list that holds the
        // rows of each of them.
        mlist.clear();
        for (int i = 0; i < positionID.getTransHistory().size(); i++) {
            ArrayList<TransactionListItems> transArrayList = new ArrayList<>();
            mlist.put(positionID.getTransHistory().get(i).getDate(), transArrayList);
        }
        //add child items for each category Id.
        for (int i = 0; i < positionID.getTransHistory().size(); i++) {
            if (mlist.containsKey(positionID.getTransHistory().get(i).getDate())) {
                childlist = mlist.get(positionID.getTransHistory().get(i).getDate());
                for (int j = 0; j < positionID.getTransHistory().get(i).getCurrencies().size(); j++) {
                    //Settingup the sub total
                    TransactionListItems transactionListItems = new TransactionListItems();
                    transactionListItems.setCurrencyTitle(positionID.getTransHistory().get(i).getCurrencies().get(j).getCurrency());
                    transactionListItems.setSubTotal(positionID.getTransHistory().get(i).getCurrencies().get(j).getSubtotal());
                    transactionListItems.setSubTotalRow(true);
                    //assign list items for each group items
                    for (int k = 0; k < positionID.getTransHistory().get(i).getCurrencies().get(j).getList().size(); k++) {
                        TransactionListItems transactionListItems1 = new TransactionListItems();
                        transactionListItems1.setDescription(positionID.getTransHistory().get(i).getCurrencies().get(j).getList().get(k).getDescription());
                        transactionListItems1.setAmount(positionID.getTransHistory().get(i).getCurrencies().get(j).getList().get(k).getAmount());
                        transactionListItems1.setSubTotalRow(false);
                        childlist.add(transactionListItems1);
                    }
                    childlist.add(transactionListItems);
                }
                // This is the mChildItems field, and group i's entry is overwritten with the list
                // just filled.
                mChildItems.put(i, childlist);
            }
        }
        // The CFD adapter uses its own child layout with description, amount and the row
        // container, indexed 0, 1 and 2 below.
        MSFExpandableListAdapter msfExpandableListAdapter = new MSFExpandableListAdapter<>(
                mContext, list, mChildItems
        );
        msfExpandableListAdapter.setLayoutTextViews(com.brivibex.phillip.R.layout.news_header_list_item, com.brivibex.phillip.R.layout.transaction_cfd_child_list,
                new int[]{com.brivibex.phillip.R.id.news_header_item, com.brivibex.phillip.R.id.news_header_arrow, com.brivibex.phillip.R.id.layoutNewSettingsRoot},
                new int[]{com.brivibex.phillip.R.id.description_txt, com.brivibex.phillip.R.id.amount_txt, com.brivibex.phillip.R.id.currency_layout});

        msfExpandableListAdapter.setPopulationListener(
                new IMSFExpandablePopulationListener<TransactionListItems>() {
                    // Group title, background and arrow handling match the ST adapter, including
                    // the CommonActivity cast at row creation.
                    @Override
                    public void populateFrom(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent,
                                             TransactionListItems group, View[] groupViews) {

                        ((TextView) groupViews[0]).setText(group.getCurrencyTitle());
                        PoemsMobileUtils.changeBackgroundColorForTable(groupViews[2], true, mContext);
                        if (isExpanded) {
                            ((TextView) groupViews[1]).setText("-");
                        } else {
                            ((TextView) groupViews[1]).setText("8");
                        }
                    }

                    @Override
                    public void onRowCreate(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent,
                                            TransactionListItems group, View[] groupViews) {

                        if (isExpanded) {
                            ((TextView) groupViews[1]).setText("-");
                            ((CommonActivity) mContext).setTypefaceForIcon(((TextView) groupViews[1]));
                        } else {
                            ((TextView) groupViews[1]).setText("8");
                            ((CommonActivity) mContext).setTypefaceForIcon(((TextView) groupViews[1]));

                        }

                    }
                },
                new IMSFExpandableChildListener<TransactionListItems>() {
                    // Subtotal rows show the localized subtotal label followed by the currency in
                    // parentheses, in bold. Both branches set typeface, text color and background,
                    // so a reused row view does not keep the styling of the other kind of row.
                    @Override
                    public void populateFrom(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent,
                                             TransactionListItems transactionListItems, View[] childViews) {
                        if (transactionListItems.getSubTotalRow()) {

                            ((TextView) childViews[0]).setText(mContext.getResources().getString(R.string.PORTFOLIO_SUB_TOTAL) + " (" + transactionListItems.getCurrencyTitle() + ")");
                            ((TextView) childViews[0]).setTypeface(Typeface.DEFAULT_BOLD);
                            ((TextView) childViews[1]).setTypeface(Typeface.DEFAULT_BOLD);
                            ((TextView) childViews[1]).setText(transactionListItems.getSubTotal());
                            // The sign picks the color: -12.50 is red, 3.00 green and exactly 0.00
                            // gray. Commas are stripped first, and a non-numeric subtotal throws
                            // NumberFormatException.
                            if (Float.parseFloat((transactionListItems.getSubTotal().replaceAll(",", ""))) < 0) {
                                ((TextView) childViews[1]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.phillip.R.color.colorRed_dark));
                            } else if (Float.parseFloat((transactionListItems.getSubTotal().replaceAll(",", ""))) > 0) {
                                ((TextView) childViews[1]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.phillip.R.color.colorGreen_dark));
                            } else {
                                ((TextView) childViews[1]).setTextColor(ContextCompat.getColor(mContext, R.color.colorGray_light_dark));
                            }
                            childViews[2].setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite_With_27_Opacity));
                        } else {
                            ((TextView) childViews[0]).setText(transactionListItems.getDescription());
                            ((TextView) childViews[1]).setText(transactionListItems.getAmount());
                            ((TextView) childViews[0]).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            ((TextView) childViews[1]).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            // Same sign-based coloring for ordinary line amounts.
                            if (Float.parseFloat((transactionListItems.getAmount().replaceAll(",", ""))) < 0) {
                                ((TextView) childViews[1]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.phillip.R.color.colorRed_dark));
                            } else if (Float.parseFloat((transactionListItems.getAmount().replaceAll(",", ""))) > 0) {
                                ((TextView) childViews[1]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.phillip.R.color.colorGreen_dark));
                            } else {
                                ((TextView) childViews[1]).setTextColor(ContextCompat.getColor(mContext, R.color.colorGray_light_dark));
                            }
                            // Ordinary rows take a background that follows the current theme,
                            // while subtotal rows always use the translucent white color.
                            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                                childViews[2].setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorDgDark));
                            } else {
                                childViews[2].setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorBgLight));
                            }
                        }
                    }

                    @Override
                    public void onRowCreate(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent,
                                            TransactionListItems group, View[] groupViews) {

                    }

                }
        );

        // The presenter receives the adapter with the current currency list, flag and last-updated
        // text; CFD groups are not filtered by currency.
        iTransactionhistoryPresenter.setupTransactionItemsResponse(msfExpandableListAdapter, transactionCurrencyList, mCurrencySetUp, positionID.getLastUpdated());
    }

    /**
     * Sort the st items by date ascending
     */
    @Override
    public void stListAscending() {
        // Sorts each group's child list in place, so the adapter sees the new order without being
        // given the lists again; groups with no child entry are skipped.
        if (iTransactionhistoryPresenter.getExpandableAdapter() != null) {
            ArrayList<TransactionListItems> transactionListItems = new ArrayList<>();
            for (int i = 0; i < iTransactionhistoryPresenter.getExpandableAdapter().getGroupCount(); i++) {
                if (iTransactionhistoryPresenter.getExpandableAdapter().getChildItems().get(i) != null) {
                    transactionListItems = (ArrayList<TransactionListItems>) iTransactionhistoryPresenter.getExpandableAdapter().getChildItems().get(i);
                    Collections.sort(transactionListItems, TransactionListItems.SORT_BY_DATE_ASCENIDNG);
                }
            }
            // transactionListItems ends as the last non-null child list found; if no group had
            // one, it stays the initial empty list and no redraw is requested.
            if (!transactionListItems.isEmpty()) {
                iTransactionhistoryPresenter.getExpandableAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Sort the st items by date descending
     */
    @Override
    public void stListDescending() {
        // Mirror of stListAscending using the descending date comparator.
        if (iTransactionhistoryPresenter.getExpandableAdapter() != null) {
            ArrayList<TransactionListItems> transactionListItems = new ArrayList<>();
            for (int i = 0; i < iTransactionhistoryPresenter.getExpandableAdapter().getGroupCount(); i++) {
                if (iTransactionhistoryPresenter.getExpandableAdapter().getChildItems().get(i) != null) {
                    transactionListItems = (ArrayList<TransactionListItems>) iTransactionhistoryPresenter.getExpandableAdapter().getChildItems().get(i);
                    Collections.sort(transactionListItems, TransactionListItems.SORT_BY_DATE_DESCENDING);
                }
            }
            if (!transactionListItems.isEmpty()) {
                iTransactionhistoryPresenter.getExpandableAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Sort the cfd items by date ascending
     */
    @Override
    public void cfdListAscending() {
        // Reorders whole groups rather than children: each child list is remembered under its
        // header's title (the date string), the header list is sorted, and children are rekeyed by
        // the new header positions. Headers [A, B] where B has the earlier date become [B, A] with
        // children {0: B's rows, 1: A's rows}.
        if (iTransactionhistoryPresenter.getExpandableAdapter() != null) {
            if (!iTransactionhistoryPresenter.getExpandableAdapter().isEmpty()) {
                MSFExpandableListAdapter dimExpandableListAdapter = iTransactionhistoryPresenter.getExpandableAdapter();
                HashMap<Integer, List<TransactionListItems>> groupChildMap = new HashMap<>();
                groupChildMap.putAll(dimExpandableListAdapter.getChildItems());
                List<TransactionListItems> headerList = dimExpandableListAdapter.getAllGroupItems();
                // Headers with the same title collapse to one map entry; the CFD builder already
                // gives such headers one shared child list.
                HashMap<String, List<TransactionListItems>> tempDataMap = new HashMap<>();
                for (int index = 0; index < headerList.size(); index++) {
                    tempDataMap.put(headerList.get(index).getCurrencyTitle(), groupChildMap.get(index));
                }
                // headerList is sorted in place, and the children map built next follows its new
                // order.
                Collections.sort(headerList, TransactionListItems.SORT_BY_DATE_ASCENIDNG);
                HashMap<Integer, List<TransactionListItems>> sortedMap = new HashMap<>();
                for (int index = 0; index < headerList.size(); index++) {
                    List<TransactionListItems> childItems = tempDataMap.get(headerList.get(index).getCurrencyTitle());
                    sortedMap.put(index, childItems);
                }
                // The rekeyed children are installed before the redraw.
                dimExpandableListAdapter.setChildList(sortedMap);
                dimExpandableListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sort the cfd items by date descending
     */
    @Override
    public void cfdListDescending() {
        // Same regrouping as cfdListAscending using the descending comparator.
        if (iTransactionhistoryPresenter.getExpandableAdapter() != null) {
            if (!iTransactionhistoryPresenter.getExpandableAdapter().isEmpty()) {
                MSFExpandableListAdapter dimExpandableListAdapter = iTransactionhistoryPresenter.getExpandableAdapter();
                HashMap<Integer, List<TransactionListItems>> groupChildMap = new HashMap<>();
                groupChildMap.putAll(dimExpandableListAdapter.getChildItems());
                List<TransactionListItems> headerList = dimExpandableListAdapter.getAllGroupItems();
                HashMap<String, List<TransactionListItems>> tempDataMap = new HashMap<>();
                for (int index = 0; index < headerList.size(); index++) {
                    tempDataMap.put(headerList.get(index).getCurrencyTitle(), groupChildMap.get(index));
                }
                Collections.sort(headerList, TransactionListItems.SORT_BY_DATE_DESCENDING);
                HashMap<Integer, List<TransactionListItems>> sortedMap = new HashMap<>();
                for (int index = 0; index < headerList.size(); index++) {
                    List<TransactionListItems> childItems = tempDataMap.get(headerList.get(index).getCurrencyTitle());
                    sortedMap.put(index, childItems);
                }
                dimExpandableListAdapter.setChildList(sortedMap);
                dimExpandableListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Initialize the product type spinner based on the product access.
     */
    @Override
    public ArrayList<String> initializeTheProductTypeSpinner() {
        ArrayList<String> mProductsArraylist = new ArrayList<>();
        try {
            ArrayList<String> equityList = new ArrayList<>();
            ArrayList<String> cfdList = new ArrayList<>();
            ArrayList<String> utList = new ArrayList<>();
            ArrayList<TransactionListItems> transactionListItems = new ArrayList<>();
            // Reads the cached product access list; if the entry is missing, size() throws, and
            // the catch below logs it, returns an empty list and leaves isFxAccount unchanged.
            ArrayList<ProductAccess> productAccesses = (ArrayList<ProductAccess>) AppCache.getInstance(mContext).get("PRODUCT_ACCESS_KEY");
            for (int i = 0; i < productAccesses.size(); i++) {
                // EQ matches when the icon contains eq ignoring case, while CFD and UT need the
                // whole icon to equal the code ignoring case; each entry also needs access true,
                // and each match adds one localized label.
                if (productAccesses.get(i).getIcon().toLowerCase().contains("EQ".toLowerCase()) && productAccesses.get(i).getAccess()) {
                    equityList.add(PoemsMobileUtils.getString(mContext, R.string.ALERT_STOCK));
                } else if (productAccesses.get(i).getIcon().toLowerCase().equals("CFD".toLowerCase()) && productAccesses.get(i).getAccess()) {
                    cfdList.add(PoemsMobileUtils.getString(mContext, R.string.WAT_LIST_CTX_MNU_CFD));
                } else if (productAccesses.get(i).getIcon().toLowerCase().equals("UT".toLowerCase()) && productAccesses.get(i).getAccess()) {
                    utList.add(PoemsMobileUtils.getString(mContext, R.string.NEWS_UNIT_TREST));
                }
            }
            // Products are appended in the fixed order equity, CFD, UT, and each position field
            // gets the index of the last label that product added. Access entries EQ, CFD, CFD, UT
            // give [stock, CFD, UT] with positions 0, 1 and 2.
            if (equityList.size() > 0) {
                mProductsArraylist.addAll(equityList);
                setEqPos(mProductsArraylist.size() - 1);
            }
            if (cfdList.size() > 0) {
                // Exactly two CFD labels shrink to one, while three or more are all kept; equity
                // labels are never trimmed.
                if (cfdList.size() == 2) {
                    cfdList.remove(0);
                }
                mProductsArraylist.addAll(cfdList);
                setCfdPos(mProductsArraylist.size() - 1);
            }
            if (utList.size() > 0) {
                // Same two-to-one trim for UT labels.
                if (utList.size() == 2) {
                    utList.remove(0);
                }
                mProductsArraylist.addAll(utList);
                setUtPos(mProductsArraylist.size() - 1);
            }
            // isFxAccount becomes true exactly when the returned list is empty.
            if (mProductsArraylist.size() == 0) {
                setFxAccount(true);
            } else {
                setFxAccount(false);
            }
        } catch (Exception e) {
            // Any exception ends the scan, and the list built so far is returned.
            MSFLog.error(Log.getStackTraceString(e));
        }
        return mProductsArraylist;
    }

    /**
     * Equity label position from the last spinner initialization that found equity access, else
     * -1.
     */
    @Override
    public int getEqPos() {
        return eqPos;
    }

    public void setEqPos(int eqPos) {
        this.eqPos = eqPos;
    }

    /**
     * CFD label position, kept under the same rules as the equity one.
     */
    @Override
    public int getCfdPos() {
        return cfdPos;
    }

    public void setCfdPos(int cfdPos) {
        this.cfdPos = cfdPos;
    }

    /**
     * UT label position, kept under the same rules as the equity one.
     */
    @Override
    public int getUtPos() {
        return utPos;
    }

    public void setUtPos(int utPos) {
        this.utPos = utPos;
    }

    /**
     * Reflects the last spinner initialization that reached its end.
     */
    @Override
    public boolean isFxAccount() {
        return isFxAccount;
    }

    public void setFxAccount(boolean fxAccount) {
        isFxAccount = fxAccount;
    }

    @Override
    public void sendTransactionhistoryUTRequestStatusDetail(String orderId) {
        // Progress is hidden in every callback path while the fragment exists; unlike the history
        // requests, failures here show no error message.
        iTransactionhistoryPresenter.showProgress();
        TransatictionHistoryImpl transatictionHistoryImpl = new TransatictionHistoryImpl();
        ResponseCallBack<TransHistoryUTStatusResponse> responseCallBack = new ResponseCallBack<TransHistoryUTStatusResponse>(mContext) {
            @Override
            protected void onResponse(TransHistoryUTStatusResponse transHistoryUTStatusResponse) {
                if ((iTransactionhistoryPresenter.isFragmentAvailable())) {
                    iTransactionhistoryPresenter.hideProgress();
                    // A null body or an empty status list shows the presenter's empty view;
                    // otherwise the status lines are drawn.
                    if (transHistoryUTStatusResponse != null) {
                        if (transHistoryUTStatusResponse.getStatusInfo().size() > 0) {
                            addDataToView(transHistoryUTStatusResponse);
                        } else {
                            iTransactionhistoryPresenter.setUpEmptyView();
                        }
                    } else {
                        iTransactionhistoryPresenter.setUpEmptyView();
                    }
                }

            }

            // Non-success results only hide the progress indicator; hideProgressbar is not called
            // on this path.
            @Override
            protected boolean onResponse(int i, String s, Call call, Response response) {
                if (iTransactionhistoryPresenter.isFragmentAvailable()) {
                    iTransactionhistoryPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String s) {
                // Failures likewise only hide progress.
                if (iTransactionhistoryPresenter.isFragmentAvailable()) {
                    iTransactionhistoryPresenter.hideProgress();
                }
                return false;
            }
        };
        // The order id, OS version and language go straight to the service call; no request object
        // is built.
        transatictionHistoryImpl.sendTransHistoryUTStatusInfo(orderId, PoemsUtils.getOSVersion(mContext), PoemsMobileUtils.getLanguage(mContext), responseCallBack);
    }

    private void addDataToView(TransHistoryUTStatusResponse transHistoryUTStatusResponse) {
        // Old lines are removed first, so a repeated lookup replaces the shown lines instead of
        // adding to them.
        if (iTransactionhistoryPresenter.getLinearLayout().getChildCount() > 0)
            iTransactionhistoryPresenter.getLinearLayout().removeAllViews();

        // One LayoutParams instance, with a 20-pixel bottom margin, is shared by every added line.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 20);
        for (StatusInfo statusInfo : transHistoryUTStatusResponse.getStatusInfo()) {
            if (statusInfo != null) {
                // Entries with empty text or value are skipped; a null text or value makes isEmpty
                // throw NullPointerException.
                if (!statusInfo.getText().isEmpty() && !statusInfo.getValue().isEmpty()) {
                    TextView textView = new TextView(mContext);
                    textView.setLayoutParams(params);
                    String status = statusInfo.getText();
                    String value = statusInfo.getValue();
                    // Text Status with value Done produces Status - Done, with the first six
                    // characters, the text part, in bold.
                    String textDesc = status + " - " + value;
                    Spannable spannable = new SpannableString(textDesc);
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, status.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spannable);
                    iTransactionhistoryPresenter.getLinearLayout().addView(textView);
                }
            }
        }
    }
}
