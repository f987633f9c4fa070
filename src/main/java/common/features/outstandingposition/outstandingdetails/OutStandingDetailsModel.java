/*
 * Fetches and lays out the details of one outstanding position. handleArguments decodes a
 * PositionsList from JSON and stores its name, product, icon and tradable flag for the view to
 * read. It then uses the list's detail URI to choose one of four requests: contract, contra, U/T
 * "from you" or U/T "to you". Each request shows progress, goes out through
 * OutStandingPositionReqImpl and, if the fragment is still available on success, turns the
 * response into an ordered label-to-value map. The contract and both U/T paths hand that map to
 * updateDetailView. The contra path builds its own row layout plus an expandable adapter of its
 * contracts and passes both to setUpContraAdapter.
 */
package common.features.outstandingposition.outstandingdetails;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.outstandingcontractdetails.OutStandingContractDetailsRequest;
import com.brivibex.poems.outstandingcontractdetails.OutStandingContractDetailsResponse;
import com.brivibex.poems.outstandingcontradetails.OutStandingContraDetailsRequest;
import com.brivibex.poems.outstandingcontradetails.OutStandingContraDetailsResponse;
import com.brivibex.poems.utoutstandingpositiondetailfromyou.UTOutstandingPositionDetailFromYouRequest;
import com.brivibex.poems.utoutstandingpositiondetailfromyou.UTOutstandingPositionDetailFromYouResponse;
import com.brivibex.poems.utoutstandingpositiondetailtoyou.UTOutstandingPositionDetailToYouRequest;
import com.brivibex.poems.utoutstandingpositiondetailtoyou.UTOutstandingPositionDetailToYouResponse;

import common.features.menu.MSFExpandableListAdapter;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import network.ResponseCallBack;

import requests.outstandingposition.OutStandingPositionReqImpl;
import requests.outstandingposition.PositionsList;

import retrofit2.Call;

import ui.IMSFExpandableChildListener;
import ui.IMSFExpandablePopulationListener;

import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

/**
 * Every request, localized label, theme check and view inflation goes through the presenter and
 * Context given here, so both must stay usable until the last callback has run.
 */
public class OutStandingDetailsModel implements IOutStandingDetailsModelPresenter {

    /**
     * Callbacks ask this presenter whether the fragment is still available before they touch
     * progress or build any view.
     */
    private IOutStandingDetailsViewPresenter iOutStandingDetailsViewPresenter;
    private Context mContext = null;
    /**
     * handleArguments never sets this field; it changes only through setCounterID.
     */
    private String counterID;
    private String counterName;
    private String productType;
    private String productIcon;
    /**
     * Taken from the decoded PositionsList and returned as is by getIsTradable.
     */
    private boolean isTradable;

    /**
     * Only stores its collaborators; no request is sent until handleArguments runs.
     */
    public OutStandingDetailsModel(IOutStandingDetailsViewPresenter iOutStandingDetailsViewPresenter, Context context) {
        this.iOutStandingDetailsViewPresenter = iOutStandingDetailsViewPresenter;
        this.mContext = context;
    }

    @Override
    public void handleArguments(Bundle args) {
        // The bundle must carry the PositionsList as a JSON string under this key; the remaining
        // steps depend on the decoded object.
        String data = args.getString("BUNDLE_FRAGMENT");
        PositionsList outStandingList = new Gson().fromJson(data, PositionsList.class);
        // The four setters run before the request goes out, so the getters already return the
        // list's values while the response is pending.
        setIsTradable(outStandingList.getTradable());
        setCounterName(outStandingList.getName());
        setProductType(outStandingList.getProduct());
        setProductIcon(outStandingList.getProductIcon());
        // The id and detail URI read from the same object decide which endpoint is called.
        sendOutstandingDetailsRequest(outStandingList);
    }

