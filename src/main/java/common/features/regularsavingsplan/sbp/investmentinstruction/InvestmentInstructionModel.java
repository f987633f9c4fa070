/*
 * Loads the user's saved SBP investment instruction from the server and turns it into view data
 * for the presenter: a read-only counter list adapter, an ordered map of status rows and a
 * formatted total. A successful load stores the response in mSaveResponse;
 * getInvestmentCounterList later rebuilds CounterList objects from that stored response, so it
 * must only be called after a load has succeeded. getPrefferedCounter returns the preferred
 * counter ID recorded by the most recent getInvestmentCounterList call. The model also sends the
 * password-checked reactivation request and the submission-period check, and reports their results
 * back through the view presenter. Every callback touches the view only while isFragmentAvailable
 * reports true.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import com.brivibex.core.R;
import com.brivibex.json.BaseResponse;
import com.brivibex.poems.sbpsave.List;
import com.brivibex.poems.sbpsave.SBPSaveRequest;
import com.brivibex.poems.sbpsave.SBPSaveResponse;
import com.brivibex.poems.sbpsearch.CounterList;
import com.brivibex.poems.sbpvalidate.SBPValidateRequest;
import com.brivibex.poems.sbpvalidate.SBPValidateResponse;

import common.features.base.BaseModel;
import common.features.regularsavingsplan.sbp.AccountMsgType;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import network.ResponseCallBack;

import requests.rsp.sbp.SearchSBPImpl;

import retrofit2.Call;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.Constants;
import utils.PoemsUtils;

/**
 * Model class for handling logic related to investment instruction
 */

