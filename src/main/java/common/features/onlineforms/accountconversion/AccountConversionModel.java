/*
 * Runs the account conversion screen. It loads the conversion info, sets each service option's
 * subscribed state from agreement flags kept in AppCache, builds the option list adapter and the
 * two linked texts, and later submits the ticked options. getAccountConversionOptions must succeed
 * before the rest is useful, because it fills mResponse, listOptionConversions and
 * passwordRequire; the row click handlers, postAccountConversion and isPasswordRequire all read
 * these. Ticking a checkbox updates both the cached flag and the in-memory list, so a submit sends
 * what the user last ticked. Every network outcome hides the progress bar.
 */
package common.features.onlineforms.accountconversion;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brivibex.core.R;
import com.brivibex.poems.accountconversioninfo.AccountConversionInfoRequest;
import com.brivibex.poems.accountconversioninfo.AccountConversionInfoResponse;
import com.brivibex.poems.accountconversioninfo.ServiceOptionList;
import com.brivibex.poems.accountconversionsubmit.AccountConversionSubmitRequest;
import com.brivibex.poems.accountconversionsubmit.AccountConversionSubmitResponse;
import com.brivibex.poems.accountconversionsubmit.Headers;

import common.features.profit_and_loss.util.PNLUtil;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.List;

import network.ResponseCallBack;

import requests.onlineforms.OnlineFormsReqImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.AppCache;
import utils.PoemsUtils;

public class AccountConversionModel implements AccountConversionModelPresenter {

    /**
     * Null until a valid info response arrives. The row handlers read it, and those handlers are
     * only attached by initAdapter, which runs after this field is set.
     */
    AccountConversionInfoResponse mResponse;
    /**
     * Starts empty and is replaced by the server's list on a valid response. A submit before that
     * sends an empty service string.
     */
    private List<ServiceOptionList> listOptionConversions = new ArrayList<>();
    private AccountConversionViewPresenter mViewPresenter;
    private MSFCommonAdapter adapter;
    private Context mContext;
    /**
     * AppCache keys. IS_SWITCH controls list visibility, and the two agreement keys hold the MMF
     * and MCF checkbox states between visits.
     */
    private static final String IS_SWITCH = "IS_SWITCH";
    private static final String I_AGREE = "I_AGREE_AC";
    private static final String I_AGREE_MFC = "I_AGREE_AC_MFC";

    String accountConversionText;
    String accountConversionSpan;
    String accountMessageText;
    String accountMessageSpan;
    /**
     * Stays false until a valid info response sets it.
     */
    boolean passwordRequire;

    public AccountConversionModel(AccountConversionViewPresenter viewPresenter, Context mContext) {
        this.mViewPresenter = viewPresenter;
        this.mContext = mContext;
    }

    @Override
    public void initVariable() {
    }

    /**
     * Builds two texts, each with one clickable link phrase. The bold span runs from index 0 to
     * length - 1, so the last character is left out of it.
     */
    private void setSpanTextToTextView(final AccountConversionInfoResponse data) {
        accountConversionText = mContext.getString(R.string.ACCOUNT_CONVERSION_CONVERT_ACCOUNT_TEXT);
        accountConversionSpan = mContext.getString(R.string.ACCOUNT_CONVERSION_CASH_PLUS_ACCOUNT);
        accountMessageText = mContext.getString(R.string.ACCOUNT_CONVERSION_REQUEST_MESSAGE);
        accountMessageSpan = mContext.getString(R.string.ACCOUNT_CONVERSION_REQUEST_MESSAGE_SPAN);
        SpannableString ss  = new SpannableString(accountConversionText);
        final StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // The account document URL is percent-encoded with Uri.encode before it is placed
                // inside the viewer's query string. Without this, its own '&' or '?' would split
                // the outer query.
                mViewPresenter.callWebFragment(accountConversionSpan, "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(data.getCashplusAcctUrl()));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(mContext.getResources().getColor(R.color.chart_blue));
            }
        };

        // The link phrase must appear inside the full text. If it is missing, indexOf gives -1 and
        // setSpan is handed a negative start.
        int startIndexOfLink = ss.toString().indexOf(accountConversionSpan);
        ss.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + accountConversionSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(boldSpan, 0, ss.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString sss  = new SpannableString(accountMessageText);

        ClickableSpan clickableSpan02 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // Unlike the first link, the terms URL is passed through exactly as the response
                // gives it.
                mViewPresenter.callWebFragment(accountMessageSpan, data.getCashplusTCUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(mContext.getResources().getColor(R.color.chart_blue));
            }
        };

        int startIndexOfLink02 = sss.toString().indexOf(accountMessageSpan);
        sss.setSpan(clickableSpan02, startIndexOfLink02, startIndexOfLink02 + accountMessageSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The account type is formatted into an HTML resource string, which is then parsed into
        // styled text.
        mViewPresenter.setTextOnTextViewYourAccount(PNLUtil.fromHtml(mContext.getString(R.string.ACCOUNT_CONVERSION_YOUR_ACCOUNT_TEXT, data.getAccountType())));
        mViewPresenter.setTextOnTextViewConvertAccount(ss);
        mViewPresenter.setTextOnTextViewMessage(sss);

    }

