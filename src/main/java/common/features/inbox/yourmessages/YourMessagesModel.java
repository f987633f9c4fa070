/*
 * Loads the signed-in account's inbox messages and the list of message types through InboxReqImpl,
 * then turns each result into an adapter and hands it to the view presenter. Each message request
 * sends the last server time stamp saved for the account, and each successful reply overwrites it.
 * The type names feed the spinner, and the matching type objects are kept for
 * getMessageTypesArrayList. getMessageTypeList should finish before the type list is read; until
 * then that list is empty.
 */
package common.features.inbox.yourmessages;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivibex.phillip.R;
import com.brivibex.poems.alertsannouncementalerts.AlertsAnnouncementAlertsResponse;
import com.brivibex.poems.alertsannouncementalerts.Announcement;
import com.brivibex.poems.inboxmessage.InboxMessageRequest;
import com.brivibex.poems.inboxmessage.InboxMessageResponse;
import com.brivibex.poems.inboxmessage.Message;
import com.brivibex.poems.inboxmessagetype.InboxMessageTypeRequest;
import com.brivibex.poems.inboxmessagetype.InboxMessageTypeResponse;
import com.brivibex.poems.inboxmessagetype.MessagesType;

import common.features.adapter.SpinnerAdapter;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.List;

import network.ResponseCallBack;

import requests.inbox.InboxReqImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.MSFSharedPreference;
import utils.PoemsUtils;
import utils.Constants;

public class YourMessagesModel implements IYourMessageModelPresenter {


    /**
     * Receives the progress, empty-view and adapter updates that both network callbacks produce.
     */
    private IYourMessageViewPresenter mViewPresenter;
    /**
     * Used for preferences, resources, theme lookup and request parameters; the network callbacks
     * are also built with it.
     */
    private Context mContext;
    /**
     * Type names shown in the spinner, in the same order as messageTypesArrayList, so position i
     * in the spinner matches element i there.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Starts empty and is replaced by the server's type list on each successful getMessageTypeList
     * reply.
     */
    List<MessagesType> messageTypesArrayList = new ArrayList<>();


    public YourMessagesModel(IYourMessageViewPresenter viewPresenter, Context context) {
        this.mViewPresenter = viewPresenter;
        this.mContext = context;

    }