public class InvestmentInstructionModel extends BaseModel implements
        InvestInstructModelPresenter {

    /**
     * Context used for request headers, resources, colours and password encryption; the presenter
     * receives every UI update.
     */
    private Context mContext;
    private InvestInstructViewPresenter instructViewPresenter;
    /**
     * Insertion order decides row order: account status, GIRO status, then monthly amount. The map
     * is never cleared, so a repeated load replaces the values under the same keys and keeps their
     * first positions.
     */
    LinkedHashMap<String, String> descriptionList = new LinkedHashMap<>();
    MSFCommonAdapter mInvestGridAdapter = null;
    /**
     * Set only on a successful load, and read later by getInvestmentCounterList.
     */
    private SBPSaveResponse mSaveResponse;
    /**
     * Empty until getInvestmentCounterList finds a row flagged as preferred.
     */
    String sBPPrefferedCounter="";


    public InvestmentInstructionModel(InvestInstructViewPresenter presenter, Context context) {
        mContext = context;
        instructViewPresenter = presenter;
    }

    @Override
    public void sendSBPInvestmentRequest() {
        sendSBPRequest();
    }

    private void sendSBPRequest() {
        // The progress indicator is hidden on success, on a failure code and on error, but only
        // while the fragment is still available.
        instructViewPresenter.showProgress();
        SBPSaveRequest request = new SBPSaveRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        SearchSBPImpl mSearchImpl = new SearchSBPImpl();
        ResponseCallBack callBack = new ResponseCallBack<SBPSaveResponse>(mContext) {
            @Override
            protected void onResponse(SBPSaveResponse response) {
                if (instructViewPresenter.isFragmentAvailable()) {
                    instructViewPresenter.hideProgress();

                    // Store the response first so later list conversion can use it, then build the
                    // adapter, then push the description rows and the total.
                    if (response != null) {
                        mSaveResponse=response;
                        initAdapter(response);
                        addDescriptionObject(response);
                    }
                }
            }

            @Override
            protected boolean onResponse(int code, String message, Call call, retrofit2.Response response) {
                if (instructViewPresenter.isFragmentAvailable()) {
                    instructViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                if (instructViewPresenter.isFragmentAvailable()) {
                    instructViewPresenter.hideProgress();
                }
                return false;
            }
        };

        mSearchImpl.getSaveSBPRequest(request, callBack);
    }

    @Override
    public void sendValidateReActivateSBPRequest(String password) {
        // Sends the reactivation request with an encrypted PIN. The reply becomes an
        // AccountMsgType for the message dialog.
        instructViewPresenter.showProgress();
        SBPValidateRequest request = new SBPValidateRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        SearchSBPImpl mSearchImpl = new SearchSBPImpl();
        ResponseCallBack callBack = new ResponseCallBack<SBPValidateResponse>(mContext) {
            @Override
            protected void onResponse(SBPValidateResponse response) {
                if (instructViewPresenter.isFragmentAvailable()) {
                    instructViewPresenter.hideProgress();

                    if (response != null) {

                        AccountMsgType accountMsgType = new AccountMsgType();

                        // When warnings are present, only the first one is shown, and the status
                        // tag lets the dialog handle it as a reactivation case. Otherwise the
                        // title, message, GIRO URL and auth token are copied, with null replaced
                        // by "".
                        if (response.getWarnings() != null && response.getWarnings().size() > 0) {
                            String strError = "";
                            strError = response.getWarnings().get(0) == null ? "" : (String) response.getWarnings().get(0);
                            accountMsgType.setDescription(strError);
                            accountMsgType.setReactivateStatus("SBP_REACTIVATE_STATUS");
                        } else {
                            String sTitle = response.getTitle() == null ? "" : response.getTitle();
                            String sMsg = response.getMessage() == null ? "" : response.getMessage();
                            String giroURL = response.getGiroURL() == null ? "" : response.getGiroURL();
                            String authToken = response.getAuthToken() == null ? "" : response.getAuthToken();
                            accountMsgType.setTitle(sTitle);
                            accountMsgType.setDescription(sMsg);
                            accountMsgType.setUrlDownload(giroURL);
                            accountMsgType.setEncryptPIN(authToken);
                        }
                        instructViewPresenter.showMsgDialog(accountMsgType);
                    }
                }
            }

            @Override
            protected boolean onResponse(int code, String message, Call call, retrofit2.Response response) {
                if (instructViewPresenter.isFragmentAvailable()) {
                    instructViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                if (instructViewPresenter.isFragmentAvailable()) {
                    instructViewPresenter.hideProgress();
                }
                return false;
            }
        };

        // An empty password is sent as an empty string and is not encrypted.
        String encryptpin = "";
        if (!password.isEmpty())
            encryptpin = PoemsMobileUtils.encryptPIN(mContext, password);

        mSearchImpl.sendValidateReActivateSBPRequest(encryptpin, request, callBack);
    }

    @Override
    public String getPrefferedCounter() {
        return sBPPrefferedCounter;
    }

    @Override
    public void checkSubmissionPeriod(String SBP_TYPE, String authtoken) {

        // The request carries only the OS version and the plan type. The auth token is not sent
        // and is only handed on to goToEditOrSearch.
        instructViewPresenter.showProgress();
        SearchSBPImpl mSearchImpl = new SearchSBPImpl();
        ResponseCallBack callBack = new ResponseCallBack<BaseResponse>(mContext) {
            @Override
            protected void onResponse(BaseResponse response) {
                if (instructViewPresenter.isFragmentAvailable()) {
                    instructViewPresenter.hideProgress();
                    // Only a successful response moves on, and its body is ignored. A failure code
                    // or an error just hides progress and stays on the screen.
                    instructViewPresenter.goToEditOrSearch(SBP_TYPE, authtoken);
                }
            }

            @Override
            protected boolean onResponse(int code, String message, Call call, retrofit2.Response response) {
                if (instructViewPresenter.isFragmentAvailable()) {
                    instructViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                if (instructViewPresenter.isFragmentAvailable()) {
                    instructViewPresenter.hideProgress();
                }
                return false;
            }
        };

        mSearchImpl.sendSubmissionPeriodSBPRequest(PoemsUtils.getOSVersion(mContext), SBP_TYPE, callBack);
    }

    /**
     * Null fields become empty strings so each of the three rows is always added. The total row is
     * set only when the response has a total, formatted with thousand separators.
     */
    private void addDescriptionObject(SBPSaveResponse response) {

        String accountStatus = response.getSbpStatus() != null ? response.getSbpStatus() : "";
        descriptionList.put(mContext.getResources().getString(R.string.SBP_ACCOUNT_STATUS), accountStatus);

        String GIROStatus = response.getGiroStatus() != null ? (response.getGiroStatus()) : "";
        descriptionList.put(mContext.getResources().getString(R.string.GIRO_STATUS), GIROStatus);

        String monthinvestment = response.getAmount() != null ? response.getAmount() : "";
        descriptionList.put(mContext.getResources().getString(R.string.GROSS_MONTHLY_INVESTMENT_AMOUNT), monthinvestment);
        instructViewPresenter.addDescription(descriptionList);

        if (response.getTotal() != null) {
            String total = response.getTotal();

            String totalval = PoemsMobileUtils.thousandSeparator(total);
            instructViewPresenter.setTotalBottom(totalval);
        }
    }

    private void initAdapter(SBPSaveResponse response) {
        // Each item from the response list becomes one read-only row.
        mInvestGridAdapter = new MSFCommonAdapter<List>(mContext, (response.getList()));
        // The order of these IDs sets the viewHolders indices: 0 name, 1 preferred radio, 2 buy
        // value text, 3 row container, 4 buy value input, 5 remove button.
        mInvestGridAdapter.setLayoutTextViews(com.brivibex.phillip.R.layout.edit_invest_list_item,
                new int[]{com.brivibex.phillip.R.id.tvCounterName, com.brivibex.phillip.R.id.rdoPreferred, com.brivibex.phillip.R.id.tvBuyValue, com.brivibex.phillip.R.id.lnContainer,com.brivibex.phillip.R.id.edtBuyValue,com.brivibex.phillip.R.id.btnRemoveItem});
        mInvestGridAdapter.setPopulationListener(new IMSFPopulationListener<List>() {
            @Override
            public void populateFrom(View view, int position, List item, View[] viewHolders) {
                ((TextView) viewHolders[0]).setText(item.getCompanyName());
                ((TextView) viewHolders[2]).setText(PoemsMobileUtils.thousandSeparator(item.getNetamt()));
                // Show the amount as text. The radio's listener is cleared before setChecked, so a
                // recycled row's old listener does not fire while the row is being filled.
                viewHolders[2].setVisibility(View.VISIBLE);
                ((RadioButton) viewHolders[1]).setOnCheckedChangeListener(null);
                // Hide the input field and the remove button, because rows on this screen cannot
                // be edited.
                viewHolders[4].setVisibility(View.GONE);
                viewHolders[5].setVisibility(View.GONE);
                ((AppCompatRadioButton) viewHolders[1]).setChecked(isPreferred(item.getPreffered()));
                // The radio only shows whether the row is preferred; disabling it stops the user
                // from changing the choice here.
                AppCompatRadioButton radioButton = (AppCompatRadioButton) viewHolders[1];
                radioButton.setEnabled(false);
                // Row stripes flip by device. On a tablet, even rows use black in the dark theme
                // or white otherwise, and odd rows use gray_divider. On a phone it is the reverse:
                // position 3 gets colorGray_dark in the dark theme or colorBgLight otherwise, and
                // position 2 gets gray_divider.
                if (PoemsMobileUtils.isTablet(mContext)) {
                    if (position % 2 == 0) {
                        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK)
                            viewHolders[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.phillip.R.color.colorBlack));
                        else
                            viewHolders[3].setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                    } else {
                        viewHolders[3].setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_divider));
                    }
                } else if (position % 2 != 0) {
                    if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK)
                        viewHolders[3].setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorGray_dark));
                    else
                        viewHolders[3].setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorBgLight));
                } else {
                    viewHolders[3].setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_divider));
                }
            }

            // No extra setup when a row is created; all binding happens in populateFrom.
            @Override
            public void onRowCreate(View view, int position, List item, View[] viewHolders) {
            }
        });

        // Passes the finished adapter to the view, which attaches it to its list.
        instructViewPresenter.initViewFromRequest(mInvestGridAdapter);

    }


    /**
     * Only "y" in either case counts as preferred; null and empty give false.
     */
    private boolean isPreferred(String preferred) {
        return preferred != null && !preferred.isEmpty() && "y".equalsIgnoreCase(preferred);
    }


    /**
     * Rebuilds the editable counter list from the stored save response and resets the preferred
     * counter ID before scanning.
     */
    @Override
    public java.util.List<CounterList> getInvestmentCounterList() {
        sBPPrefferedCounter="";
        java.util.List<CounterList> investList = new ArrayList<>();
        for(List obj: mSaveResponse.getList()) {
            CounterList counterListObj = new CounterList();
            counterListObj.setCounterID(obj.getCounterID() == null ? "" : obj.getCounterID());
            counterListObj.setSymbol(obj.getSymbol() == null ? "" : obj.getSymbol());
            counterListObj.setMarket(obj.getMarket() == null ? "" : obj.getMarket());
            counterListObj.setSeccd(obj.getSeccd() == null ? "" : obj.getSeccd());
            counterListObj.setExchange(obj.getExchange() == null ? "" : obj.getExchange());
            // Commas are stripped so the amount is a plain number string, for example "1,200.50"
            // becomes "1200.50".
            counterListObj.setBuyAmount(obj.getNetamt() == null ? "" : (obj.getNetamt().replace(",", "")));
            counterListObj.setLdp("");
            counterListObj.setCompanyName(obj.getCompanyName() == null ? "" : obj.getCompanyName());
            counterListObj.setCompanyCode(obj.getCompanyCode() == null ? "" : obj.getCompanyCode());
            counterListObj.setOrignetamt(obj.getOrignetamt() == null ? "" : obj.getOrignetamt());
            counterListObj.setIsDelete(false);

            // If more than one row is flagged as preferred, each is marked selected, but the ID of
            // the last one is kept.
            if ("Y".equalsIgnoreCase(obj.getPreffered())) {
                counterListObj.setIsSelected(true);
                sBPPrefferedCounter=obj.getCounterID();
            }
            else
                counterListObj.setIsSelected(false);

            investList.add(counterListObj);
        }
        return investList;
    }
}