    @Override
    public String getProductIcon() {
        return productIcon;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    /**
     * Only the URI is lower-cased; each resource string is compared exactly as stored.
     */
    private void sendOutstandingDetailsRequest(PositionsList outStandingList) {
        // The checks run in this order and the first match wins, so a URI that contains several of
        // the strings is sent as a contract request. If none matches, no request is sent and no
        // progress is shown.
        if (outStandingList.getDetailURI().toLowerCase().contains(mContext.getResources().getString(R.string.OS_CONTRACT))) {
            sendContractRequest(outStandingList.getId());
        } else if (outStandingList.getDetailURI().toLowerCase().contains(mContext.getResources().getString(R.string.OS_CONTRA))) {
            sendContraRequest(outStandingList.getId());
        } else if (outStandingList.getDetailURI().toLowerCase().contains(mContext.getResources().getString(R.string.OS_FROMYOU))) {
            sendFromYoumDetailRequest(outStandingList.getId());
        } else if (outStandingList.getDetailURI().toLowerCase().contains(mContext.getResources().getString(R.string.OS_TOYOU))) {
            sendToYouRequest(outStandingList.getId());
        }
    }


    /***************************************************************
     * U/T Outstanding PositionDetails To You
     ***************************************************************/
    private void sendToYouRequest(String id) {
        // Progress is shown before the request goes out, and each of the three callback paths
        // below hides it again.
        iOutStandingDetailsViewPresenter.showProgress();
        UTOutstandingPositionDetailToYouRequest utOutStandingPositionDetailToYouRequest = new UTOutstandingPositionDetailToYouRequest();
        // Every request type in this class is given the same OS version, language and account type
        // before its id.
        utOutStandingPositionDetailToYouRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        utOutStandingPositionDetailToYouRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        utOutStandingPositionDetailToYouRequest.setAccountType(PoemsMobileUtils.getAccountType(mContext));
        utOutStandingPositionDetailToYouRequest.setId(id);
        OutStandingPositionReqImpl outStandingPositionReqImpl = new OutStandingPositionReqImpl();
        outStandingPositionReqImpl.sendUTOutStanndingPosToYouListRequest(utOutStandingPositionDetailToYouRequest, new ResponseCallBack<UTOutstandingPositionDetailToYouResponse>(mContext) {
            @Override
            protected void onResponse(UTOutstandingPositionDetailToYouResponse response) {
                // If the fragment is gone when the reply arrives, the response is dropped and
                // nothing touches the view.
                if (iOutStandingDetailsViewPresenter.isFragmentAvailable()) {
                    // handleResponse runs before hideProgress, so the rows are in place by the
                    // time the indicator goes away.
                    handleResponse(response);
                    iOutStandingDetailsViewPresenter.hideProgress();
                }
            }

            @Override
            protected boolean onResponse(int code, String message, Call call, retrofit2.Response errorResponse) {
                if (iOutStandingDetailsViewPresenter.isFragmentAvailable()) {
                    iOutStandingDetailsViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                if (iOutStandingDetailsViewPresenter.isFragmentAvailable()) {
                    iOutStandingDetailsViewPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    private void handleResponse(UTOutstandingPositionDetailToYouResponse utOutstandingPositionDetailToYouResponse) {
        // Insertion order in this LinkedHashMap is the order in which the view shows the rows.
        LinkedHashMap<String, String> receiptInteestPropertyList = new LinkedHashMap<>();

        // Commas are removed before parsing, so "1,250.00" becomes 1250.0, which is non-zero, and
        // takes the full branch. "0.00" parses to zero and takes the shorter branch. An empty
        // amount goes straight to the shorter branch because isEmpty short-circuits before any
        // parsing.
        if(!utOutstandingPositionDetailToYouResponse.getAmount().isEmpty() && (Double.parseDouble(utOutstandingPositionDetailToYouResponse.getAmount().replace(",",""))>0 || Double.parseDouble(utOutstandingPositionDetailToYouResponse.getAmount().replace(",",""))<0)) {
            receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_TRANSACTION_REFNO), utOutstandingPositionDetailToYouResponse.getTransactionNo());
            receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_TRANSACTIONDATE), utOutstandingPositionDetailToYouResponse.getTransactionDate());
            receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_FUND_SOURCE), utOutstandingPositionDetailToYouResponse.getFundSouce());
            receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_FUND_CURRENCY), utOutstandingPositionDetailToYouResponse.getCurrency());
            // The amount and currency are joined with a space, for example "100.00" and "USD" give
            // "100.00 USD".
            receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_SETTLEMENTAMT), utOutstandingPositionDetailToYouResponse.getAmount()+" "+utOutstandingPositionDetailToYouResponse.getCurrency());
            receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_GIRO), utOutstandingPositionDetailToYouResponse.getGiro());
            receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_DUE_DATE), utOutstandingPositionDetailToYouResponse.getDueDate());
            receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_EPS), utOutstandingPositionDetailToYouResponse.getEps());
            receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_BANK), utOutstandingPositionDetailToYouResponse.getBank());
            receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_BANKACC), utOutstandingPositionDetailToYouResponse.getBankAccount());
        }
        else{
            // With an empty or zero amount there are eight rows: no settlement amount and no EPS,
            // and the due date moves up to third place.
            receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_TRANSACTION_REFNO), utOutstandingPositionDetailToYouResponse.getTransactionNo());
            receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_TRANSACTIONDATE), utOutstandingPositionDetailToYouResponse.getTransactionDate());
            receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_DUE_DATE), utOutstandingPositionDetailToYouResponse.getDueDate());
            receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_FUND_CURRENCY), utOutstandingPositionDetailToYouResponse.getCurrency());
            receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_FUND_SOURCE), utOutstandingPositionDetailToYouResponse.getFundSouce());
            receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_GIRO), utOutstandingPositionDetailToYouResponse.getGiro());
            receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_BANK), utOutstandingPositionDetailToYouResponse.getBank());
            receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_BANKACC), utOutstandingPositionDetailToYouResponse.getBankAccount());
        }

        // Passes the response's counter id and fund name, null for the third argument, and false
        // for the flag that only the contract path sets to true.
        iOutStandingDetailsViewPresenter.updateDetailView(receiptInteestPropertyList,utOutstandingPositionDetailToYouResponse.getCounterID(),null,utOutstandingPositionDetailToYouResponse.getFundName(), false);

    }

    /***************************************************************
     * U/T Outstanding PositionDetails From You
     ***************************************************************/
    private void sendFromYoumDetailRequest(String id) {
        // Follows the same progress, request and callback pattern as the "to you" path, against
        // the "from you" endpoint.
        iOutStandingDetailsViewPresenter.showProgress();
        UTOutstandingPositionDetailFromYouRequest utOutstandingPositionDetailFromYouRequest = new UTOutstandingPositionDetailFromYouRequest();
        utOutstandingPositionDetailFromYouRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        utOutstandingPositionDetailFromYouRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        utOutstandingPositionDetailFromYouRequest.setAccountType(PoemsMobileUtils.getAccountType(mContext));
        utOutstandingPositionDetailFromYouRequest.setId(id);
        OutStandingPositionReqImpl outStandingPositionReqImpl = new OutStandingPositionReqImpl();
        outStandingPositionReqImpl.sendGetUTOutStanndingPosFromYouRequest(utOutstandingPositionDetailFromYouRequest, new ResponseCallBack<UTOutstandingPositionDetailFromYouResponse>(mContext) {
            @Override
            protected void onResponse(UTOutstandingPositionDetailFromYouResponse response) {
                if (iOutStandingDetailsViewPresenter.isFragmentAvailable()) {
                    handleResponse(response);
                    iOutStandingDetailsViewPresenter.hideProgress();
                }
            }

            @Override
            protected boolean onResponse(int code, String message, Call call, retrofit2.Response errorResponse) {
                if (iOutStandingDetailsViewPresenter.isFragmentAvailable()) {
                    iOutStandingDetailsViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                if (iOutStandingDetailsViewPresenter.isFragmentAvailable()) {
                    iOutStandingDetailsViewPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    /**
     * Always builds thirteen rows in a fixed order, starting with the fund name, whatever values
     * the response holds.
     */
    private void handleResponse(UTOutstandingPositionDetailFromYouResponse response) {
        LinkedHashMap<String, String> receiptInteestPropertyList = new LinkedHashMap<>();
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_FUNDNAME), response.getFundName());
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_TRANSACTION_REFNO), response.getTransactionNo());
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_TRANSACTIONDATE), response.getTransactionDate());
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_INVEST_TYPE), response.getInvestmentType());
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_TRANSTYPE), response.getTransactionType());
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_ORDERSOURCE), response.getOrderSource());
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_ORDERSTATUS), response.getOrderStatus());
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_FUND_SOURCE), response.getFundSource());
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_FUND_CURRENCY), response.getCurrency());
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_OUTSTANDING_NODAYS), response.getNoOfDays());
        // As in the other paths, the settlement amount is shown followed by a space and the
        // currency.
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_SETTLEMENTAMT), response.getAmount()+" "+response.getCurrency());
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_SETTLEMENTDATE), response.getSettlementDate());
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_GIRO), response.getGiro());

        // Sends the same argument pattern as the "to you" path, with null for the third argument
        // and false for the flag.
        iOutStandingDetailsViewPresenter.updateDetailView(receiptInteestPropertyList,response.getCounterID(),null,response.getFundName(), false);
    }

    /***************************************************************
     * CONTRA Outstanding Position Detail
     ***************************************************************/
    private void sendContraRequest(String id) {
        // Follows the same progress and callback pattern as the other paths; only the success
        // handler differs.
        iOutStandingDetailsViewPresenter.showProgress();
        OutStandingContraDetailsRequest outStandingContraDetailsRequest = new OutStandingContraDetailsRequest();
        outStandingContraDetailsRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        outStandingContraDetailsRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        outStandingContraDetailsRequest.setAccountType(PoemsMobileUtils.getAccountType(mContext));
        outStandingContraDetailsRequest.setId(id);
        OutStandingPositionReqImpl outStandingPositionReqImpl = new OutStandingPositionReqImpl();
        outStandingPositionReqImpl.sendGetOutStandingPositionListContraRequest(outStandingContraDetailsRequest, new ResponseCallBack<OutStandingContraDetailsResponse>(mContext) {
            @Override
            protected void onResponse(OutStandingContraDetailsResponse response) {
                if (iOutStandingDetailsViewPresenter.isFragmentAvailable()) {
                    handleResponse(response);
                    iOutStandingDetailsViewPresenter.hideProgress();
                }
            }

            @Override
            protected boolean onResponse(int code, String message, Call call, retrofit2.Response errorResponse) {
                if (iOutStandingDetailsViewPresenter.isFragmentAvailable()) {
                    iOutStandingDetailsViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                if (iOutStandingDetailsViewPresenter.isFragmentAvailable()) {
                    iOutStandingDetailsViewPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    /**
     * Unlike the other handlers, this one does not call updateDetailView; it builds its views here
     * and sends them out through setUpAdpter.
     */
    private void handleResponse(OutStandingContraDetailsResponse contraResponse) {

        // The six summary rows in insertion order; the payment-due row is the only one that gets
        // special colouring.
        LinkedHashMap<String, String> receiptInteestPropertyList = new LinkedHashMap<>();
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_CONTRANO), contraResponse.getContraNo());
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_CON_DATE), contraResponse.getDate());
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_DUE_DATE), contraResponse.getDueDate());
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_EXCHANGE_RATE), contraResponse.getExchangeRate());
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_PAYMENT_MODE), contraResponse.getPaymentMode());
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_PAYMENT_DUE), contraResponse.getPaymentDue());


        LinearLayout contentLayout;
        // A vertical container that holds the summary rows and goes to the view together with the
        // expandable contract adapter.
        contentLayout = new LinearLayout(mContext);
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        // Dark theme gets the transparent rounded background and any other theme gets the light
        // one; applyThemeBackColorForDetails uses the same pair.
        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
            contentLayout.setBackgroundResource(R.drawable.rounded_corner_transparent);
        } else {
            contentLayout.setBackgroundResource(R.drawable.rounded_corner_light);
        }

        // Tablets show two entries per row; other devices show one entry per row.
        if(PoemsMobileUtils.isTablet(mContext)){
            List<String> keyList = new ArrayList<>();
            Collections.reverse(keyList);
            // The keys are copied into a list so the loop below can reach them by index, in the
            // map's insertion order.
            for (Map.Entry<String, String> keyValues : receiptInteestPropertyList.entrySet()) {
                keyList.add(keyValues.getKey());
            }

            // Two entries per row: left and right columns
            int x = 0;
            // With the six summary rows, the loop makes three rows: (0,1), (2,3) and (4,5). With
            // five entries the last row holds only entry 4 in its left column, and x then becomes
            // 6, which ends the loop.
            while (x < receiptInteestPropertyList.size()) {
                View contentItemView = null;
                // Each inflated row has separate left and right title and detail views.
                contentItemView = LayoutInflater.from(mContext).inflate(R.layout.item_orderdetailsland, null, false);
                TextView titleTxt = (TextView) contentItemView.findViewById(R.id.left_titleText);
                TextView detailTxt = (TextView) contentItemView.findViewById(R.id.left_detailText);
                titleTxt.setText(keyList.get(x));
                // An empty value is shown as "-".
                detailTxt.setText(receiptInteestPropertyList.get(keyList.get(x)).isEmpty() ? "-" : receiptInteestPropertyList.get(keyList.get(x)));
                // The label is matched without regard to case, so only the payment-due value gets
                // the colour the response gives for it.
                if (mContext.getResources().getString(com.brivibex.core.R.string.OS_PAYMENT_DUE).equalsIgnoreCase(keyList.get(x))) {
                    PoemsMobileUtils.applyAmountDueColor(contraResponse.getPaymentDueColor(),detailTxt,mContext);
                }

                // The pre-increment moves x to the right-hand entry; the right column is filled
                // only when that index still exists.
                if ((receiptInteestPropertyList.size() > ++x)) {
                    TextView titleTxt1 = (TextView) contentItemView.findViewById(R.id.right_titleText);
                    TextView detailTxt1 = (TextView) contentItemView.findViewById(R.id.right_detailText);
                    titleTxt1.setText(keyList.get(x));
                    detailTxt1.setText(receiptInteestPropertyList.get(keyList.get(x)).isEmpty() ? "-" : receiptInteestPropertyList.get(keyList.get(x)));
                    if (mContext.getResources().getString(com.brivibex.core.R.string.OS_PAYMENT_DUE).equalsIgnoreCase(keyList.get(x))) {
                        PoemsMobileUtils.applyAmountDueColor(contraResponse.getPaymentDueColor(),detailTxt1,mContext);
                    }
                }
                contentLayout.addView(contentItemView);
                // Together with the pre-increment above, this moves x forward by two for each row.
                x++;
            }
        }else {
            for (Map.Entry<String, String> keyValues : receiptInteestPropertyList.entrySet()) {
                // The container is passed only so the inflated row gets proper layout params;
                // false keeps it unattached until addView below.
                View contentItemView = LayoutInflater.from(mContext).inflate(R.layout.item_orderdetails, contentLayout, false);
                TextView titleTxt = (TextView) contentItemView.findViewById(R.id.title_txt);
                TextView detailTxt = (TextView) contentItemView.findViewById(R.id.detail_txt);
                titleTxt.setText(keyValues.getKey());
                // A value equal to the POEMS_EMPTY string, compared without regard to case, is
                // shown as "-".
                if (!mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(receiptInteestPropertyList.get(keyValues.getKey()))) {
                    if (mContext.getResources().getString(com.brivibex.core.R.string.OS_PAYMENT_DUE).equalsIgnoreCase(keyValues.getKey())) {
                        // On this path the payment-due value has the response's currency appended,
                        // for example "250.00" becomes "250.00 USD".
                        detailTxt.setText(receiptInteestPropertyList.get(keyValues.getKey()) + " " + contraResponse.getCurrency());
                    } else {
                        detailTxt.setText(receiptInteestPropertyList.get(keyValues.getKey()));
                    }
                } else {
                    detailTxt.setText("-");
                }
                // The colour is applied to the payment-due row even when its text was replaced by
                // "-".
                if (mContext.getResources().getString(com.brivibex.core.R.string.OS_PAYMENT_DUE).equalsIgnoreCase(keyValues.getKey())) {
                    PoemsMobileUtils.applyAmountDueColor(contraResponse.getPaymentDueColor(),detailTxt,mContext);
                }
                contentLayout.addView(contentItemView);
            }
        }
        // The summary rows go on together with the response, whose contract list fills the
        // expandable section.
        setUpAdpter(contraResponse,contentLayout);
    }

    /**
     * Sets all four margins and requests a new layout, but only when the view's layout params
     * support margins; otherwise it does nothing.
     */
    private void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }
    private void applyThemeBackColorForDetails(View tableRow){
        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
            tableRow.setBackgroundResource(R.drawable.rounded_corner_transparent);
        } else {
            tableRow.setBackgroundResource(R.drawable.rounded_corner_light);
        }
    }
    /***************************************************************
     * CONTRACT Outstanding Position Detail
     ***************************************************************/
    private void sendContractRequest(String id) {
        // Follows the same progress and callback pattern against the contract-details endpoint.
        iOutStandingDetailsViewPresenter.showProgress();
        OutStandingContractDetailsRequest outStandingContractDetailsRequest = new OutStandingContractDetailsRequest();
        outStandingContractDetailsRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        outStandingContractDetailsRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        outStandingContractDetailsRequest.setAccountType(PoemsMobileUtils.getAccountType(mContext));
        outStandingContractDetailsRequest.setId(id);
        OutStandingPositionReqImpl outStandingPositionReqImpl = new OutStandingPositionReqImpl();
        outStandingPositionReqImpl.sendGetOutStanndingPositionListDetailsRequest(outStandingContractDetailsRequest, new ResponseCallBack<OutStandingContractDetailsResponse>(mContext) {
            @Override
            protected void onResponse(OutStandingContractDetailsResponse response) {
                if (iOutStandingDetailsViewPresenter.isFragmentAvailable()) {
                    handleResponse(response);
                    iOutStandingDetailsViewPresenter.hideProgress();
                }
            }

            @Override
            protected boolean onResponse(int code, String message, Call call, retrofit2.Response errorResponse) {
                if (iOutStandingDetailsViewPresenter.isFragmentAvailable()) {
                    iOutStandingDetailsViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                if (iOutStandingDetailsViewPresenter.isFragmentAvailable()) {
                    iOutStandingDetailsViewPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    private void handleResponse(OutStandingContractDetailsResponse contractsResponse) {

        // Eight fixed rows, each shown in the order they are inserted.
        LinkedHashMap<String, String> receiptInteestPropertyList = new LinkedHashMap<>();
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_CON_NO), contractsResponse.getContractNo());
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_CON_DATE), contractsResponse.getContractDate());
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_DUE_DATE), contractsResponse.getDueDate());
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.PRICE_NAME), contractsResponse.getPrice());
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.QUANTITY), contractsResponse.getQuantity());
        // The settlement amount gets the currency after a space, as in the U/T paths.
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_SETTLEMENTAMT), contractsResponse.getSettlementAmount() + " " + contractsResponse.getCurrency());
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_PAYMENT_MODE), contractsResponse.getPaymentMode());
        receiptInteestPropertyList.put(mContext.getResources().getString(com.brivibex.core.R.string.OS_EXCHANGE_RATE), contractsResponse.getExchangeRate());

        // Here the third and fourth arguments are null and the flag is true, which sets this path
        // apart from the two U/T calls that pass false.
        iOutStandingDetailsViewPresenter.updateDetailView(receiptInteestPropertyList, contractsResponse.getCounterID(), null, null, true);
    }

    @Override
    public String getCounterID() {
        return counterID;
    }

    @Override
    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    @Override
    public String getCounterName() {
        return counterName;
    }

    public void setCounterName(String counterName) {
        this.counterName = counterName;
    }

    @Override
    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * Turns each contract in the contra response into one group row with exactly three child rows.
     * The children are stored in a map keyed by the group's index in the groups list.
     */
    private void setUpAdpter(OutStandingContraDetailsResponse contraResponse, LinearLayout contentLayout){
        List<ContraModel> groups = new ArrayList<>();
        HashMap<Integer, List<ContraModel>> map = new HashMap<>();
        try {
            // getContracts is read again on each pass; group i and map key i always refer to the
            // same contract.
            for (int i = 0; i < contraResponse.getContracts().size(); i++) {
                List<ContraModel> list = new ArrayList<>();
                ContraModel group = new ContraModel();
                // Every group uses the contract-number label as its key, with the contract's own
                // number and action as the value.
                group.setKey(mContext.getResources().getString(com.brivibex.core.R.string.OS_CON_NO));
                group.setValue(contraResponse.getContracts().get(i).getContractNo());
                group.setAction(contraResponse.getContracts().get(i).getAction());
                groups.add(group);
                // j runs 0, 1, 2 to give date, particulars and settlement amount in that order;
                // the adapter relies on there being three children.
                for (int j = 0; j < 3; j++) {
                    ContraModel child = new ContraModel();
                    if (j == 0) {
                        child.setKey(mContext.getResources().getString(com.brivibex.core.R.string.OS_CON_DATE));
                        child.setValue(contraResponse.getContracts().get(i).getContractDate());
                    } else if (j == 1) {
                        child.setKey(mContext.getResources().getString(com.brivibex.core.R.string.OS_PARTICULARS));
                        child.setValue(contraResponse.getContracts().get(i).getParticulars());
                    } else if (j == 2) {
                        child.setKey(mContext.getResources().getString(com.brivibex.core.R.string.OS_SETTLEMENTAMT));
                        child.setValue(contraResponse.getContracts().get(i).getAmount());
                        // Only the amount child gets a colour; the other two leave it unset.
                        child.setAmountDueColor(contraResponse.getContracts().get(i).getAmountColor());
                    }
                    // Every child gets the currency from the top-level response, not from its
                    // contract; only the amount row shows it.
                    child.setCurrency(contraResponse.getCurrency());
                    list.add(child);
                }
                map.put(i, list);
            }
        }catch(Exception e){
            MSFLog.error(Log.getStackTraceString(e));
        }
        setUpAdapter(groups,map,contentLayout);
    }

    /**
     * Wraps the groups and child map in an expandable adapter, wires how group and child rows are
     * filled, and gives the adapter and summary layout to the presenter.
     */
    private void setUpAdapter(List<ContraModel> groups, HashMap<Integer, List<ContraModel>> map, LinearLayout contentLayout){
        MSFExpandableListAdapter adapter= new MSFExpandableListAdapter<>(mContext, groups, map);
        // Both row types use the same layout. For groups, views[0..3] are title, detail, arrow
        // indicator and parent. For children, views[0..2] are title, detail and parent.
        adapter.setLayoutTextViews(R.layout.item_orderdetails, R.layout.item_orderdetails,
                new int[] { R.id.title_txt, R.id.detail_txt, R.id.tv_groupindicater, com.brivibex.core.R.id.parent },
                new int[] { R.id.title_txt, R.id.detail_txt, com.brivibex.core.R.id.parent });
        adapter.setPopulationListener(new IMSFExpandablePopulationListener<ContraModel>() {
            @Override
            public void populateFrom(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent, ContraModel data, View[] views) {
                ((TextView) views[0]).setText(data.getKey());
                ((TextView) views[1]).setText(data.getValue() + " (" + data.getAction() + ")");
                if(PoemsMobileUtils.isTablet(mContext)){
                    views[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorGray_TextHint));
                }else {
                    views[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorGray_TextHint));
                }
                // Runs after the grey background above and receives views[3], the group's parent
                // view.
                PoemsMobileUtils.changeBackgroundColorForTable(views[3],true,mContext);
                // Groups use 24 px of left padding and children use 48 px, so child rows appear
                // indented under their group.
                views[2].setPadding(24, 8, 8, 8);
                // The arrow is set both when the row is created and each time it is filled, so it
                // follows the expanded state when rows are reused.
                PoemsMobileUtils.setUpArrow(isExpanded,views[2],mContext);
            }

            @Override
            public void onRowCreate(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent, ContraModel data, View[] views) {
                PoemsMobileUtils.setUpArrow(isExpanded,views[2],mContext);
            }
        }, new IMSFExpandableChildListener<ContraModel>() {
            @Override
            public void populateFrom(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent, ContraModel data, View[] views) {
                ((TextView) views[0]).setText(data.getKey());

                // Only the settlement-amount child shows the currency after its value; the date
                // and particulars rows show the value alone.
                if (mContext.getResources().getString(com.brivibex.core.R.string.OS_SETTLEMENTAMT).equalsIgnoreCase(data.getKey())) {
                    ((TextView) views[1]).setText(data.getValue()+" "+data.getCurrency());
                } else {
                    ((TextView) views[1]).setText(data.getValue());
                }
                // Runs for every child; only the amount child was given a colour in setUpAdpter.
                PoemsMobileUtils.applyAmountDueColor1(parent,data.getAmountDueColor(),((TextView) views[1]),mContext);
                // views[2] here is the child's parent view, not an arrow indicator.
                views[2].setPadding(48, 8, 8, 8);
            }

            @Override
            public void onRowCreate(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent, ContraModel data, View[] views) {

            }
        });
        // The presenter receives both the adapter and the summary layout built in handleResponse.
        iOutStandingDetailsViewPresenter.setUpContraAdapter(adapter,contentLayout);
    }

    @Override
    public boolean getIsTradable() {
        return isTradable;
    }

    public void setIsTradable(boolean isTradable){
        this.isTradable = isTradable;
    }

}
