/*
 * Shows the inbox alert settings screen: a YOUR_MESSAGE switch with a list of sub-switches, and an
 * ANNOUNCEMENT switch. On setup it creates an InboxSettingsModel and asks it to load the settings.
 * The model calls back updateUi, which sets each switch from the response and builds one
 * sub-switch row per sub-setting. Toggling a switch sends one update request through the model.
 * The model then reloads the settings and returns a message, which is shown as a toast when the
 * user presses back.
 */
package common.features.inbox.alertsetting;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.brivibex.phillip.R;
import com.brivibex.poems.inboxsetting.InboxSetting;
import com.brivibex.poems.inboxsetting.InboxSettingResponse;
import com.brivibex.poems.inboxsetting.SubSetting;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.inbox.InboxBasefragment;
import common.features.ui.MSFToast;
import common.utils.ThemeChanger;

import java.util.List;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import utils.Constants;

public class InboxSettingsFragment extends CommonFragment implements IInboxSettingsViewPresenter {


    @BindView(R.id.sw_your_message)
    Switch switchYourMessage;

    @BindView(R.id.sw_announcement)
    Switch switchAnnouncement;

    /**
     * Holds one inflated inbox_setting_your_message_cell row per sub-setting. updateUi and
     * addSubItem rebuild it, and the enable and disable helpers walk its children.
     */
    @BindView(R.id.container_sub_item)
    LinearLayout layoutSubItem;

    @BindView(R.id.txt_your_message)
    TextView
            textViewYourMessage;
    @BindView(R.id.txt_announcement)
    TextView textViewAnnouncement;



