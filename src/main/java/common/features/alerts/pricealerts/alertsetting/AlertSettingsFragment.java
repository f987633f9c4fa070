/*
 * Shows on/off switches for alert types and keeps them in step with a settings model reached
 * through IAlertSettingsModelPresenter. initVariables creates the model and asks it for settings.
 * updateUi takes a map of alert key to Boolean, sets each switch, and only then attaches the
 * checked-change listeners. Each user toggle sends its Constants key through updateAlertId, while
 * the master switch sends an "All" request and shows or hides the container. The order switch and
 * its ten sub-switches drive each other: turning order off unchecks and disables all ten, and
 * unchecking the last of the ten turns order off.
 */
package common.features.alerts.pricealerts.alertsetting;

import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;

import com.brivibex.phillip.R;

import common.features.alerts.pricealerts.AlertsBasefragment;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.ui.MSFToast;
import common.utils.ThemeChanger;

import java.util.HashMap;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import utils.Constants;
import utils.MSFLog;

public class AlertSettingsFragment extends CommonFragment implements IAlertSettingsViewPresenter {


    /**
     * Master switch. Checking it shows allAlertsContainer. Unchecking it hides the container and
     * detaches the per-type listeners.
     */
    @BindView(R.id.sw_alert_allalert)
    Switch allAlertSwitch;
    @BindView(R.id.sw_alert_pricealert)
    Switch priceAlertSwitch;
    @BindView(R.id.sw_alert_orderalert)
    Switch orderAlertSwitch;
    /**
     * The ten switches from here to otherAlertSwitch are the order sub-switches.
     * setUpOrderListener, disableOrderSubSettingAlert, disableAllSubOrderAlert,
     * disableAllOrderAlert and disableOrderAlert all act on exactly this set.
     */
    @BindView(R.id.sw_alert_receivedalert)
    Switch receivedAlertSwitch;
    @BindView(R.id.sw_alert_donealert)
    Switch doneAlertSwitch;
    @BindView(R.id.sw_alert_partialdonealert)
    Switch partialDoneAlertSwitch;
    @BindView(R.id.sw_alert_rejectedalert)
    Switch rejectedAlertSwitch;
    @BindView(R.id.sw_alert_partialrejectedalert)
    Switch partiallyRejectedAlertSwitch;
    @BindView(R.id.sw_alert_triggeredalert)
    Switch triggeredAlertSwitch;
    @BindView(R.id.sw_alert_amendalert)
    Switch amendAlertSwitch;
    @BindView(R.id.sw_alert_withdrawalert)
    Switch withdrawAlertSwitch;
    @BindView(R.id.sw_alert_withdrawpartialalert)
    Switch withdrawnPatiallyAlertSwitch;
    @BindView(R.id.sw_alert_other)
    Switch otherAlertSwitch;

    /**
     * Account-type switches, each tied to its own Constants key in both updateUi and its listener.
     */
    @BindView(R.id.sw_alert_ut)
    Switch utAccountAlertSwitch;
    @BindView(R.id.sw_alert_stock)
    Switch stockAccountAlertSwitch;
    @BindView(R.id.sw_alert_cfd)
    Switch cfdAccountAlertSwitch;

    @BindView(R.id.container_allalerts)
    PercentRelativeLayout allAlertsContainer;

    /**
     * Labels recolored by applyTextColor in initVariables; updateUi recolors only allalert and
     * individualalert.
     */
    @BindView(R.id.tv_alert_allalert)
    TextView allalert;

    @BindView(R.id.tv_alert_individualalert)
    TextView individualalert;
    @BindView(R.id.tv_alert_pricealert)
    TextView priceAlert;
    @BindView(R.id.tv_alert_orderalert)
    TextView orderAlert;
    @BindView(R.id.sw_alert_discoveralert)
    Switch discoverAlertSwitch;

    /**
     * Set by any touch on any switch and never reset in this class. Together with alertUpdateMsg
     * it decides whether back shows a toast.
     */
    private boolean allAlertTouched = false;
    /**
     * Latest model message. updateAlertUpdateResponse sets it, updateAllAlertState empties it, and
     * an empty value suppresses the toast.
     */
    private String alertUpdateMsg = "";

