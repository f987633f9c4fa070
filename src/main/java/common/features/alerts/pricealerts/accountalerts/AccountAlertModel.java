/*
 * Builds the product-type menu for account alerts, sends the account alert request for the chosen
 * product and passes each response to the view presenter. The menu comes from cached ProductAccess
 * entries, and each product's index in it is kept for the presenter to read. Each product request
 * and the combined alert count request share stored timestamps in shared preferences. Each key is
 * the account number followed by "ST", "FT", "UT" or "9202". Each product response saves its
 * timestamp under its key, and the count request later sends all four. Every success handler
 * checks isFragmentAvailable before it touches the view.
 */
package common.features.alerts.pricealerts.accountalerts;

import android.content.Context;
import android.util.Log;

import com.brivibex.core.R;
import com.brivibex.json.BaseResponse;
import com.brivibex.poems.alertcfdaccountalert.AlertCFDAccountAlertRequest;
import com.brivibex.poems.alertcfdaccountalert.AlertCFDAccountAlertResponse;
import com.brivibex.poems.alertcount.AlertCountRequest;
import com.brivibex.poems.alertcount.AlertCountResponse;
import com.brivibex.poems.alertfxaccountalert.AlertFxAccountAlertRequest;
import com.brivibex.poems.alertfxaccountalert.AlertFxAccountAlertResponse;
import com.brivibex.poems.alertstaccountalert.AlertSTAccountAlertRequest;
import com.brivibex.poems.alertstaccountalert.AlertSTAccountAlertResponse;
import com.brivibex.poems.alertutaccountalert.AlertUTAccountAlertRequest;
import com.brivibex.poems.alertutaccountalert.AlertUTAccountAlertResponse;

import common.features.adapter.SpinnerAdapter;
import common.features.searchcomponent.ProductAccess;
import common.utils.PoemsMobileUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import network.ResponseCallBack;

import requests.alerts.AlertsPriceListReqImpl;
import requests.alerts.FutAccountAlertAck;

import retrofit2.Call;
import retrofit2.Response;

import utils.AppCache;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

/**
 * The AccountAlertModel class, call all the request and update the response to
 * IAccountAlertViewPresenter.
 */

public class AccountAlertModel implements IAcccountAlertModelPresenter {

    /**
     * Receives every result; callbacks use it only while isFragmentAvailable() returns true.
     */
    private IAccountAlertViewPresenter iAccountAlertViewPresenter;
    private Context mContext;
    /**
     * Set from the ST, CFD and UT responses; the FT response leaves it unchanged.
     */
    private String lastUpdatedTime;
    /**
     * Holds each product's last response timestamp, keyed by account number plus the product
     * suffix.
     */
    private MSFSharedPreference sharedPreference = null;
    /**
     * Menu index of each product; stays -1 until initializeTheProductTypeSpinner adds that
     * product, so -1 means the product is not in the menu.
     */
    private int eqPos = -1;
    private int cfdPos = -1;
    private int utPos = -1;
    private int fxPos = -1;
    /**
     * Replaced by the list that initializeTheProductTypeSpinner returns, not filled in place.
     */
    ArrayList<String> menuList = new ArrayList<>();

    public AccountAlertModel(IAccountAlertViewPresenter iAccountAlertViewPresenter, Context context) {
        this.iAccountAlertViewPresenter = iAccountAlertViewPresenter;
        mContext = context;
        lastUpdatedTime = null;
        sharedPreference = new MSFSharedPreference(mContext);
    }