    /**
     * Set to true by onTouchListener when switchYourMessage is touched.
     */
    private boolean allAlertTouched = false;
    /**
     * Holds the last message the server returned after an update. It starts empty, so a back press
     * before any update shows no toast; updateAllAlertState clears it again.
     */
    private String alertUpdateMsg = "";
    /**
     * The switch listeners call this. They are attached only in updateUi, which the model calls
     * after this field has been set.
     */
    private IInboxSettingsModelPresenter iAlertSettingsModelPresenter = null;


    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_inbox_settings;
    }

    @Override
    protected void initVariables(View view) {

        // The model gets this fragment as its view, so the result of getInboxSetting comes back
        // through updateUi.
        iAlertSettingsModelPresenter = new InboxSettingsModel(this, getActivity());
        iAlertSettingsModelPresenter.getInboxSetting();

        applyTextColor(textViewYourMessage);
        applyTextColor(textViewAnnouncement);

    }

    private void setUpListener() {
        initializeTouchListener();
    }

    /**
     * A theme value of 1 gets the secondary white text color; any other value gets black.
     */
    private void applyTextColor(TextView textView) {
        if (ThemeChanger.getsTheme(getActivity()) == 1) {
            textView.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.textColorSecondaryWhite));
        } else {
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorBlack));
        }
    }

    /**
     * Shared by both top-level switches. The tag holds the setting key, so a change sends that key
     * with message type "0". While the tag is null, as it is inside updateUi before a key is
     * assigned, nothing is sent.
     */
    CompoundButton.OnCheckedChangeListener YourMessageListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (compoundButton.getTag() != null)
                iAlertSettingsModelPresenter.sendAlertsUpdaterequest(b, (String) compoundButton.getTag(), "0");
        }
    };

    /**
     * Used by each sub-switch. The key sent is always Constants.YOUR_MESSAGE, and the sub-switch's
     * tag, which is its SubSetting key, goes as the message type. For example, turning off a
     * sub-switch tagged k sends value false, key YOUR_MESSAGE and type k.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeSubSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            iAlertSettingsModelPresenter.sendAlertsUpdaterequest(b, Constants.YOUR_MESSAGE, (String) compoundButton.getTag());
        }
    };


    /**
     * Returning false leaves the event unconsumed, so the switch still toggles as usual.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            allAlertTouched = true;
            return false;
        }
    };


    public void initializeTouchListener() {
        switchYourMessage.setOnTouchListener(onTouchListener);
    }

    /**
     * Clears the container and inflates one row per sub-setting. Each row is labeled with the
     * setting's display text, tagged with its key and checked from its value. When isEnabled is
     * false, meaning the parent setting is off, every sub-switch is disabled. The listener is
     * attached after setChecked, so filling in a row sends no request.
     */
    public void addSubItem(List<SubSetting> subSettingList, boolean isEnabled) {
        layoutSubItem.removeAllViews();
        for (SubSetting subSetting : subSettingList) {
            LinearLayout cellView = (LinearLayout) getLayoutInflater().inflate(R.layout.inbox_setting_your_message_cell, null);
            SubItem viewHolder = new SubItem(cellView);
            viewHolder.txtName.setText(subSetting.getDisplay());
            viewHolder.aSwitch.setTag(subSetting.getKey());
            viewHolder.aSwitch.setChecked(subSetting.getValue());
            if (!isEnabled) {
                viewHolder.aSwitch.setEnabled(false);
            }
            viewHolder.aSwitch.setOnCheckedChangeListener(onCheckedChangeSubSwitchListener);
            layoutSubItem.addView(cellView);
        }
    }

    /**
     * Unchecks and disables every sub-switch. Detaching the listener first keeps each
     * setChecked(false) from sending an update request. Each row gets a new SubItem holder because
     * none are stored.
     */
    public void disableAllSubItem() {
        for (int i = 0; i < layoutSubItem.getChildCount(); i++) {
            SubItem viewHolder = new SubItem(layoutSubItem.getChildAt(i));
            viewHolder.aSwitch.setOnCheckedChangeListener(null);
            viewHolder.aSwitch.setChecked(false);
            viewHolder.aSwitch.setEnabled(false);
        }
    }

    /**
     * Checks and enables each sub-switch. The listener is reattached only after setChecked(true),
     * so these calls send nothing.
     */
    public void enableAllSubItem() {
        for (int i = 0; i < layoutSubItem.getChildCount(); i++) {
            SubItem viewHolder = new SubItem(layoutSubItem.getChildAt(i));
            viewHolder.aSwitch.setChecked(true);
            viewHolder.aSwitch.setEnabled(true);
            viewHolder.aSwitch.setOnCheckedChangeListener(onCheckedChangeSubSwitchListener);
        }
    }

    @Override
    public void onFragmentResume() {
        // Mobile hosts get the toolbar title view directly. Tablet hosts set the title through
        // MainTabletAcivity.
        if (getActivity() instanceof MainMobileActivity && getActivity().findViewById(R.id.toolbar) != null) {
            Toolbar toolbar = (Toolbar) getActivity().findViewById(
                    R.id.toolbar);
            if (toolbar != null) {
                TextView titleToolbar = (TextView) toolbar
                        .findViewById(R.id.toolbar_title);
                titleToolbar.setText(getActivity().getResources().getString(com.brivibex.core.R.string.INBOX_SETTING_TITLE));


            }
        } else if (getActivity() instanceof MainTabletAcivity) {
            ((MainTabletAcivity) getActivity()).setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.INBOX_SETTING_TITLE));
        }
    }

    @Override
    public void updateUi(InboxSettingResponse inboxSettingResponse) {
        // Listeners and tags are cleared first. Each tag is set only after its setChecked call, so
        // YourMessageListener sees a null tag whenever it fires during this loop and sends no
        // request for values that came from the server.
        switchYourMessage.setOnCheckedChangeListener(null);
        switchAnnouncement.setOnCheckedChangeListener(null);
        switchAnnouncement.setTag(null);
        switchYourMessage.setTag(null);
        // Keys other than YOUR_MESSAGE and ANNOUNCEMENT are ignored. For example, a YOUR_MESSAGE
        // setting with value false and two sub-settings gives an unchecked switch and two disabled
        // sub-switch rows.
        for (InboxSetting setting : inboxSettingResponse.getInboxSettings()) {
            switch (setting.getKey()) {
                case Constants.YOUR_MESSAGE:
                    switchYourMessage.setChecked(setting.getValue());
                    switchYourMessage.setTag(setting.getKey());
                    // Cleared here as well, so a YOUR_MESSAGE entry whose sub-settings are null
                    // leaves the container empty.
                    layoutSubItem.removeAllViews();
                    if (setting.getSubSettings() != null) {
                        addSubItem(setting.getSubSettings(), setting.getValue());
                    }
                    break;
                case Constants.ANNOUNCEMENT:
                    switchAnnouncement.setChecked(setting.getValue());
                    switchAnnouncement.setTag(setting.getKey());
                    break;

            }
            switchYourMessage.setOnCheckedChangeListener(YourMessageListener);
            switchAnnouncement.setOnCheckedChangeListener(YourMessageListener);
        }
        // The touch listener is installed only after the settings have loaded.
        setUpListener();
    }

    @Override
    public void updateAlertUpdateResponse(String msg) {
        // The message is only stored here; onKeyDown shows it later.
        this.alertUpdateMsg = msg;
    }

    @Override
    public void updateAlertOffState() {
        // Unchecks the switch while no listener is attached, so the change is not sent back as a
        // new update.
        switchYourMessage.setOnCheckedChangeListener(null);
        switchYourMessage.setChecked(false);
        switchYourMessage.setOnCheckedChangeListener(YourMessageListener);
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_SETTINGS_ALERT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, shows any pending update message and notifies the InboxBasefragment on the
        // fragment stack. The key event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (alertUpdateMsg.isEmpty() != true)
                MSFToast.showToast(getActivity(), alertUpdateMsg);
            ((CommonActivity) getActivity()).sendDataToStackFragment(getActivity().getResources().getString(R.string.FROMALERTCHILDTOPARENT), "", InboxBasefragment.class);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showProgress() {
        // The loader calls are skipped once the fragment is no longer available, because the
        // model's network callbacks call these methods.
        if (isFragmentAvailable()) {
            ((CommonActivity) getActivity()).showProgressLoader();
        }
    }

    @Override
    public void hideProgress() {
        if (isFragmentAvailable()) {
            ((CommonActivity) getActivity()).hideProgressLoader();
        }
    }




    @Override
    public void updateAllAlertState() {
        // With the message cleared, the next back press shows no toast.
        alertUpdateMsg = "";
    }


    @Override
    public void onFragmentPause() {

    }

    @Override
    public String getToolBarComponent() {
        return Constants.TAB_TOOLBAR_TITLE.toString();
    }

    /**
     * Finds the label and the switch in one inbox_setting_your_message_cell row. addSubItem and
     * the enable and disable helpers build a new holder each time they need a row's views.
     */
    public class SubItem {
        public TextView txtName;
        public Switch aSwitch;

        public SubItem(View view) {
            txtName = (TextView) view.findViewById(R.id.txtName);
            aSwitch = (Switch) view.findViewById(R.id.sw_stock_hot_posts);
        }
    }


}
