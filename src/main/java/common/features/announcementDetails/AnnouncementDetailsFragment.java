/*
 * Shows one announcement or inbox message as a time line, a title and a body in a WebView. During
 * setup it creates an AnnouncementDetailModel and picks one of three requests from the activity's
 * guest state and the arguments "counterID", "Is_Message" and "PRODUCT_ACCESS_KEY". The model
 * later calls back into one of the two updateResponse overloads. "Is_Message" is read again for
 * the toolbar title and for how the WebView loads content, so the arguments must still be present
 * at those points.
 */
package common.features.announcementDetails;

import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import java.nio.charset.Charset;

import com.brivibex.phillip.R;
import com.brivibex.poems.alertsannouncementalertsdetails.AlertsAnnouncementAlertsDetailsResponse;
import com.brivibex.poems.preloginannouncementdetails.PreLoginAnnouncementDetailsResponse;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;

import tablet.MainTabletAcivity;

import utils.MSFLog;
import utils.PoemsUtils;

public class AnnouncementDetailsFragment extends CommonFragment implements IAnnouncementViewPresenter {

    @BindView(R.id.webview_preAnnouncementdetail_detail)
    WebView preAnnouncementdetail_detail;
    @BindView(R.id.tv_preAnnouncementdetail_time)
    TextView preAnnouncementdetail_time;
    @BindView(R.id.container_newsLogo)
    RelativeLayout newsLogo_relativeLayout;
    @BindView(R.id.tv_preAnnouncementdetail_msg)
    TextView preAnnouncementdetail_msg;

    @Override
    protected int setContentViewLayout() {
        return R.layout.announcement_details_screen;
    }

    @Override
    protected void initVariables(View parentView) {
        // The news logo container is hidden here and nothing in this class shows it again.
        newsLogo_relativeLayout.setVisibility(View.GONE);
        IAnnouncementModelPresenter mIAnnouncementModelPresenter = new AnnouncementDetailModel(this, getActivity());
        // The host activity must be a CommonActivity or the cast throws ClassCastException. Guest
        // users always get the pre-login request whatever "Is_Message" says. counterID must be a
        // decimal integer string such as "1024", or Integer.parseInt throws NumberFormatException.
        // Without arguments no request is sent at all.
        if (((CommonActivity) getActivity()).isGuestUser()) {
            if (null != getArguments())
                mIAnnouncementModelPresenter.sendAnnouncementDetailRequest(Integer.parseInt(getArguments().getString("counterID")));
        } else {
            if (null != getArguments()) {
                // For logged-in users a message passes counterID unparsed as the message
                // timestamp, while an announcement parses it and adds PRODUCT_ACCESS_KEY as the
                // alert id.
                if (getArguments().getBoolean("Is_Message", false))
                    mIAnnouncementModelPresenter.sendMessageDetailRequest(getArguments().getString("counterID"));
                else
                    mIAnnouncementModelPresenter.sendAnnouncementDetailRequest(Integer.parseInt(getArguments().getString("counterID")), getArguments().getString("PRODUCT_ACCESS_KEY"));
            }
        }
    }

    @Override
    public void onFragmentResume() {
        // On the tablet activity the title is set through that activity; elsewhere the title
        // TextView inside the activity's toolbar is written directly.
        if (getActivity() instanceof MainTabletAcivity) {
            if (getArguments().getBoolean("Is_Message", false)) {
                ((MainTabletAcivity) getActivity()).setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.INBOX_YOUR_MESSAGE_DETAIL));
            } else {
                ((MainTabletAcivity) getActivity()).setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.ANNOUNCEMENTDETAILS));
            }
        } else {
            if (getActivity().findViewById(R.id.toolbar) != null) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                if (toolbar != null) {
                    if (getArguments().getBoolean("Is_Message", false)) {
                        TextView tvTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
                        tvTitle.setText(getActivity().getResources().getString(com.brivibex.core.R.string.INBOX_YOUR_MESSAGE_DETAIL));
                    } else {
                        TextView tvTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
                        tvTitle.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ANNOUNCEMENTDETAILS));
                    }
                }
            }
        }
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void updateResponse(PreLoginAnnouncementDetailsResponse mPreLoginAnnouncementDetailsResponse) {
        // The content is passed through PoemsUtils.fromHTML, and its string form is what the
        // WebView loads.
        preAnnouncementdetail_time.setText(mPreLoginAnnouncementDetailsResponse.getTime());
        MSFLog.msg("content",PoemsUtils.fromHTML(mPreLoginAnnouncementDetailsResponse.getContent()).toString());
        showWebview(PoemsUtils.fromHTML(mPreLoginAnnouncementDetailsResponse.getContent()).toString());
        preAnnouncementdetail_msg.setText(mPreLoginAnnouncementDetailsResponse.getTitle());
    }

    @Override
    public void updateResponse(AlertsAnnouncementAlertsDetailsResponse mAlertsAnnouncementAlertsDetailsResponse) {
        // A missing time or title becomes an empty string, and missing content shows the no-data
        // text instead of an empty page.
        preAnnouncementdetail_time.setText(mAlertsAnnouncementAlertsDetailsResponse.getTime() != null ? mAlertsAnnouncementAlertsDetailsResponse.getTime() : "");
        MSFLog.msg("content",PoemsUtils.fromHTML(mAlertsAnnouncementAlertsDetailsResponse.getContent()).toString());
        // Inbox messages are shown as raw HTML, announcements are converted first
        showWebview(mAlertsAnnouncementAlertsDetailsResponse.getContent() != null ? getArguments().getBoolean("Is_Message", false) ? mAlertsAnnouncementAlertsDetailsResponse.getContent() : PoemsUtils.fromHTML(mAlertsAnnouncementAlertsDetailsResponse.getContent()).toString() : getString(R.string.POEMS_NO_DATA_AVAILABLE));
        preAnnouncementdetail_msg.setText(mAlertsAnnouncementAlertsDetailsResponse.getTitle() != null ? mAlertsAnnouncementAlertsDetailsResponse.getTitle() : "");
    }

    private void showWebview(String content) {
        // These settings are reapplied on every call, once per response that reaches the view.
        preAnnouncementdetail_detail.getSettings().setDefaultFontSize(14);
        preAnnouncementdetail_detail.getSettings().setJavaScriptEnabled(true);
        preAnnouncementdetail_detail.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        preAnnouncementdetail_detail.setVerticalFadingEdgeEnabled(false);
        // Messages load as-is with a null base URL. Other content is Base64-encoded from its UTF-8
        // bytes and loaded with the "base64" encoding, so characters such as '#' and '%' are not
        // read by loadData as URL escapes.
        if (getArguments().getBoolean("Is_Message", false))
            preAnnouncementdetail_detail.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        else
            preAnnouncementdetail_detail.loadData(Base64.encodeToString(content.getBytes(Charset.forName("UTF-8")), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64");
        // The WebView is made visible only after content has been loaded into it.
        preAnnouncementdetail_detail.setVisibility(View.VISIBLE);
    }

    @Override
    public String getToolBarComponent() {
        return "-1-";
    }
}