    @Override
    public void sendGetMessageAlertList(String messageType) {

        final MSFSharedPreference sharedPreference =
                new MSFSharedPreference(mContext);

        InboxReqImpl request = new InboxReqImpl();
        InboxMessageRequest inboxMessageRequest = new InboxMessageRequest();
        // Language and OS version go with every inbox request, the same as in the type-list
        // request.
        inboxMessageRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        inboxMessageRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        // Last received time stamp is stored per account
        inboxMessageRequest.setMessageTimeStamp_Query(sharedPreference.getStringValue(
                PoemsUtils.getAccountNo(mContext) + "Inbox_Your_Message"));
        // Passed through as given; the server filters messages by this type.
        inboxMessageRequest.setMessageType_Query(messageType);

        request.getMessage(inboxMessageRequest, new ResponseCallBack<InboxMessageResponse>(mContext) {
            @Override
            protected void onResponse(InboxMessageResponse data) {
                // On success the time stamp is saved before the messages are checked, so even an
                // empty reply moves the saved stamp forward for the next call.
                mViewPresenter.hideProgressbar();

                sharedPreference.putString(PoemsUtils.getAccountNo(mContext) +
                        "Inbox_Your_Message", data.getTimeStamp());
                // A null or empty message list shows the server's message text in the empty view
                // instead of building an adapter.
                if (data.getMessages() != null && data.getMessages().size() > 0 ) {
                    handelFxResponse(data);
                } else {
                    mViewPresenter.updateEmptyView(data.getMsg());
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call call, Response response) {
                // A reply with an error code clears the progress bar and shows the error text in
                // the empty view.
                mViewPresenter.removeProgressBar();
                mViewPresenter.updateEmptyView(errorMessage);
                return false;
            }

            @Override
            protected boolean onError(Call call, String err) {

                // A transport failure only clears the progress bar; the empty view and any list
                // already shown stay as they were.
                mViewPresenter.removeProgressBar();
                return false;
            }
        });
    }

    /**
     * Builds a list adapter over the reply's messages and gives it to the view, replacing whatever
     * list was shown before.
     */
    private void handelFxResponse(InboxMessageResponse response) {
        MSFCommonAdapter msfCommonAdapter = new MSFCommonAdapter<>(mContext, response.getMessages());
        // The three ids become viewBinders in this order: [0] title text, [1] time text, [2] row
        // container whose background is set below.
        msfCommonAdapter.setLayoutTextViews(R.layout.item_alertannouncement, new int[]{R.id
                .tv_alert_announcementTitile, R.id.tv_alert_time, com.brivibex.core.R.id.parent});
        msfCommonAdapter.setPopulationListener(new IMSFPopulationListener<Message>() {
            @Override
            public void populateFrom(View view, int position, Message inboxMessage, View[] viewBinders) {
                ((TextView) viewBinders[0]).setText(inboxMessage.getTitle());
                ((TextView) viewBinders[1]).setText(inboxMessage.getTime());

                // The background depends on two checks, highlight and dark theme, giving four
                // colours; for example, a highlighted message in the dark theme gets
                // alerts_highlight_dark, and a plain one in the light theme gets colorBgLight.
                applyTextColor((TextView) viewBinders[0]);
                if (inboxMessage.getHighlight()) {
                    if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                        viewBinders[2].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R
                                .color.alerts_highlight_dark));
                    } else {
                        viewBinders[2].setBackgroundColor(ContextCompat.getColor
                                (mContext, com.brivibex.core.R.color.alerts_highlight_light));
                    }

                }
                else {
                    if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                        viewBinders[2].setBackgroundColor(ContextCompat.getColor(mContext,
                                com.brivibex.core.R.color.colorDgDark));
                    } else {
                        viewBinders[2].setBackgroundColor(ContextCompat.getColor(mContext,
                                com.brivibex.core.R.color.colorBgLight));
                    }
                }
            }

