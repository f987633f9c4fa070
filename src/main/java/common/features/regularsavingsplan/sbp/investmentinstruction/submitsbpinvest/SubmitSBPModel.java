/*
 * Turns a JSON list of counters into a read-only investment summary and submits it as a new or an
 * amended plan. initSBPInvestmentView must run first: it parses the counters, keeps the deleted
 * ones aside, gives the visible ones to the list adapter and reports their buy total. Both send
 * methods then rebuild the full entry list from the adapter's items plus the deleted counters,
 * drop duplicate counter IDs and post the list as JSON. The response's title, message and giro URL
 * go to a popup through the view presenter. Progress is shown before each call and hidden in each
 * callback while the fragment is still available.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction.submitsbpinvest;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brivibex.phillip.R;
import com.brivibex.poems.sbpsearch.CounterList;
import com.brivibex.poems.sbpvalidate.SBPValidateRequest;
import com.brivibex.poems.sbpvalidate.SBPValidateResponse;

import common.features.regularsavingsplan.sbp.AccountMsgType;
import common.features.regularsavingsplan.sbp.investmentinstruction.util.SBPUtil;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import network.ResponseCallBack;

import requests.rsp.sbp.SearchSBPImpl;
import requests.rsp.sbp.UpdateEntry;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.Constants;
import utils.PoemsUtils;

public class SubmitSBPModel implements ISubmitSBPModelPresenter {

    ISubmitSBPViewPresenter viewPresenter;
    Context mContext;
    /**
     * Stays null until initSBPInvestmentView runs; until then getCounterList yields only the
     * deleted counters.
     */
    MSFCommonAdapter mInvestGridAdapter = null;
    /**
     * Every parsed counter, deleted or not; later steps read the adapter and isDeletedCounterLists
     * instead of this list.
     */
    List<CounterList> counterLists;
    /**
     * Counters flagged as deleted: left out of the displayed list, but appended after the visible
     * items whenever the entry list is built.
     */
    List<CounterList> isDeletedCounterLists;

    public SubmitSBPModel(ISubmitSBPViewPresenter viewPresenter, Context context) {
        this.mContext = context;
        this.viewPresenter = viewPresenter;
    }

    @Override
    public void initSBPInvestmentView(String counters) {
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds CounterList
        // objects rather than plain maps.
        Type listType = new TypeToken<ArrayList<CounterList>>() {
        }.getType();
        Gson gson = new Gson();
        counterLists = gson.fromJson(counters, listType);
        isDeletedCounterLists = new ArrayList<>();
        List<CounterList> counterLists1 = new ArrayList<>();

        double totalAmount = 0;

        for (CounterList counterList : counterLists) {
            if (!counterList.getIsDelete()) {
                counterLists1.add(counterList);
                // Each visible buy amount must be an integer string, or Integer.valueOf throws
                // NumberFormatException.
                totalAmount += Integer.valueOf(counterList.getBuyAmount());
            } else {
                isDeletedCounterLists.add(counterList);
            }
        }
        initAdapter(counterLists1);
        // Example: visible amounts "1000" and "500" sum to 1500.0, and String.valueOf turns that
        // into "1500.0" before the thousand separator is applied.
        String thousandSeparatorTotalAmount = PoemsMobileUtils.thousandSeparator(String.valueOf(totalAmount));

        viewPresenter.initTotalValue(thousandSeparatorTotalAmount);
    }

    @Override
    public void sendSBPInvestmentRequest(String sbpDate) {

        List<UpdateEntry> updateEntryList = getUpdateEntry();
        if (updateEntryList == null) return;

        // The entry list is built before progress is shown, so the early return above leaves no
        // spinner behind.
        viewPresenter.showProgress();

        SBPValidateRequest mRequest = new SBPValidateRequest();
        mRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        mRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));

        SearchSBPImpl searchSBP = new SearchSBPImpl();
        ResponseCallBack<SBPValidateResponse> responseCallBack = new ResponseCallBack<SBPValidateResponse>(mContext) {
            @Override
            protected void onResponse(SBPValidateResponse object) {
                // Once the fragment is gone the view is left untouched, including the progress
                // indicator.
                if (!viewPresenter.isFragmentAvailable()) return;

                viewPresenter.hideProgress();
                if (object != null) {
                    // Only non-null response fields are copied, so absent ones keep whatever
                    // AccountMsgType starts with.
                    AccountMsgType accountMsgType = new AccountMsgType();
                    if (object.getTitle() != null)
                        accountMsgType.setTitle(object.getTitle());
                    if (object.getMessage() != null)
                        accountMsgType.setDescription(object.getMessage());
                    if (object.getGiroURL() != null)
                        accountMsgType.setUrlDownload(object.getGiroURL());
                    viewPresenter.gotoMessagePopUpForSearch(accountMsgType);
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call call, Response response) {
                // Server error codes and transport failures both just hide progress and return
                // false; no message is shown from here.
                if (!viewPresenter.isFragmentAvailable()) return false;
                viewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                if (!viewPresenter.isFragmentAvailable()) return false;
                viewPresenter.hideProgress();
                return false;
            }
        };
        // The entries travel as a JSON string next to the request object, which carries only
        // language and OS version.
        searchSBP.submitSBPRequest(sbpDate, mRequest, new Gson().toJson(updateEntryList), responseCallBack);
    }

    /**
     * Same flow as sendSBPInvestmentRequest, but it calls the amend endpoint and opens the amend
     * popup.
     */
    @Override
    public void sendAmendSBPInvestmentRequest(String sbpDate) {
        List<UpdateEntry> updateEntryList = getUpdateEntry();
        if (updateEntryList == null) return;
        viewPresenter.showProgress();
        SBPValidateRequest mRequest = new SBPValidateRequest();
        mRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        mRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));

        SearchSBPImpl searchSBP = new SearchSBPImpl();
        ResponseCallBack<SBPValidateResponse> responseCallBack = new ResponseCallBack<SBPValidateResponse>(mContext) {
            @Override
            protected void onResponse(SBPValidateResponse object) {
                if (!viewPresenter.isFragmentAvailable()) return;
                viewPresenter.hideProgress();
                if (object != null) {
                    AccountMsgType accountMsgType = new AccountMsgType();
                    if (object.getTitle() != null)
                        accountMsgType.setTitle(object.getTitle());
                    if (object.getMessage() != null)
                        accountMsgType.setDescription(object.getMessage());
                    if (object.getGiroURL() != null)
                        accountMsgType.setUrlDownload(object.getGiroURL());
                    viewPresenter.gotoMessagePopUpForAmend(accountMsgType);
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call call, Response response) {
                if (!viewPresenter.isFragmentAvailable()) return false;
                viewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                if (!viewPresenter.isFragmentAvailable()) return false;
                viewPresenter.hideProgress();
                return false;
            }
        };
        searchSBP.amendSubmitSBPRequest(sbpDate, mRequest, new Gson().toJson(updateEntryList), responseCallBack);

    }

    /**
     * Binds the visible counters to edit_invest_list_item for display only and hands the adapter
     * to the view. references follows the ID array order: 0 is the name, 1 the preferred radio, 2
     * the editable amount, 3 the row container, 4 the remove button and 5 the amount text.
     */
    private void initAdapter(List<CounterList> counterLists) {
        mInvestGridAdapter = new MSFCommonAdapter<>(mContext, counterLists);
        mInvestGridAdapter.setLayoutTextViews(R.layout.edit_invest_list_item,
                new int[]{R.id.tvCounterName, R.id.rdoPreferred, R.id.edtBuyValue, R.id.lnContainer, R.id.btnRemoveItem, R.id.tvBuyValue});
        mInvestGridAdapter.setPopulationListener(new IMSFPopulationListener<CounterList>() {
            @Override
            public void populateFrom(View convertView, int position, CounterList item, View[] references) {

                ((TextView) references[0]).setText(item.getCompanyName());

                // The edit field is hidden, the formatted amount is shown instead and the
                // preferred radio is disabled, so rows cannot be changed on this screen.
                references[2].setVisibility(View.GONE);
                ((TextView) references[5]).setText(PoemsMobileUtils.thousandSeparator(item.getBuyAmount()));
                references[5].setVisibility(View.VISIBLE);

                RadioButton radioButton = (RadioButton) references[1];
                radioButton.setChecked(item.getIsSelected());
                radioButton.setEnabled(false);
                // Striping differs by device: on tablets even positions get the theme colour
                // (black in dark theme, white otherwise) and odd ones gray_divider; on phones odd
                // positions get the theme colour (dark gray or light background) and even ones
                // gray_divider.
                if (PoemsMobileUtils.isTablet(mContext)) {
                    if (position % 2 == 0) {
                        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK)
                            references[3].setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                        else
                            references[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                    } else {
                        references[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.gray_divider));
                    }
                } else {
                    if (position % 2 != 0) {
                        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK)
                            references[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorGray_dark));
                        else
                            references[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorBgLight));
                    } else {
                        references[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.gray_divider));
                    }
                }

            }

            // Nothing is set up at row creation; all binding happens in populateFrom.
            @Override
            public void onRowCreate(View convertView, int position, CounterList item, View[] references) {

            }
        });
        viewPresenter.initViewFromRequest(mInvestGridAdapter);
    }

    /**
     * Visible counters come before deleted ones, and the duplicate filter keeps the first position
     * per counter ID, replacing it only with a later "N" entry. Example: if counter A is in the
     * adapter (isDelete N) and also in the deleted list (Y), the later Y entry is dropped and A is
     * sent as not deleted.
     */
    @Override
    public List<UpdateEntry> getUpdateEntry() {
        List<UpdateEntry> updateEntryList = new ArrayList<>();
        if (getCounterList() != null) {
            for (CounterList counterList : getCounterList()) {
                UpdateEntry updateEntry = new UpdateEntry();
                updateEntry.setSymbol(counterList.getSymbol());
                updateEntry.setCounterID(counterList.getCounterID());
                updateEntry.setAmount(counterList.getBuyAmount());
                // Booleans become "Y"/"N" strings; the duplicate filter compares isDelete against
                // "N".
                updateEntry.setPreffered((counterList.getIsSelected()) ? "Y" : "N");
                updateEntry.setSeccd(counterList.getSeccd());
                updateEntry.setIsDelete(counterList.getIsDelete() ? "Y" : "N");
                updateEntryList.add(updateEntry);
            }
        }
        return SBPUtil.removeDuplicateEntryList(updateEntryList);
    }

    /**
     * Returns a new list on each call, adapter items first and deleted counters after, so callers
     * can change it without touching the adapter.
     */
    public List<CounterList> getCounterList() {
        List<CounterList> allCounterList = new ArrayList<>();
        if (mInvestGridAdapter != null) {
            // Unchecked cast of the adapter's items to CounterList.
            for (CounterList counterList : (List<CounterList>) mInvestGridAdapter.getItems()) {
                allCounterList.add(counterList);
            }
        }
        if (isDeletedCounterLists != null) {
            for (CounterList counterList : isDeletedCounterLists) {
                allCounterList.add(counterList);
            }
        }
        return allCounterList;
    }
}
