/*
 * Parses a JSON array of counters into a read-only confirmation list and totals the buy amounts of
 * the counters not marked deleted. It then sends every counter, deleted ones included, to a
 * validate or amend-validate call together with a PIN, which is encrypted when one is given.
 * sendSBPInvestmentRequest must run first, because it fills the adapter and the deleted-counter
 * list that getCounterList merges and getUpdateEntry turns into request entries. A response
 * carrying an auth token stores that token for getAuthToken and hands the merged counters to the
 * view presenter. Server errors and warnings are shown in an alert dialog.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction.confirmsbpinvest;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brivibex.phillip.R;
import com.brivibex.poems.sbpsearch.CounterList;
import com.brivibex.poems.sbpvalidate.SBPValidateRequest;
import com.brivibex.poems.sbpvalidate.SBPValidateResponse;

import common.features.base.BaseModel;
import common.features.commonviews.CommonActivity;
import common.features.regularsavingsplan.sbp.investmentinstruction.util.SBPUtil;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import network.NetworkResponseCallBack;

import requests.rsp.sbp.SearchSBPImpl;
import requests.rsp.sbp.UpdateEntry;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.Constants;
import utils.PoemsUtils;

public class ConfirmSBPModel extends BaseModel implements IConfirmSBPModelPresenter {

    /**
     * Receives the adapter, the formatted total, progress and error callbacks, and the hand-off to
     * submission; it is also passed into each network callback.
     */
    IConfirmSBPViewPresenter viewPresenter;
    /**
     * Full parsed list, deleted counters included, replaced on every sendSBPInvestmentRequest
     * call.
     */
    private List<CounterList> counterLists;
    /**
     * Counters flagged as deleted are kept out of the adapter, but getCounterList appends them, so
     * their deletion still reaches the request entries.
     */
    List<CounterList> isDeletedCounterLists;
    /**
     * Stays null until initAdapter runs; until then getCounterList returns only the deleted
     * counters, or an empty list.
     */
    MSFCommonAdapter mInvestGridAdapter = null;
    /**
     * Empty until a validate or amend-validate response carries a token, and overwritten by each
     * later one.
     */
    String authToken = "";
    /**
     * The network callbacks cast this to CommonActivity to hide the loader, so any other Context
     * type would make that cast throw.
     */
    Context mContext;

    public ConfirmSBPModel(IConfirmSBPViewPresenter sbpViewPresenter, Context context) {
        mContext = context;
        viewPresenter = sbpViewPresenter;
    }

    @Override
    public void sendSBPInvestmentRequest(String json) {
        // Gson needs the anonymous TypeToken subclass to keep the generic element type; with a raw
        // ArrayList class the elements would come back as untyped maps.
        Type founderSetType = new TypeToken<ArrayList<CounterList>>() {
        }.getType();
        counterLists = new Gson().fromJson(json, founderSetType);
        double totalOrderValue = 0;
        List<CounterList> list = new ArrayList<>();
        isDeletedCounterLists = new ArrayList<>();
        // Splits the counters: kept ones go to the adapter and into the total, and deleted ones
        // are held aside. Example: kept amounts 1000 and 250.5 plus a deleted 400 give a total of
        // 1250.5.
        for (CounterList counterList : counterLists) {
            if (!counterList.getIsDelete()) {
                list.add(counterList);
                totalOrderValue += Double.valueOf(counterList.getBuyAmount());
            } else {
                isDeletedCounterLists.add(counterList);
            }
        }
        initAdapter(list);
        // String.valueOf on a double yields text such as 1250.5 or 1000.0, which is then given
        // thousand separators for display.
        viewPresenter.initTotalValue(PoemsMobileUtils.thousandSeparator(String.valueOf(totalOrderValue)));
    }

    private void initAdapter(List<CounterList> list) {
        mInvestGridAdapter = new MSFCommonAdapter<>(mContext, list);
        // The order of this id array fixes the views[] indices used in populateFrom: 0 name, 1
        // preferred radio, 2 buy-value input, 3 row container, 4 remove button, 5 buy-value text.
        mInvestGridAdapter.setLayoutTextViews(R.layout.edit_invest_list_item, new int[]{R.id.tvCounterName, R.id.rdoPreferred, R.id.edtBuyValue, R.id.lnContainer, R.id.btnRemoveItem, R.id.tvBuyValue});
        mInvestGridAdapter.setPopulationListener(new IMSFPopulationListener<CounterList>() {
            @Override
            public void populateFrom(View v, int position, CounterList rowData, View[] views) {

                ((TextView) views[0]).setText(rowData.getCompanyName());
                // Rows are read-only on this screen: the edit field and remove button are hidden,
                // the amount shows as formatted text, and the preferred radio shows its state but
                // is disabled.
                views[2].setVisibility(View.GONE);
                ((TextView) views[5]).setText(PoemsMobileUtils.thousandSeparator(rowData.getBuyAmount()));
                views[5].setVisibility(View.VISIBLE);
                ((AppCompatRadioButton) views[1]).setChecked(rowData.getIsSelected());
                views[4].setVisibility(View.GONE);
                views[1].setEnabled(false);

                // Row shading alternates differently by device. On tablets even rows get the theme
                // colour and odd rows the divider grey; on phones it is the reverse. Example:
                // position 3 on a phone in the dark theme gets the dark grey.
                if (PoemsMobileUtils.isTablet(mContext)) {
                    if (position % 2 == 0) {
                        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                            views[3].setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                        } else {
                            views[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                        }
                    } else {
                        views[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.gray_divider));
                    }
                } else {
                    if (position % 2 != 0) {
                        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                            views[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorGray_dark));
                        } else {
                            views[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorBgLight));
                        }
                    } else {
                        views[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.gray_divider));
                    }
                }
            }

            @Override
            public void onRowCreate(View v, int position, CounterList rowData, View[] views) {
            }
        });
        // Hands the filled adapter to the view; getCounterList later reads the rows back from this
        // same adapter.
        viewPresenter.initViewFromRequest(mInvestGridAdapter);
    }

    /**
     * Builds one request entry per counter from getCounterList, kept ones first and deleted ones
     * after, writing the preferred and delete flags as Y or N. SBPUtil.removeDuplicateEntryList
     * then decides which entries are returned.
     */
    @Override
    public List<UpdateEntry> getUpdateEntry() {
        List<UpdateEntry> list = new ArrayList<>();
        if (getCounterList() != null) {
            for (CounterList counterList : getCounterList()) {
                UpdateEntry updateEntry = new UpdateEntry();
                updateEntry.setSymbol(counterList.getSymbol());
                updateEntry.setCounterID(counterList.getCounterID());
                updateEntry.setAmount(counterList.getBuyAmount());
                updateEntry.setPreffered(counterList.getIsSelected() ? "Y" : "N");
                updateEntry.setSeccd(counterList.getSeccd());
                updateEntry.setIsDelete(counterList.getIsDelete() ? "Y" : "N");
                list.add(updateEntry);
            }
        }

        return SBPUtil.removeDuplicateEntryList(list);
    }

    /**
     * Shows progress, builds the query with the language and OS version, serialises the entries to
     * JSON and sends them with the PIN to the validate endpoint. The null check covers only the
     * helper's result, so an empty entry list is still sent.
     */
    @Override
    public void sendValidateRequest(String pin) {
        List<UpdateEntry> updateEntry = getUpdateEntry();

        if (updateEntry == null) return;
        viewPresenter.showProgress();

        SBPValidateRequest sbpValidateRequest = new SBPValidateRequest();
        sbpValidateRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        sbpValidateRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));

        SearchSBPImpl sbpValidate = new SearchSBPImpl();

        // Each of the four outcome handlers below hides the progress loader itself.
        NetworkResponseCallBack<SBPValidateResponse> networkResponseCallBack = new NetworkResponseCallBack<SBPValidateResponse>(viewPresenter, mContext) {
            @Override
            protected void onResponse(SBPValidateResponse response) {
                // Only a response that carries a token stores it and moves on to submission; a
                // response without a token just hides the loader.
                if (response != null && response.getAuthToken() != null) {
                    authToken = "";
                    authToken = response.getAuthToken();
                    // Passes on the merged kept-plus-deleted counters, not only the visible rows.
                    viewPresenter.gotoSBPSubmit(getCounterList());
                }
                ((CommonActivity) mContext).hideProgressLoader();
            }

            @Override
            protected boolean onResponse(int responseCode, String msg, Call<SBPValidateResponse> call, Response<SBPValidateResponse> response) {
                // HTTP-level outcomes are forwarded unchanged to the view presenter, which handles
                // them.
                viewPresenter.onResponse(responseCode, msg, call, response);
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected boolean onError(Call<SBPValidateResponse> call, String errorCode) {
                viewPresenter.onError(call, errorCode);
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected void onResponse(SBPValidateResponse response, int requestCode) {
                // Runs the base handling first, then shows any server-side errors or warnings
                // through handleErrorWarningData.
                super.onResponse(response, requestCode);
                ((CommonActivity) mContext).hideProgressLoader();

                if (response == null) return;
                handleErrorWarningData(response.getWarnings(), response.getErrors(), response.getCode(), response.getMsg());

            }

        };
        Gson gson = new Gson();
        String arr = gson.toJson(updateEntry);
        String encryptedPIN = "";
        // An empty PIN is sent as an empty string rather than being encrypted.
        if (!pin.isEmpty()) {
            encryptedPIN = PoemsMobileUtils.encryptPIN(mContext, pin);
        }
        sbpValidate.getValidateSBPRequest(encryptedPIN, sbpValidateRequest, arr, networkResponseCallBack);

    }


    /**
     * Same flow as sendValidateRequest, but the entries go to the amend-validate endpoint; a
     * response with a token likewise stores it and moves on to submission.
     */
    @Override
    public void sendAmendValidateRequest(String pin) {
        List<UpdateEntry> updateEntry = getUpdateEntry();

        if (updateEntry == null) return;

        viewPresenter.showProgress();

        SBPValidateRequest sbpValidateRequest = new SBPValidateRequest();
        sbpValidateRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        sbpValidateRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));

        SearchSBPImpl sbpValidate = new SearchSBPImpl();

        NetworkResponseCallBack<SBPValidateResponse> networkResponseCallBack = new NetworkResponseCallBack<SBPValidateResponse>(viewPresenter, mContext) {
            @Override
            protected void onResponse(SBPValidateResponse response) {
                if (response != null && response.getAuthToken() != null) {
                    authToken = "";
                    authToken = response.getAuthToken();
                    viewPresenter.gotoSBPSubmit(getCounterList());
                }
                ((CommonActivity) mContext).hideProgressLoader();
            }

            @Override
            protected boolean onResponse(int responseCode, String msg, Call<SBPValidateResponse> call, Response<SBPValidateResponse> response) {
                viewPresenter.onResponse(responseCode, msg, call, response);
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected boolean onError(Call<SBPValidateResponse> call, String errorCode) {
                viewPresenter.onError(call, errorCode);
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected void onResponse(SBPValidateResponse response, int requestCode) {
                super.onResponse(response, requestCode);
                ((CommonActivity) mContext).hideProgressLoader();

                if (response == null) return;
                handleErrorWarningData(response.getWarnings(), response.getErrors(), response.getCode(), response.getMsg());
            }
        };
        Gson gson = new Gson();
        String arr = gson.toJson(updateEntry);
        String encryptedPIN = "";
        if (!pin.isEmpty()) {
            encryptedPIN = PoemsMobileUtils.encryptPIN(mContext, pin);
        }
        sbpValidate.amendValidateSBPRequest(encryptedPIN, sbpValidateRequest, arr, networkResponseCallBack);

    }

    /**
     * Returns a new list on every call, holding the adapter rows in display order followed by the
     * deleted counters, so adding to or removing from it leaves the adapter's own list untouched.
     */
    @Override
    public List<CounterList> getCounterList() {
        List<CounterList> counterList = new ArrayList<>();
        if (mInvestGridAdapter != null) {
            List<CounterList> list = mInvestGridAdapter.getItems();
            for (CounterList counter : list) {
                counterList.add(counter);
            }
        }

        if (isDeletedCounterLists != null) {
            for (CounterList counter : isDeletedCounterLists) {
                counterList.add(counter);
            }
        }

        return counterList;
    }

    @Override
    public String getAuthToken() {
        return authToken;
    }

    /**
     * Acts only when code is -1. It joins the errors one per line if there are any, otherwise the
     * warnings, and otherwise falls back to msg, then shows the text in a dialog. Example: errors
     * A and B give the message A, newline, B, newline.
     */
    private void handleErrorWarningData(List<Object> warnings, List<Object> errors, String code, String msg) {
        if (code.equals("-1") && viewPresenter != null) {

            StringBuilder builder = new StringBuilder();
            if (errors != null && !errors.isEmpty()) {
                for (int y = 0; y < errors.size(); y++) {
                    builder.append(errors.get(y));
                    builder.append("\n");
                }
                showError(builder, code);
            } else if (warnings != null && !warnings.isEmpty()) {
                for (int y = 0; y < warnings.size(); y++) {
                    builder.append(warnings.get(y));
                    builder.append("\n");
                }
                showError(builder, code);
            } else showError(new StringBuilder(msg), code);
        }
    }

    /**
     * Shows the text under the POEMS_LBL_TITLE string with an Ok button whose action does nothing.
     */
    private void showError(StringBuilder message, String code) {
        MSFDialog.alertDialog(mContext, 0, mContext.getString(R.string.POEMS_LBL_TITLE), message.toString(),
                "Ok", false, new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... params) {
                    }
                });
    }


}