    /**
     * Null until initVariables. Every listener dereferences it, so no listener may fire before
     * then.
     */
    private IAlertSettingsModelPresenter iAlertSettingsModelPresenter = null;

    CompoundButton.OnCheckedChangeListener allAlertsListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            // Turning on sends the request at once and reveals the per-type switches. Nothing here
            // reattaches their listeners; only setUpListener does that, and only updateUi calls
            // it.
            if (isChecked) {
                iAlertSettingsModelPresenter.sendAlertsUpdaterequest(isChecked, "All", true);
                allAlertsContainer.setVisibility(View.VISIBLE);
            } else {
                // Turning off first detaches the per-type listeners and hides the container. Later
                // programmatic changes to those switches are then not sent as user changes.
                hideAllalerts();

                try {
                    // The off request is posted 500 ms later on a Handler tied to the calling
                    // thread's Looper, which is the UI thread for a listener. Any failure to post
                    // is only logged.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            iAlertSettingsModelPresenter.sendAlertsUpdaterequest(isChecked, "All", false);
                        }
                    }, 500);
                } catch (Exception e) {
                    MSFLog.error(Log.getStackTraceString(e));
                }
            }

        }
    };

    /**
     * The top-level type switches forward only their own key. Every per-type listener passes true
     * as the last updateAlertId argument.
     */
    CompoundButton.OnCheckedChangeListener priceAlertListner = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            iAlertSettingsModelPresenter.updateAlertId(Constants.PRICEALERT, isChecked, true);
        }
    };
    /**
     * The sub-switch listeners are detached before their checked state is forced. Otherwise each
     * of the ten setChecked calls would run disableOrderAlert and send its own update. They are
     * reattached after the order update, so turning order off sends exactly one ORDERALERT false
     * request and leaves all ten unchecked and disabled.
     */
    CompoundButton.OnCheckedChangeListener orderAlertListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            disableOrderSubSettingAlert();
            disableAllSubOrderAlert(isChecked);
            iAlertSettingsModelPresenter.updateAlertId(Constants.ORDERALERT, isChecked, true);
            setUpOrderListener();
        }
    };


    /**
     * Each sub-switch first checks whether all ten are now off. If so, disableOrderAlert unchecks
     * the order switch, and that switch's listener, when attached, sends ORDERALERT false before
     * this listener sends its own key.
     */
    CompoundButton.OnCheckedChangeListener receivedAlertListner = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            disableOrderAlert();
            iAlertSettingsModelPresenter.updateAlertId(Constants.RECEIVED_ORDERALERT, isChecked, true);

        }
    };

    CompoundButton.OnCheckedChangeListener doneAlertListner = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            disableOrderAlert();
            iAlertSettingsModelPresenter.updateAlertId(Constants.DONE_ORDERALERT, isChecked, true);
        }
    };

    CompoundButton.OnCheckedChangeListener partialDoneAlertListner = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            disableOrderAlert();
            iAlertSettingsModelPresenter.updateAlertId(Constants.PARTDONE_ORDERALERT, isChecked, true);

        }
    };

    CompoundButton.OnCheckedChangeListener rejectedAlertListner = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            disableOrderAlert();
            iAlertSettingsModelPresenter.updateAlertId(Constants.REJECTED_ORDERALERT, isChecked, true);

        }
    };

    CompoundButton.OnCheckedChangeListener partiallyRejectedAlertListner = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            disableOrderAlert();
            iAlertSettingsModelPresenter.updateAlertId(Constants.PARTREJECTED_ORDERALERT, isChecked, true);

        }
    };

    CompoundButton.OnCheckedChangeListener triggeredAlertListner = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            disableOrderAlert();
            iAlertSettingsModelPresenter.updateAlertId(Constants.TRIGGERED_ORDERALERT, isChecked, true);

        }
    };

    CompoundButton.OnCheckedChangeListener amendAlertListner = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            disableOrderAlert();
            iAlertSettingsModelPresenter.updateAlertId(Constants.AMMENDED_ORDERALERT, isChecked, true);
        }
    };

    CompoundButton.OnCheckedChangeListener withdrawAlertListner = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            disableOrderAlert();
            iAlertSettingsModelPresenter.updateAlertId(Constants.WITHDRAW_ORDERALERT, isChecked, true);

        }
    };

    CompoundButton.OnCheckedChangeListener withdrawpartialAlertListner = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            disableOrderAlert();
            iAlertSettingsModelPresenter.updateAlertId(Constants.PARTWITDRAW_ORDERALERT, isChecked, true);

        }
    };

    CompoundButton.OnCheckedChangeListener otherAlertListner = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            disableOrderAlert();
            iAlertSettingsModelPresenter.updateAlertId(Constants.OTHERSTATUS_ORDERALERT, isChecked, true);
        }
    };


    CompoundButton.OnCheckedChangeListener utAlertListner = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            iAlertSettingsModelPresenter.updateAlertId(Constants.UTACCOUTALERT, isChecked, true);
        }
    };

    CompoundButton.OnCheckedChangeListener stockAlertListner = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            iAlertSettingsModelPresenter.updateAlertId(Constants.STOCKACCOUNTALERT, isChecked, true);

        }
    };

    CompoundButton.OnCheckedChangeListener cfdAlertListner = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            iAlertSettingsModelPresenter.updateAlertId(Constants.CFDACCOUNTALERT, isChecked, true);
        }
    };

    CompoundButton.OnCheckedChangeListener announcementAlertListner = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            iAlertSettingsModelPresenter.updateAlertId(Constants.ANNOUNCEMENTACCOUNTALERT, isChecked, true);
        }
    };

    /**
     * Unlike price, order and the account switches, this listener is not removed by
     * disableListener, so it stays attached while the container is hidden.
     */
    CompoundButton.OnCheckedChangeListener discoverAlertListner = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            iAlertSettingsModelPresenter.updateAlertId(Constants.DISCOVERALERT, isChecked, true);
        }
    };

    /*
     * TouchListner for Alert View
     * */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false leaves the touch unconsumed, so the switch still toggles; the flag
            // only records that the user interacted.
            allAlertTouched = true;
            return false;
        }
    };


    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_alertsettings;
    }

    @Override
    protected void initVariables(View currentView) {
        // The model gets this fragment and the host activity. sendalertSetting(false) runs while
        // no checked-change listener exists; listeners come only when updateUi runs.
        iAlertSettingsModelPresenter = new AlertSettingsModel(this, getActivity());
        iAlertSettingsModelPresenter.sendalertSetting(false);
        applyTextColor(individualalert);
        applyTextColor(allalert);
        applyTextColor(priceAlert);
        applyTextColor(orderAlert);
        // Logs under the name returned by getFlurryEventName.
        logFlurryEvent(getFlurryEventName());
    }


    /**
     * Attaches the shared touch listener to all seventeen switches, checked-change listeners to
     * the top-level switches, and then to the ten order sub-switches. Its only caller is the end
     * of updateUi.
     */
    private void setUpListener() {

        initializeTouchListener();
        // setOnCheckedChangeListener replaces any earlier listener, so repeated updateUi calls do
        // not stack listeners.
        allAlertSwitch.setOnCheckedChangeListener(allAlertsListener);
        priceAlertSwitch.setOnCheckedChangeListener(priceAlertListner);
        orderAlertSwitch.setOnCheckedChangeListener(orderAlertListener);

        utAccountAlertSwitch.setOnCheckedChangeListener(utAlertListner);
        stockAccountAlertSwitch.setOnCheckedChangeListener(stockAlertListner);
        cfdAccountAlertSwitch.setOnCheckedChangeListener(cfdAlertListner);
        discoverAlertSwitch.setOnCheckedChangeListener(discoverAlertListner);

        setUpOrderListener();

    }

    /**
     * Initialize touch listener
     */
    public void initializeTouchListener() {
        allAlertSwitch.setOnTouchListener(onTouchListener);
        priceAlertSwitch.setOnTouchListener(onTouchListener);
        orderAlertSwitch.setOnTouchListener(onTouchListener);
        receivedAlertSwitch.setOnTouchListener(onTouchListener);
        doneAlertSwitch.setOnTouchListener(onTouchListener);
        partialDoneAlertSwitch.setOnTouchListener(onTouchListener);
        rejectedAlertSwitch.setOnTouchListener(onTouchListener);
        partiallyRejectedAlertSwitch.setOnTouchListener(onTouchListener);
        triggeredAlertSwitch.setOnTouchListener(onTouchListener);
        amendAlertSwitch.setOnTouchListener(onTouchListener);
        withdrawAlertSwitch.setOnTouchListener(onTouchListener);
        withdrawnPatiallyAlertSwitch.setOnTouchListener(onTouchListener);
        otherAlertSwitch.setOnTouchListener(onTouchListener);

        utAccountAlertSwitch.setOnTouchListener(onTouchListener);
        stockAccountAlertSwitch.setOnTouchListener(onTouchListener);
        cfdAccountAlertSwitch.setOnTouchListener(onTouchListener);
        discoverAlertSwitch.setOnTouchListener(onTouchListener);
    }

    /**
     * Listeners are detached before hiding, so programmatic changes to hidden switches send
     * nothing. allAlertSwitch and discoverAlertSwitch keep their listeners.
     */
    private void hideAllalerts() {
        disableOrderSubSettingAlert();
        disableListener();
        allAlertsContainer.setVisibility(View.GONE);
    }


    @Override
    public void onFragmentResume() {

        // Mobile hosts set the toolbar title view directly. Tablet hosts set the title through
        // MainTabletAcivity.
        if (getActivity() instanceof MainMobileActivity && getActivity().findViewById(R.id.toolbar) != null) {
            Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
            if (toolbar != null) {
                ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_OPTIONS));
            }
        } else if (getActivity() instanceof MainTabletAcivity) {
            ((MainTabletAcivity) getActivity()).setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_OPTIONS));
        }
    }


    @Override
    public void updateUi(HashMap<String, Boolean> alertSettingsMapings) {

        applyTextColor(allalert);
        applyTextColor(individualalert);
        for (String key : alertSettingsMapings.keySet()) {
            // All true detaches the sub and top-level listeners, so switches set later from the
            // same map send no requests.
            if ("All".equalsIgnoreCase(key)) {
                if (alertSettingsMapings.get(key)) {
                    disableOrderSubSettingAlert();
                    disableListener();
                }

                // Example: with All=false, updateAlertOffState unchecks the master switch while
                // its listener is detached, so no delayed "All" off request is posted.
                if (!alertSettingsMapings.get(key)) {
                    updateAlertOffState();
                }
                setAlertSwitch(allAlertSwitch, alertSettingsMapings.get(key));
            } else if (Constants.PRICEALERT.equalsIgnoreCase(key)) {
                setAlertSwitch(priceAlertSwitch, alertSettingsMapings.get(key));
            } else if ((Constants.ORDERALERT.equalsIgnoreCase(key))) {
                // ORDERALERT false greys out the ten sub-switches before the order switch is set.
                // A true value leaves their enabled state as it was.
                if (!alertSettingsMapings.get(key)) {
                    disableAllOrderAlert(alertSettingsMapings.get(key));
                }
                setAlertSwitch(orderAlertSwitch, alertSettingsMapings.get(key));

            } else if ((Constants.RECEIVED_ORDERALERT.equalsIgnoreCase(key))) {
                setAlertSwitch(receivedAlertSwitch, alertSettingsMapings.get(key));
            } else if ((Constants.DONE_ORDERALERT.equalsIgnoreCase(key))) {
                setAlertSwitch(doneAlertSwitch, alertSettingsMapings.get(key));
            } else if ((Constants.PARTDONE_ORDERALERT.equalsIgnoreCase(key))) {
                setAlertSwitch(partialDoneAlertSwitch, alertSettingsMapings.get(key));
            } else if ((Constants.REJECTED_ORDERALERT.equalsIgnoreCase(key))) {
                setAlertSwitch(rejectedAlertSwitch, alertSettingsMapings.get(key));
            } else if ((Constants.PARTREJECTED_ORDERALERT.equalsIgnoreCase(key))) {
                setAlertSwitch(partiallyRejectedAlertSwitch, alertSettingsMapings.get(key));
            } else if ((Constants.TRIGGERED_ORDERALERT.equalsIgnoreCase(key))) {
                setAlertSwitch(triggeredAlertSwitch, alertSettingsMapings.get(key));
            } else if ((Constants.AMMENDED_ORDERALERT.equalsIgnoreCase(key))) {
                setAlertSwitch(amendAlertSwitch, alertSettingsMapings.get(key));
            } else if ((Constants.WITHDRAW_ORDERALERT.equalsIgnoreCase(key))) {
                setAlertSwitch(withdrawAlertSwitch, alertSettingsMapings.get(key));
            } else if ((Constants.PARTWITDRAW_ORDERALERT.equalsIgnoreCase(key))) {
                setAlertSwitch(withdrawnPatiallyAlertSwitch, alertSettingsMapings.get(key));
            } else if ((Constants.OTHERSTATUS_ORDERALERT.equalsIgnoreCase(key))) {
                setAlertSwitch(otherAlertSwitch, alertSettingsMapings.get(key));
            } else if ((Constants.UTACCOUTALERT.equalsIgnoreCase(key))) {
                setAlertSwitch(utAccountAlertSwitch, alertSettingsMapings.get(key));
            } else if ((Constants.STOCKACCOUNTALERT.equalsIgnoreCase(key))) {
                setAlertSwitch(stockAccountAlertSwitch, alertSettingsMapings.get(key));
            } else if ((Constants.CFDACCOUNTALERT.equalsIgnoreCase(key))) {
                setAlertSwitch(cfdAccountAlertSwitch, alertSettingsMapings.get(key));
            } else if ((Constants.DISCOVERALERT.equalsIgnoreCase(key))) {
                setAlertSwitch(discoverAlertSwitch, alertSettingsMapings.get(key));
            }
        }
        // Listeners are attached or reattached only after every switch in the map has been set.
        setUpListener();

    }


    @Override
    public String getFlurryEventName() {
        // Supplies the event name that initVariables logs.
        return getString(com.brivibex.core.R.string.FLURRY_SETTINGS_ALERT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // On back, a toast appears only if the user touched a switch and the model message is not
        // empty. The host is then cast to CommonActivity and tells AlertsBasefragment with the
        // FROMALERTCHILDTOPARENT string and an empty payload.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (allAlertTouched && !alertUpdateMsg.isEmpty()) {
                MSFToast.showToast(getActivity(), alertUpdateMsg);
            }
            ((CommonActivity) getActivity()).sendDataToStackFragment(getActivity().getResources().getString(R.string.FROMALERTCHILDTOPARENT), "", AlertsBasefragment.class);
        }
        // The key is always passed on to super, so the default back handling still runs.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void updateAllAlertState() {
        // After this, a back press shows no toast until updateAlertUpdateResponse supplies a new
        // message.
        alertUpdateMsg = "";
    }

    @Override
    public void updateAlertUpdateResponse(String message) {
        alertUpdateMsg = message;
    }

    private void setAlertSwitch(Switch alertSwitch, Boolean updateValue) {
        // updateValue is unboxed. setChecked fires the attached listener only when the checked
        // state actually changes.
        alertSwitch.setChecked(updateValue);
    }

    /**
     * Reattaches the ten sub-switch listeners. The order listener calls this after detaching and
     * resetting them.
     */
    private void setUpOrderListener() {
        receivedAlertSwitch.setOnCheckedChangeListener(receivedAlertListner);
        doneAlertSwitch.setOnCheckedChangeListener(doneAlertListner);
        partialDoneAlertSwitch.setOnCheckedChangeListener(partialDoneAlertListner);
        rejectedAlertSwitch.setOnCheckedChangeListener(rejectedAlertListner);
        partiallyRejectedAlertSwitch.setOnCheckedChangeListener(partiallyRejectedAlertListner);
        triggeredAlertSwitch.setOnCheckedChangeListener(triggeredAlertListner);
        amendAlertSwitch.setOnCheckedChangeListener(amendAlertListner);
        withdrawAlertSwitch.setOnCheckedChangeListener(withdrawAlertListner);
        withdrawnPatiallyAlertSwitch.setOnCheckedChangeListener(withdrawpartialAlertListner);
        otherAlertSwitch.setOnCheckedChangeListener(otherAlertListner);
    }

    /**
     * Removes the listeners from the same ten switches, so their state can be changed without
     * sending updates.
     */
    private void disableOrderSubSettingAlert() {
        receivedAlertSwitch.setOnCheckedChangeListener(null);
        doneAlertSwitch.setOnCheckedChangeListener(null);
        partialDoneAlertSwitch.setOnCheckedChangeListener(null);
        rejectedAlertSwitch.setOnCheckedChangeListener(null);
        partiallyRejectedAlertSwitch.setOnCheckedChangeListener(null);
        triggeredAlertSwitch.setOnCheckedChangeListener(null);
        amendAlertSwitch.setOnCheckedChangeListener(null);
        withdrawAlertSwitch.setOnCheckedChangeListener(null);
        withdrawnPatiallyAlertSwitch.setOnCheckedChangeListener(null);
        otherAlertSwitch.setOnCheckedChangeListener(null);
    }

    /**
     * Detaches price, order and the three account switches, leaving the master and discover
     * switches attached.
     */
    private void disableListener() {
        priceAlertSwitch.setOnCheckedChangeListener(null);
        orderAlertSwitch.setOnCheckedChangeListener(null);
        utAccountAlertSwitch.setOnCheckedChangeListener(null);
        stockAccountAlertSwitch.setOnCheckedChangeListener(null);
        cfdAccountAlertSwitch.setOnCheckedChangeListener(null);
    }

    /**
     * true checks and enables all ten, false unchecks and disables them. The checked state is set
     * before the enabled state.
     */
    private void disableAllSubOrderAlert(boolean isEnable) {
        receivedAlertSwitch.setChecked(isEnable);
        doneAlertSwitch.setChecked(isEnable);
        partialDoneAlertSwitch.setChecked(isEnable);
        rejectedAlertSwitch.setChecked(isEnable);
        partiallyRejectedAlertSwitch.setChecked(isEnable);
        triggeredAlertSwitch.setChecked(isEnable);
        amendAlertSwitch.setChecked(isEnable);
        withdrawAlertSwitch.setChecked(isEnable);
        withdrawnPatiallyAlertSwitch.setChecked(isEnable);
        otherAlertSwitch.setChecked(isEnable);
        disableAllOrderAlert(isEnable);
    }

    /**
     * Changes only the enabled state, never the checked state. updateUi calls it on its own when
     * ORDERALERT is false.
     */
    private void disableAllOrderAlert(boolean isEnable) {
        receivedAlertSwitch.setEnabled(isEnable);
        doneAlertSwitch.setEnabled(isEnable);
        partialDoneAlertSwitch.setEnabled(isEnable);
        rejectedAlertSwitch.setEnabled(isEnable);
        partiallyRejectedAlertSwitch.setEnabled(isEnable);
        triggeredAlertSwitch.setEnabled(isEnable);
        amendAlertSwitch.setEnabled(isEnable);
        withdrawAlertSwitch.setEnabled(isEnable);
        withdrawnPatiallyAlertSwitch.setEnabled(isEnable);
        otherAlertSwitch.setEnabled(isEnable);
    }


    private void applyTextColor(TextView textView) {

        // A ThemeChanger value of 1 selects textColorSecondaryWhite from the core resources; any
        // other value selects black.
        if (ThemeChanger.getsTheme(getActivity()) == 1) {
            textView.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.textColorSecondaryWhite));
        } else {
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorBlack));
        }

    }

    private void disableOrderAlert() {
        // Only ever unchecks the order switch, never checks it. Example: with only done on,
        // unchecking done leaves all ten off, so order is unchecked. If order's listener is
        // attached, it then sends ORDERALERT false and disables the ten.
        if (!receivedAlertSwitch.isChecked() && !doneAlertSwitch.isChecked()
                && !partialDoneAlertSwitch.isChecked() && !rejectedAlertSwitch.isChecked()
                && !partiallyRejectedAlertSwitch.isChecked() && !triggeredAlertSwitch.isChecked()
                && !amendAlertSwitch.isChecked() && !withdrawAlertSwitch.isChecked()
                && !withdrawnPatiallyAlertSwitch.isChecked() && !otherAlertSwitch.isChecked()) {
            orderAlertSwitch.setChecked(false);
        }
    }

    @Override
    public void updateAlertOffState() {
        // The master listener is detached around setChecked(false), so allAlertsListener and its
        // delayed "All" request are skipped. The listener is reattached at the end even if it was
        // detached before this call.
        allAlertSwitch.setOnCheckedChangeListener(null);
        allAlertSwitch.setChecked(false);
        hideAllalerts();
        allAlertSwitch.setOnCheckedChangeListener(allAlertsListener);
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public String getToolBarComponent() {
        return Constants.TAB_TOOLBAR_TITLE.toString();
    }


}