    /**
     * Each call builds a new adapter over the current list reference. The id array sets the order
     * of cellViews: 0 title, 1 learn more, 2 title info, 3 checkbox, 4 learn more icon.
     */
    private void initAdapter() {
        adapter = new MSFCommonAdapter<>(mContext, listOptionConversions);
        adapter.setLayoutTextViews(com.brivibex.phillip.R.layout.account_revision_options_cell, new int[]{com.brivibex.phillip.R.id.textview_title, com.brivibex.phillip.R.id.textview_learn_more, com.brivibex.phillip.R.id.textview_title_info, com.brivibex.phillip.R.id.checkBox, com.brivibex.phillip.R.id.textview_learn_more_icon});
        adapter.setPopulationListener(new IMSFPopulationListener<ServiceOptionList>() {
            @Override
            public void populateFrom(View row, int position, final ServiceOptionList object, View[] cellViews) {
                ((TextView) cellViews[0]).setText(object.getServiceToDesc());
                ((TextView) cellViews[0]).setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                ((CheckBox) cellViews[3]).setChecked(object.getSubscribed());
                ((CheckBox) cellViews[3]).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // MMF opens its terms disclaimer only when it is ticked, but both ticking
                        // and unticking store the flag. MCF only stores its flag. Any other
                        // serviceTo value skips the switch and only updates the list below.
                        switch (object.getServiceTo()) {
                            case "MMF":
                                if (isChecked) {
                                    mViewPresenter.callDisclaimerWebFragment(mContext.getString(R.string.ACCOUNT_CONVERSION_MMF_TERM_CONDITION), mResponse.getMmfTCUrl());
                                }
                                storeIAgree(mContext, isChecked);
                                break;
                            case "MCF":
                                storeIAgreeMFC(mContext, isChecked);
                                break;
                        }
                        // Only the first item whose serviceTo matches, ignoring case, is updated.
                        for (ServiceOptionList item : listOptionConversions) { // Keep the backing list in sync with the checkbox
                            if (item.getServiceTo().equalsIgnoreCase(object.getServiceTo())) {
                                item.setSubscribed(isChecked);
                                break;
                            }
                        }
                    }
                });
                // Both info views get the asset font that setMacrows loads.
                setMacrows(((TextView) cellViews[2]));
                setMacrows(((TextView) cellViews[4]));
                cellViews[2].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (object.getServiceTo()) {
                            case "MMF":
                                // The info text holds a literal backslash-n sequence. Replacing it
                                // with the platform line separator turns "a\nb" into two lines.
                                mViewPresenter.showMessageDescription(mResponse.getMmfInfo().replace("\\n", System.getProperty("line.separator")), view);
                                break;
                            case "MCF":
                                mViewPresenter.showMessageDescription(mResponse.getMcfInfo().replace("\\n", System.getProperty("line.separator")), view);
                                break;
                        }
                    }
                });
                // The learn more view opens the matching web page for this option. Options other
                // than MMF or MCF do nothing when clicked.
                cellViews[1].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (object.getServiceTo()) {
                            case "MMF":
                                mViewPresenter.callWebFragment(mContext.getString(R.string.ACCOUNT_CONVERSION_LEARN_MORE), mResponse.getMmfLearnmoreUrl());
                                break;
                            case "MCF":
                                mViewPresenter.callWebFragment(mContext.getString(R.string.ACCOUNT_CONVERSION_LEARN_MORE), mResponse.getMcfLearnmoreUrl());
                                break;
                        }
                    }
                });
            }

            @Override
            public void onRowCreate(View row, int position, ServiceOptionList object, View[] cellViews) {

            }
        });

        mViewPresenter.setAdapterListOption(adapter);
    }

    /**
     * Loads the typeface from the asset path named in resources and applies it. This happens again
     * on every call, which means on every row bind.
     */
    private void setMacrows(TextView txt) {
        Typeface tf = null;
        String fontPath= mContext.getResources().getString(com.brivibex.phillip.R.string.fontPath);
        tf = Typeface.createFromAsset(mContext.getAssets(), fontPath);

        txt.setTypeface(tf);
    }

    /**
     * Fetches conversion info with the OS version and language. On a valid response it fills the
     * model's state and builds the list and texts.
     */
    @Override
    public void getAccountConversionOptions() {
        mViewPresenter.showProgressBar();
        final OnlineFormsReqImpl userTransactionReq = new OnlineFormsReqImpl();
        AccountConversionInfoRequest request = new AccountConversionInfoRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        userTransactionReq.getAccountConversionOptions(new ResponseCallBack<AccountConversionInfoResponse>(mContext) {
            @Override
            protected void onResponse(AccountConversionInfoResponse response) {
                mViewPresenter.hideProgressBar();
                // List visibility follows the validity flag before the branch runs, so an invalid
                // response also hides the list.
                mViewPresenter.setVisibleList(response.getIsValid());
                if (response.getIsValid()) {
                    mViewPresenter.passwordRequire(response.getPasswordRequire());
                    passwordRequire = response.getPasswordRequire();
                    // The list reference is swapped before initAdapter, so the new adapter shows
                    // the server's options.
                    listOptionConversions = response.getServiceOptionList();
                    mResponse = response;

                    // The cached agreement flags override whatever subscribed state the server
                    // sent. MMF defaults to false and MCF to true when nothing is stored.
                    for (int i = 0; i < listOptionConversions.size(); i++) {
                        switch (listOptionConversions.get(i).getServiceTo()) {
                            case "MMF":
                                listOptionConversions.get(i).setSubscribed(getIAgree(mContext));
                                break;
                            case "MCF":
                                listOptionConversions.get(i).setSubscribed(getIAgreeMFC(mContext));
                                break;
                        }
                    }

                    // The adapter must be built after the loop so rows show the overridden flags.
                    // The span texts need the response for their URLs and account type.
                    initAdapter();
                    setSpanTextToTextView(response);
                    // With no stored switch value, getSwitch returns false and the list stays
                    // hidden.
                    if (getSwitch(mContext)) {
                        mViewPresenter.showListView();
                    } else {
                        mViewPresenter.hideListView();
                    }
                } else {
                    // For an invalid response the main view is hidden and the server's message is
                    // shown instead.
                    mViewPresenter.hideMainView();
                    mViewPresenter.setTextOnTextViewValid(response.getMsg());
                }
            }

            // Server errors only hide the progress bar. No message or view change happens here.
            @Override
            protected boolean onResponse(int statusCode, String serverErrorMsg, Call call, Response response) {
                mViewPresenter.hideProgressBar();
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                mViewPresenter.hideProgressBar();
                return false;
            }
        }, request);

    }

    @Override
    public void postAccountConversion(String pinNum) {
        mViewPresenter.showProgressBar();
        final OnlineFormsReqImpl userTransactionReq = new OnlineFormsReqImpl();
        String selectedServiceTo = "";
        // Joins the serviceTo values of the subscribed items with commas, in list order. For
        // example, MMF ticked and MCF ticked gives "MMF,MCF", only MCF gives "MCF", and none gives
        // "".
        for (int i = 0; i < listOptionConversions.size(); i++) {
            if (listOptionConversions.get(i).getSubscribed()) {
                if (selectedServiceTo.isEmpty()) {
                    selectedServiceTo = listOptionConversions.get(i).getServiceTo();
                } else {
                    selectedServiceTo = selectedServiceTo + "," + listOptionConversions.get(i).getServiceTo();
                }
            }
        }
        AccountConversionSubmitRequest request = new AccountConversionSubmitRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setConvertTo("CP");
        Headers headers = new Headers();
        // A null pin leaves the headers without an encrypted PIN.
        if (pinNum != null) {
            headers.setEncryptedPIN(PoemsMobileUtils.encryptPIN(mContext, pinNum));
        }
        request.setHeaders(headers);
        request.setServiceTo(selectedServiceTo);
        userTransactionReq.postAccountConversion(new ResponseCallBack<AccountConversionSubmitResponse>(mContext) {
            @Override
            protected void onResponse(AccountConversionSubmitResponse response) {

                // On success the response body is not read. The progress bar is hidden and the
                // screen moves to history.
                mViewPresenter.hideProgressBar();
                mViewPresenter.moveToHistory();

            }

            @Override
            protected boolean onResponse(int statusCode, String serverErrorMsg, Call call, Response response) {
                mViewPresenter.hideProgressBar();
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                mViewPresenter.hideProgressBar();
                return false;
            }
        }, request);
    }

    @Override
    public boolean isPasswordRequire() {
        return passwordRequire;
    }

    @Override
    public void storeSwitch(Context context, boolean value) {
        AppCache.getInstance(context).put(IS_SWITCH, value);
    }

    /**
     * Static, so other code can read it without a model. It returns false when the key has never
     * been stored.
     */
    public static boolean getSwitch(Context context) {
        boolean value = false;
        if (AppCache.getInstance(context).contains(IS_SWITCH))
            value = (boolean) AppCache.getInstance(context).get(IS_SWITCH);
        return value;
    }


    public static void storeIAgree(Context context, boolean value) {
        AppCache.getInstance(context).put(I_AGREE, value);
    }

    /**
     * Returns false when the key has never been stored, so MMF starts unticked.
     */
    public static boolean getIAgree(Context context) {
        boolean value = false;
        if (AppCache.getInstance(context).contains(I_AGREE))
            value = (boolean) AppCache.getInstance(context).get(I_AGREE);
        return value;
    }

    public static void storeIAgreeMFC(Context context, boolean value) {
        AppCache.getInstance(context).put(I_AGREE_MFC, value);
    }

    /**
     * Defaults to true when the key has never been stored, so MCF starts ticked until the user
     * unticks it.
     */
    public static boolean getIAgreeMFC(Context context) {
        boolean value = true;
        if (AppCache.getInstance(context).contains(I_AGREE_MFC))
            value = (boolean) AppCache.getInstance(context).get(I_AGREE_MFC);
        return value;
    }
}