    /**
     * Sets up the adapter for the spinner. Preparing list for the spinner.
     */
    @Override
    public void setUpSpinerAdapter() {

        menuList.clear();
        menuList = initializeTheProductTypeSpinner();
        // With no accessible product, progress is hidden and no adapter reaches the view.
        if (null != menuList && menuList.size() == 0) {
            iAccountAlertViewPresenter.hideProgress();
            return;
        }
        // The saved index defaults to 0, the first menu entry, and is read through a new
        // preference instance rather than the field.
        int lastSavedPosition = new MSFSharedPreference(mContext).getInt("ACC_ALERTS_PREFS", 0);
        SpinnerAdapter<String> menuSpinnerAdapter = new SpinnerAdapter<>(mContext, menuList);
        menuSpinnerAdapter.setPopulationListener(null, null);
        iAccountAlertViewPresenter.setUpSpinnerAdapter(menuSpinnerAdapter, lastSavedPosition);
    }

    /**
     * Compares the label case-insensitively with the localized stock, CFD and unit trust strings;
     * any other label, the forex one included, sends the FT request.
     */
    @Override
    public void sendAccountRequest(String selectedSpinnerItem) {
        if (selectedSpinnerItem.equalsIgnoreCase(mContext.getResources().getString(R.string.ALERT_STOCK))) {
            sendStockAccountAlertRequest();
        } else if (selectedSpinnerItem.equalsIgnoreCase(mContext.getResources().getString(R.string.ALERT_CFD))) {
            sendCFDAccountAlertRequest();
        } else if (selectedSpinnerItem.equalsIgnoreCase(mContext.getResources().getString(R.string.ALERT_UNITTRUST))) {
            sendUTAccountAlertRequest();
        } else {
            sendFTAccountAlertRequest();
        }
    }

    @Override
    public String convertTimeStampToDate(String timeStamp) {
        // Turns a 14-digit "yyyyMMddHHmmss" string into "dd MMM yyyy hh:mm:ss". hh is a 12-hour
        // field with no AM/PM marker, so an hour of 14 is shown as "02". The month name follows
        // the default locale.
        String formattedDate = null;
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

        try {
            Date date = inputDateFormat.parse(timeStamp);
            SimpleDateFormat outPutDateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm:ss");
            formattedDate = outPutDateFormat.format(date);

        } catch (ParseException e) {
            MSFLog.error((Log.getStackTraceString(e)));
        }


        // Callers get a single space rather than null when parsing failed.
        return formattedDate != null ? formattedDate : " ";
    }

    /**
     * Unlike the other product requests, the FT request carries no stored timestamp. Its response
     * timestamp is still saved under the "FT" key, which sendAlertCountRequest reads.
     */
    private void sendFTAccountAlertRequest() {
        sharedPreference.getStringValue(PoemsUtils.getAccountNo(mContext) + "FT");
        AlertFxAccountAlertRequest request = new AlertFxAccountAlertRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        new AlertsPriceListReqImpl().sendFxAccountAlertRequest(request, new ResponseCallBack<AlertFxAccountAlertResponse>(mContext) {
            @Override
            protected void onResponse(AlertFxAccountAlertResponse response) {

                if (iAccountAlertViewPresenter.isFragmentAvailable()) {
                    sharedPreference.putString(PoemsUtils.getAccountNo(mContext) + "FT", response.getTimestamp());

                    // The acknowledgement dialog opens when data holds a margin call or a fund
                    // deficit. The FX views are updated either way.
                    if (null != response.getData() && (null != response.getData().getMarginCall() || null != response.getData().getFundDeficit())) {
                        iAccountAlertViewPresenter.openAckDialog();
                    }
                    iAccountAlertViewPresenter.updateFXViews(response);
                }
            }

            @Override
            protected boolean onError(Call call, String message) {


                return false;
            }

            // For the product requests, only this status callback removes the progress bar; the
            // success handlers leave it in place.
            @Override
            protected boolean onResponse(int statusCode, String responseMessage, Call call, Response response) {
                if (iAccountAlertViewPresenter.isFragmentAvailable()) {
                    iAccountAlertViewPresenter.removeProgressBar();
                }
                return false;
            }
        }, "FT");
    }