            @Override
            public void onRowCreate(View row, int position, Message
                    inboxMessage, View[] viewBinders) {

            }
        });

        // The message list reuses the announcement list slot of the view presenter.
        mViewPresenter.setAnnouncementListAdapter(msfCommonAdapter);
    }

    private String getProduct(String alertType) {
        if (mContext.getResources().getString(com.brivibex.core.R.string.ALERT_GENERAL).equalsIgnoreCase(alertType)) {
            return "All";
        } else if (mContext.getResources().getString(com.brivibex.core.R.string.ALERT_STOCK).equalsIgnoreCase(alertType)) {
            return "ST";
        } else if (mContext.getResources().getString(com.brivibex.core.R.string.ALERT_CFD).equalsIgnoreCase(alertType)) {
            return "CFD";
        } else if (mContext.getResources().getString(com.brivibex.core.R.string.ALERT_UNITTRUST).equalsIgnoreCase(alertType)) {
            return "UT";
        } else if (mContext.getResources().getString(com.brivibex.core.R.string.ALERT_FOREX).equalsIgnoreCase(alertType)) {
            return "FX";
        }
        return "";
    }

    /**
     * Builds a new spinner adapter over the current arrayList and hands it to the view; it shows
     * whatever names the last type reply put there.
     */
    @Override
    public void setSpinnerData() {

        SpinnerAdapter spinnerAdapter =
                new SpinnerAdapter<>(mContext, arrayList);

        spinnerAdapter.setPopulationListener(null, null);

        mViewPresenter.setUpSpinnerAdapter(spinnerAdapter);
    }

    @Override
    public void getMessageTypeList() {
        // The progress shown here is closed by hideProgress on success, on an error code and on
        // failure alike.
        mViewPresenter.showProgress();
        InboxReqImpl request = new InboxReqImpl();
        InboxMessageTypeRequest inboxMessageTypeRequest = new InboxMessageTypeRequest();
        inboxMessageTypeRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        inboxMessageTypeRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        request.getMessageTypeList(inboxMessageTypeRequest, new ResponseCallBack<InboxMessageTypeResponse>(mContext) {
            @Override
            protected void onResponse(InboxMessageTypeResponse data) {
                mViewPresenter.hideProgress();
                // Names are cleared first so that repeated calls do not stack up duplicate names
                // from earlier replies.
                arrayList.clear();
                // Names are added in the reply's order, which keeps spinner positions aligned with
                // the stored type objects.
                for (MessagesType messageType : data.getMessagesTypes()) {
                    arrayList.add(messageType.getMessageTypeName());

                    // Stores the reply's list itself, so getMessageTypesArrayList returns the same
                    // objects whose names fill the spinner.
                    messageTypesArrayList = data.getMessagesTypes();

                    setSpinnerData();
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call call, Response response) {
                // On an error code or a failure the earlier names and types are kept; only the
                // progress indicator is closed.
                mViewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call call, String err) {
                mViewPresenter.hideProgress();
                return false;
            }
        });
    }

    private void handelAddResponse(AlertsAnnouncementAlertsResponse response) {
        MSFCommonAdapter msfCommonAdapter = new MSFCommonAdapter<>(mContext, response.getAnnouncements());
        msfCommonAdapter.setLayoutTextViews(R.layout.item_alertannouncement, new int[]{R.id
                .tv_alert_announcementTitile, R.id.tv_alert_time, com.brivibex.core.R.id.parent});
        msfCommonAdapter.setPopulationListener(new IMSFPopulationListener<Announcement>() {
            @Override
            public void populateFrom(View view, int position, Announcement fxFundPriceSummary, View[] viewBinders) {
                ((TextView) viewBinders[0]).setText(fxFundPriceSummary.getTitle());
                ((TextView) viewBinders[1]).setText(fxFundPriceSummary.getTime());
                applyTextColor((TextView) viewBinders[0]);
                applyHighlightColor(fxFundPriceSummary.getHighlight(), (RelativeLayout) viewBinders[2]);
            }

            @Override
            public void onRowCreate(View row, int position, Announcement fxFundPriceSummary, View[] viewBinders) {

            }
        });

        mViewPresenter.setAnnouncementListAdapter(msfCommonAdapter);
    }

    /**
     * Chooses the row background from the highlight flag and the current theme, using the same
     * four colours as the message rows.
     */
    private void applyHighlightColor(Boolean showHighlight, RelativeLayout parent) {
        if (showHighlight) {
            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                parent.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R
                        .color.alerts_highlight_dark));
            } else {
                parent.setBackgroundColor(ContextCompat.getColor
                        (mContext, com.brivibex.core.R.color.alerts_highlight_light));
            }
        } else {
            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                parent.setBackgroundColor(ContextCompat.getColor(mContext,
                        com.brivibex.core.R.color.colorDgDark));
            } else {
                parent.setBackgroundColor(ContextCompat.getColor(mContext,
                        com.brivibex.core.R.color.colorBgLight));
            }
        }
    }

    /**
     * The title text is light in the dark theme and black otherwise, so it stays readable against
     * the backgrounds chosen for each row.
     */
    private void applyTextColor(TextView view) {
        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
            view.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R
                    .color.textColorSecondaryWhite));
        } else {
            view.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
        }
    }

    /**
     * Empty until getMessageTypeList has had a successful reply; after that it is the latest
     * server list, in spinner order.
     */
    @Override
    public List<MessagesType> getMessageTypesArrayList() {
        return messageTypesArrayList;
    }
}