    private void sendStockAccountAlertRequest() {
        // A missing stored value becomes "", so a first request sends an empty timestamp.
        String timeStamp = sharedPreference.getStringValue(PoemsUtils.getAccountNo(mContext) + "ST");
        if (null == timeStamp) {
            timeStamp = "";
        }
        AlertSTAccountAlertRequest request = new AlertSTAccountAlertRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setAccountAlertSTTimeStamp(timeStamp);
        request.setAccountAlertSTTimeStamp(PoemsMobileUtils.getAccountType(mContext));
        new AlertsPriceListReqImpl().sendSTAccountAlertRequest(request, new ResponseCallBack<AlertSTAccountAlertResponse>(mContext) {
            @Override
            protected void onResponse(AlertSTAccountAlertResponse response) {

                if (iAccountAlertViewPresenter.isFragmentAvailable()) {
                    // The response timestamp becomes lastUpdatedTime and the stored value, so the
                    // next ST request and the next count request send it.
                    setLastUpdatedTime(response.getTimeStamp());

                    sharedPreference.putString(PoemsUtils.getAccountNo(mContext) + "ST", response.getTimeStamp());
                    iAccountAlertViewPresenter.updateViews(response);
                }


            }

            @Override
            protected boolean onResponse(int statusCode, String responseMessage, Call call, Response response) {
                if (iAccountAlertViewPresenter.isFragmentAvailable()) {
                    iAccountAlertViewPresenter.removeProgressBar();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                return false;
            }
        });
    }

    private void sendCFDAccountAlertRequest() {
        // The "9202" key must match the one sendAlertCountRequest reads for the CFD timestamp.
        String timeStamp = sharedPreference.getStringValue(PoemsUtils.getAccountNo(mContext) + "9202");
        if (null == timeStamp) {
            timeStamp = "";
        }
        AlertCFDAccountAlertRequest request = new AlertCFDAccountAlertRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        request.setAccountAlertCFDTimeStamp(timeStamp);
        new AlertsPriceListReqImpl().sendCFDAccountAlertRequest(request, new ResponseCallBack<AlertCFDAccountAlertResponse>(mContext) {
            @Override
            protected void onResponse(AlertCFDAccountAlertResponse response) {

                if (iAccountAlertViewPresenter.isFragmentAvailable()) {
                    // The CFD timestamp is turned into a string with toString() before it is
                    // stored and kept as lastUpdatedTime.
                    setLastUpdatedTime(response.getTimeStamp().toString());
                    sharedPreference.putString(PoemsUtils.getAccountNo(mContext) + "9202", response.getTimeStamp().toString());
                    iAccountAlertViewPresenter.updateViews(response);
                }


            }

            @Override
            protected boolean onResponse(int statusCode, String responseMessage, Call call, Response response) {
                if (iAccountAlertViewPresenter.isFragmentAvailable()) {
                    iAccountAlertViewPresenter.removeProgressBar();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                return false;
            }
        });
    }

    private void sendUTAccountAlertRequest() {

        // Same pattern as the CFD request, under the "UT" key.
        String timeStamp = sharedPreference.getStringValue(PoemsUtils.getAccountNo(mContext) + "UT");
        if (null == timeStamp) {
            timeStamp = "";
        }
        AlertUTAccountAlertRequest request = new AlertUTAccountAlertRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setAccountAlertUTTimeStamp(timeStamp);
        new AlertsPriceListReqImpl().sendUTAccountAlertRequest(request, new ResponseCallBack<AlertUTAccountAlertResponse>(mContext) {
            @Override
            protected void onResponse(AlertUTAccountAlertResponse response) {
                if (iAccountAlertViewPresenter.isFragmentAvailable()) {
                    setLastUpdatedTime(response.getTimeStamp().toString());
                    sharedPreference.putString(PoemsUtils.getAccountNo(mContext) + "UT", response.getTimeStamp().toString());
                    // UT results go to their own view method, not to an updateViews overload.
                    iAccountAlertViewPresenter.setUpUtAccountalertViews(response);
                }

            }

            @Override
            protected boolean onResponse(int statusCode, String responseMessage, Call call, Response response) {
                if (iAccountAlertViewPresenter.isFragmentAvailable()) {
                    iAccountAlertViewPresenter.removeProgressBar();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                return false;
            }
        });

    }

    /**
     * Sends the four stored timestamps in one request, with "" for any product never fetched. For
     * example, after only an ST response, the ST field carries its saved value and the CFD, FT and
     * UT fields are empty. The count goes to updateAlertCount.
     */
    @Override
    public void sendAlertCountRequest() {
        String cfdLastSavedTimeStamp = sharedPreference.getStringValue(PoemsUtils.getAccountNo(mContext) + "9202");
        if (null == cfdLastSavedTimeStamp) {
            cfdLastSavedTimeStamp = "";
        }
        String utLastSavedTimeStamp = sharedPreference.getStringValue(PoemsUtils.getAccountNo(mContext) + "UT");
        if (null == utLastSavedTimeStamp) {
            utLastSavedTimeStamp = "";
        }
        String stLastSavedTimeStamp = sharedPreference.getStringValue(PoemsUtils.getAccountNo(mContext) + "ST");
        if (null == stLastSavedTimeStamp) {
            stLastSavedTimeStamp = "";
        }
        String ftLastSavedTimeStamp = sharedPreference.getStringValue(PoemsUtils.getAccountNo(mContext) + "FT");
        if (null == ftLastSavedTimeStamp) {
            ftLastSavedTimeStamp = "";
        }

        AlertCountRequest request = new AlertCountRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setAccountAlertSTTimeStamp(stLastSavedTimeStamp);
        request.setAccountAlertCFDTimeStamp(cfdLastSavedTimeStamp);
        request.setAccountAlertFTTimeStamp(ftLastSavedTimeStamp);
        request.setAccountAlertUTTimeStamp(utLastSavedTimeStamp);

        new AlertsPriceListReqImpl().sendGetAlertCountRequest(request, new ResponseCallBack<AlertCountResponse>(mContext) {
            @Override
            protected void onResponse(AlertCountResponse response) {
                if (iAccountAlertViewPresenter.isFragmentAvailable()) {
                    iAccountAlertViewPresenter.updateAlertCount(response);
                }
            }

            @Override
            protected boolean onError(Call call, String message) {
                return false;
            }

            // This status callback leaves the progress bar alone, unlike the product requests.
            @Override
            protected boolean onResponse(int statusCode, String responseMessage, Call call, Response response) {
                return false;
            }


        });

    }

    /**
     * Acknowledges with the current device time in the same "yyyyMMddHHmmss" form the alert
     * timestamps use, with empty remarks. The progress bar is removed from both the success and
     * the status callbacks.
     */
    @Override
    public void sendFutAccountAlertAcknowledge(String sectionName) {
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime());
        if (null == timeStamp) {
            timeStamp = "";
        }
        FutAccountAlertAck ackRequest = new FutAccountAlertAck();
        ackRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        ackRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        ackRequest.setTimestamp(timeStamp);
        ackRequest.setRemarks("");


        // "FT" is passed through to sendAccountAlertAck, as in the FX request.
        new AlertsPriceListReqImpl().sendAccountAlertAck(ackRequest, new ResponseCallBack<BaseResponse>(mContext) {
            @Override
            protected void onResponse(BaseResponse response) {
                if (iAccountAlertViewPresenter.isFragmentAvailable()) {
                    iAccountAlertViewPresenter.removeProgressBar();
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String responseMessage, Call call, Response response) {
                if (iAccountAlertViewPresenter.isFragmentAvailable()) {
                    iAccountAlertViewPresenter.removeProgressBar();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                return false;
            }
        }, "FT");
    }

    @SuppressWarnings("unchecked")
    public ArrayList<String> initializeTheProductTypeSpinner() {
        ArrayList<String> menu = new ArrayList<>();
        try {
            ArrayList<String> stock = new ArrayList<>();
            ArrayList<String> cfd = new ArrayList<>();
            ArrayList<String> forex = new ArrayList<>();
            ArrayList<String> unitTrust = new ArrayList<>();
            ArrayList<String> structuredProduct = new ArrayList<>();
            // The cache value is cast unchecked; a null or wrongly typed value throws, the catch
            // below logs it, and an empty menu is returned.
            ArrayList<ProductAccess> data = (ArrayList<ProductAccess>) AppCache.getInstance(mContext).get(
                    "PRODUCT_ACCESS_KEY");

            for (int i = 0; i < data.size(); i++) {
                // Each label list holds at most one entry, so repeated icons add nothing more.
                if (data.get(i).getIcon().toLowerCase()
                        .contains("EQ".toLowerCase())
                        && data.get(i).getAccess()
                        && !stock.contains(mContext.getResources().getString(R.string.ALERT_STOCK))) {
                    stock.add(mContext.getResources().getString(R.string.ALERT_STOCK));

                } else if (data.get(i).getIcon().toLowerCase()
                        .equals("CFD".toLowerCase())
                        && data.get(i).getAccess()
                        && !cfd.contains(mContext.getResources().getString(R.string.ALERT_CFD))) {
                    cfd.add(mContext.getResources().getString(R.string.ALERT_CFD));

                } else if (data.get(i).getIcon().toLowerCase()
                        .contains("FX".toLowerCase())
                        && data.get(i).getAccess()
                        && !forex.contains(mContext.getResources().getString(R.string.ALERT_FOREX))) {
                    forex.add(mContext.getResources().getString(R.string.ALERT_FOREX));

                } else if (data.get(i).getIcon().toLowerCase()
                        .contains("UT".toLowerCase())
                        && data.get(i).getAccess()
                        && !unitTrust.contains(mContext.getResources().getString(R.string.ALERT_UNITTRUST))
                        && "UT".equalsIgnoreCase(data.get(i).getIcon())) {
                    unitTrust.add(mContext.getResources().getString(R.string.ALERT_UNITTRUST));
                }
            }

            // The menu is always ordered stock, CFD, forex, unit trust, and each index is recorded
            // as its label is appended. For example, icons "CFD", "UT", "EQ", all with access,
            // give stock at 0, CFD at 1 and unit trust at 2, with fxPos untouched.
            if (stock.size() > 0) {
                menu.addAll(stock);
                setEqPos(menu.size() - 1);
            }
            if (cfd.size() > 0) {
                menu.addAll(cfd);
                setCfdPos(menu.size() - 1);
            }
            if (forex.size() > 0) {

                menu.addAll(forex);
                setFxPos(menu.size() - 1);
            }
            if (unitTrust.size() > 0) {
                menu.addAll(unitTrust);
                setUtPos(menu.size() - 1);
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return menu;
    }


    /**
     * Called from the ST, CFD and UT success handlers.
     */
    public void setLastUpdatedTime(String lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    /**
     * -1 while stock has not been added to the menu.
     */
    @Override
    public int getEqPos() {
        return eqPos;
    }

    public void setEqPos(int eqPos) {
        this.eqPos = eqPos;
    }

    /**
     * -1 while CFD has not been added to the menu.
     */
    @Override
    public int getCfdPos() {
        return cfdPos;
    }

    public void setCfdPos(int cfdPos) {
        this.cfdPos = cfdPos;
    }

    /**
     * -1 while unit trust has not been added to the menu.
     */
    @Override
    public int getUtPos() {
        return utPos;
    }

    public void setUtPos(int utPos) {
        this.utPos = utPos;
    }

    /**
     * -1 while forex has not been added to the menu.
     */
    @Override
    public int getFxPos() {
        return fxPos;
    }

    public void setFxPos(int fxPos) {
        this.fxPos = fxPos;
    }
}
