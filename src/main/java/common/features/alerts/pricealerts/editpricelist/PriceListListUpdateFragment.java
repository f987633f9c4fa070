/*
 * Screen for creating or editing price, percent-change and volume alerts on one counter. The
 * actual data and validation sit behind an IPriceListUpdateModelPresenter that initVariables
 * creates from PriceListUpdateModel. setUpValues fills the fields and ticks boxes from the loaded
 * alerts, and only afterwards installs the listeners. Each check box stays paired with an edit
 * field: unticking clears the text, typing ticks or unticks the box, and both paths recheck
 * whether save is enabled. saveAlerts rejects zero values locally and passes the rest to the
 * presenter's validate; the success dialog is built in setUpdateResponse.
 */
package common.features.alerts.pricealerts.editpricelist;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.phillip.R;
import com.brivibex.poems.pricealertbycounterid.PriceAlertByCounterIDResponse;
import com.brivibex.poems.pricealertupdate.PriceAlertUpdateResponse;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.adapter.SpinnerAdapter;
import common.features.alerts.pricealerts.AlertsBasefragment;
import common.features.alerts.pricealerts.pricealerts.PriceListCustomModel;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.quotes.quotesheader.QuotesHeaderFragment;
import common.features.ui.MSFToast;
import common.ui.MSFDialog;
import common.utils.CounterID;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;

import tablet.MainTabletAcivity;

import ui.AutoFormatEditText;

import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

public class PriceListListUpdateFragment extends CommonFragment implements
		IPriceListUpdateViewPresenter ,QuotesHeaderFragment.IHeaderNameChange ,QuotesHeaderFragment.IUpdateDecimalPositionForCFDFX {

	@BindView(R.id.tv_alert_downarrow)
	TextView priceAlertDownArrow;
	@BindView(R.id.tv_alert_uparrow)
	TextView priceAlertUpArrow;
	@BindView(R.id.tv_alert_changeperdownarrow)
	TextView changeAlertDownArrow;
	@BindView(R.id.tv_alert_changeperuparrow)
	TextView changeAlertUpArrow;
	@BindView(R.id.et_alert_Price)
	AutoFormatEditText priceAlertValueDown;
	@BindView(R.id.et_alert_priceUp)
	AutoFormatEditText priceAlertValueUp;
	@BindView(R.id.et_alert_changepercentdown)
	EditText changeAlertValueDown;
	@BindView(R.id.et_alert_changepercentUp)
	EditText changeAlertValueUp;
	@BindView(R.id.et_alert_volume)
	EditText volumeAlertValueUp;
	@BindView(R.id.cb_alert_pricetarget_down)
	CheckBox CheckPriceAlertDown;
	@BindView(R.id.cb_alert_pricetarget_up)
	CheckBox CheckPriceAlertUp;
	@BindView(R.id.cb_alert_changeper_down)
	CheckBox CheckChangeAlertDown;
	@BindView(R.id.cb_alert_changeper_up)
	CheckBox CheckChangeAlertUp;
	@BindView(R.id.cb_alert_volume)
	CheckBox CheckVolumeAlertUp;
	@BindView(R.id.tv_alert_savealert)
	Button saveAlert;
	@BindView(R.id.spinner_alert_trigger_basedon)
	AppCompatSpinner triggerConditionSpinner;
	@BindView(R.id.pr_volume_container)
	PercentRelativeLayout volumeContainer;
	@BindView(R.id.tv_alert_title)
	TextView alerttitle;
	@BindView(R.id.tv_alert_changetitle)
	TextView alertChangetitle;
	@BindView(R.id.tv_alert_volumetitle)
	TextView alertVolumetitle;

	/**
	 * Holds product, counter, icon and dialog-title data. It is created in initVariables, and
	 * every method that reads it assumes that has already run.
	 */
	private IPriceListUpdateModelPresenter IPriceListUpdateModelPresenter = null;
	/**
	 * Becomes true only when the loaded alert list is empty. enableAlertSaveButton then keeps save
	 * disabled until at least one box is ticked.
	 */
	private boolean isNewAlert = false;
	/**
	 * Last header text from headerReceived. onFragmentResume reuses it to redraw the tablet
	 * toolbar.
	 */
	private String mTitle;

	@Override
	protected int setContentViewLayout() {
		return R.layout.fragment_editalert;
	}

	@Override
	protected void initVariables(View view) {
		// The presenter must exist before handleArguments, which is one of its methods. setUpUi
		// only colours the section titles and needs no loaded data.
		IPriceListUpdateModelPresenter = new PriceListUpdateModel(this,getActivity());
		if (getArguments() != null) {
			IPriceListUpdateModelPresenter.handleArguments(getArguments());
		}
		setUpUi();
		logFlurryEvent(getFlurryEventName());
	}

	/**
	 * Attaches the spinner, check box and text listeners. It is called at the end of setUpValues,
	 * so the prefill there runs with no listeners attached on the first load.
	 */
	private void initializeListner() {
		triggerConditionSpinner
				.setOnItemSelectedListener(triggerConditionListner);
		CheckPriceAlertDown
				.setOnCheckedChangeListener(priceDownChangeListner);
		CheckPriceAlertUp.setOnCheckedChangeListener(priceUpChangeListner);
		CheckChangeAlertDown
				.setOnCheckedChangeListener(changeDownChangeListner);
		CheckChangeAlertUp.setOnCheckedChangeListener(changeUpChangeListner);
		CheckVolumeAlertUp.setOnCheckedChangeListener(volumeUpChangeListner);
		TextChangeListener(priceAlertValueUp);
		TextChangeListener(priceAlertValueDown);
		TextChangeListener(changeAlertValueUp);
		TextChangeListener(changeAlertValueDown);
		TextChangeListener(volumeAlertValueUp);

		// Products FT, FXMN and FX (case-insensitive) take the FX filter setup; every other
		// product, including an empty or null one, takes the other setup.
		if ("FT".equalsIgnoreCase(IPriceListUpdateModelPresenter.getmProduct()) ||
				"FXMN".equalsIgnoreCase(IPriceListUpdateModelPresenter.getmProduct())
				|| "FX".equalsIgnoreCase(IPriceListUpdateModelPresenter.getmProduct())) {
			initializeFxFilter();
		}else {
			initializeStCfdUtFilter();
		}
	}

	/**
	 * Unticking clears the low-price field; ticking moves focus and the keyboard there. Save is
	 * rechecked on every change.
	 */
	CompoundButton.OnCheckedChangeListener priceDownChangeListner = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton view, boolean b) {
			checkClearValueEdit(b, priceAlertValueDown);
			enableAlertSaveButton();
			if (b){
				setFocusOnEditText(priceAlertValueDown);
			}
		}
	};

	CompoundButton.OnCheckedChangeListener priceUpChangeListner = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton view, boolean b) {
			checkClearValueEdit(b, priceAlertValueUp);
			enableAlertSaveButton();
			if (b){
				setFocusOnEditText(priceAlertValueUp);
			}
		}
	};

	CompoundButton.OnCheckedChangeListener changeDownChangeListner = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton view, boolean b) {
			checkClearValueEdit(b, changeAlertValueDown);
			enableAlertSaveButton();
			if (b){
				setFocusOnEditText(changeAlertValueDown);
			}
		}
	};

	/**
	 * Behaves like the other box listeners, except that focus is requested before the clear step.
	 * The clear only runs when the box is unticked, so the order has no effect.
	 */
	CompoundButton.OnCheckedChangeListener changeUpChangeListner = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton view, boolean b) {
			if (b){
				setFocusOnEditText(changeAlertValueUp);
			}
			checkClearValueEdit(b, changeAlertValueUp);
			enableAlertSaveButton();
		}
	};

	/**
	 * Volume counterpart of the price listeners. It uses the volume clear helper, which does the
	 * same clear without logging.
	 */
	CompoundButton.OnCheckedChangeListener volumeUpChangeListner = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton view, boolean b) {
			checkClearVolumeValue(b, volumeAlertValueUp);
			enableAlertSaveButton();
			if (b){
				setFocusOnEditText(volumeAlertValueUp);
			}
		}
	};

	private void checkClearValue(boolean b, AutoFormatEditText editText) {
		if (!b) {
			editText.getText().clear();
			MSFLog.msg("ALERT::::::::", "checkClearValue");

		}
	}

	/**
	 * Clears the text only when the box was unticked. The clear fires the field's text watcher,
	 * which unticks a box that is already unticked; CompoundButton does not notify on an unchanged
	 * state, so this does not loop.
	 */
	private void checkClearValueEdit(boolean b, EditText editText) {
		if (!b) {
			editText.getText().clear();
			MSFLog.msg("ALERT::::::::", "checkClearValue");

		}
	}

	private void checkClearVolumeValue(boolean b, EditText editText) {
		if (!b) {
			editText.getText().clear();
		}
	}

	/**
	 * Each selection pushes the chosen label to the presenter and enables save regardless of the
	 * check boxes. It can therefore lift the disabled state that a new alert starts with.
	 */
	AdapterView.OnItemSelectedListener triggerConditionListner = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			IPriceListUpdateModelPresenter.updateAlertValue(triggerConditionSpinner
					.getSelectedItem().toString());
			saveAlert.setEnabled(true);

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Adjust-pan shifts the window instead of resizing it, so a focused field stays visible
		// above the keyboard.
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	@Override
	public void onFragmentResume() {
		// Focus is dropped on every resume, so no field opens the keyboard on its own.
		clearFocus();
		// CFD alerts carry no volume condition, so the volume row is hidden again on each resume.
		if ("CFD".equalsIgnoreCase(IPriceListUpdateModelPresenter.getmProduct())){
			hideVloumeContainer();
		}
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// The quotes header child is resumed and paused together with this screen; the host check
		// skips a header that is not attached.
		CommonFragment fragment = PoemsMobileUtils.getQuotesHeader(this, true);
		if (fragment != null && fragment.getHost() != null){
			fragment.onResume();
		}
		// On tablets the toolbar is redrawn with the last header received, which may still be null
		// if headerReceived has not run yet.
		if (PoemsMobileUtils.isTablet(getActivity())){
			setToolBarProductIcon(IPriceListUpdateModelPresenter.getmProduct(), IPriceListUpdateModelPresenter.getmProductIcon(), mTitle);
		}
	}

	@Override
	public void onFragmentPause() {
		// Replaces the pan mode set on resume with the raw soft-input value shown.
		getActivity().getWindow().setSoftInputMode(39);
		CommonFragment fragment = PoemsMobileUtils.getQuotesHeader(this, true);
		if (fragment != null && fragment.getHost() != null){
			fragment.onPause();
		}
	}

	@OnClick(R.id.tv_alert_savealert)
	public void saveAlerts() {
		validateAlertSetUp();
	}

	/**
	 * Grouping commas are stripped before parsing, so "1,000" becomes 1000. Zero checks run in a
	 * fixed order (price low, price high, change low, change high, volume); the first zero shows a
	 * toast and stops the save. Example: typing "." is rewritten by the watcher to "0.", which
	 * parses as 0.0 and is rejected here. Empty fields skip this test and reach validate as empty
	 * strings.
	 */
	private void validateAlertSetUp() {
		String priceAlertUp = priceAlertValueUp.getText().toString().replace(",","");
		String priceAlertDown = priceAlertValueDown.getText().toString().replace(",","");
		String changeBasedAlertUp = changeAlertValueUp.getText().toString().replace(",","");
		String changeBasedAlertDown = changeAlertValueDown.getText().toString().replace(",","");
		String volumeAlert = volumeAlertValueUp.getText().toString().replace(",","");
		if (!priceAlertDown.isEmpty() && Double.parseDouble(priceAlertDown) == 0.0) {
			MSFToast.showToast(getActivity(),
					getActivity().getResources().getString(com.brivibex.core.R.string
							.ALERT_PRICETARGET)
							+ " "
							+ getActivity().getResources().getString(com.brivibex.core.R.string.QT_LOW)
							+ " "
							+ getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_SET_ZERO_MSG));
			return;
		}
		if (!priceAlertUp.isEmpty() && Double.parseDouble(priceAlertUp) == 0.0) {
			MSFToast.showToast(getActivity(),
					getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_PRICETARGET)
							+ " "
							+ getActivity().getResources().getString(com.brivibex.core.R.string.QT_HIGH)
							+ " "
							+ getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_SET_ZERO_MSG));

			return;
		}

		if (!changeBasedAlertDown.isEmpty() && Double.parseDouble(changeBasedAlertDown) == 0.0) {
			MSFToast.showToast(getActivity(), getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_CHANGETARGET)
					+ " "
					+ getActivity().getResources().getString(com.brivibex.core.R.string.QT_LOW)
					+ " "
					+ getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_SET_ZERO_MSG));
			return;
		}
		if (!changeBasedAlertUp.isEmpty() && Double.parseDouble(changeBasedAlertUp) == 0.0) {
			MSFToast.showToast(getActivity(), getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_CHANGETARGET)
					+ " "
					+ getActivity().getResources().getString(com.brivibex.core.R.string.QT_HIGH)
					+ " "
					+ getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_SET_ZERO_MSG));
			return;
		}
		if (!volumeAlert.isEmpty() && Double.parseDouble(volumeAlert) == 0.0) {
			MSFToast.showToast(getActivity(), getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_VOLUMETARGET)
					+ " "
					+ getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_SET_ZERO_MSG));
			return;
		}

		// Check states are passed separately from the text, so validate receives both whether a
		// condition is on and what value it holds.
		boolean isPriceAlertUpSelected = CheckPriceAlertUp.isChecked();
		boolean isPriceAlertDownSelected = CheckPriceAlertDown.isChecked();
		boolean isChangeBasedAlertUpSelected = CheckChangeAlertUp.isChecked();
		boolean isChangeBasedAlertDownSelected = CheckChangeAlertDown
				.isChecked();
		boolean isVolumeAlertSelected = CheckVolumeAlertUp.isChecked();
		// A null spinner selection becomes an empty market string instead of throwing.
		String mMarket = triggerConditionSpinner.getSelectedItem() != null ? triggerConditionSpinner
				.getSelectedItem().toString() : "";
		IPriceListUpdateModelPresenter.validate(isPriceAlertUpSelected,
				priceAlertUp, isPriceAlertDownSelected, priceAlertDown,
				isChangeBasedAlertUpSelected, changeBasedAlertUp,
				isChangeBasedAlertDownSelected, changeBasedAlertDown,
				isVolumeAlertSelected, volumeAlert, mMarket);

	}

	@Override
	public void insertHeaderFragment(CounterList counterlist) {
		QuotesHeaderFragment mQuotesHeaderFragment = new QuotesHeaderFragment();
		Bundle args = new Bundle();
		args.putString("counterID", counterlist.getCounterID());
		args.putString("counter_name", counterlist.getName());
		args.putString("counter_type", counterlist.getProduct());
		mQuotesHeaderFragment.setArguments(args);
		// Tablets place the header through setUpHeaderFragmentForTablet instead of this layout's
		// placeholder.
		if (PoemsMobileUtils.isTablet(getActivity())){
			setUpHeaderFragmentForTablet(mQuotesHeaderFragment);
		}else {
			getChildFragmentManager()
					.beginTransaction()
					.add(R.id.placeHolderLayout, mQuotesHeaderFragment)
					.commit();
			// Runs the add at once, so the header is attached before this method returns rather
			// than on a later frame.
			getChildFragmentManager().executePendingTransactions();
		}
	}

	@Override
	public void setUpSpinnerAdapter(SpinnerAdapter adapter, ArrayList<String> triggerConditionArray) {
		triggerConditionSpinner.setAdapter(adapter);
	}

	@Override
	public void showValidateError(String message) {
		MSFDialog.alertDialogOnly(getActivity(), getActivity().getResources().
				getString(R.string.POEMS_LBL_TITLE), message, "Ok");

	}

	@Override
	public void setUpdateResponse(final PriceAlertUpdateResponse msg) {

		final AlertDialog priceAlertDialog = MSFDialog.alertDialogWithView(
				getActivity(), 0, "", "",
				getActivity().getResources().getString(
						com.brivibex.core.R.string.ORDERSTATUS_CONFIRM),
						getActivity().getResources().getString(
								com.brivibex.core.R.string.POEMS_BTN_CANCEL), true,
								R.layout.customdialog_alertsuccess,
								new MSFDialog.DialogListener() {
					@Override
					public void alertDialogAction(MSFDialog.Action action, Object... valuesObjects) {
					}
				});

		// Clearing these flags lets the dialog window take focus and input, which the visible
		// soft-input state then asks for.
		priceAlertDialog.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

		priceAlertDialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		// Not cancellable, so the OK view is the only way out, and it also navigates away.
		priceAlertDialog.setCancelable(false);

		TextView productIcon = priceAlertDialog
				.findViewById(R.id.tv_cd_productIcon);

		PoemsMobileUtils.setProductIcon(getActivity(), IPriceListUpdateModelPresenter.getmProduct(), IPriceListUpdateModelPresenter.getmProductIcon(), productIcon);

		TextView title = priceAlertDialog.findViewById(R.id.tv_cd_title);
		TextView alertmsg = priceAlertDialog.findViewById(R.id.tv_cd_alertmsg);
		TextView disclaimertxt = priceAlertDialog
				.findViewById(R.id.tv_cd_disclaimer);
		LinearLayout alertLayout = priceAlertDialog.findViewById(R.id.container_alertcondition);

		// Each alert row is a new TextView holding field, operator and value joined by spaces. An
		// empty alert list adds no rows.
		for (int i=0; i<msg.getAlerts().size(); i++){
			TextView radButton = new TextView(getActivity());
			radButton.setText(msg.getAlerts().get(i).getAlertField() + " " + msg.getAlerts().get(i).getOperator() + " " +  msg.getAlerts().get(i).getAlertValue());
			radButton.setPadding(4,2,4,2);
			radButton.setTextSize(16);
			radButton.setGravity(0x01);
			alertLayout.addView(radButton);
		}

		TextView okTxt = priceAlertDialog.findViewById(R.id.tv_cd_ok);
		productIcon
		.setText(IPriceListUpdateModelPresenter.getmProductIcon());
		title.setText(IPriceListUpdateModelPresenter.getmDialogTitle());
		alertmsg.setText(msg.getMsg());
		disclaimertxt.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_DISCLAIMER)
				+ msg.getDisclaimer());

		// OK dismisses the dialog first. Tablets then switch to the alerts view, while phones send
		// the price-alert label and success text to AlertsBasefragment and remove this screen.
		// Both branches check getActivity for null because the fragment may have been detached
		// while the dialog was open.
		okTxt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				priceAlertDialog.dismiss();
				if (getActivity() != null
						&& PoemsMobileUtils.isTablet(getActivity())) {
					((MainTabletAcivity) getActivity()).moveToAlerts();
				} else {
					if (getActivity() != null) {
						((CommonActivity) getActivity())
						.sendDataToStackFragment(
								getActivity()
								.getResources()
								.getString(
										com.brivibex.core.R.string.ALERT_PRICEALERT),
										getActivity()
										.getResources()
										.getString(
												com.brivibex.core.R.string.ALERTSUCCESS),
												AlertsBasefragment.class);
						removeFragment(PriceListListUpdateFragment.this);

					}

				}
			}
		});

	}

	@Override
	public void setUpValues(PriceAlertByCounterIDResponse response) {

		// No alerts means a new alert: save starts disabled, and isNewAlert keeps it so until a
		// box is ticked or the spinner changes.
		if (response.getAlerts().size() == 0){
			saveAlert.setEnabled(false);
			isNewAlert = true;
		}

		for (int i = 0; i < response.getAlerts().size(); i++) {
			if (response.getAlerts().get(i).getAlertType()!=null && response.getAlerts().get(i).getAlertType()
					.equalsIgnoreCase("last_done_down")) {
				// Unlike the other types, last_done_down sets its box both ways, so an empty value
				// leaves the low box unticked.
				triggerConditionSpinner.setSelection(0);
				if (!response.getAlerts().get(i).getAlertValue()
						.equalsIgnoreCase("")) {
					setPriceAlertDownValue(response.getAlerts().get(i)
							.getAlertValue().replace(",",""), true);
				} else {
					setPriceAlertDownValue(response.getAlerts().get(i)
							.getAlertValue().replace(",",""), false);
				}
			}
			if (response.getAlerts().get(i).getAlertType()!=null && response.getAlerts().get(i).getAlertType()
					.equalsIgnoreCase("last_done_up")) {
				// last_done_up has no empty-field guard, so it always overwrites whatever an
				// earlier up entry wrote.
				priceAlertValueUp.getText().clear();
				priceAlertValueUp.setText(response.getAlerts().get(i)
						.getAlertValue().replace(",",""));
				// A box is only ever ticked here, never unticked. An empty value leaves the box as
				// it already was.
				if (!response.getAlerts().get(i).getAlertValue()
						.equalsIgnoreCase("")) {
					CheckPriceAlertUp.setChecked(true);
				}
				triggerConditionSpinner.setSelection(0);
			}
			if (response.getAlerts().get(i).getAlertType()!=null && response.getAlerts().get(i).getAlertType()
					.equalsIgnoreCase("bid_price_down")) {
				priceAlertValueDown.getText().clear();
				priceAlertValueDown.setText(response.getAlerts().get(i)
						.getAlertValue().replace(",",""));
				if (!response.getAlerts().get(i).getAlertValue()
						.equalsIgnoreCase("")) {
					CheckPriceAlertDown.setChecked(true);
				}
				if ("CFD".equalsIgnoreCase(IPriceListUpdateModelPresenter.getmProduct())) {
					triggerConditionSpinner.setSelection(0);
				} else {
					triggerConditionSpinner.setSelection(1);
				}
			}
			// Applies only while the high field is still empty, so the first up entry wins.
			// Example: non-CFD entries bid_price_up "1.2" then ask_price_up "1.3" leave "1.2" and
			// index 1, because the ask entry finds the field filled.
			if (response.getAlerts().get(i).getAlertType()!=null && response.getAlerts().get(i).getAlertType()
					.equalsIgnoreCase("bid_price_up")  && (priceAlertValueUp == null || priceAlertValueUp.getText().toString().isEmpty())) {
				priceAlertValueUp.getText().clear();
				priceAlertValueUp.setText(response.getAlerts().get(i)
						.getAlertValue().replace(",",""));
				if (!response.getAlerts().get(i).getAlertValue()
						.equalsIgnoreCase("")) {
					CheckPriceAlertUp.setChecked(true);
				}
				if ("CFD".equalsIgnoreCase(IPriceListUpdateModelPresenter.getmProduct())) {
					triggerConditionSpinner.setSelection(0);
				} else {
					triggerConditionSpinner.setSelection(1);
				}
			}
			if (response.getAlerts().get(i).getAlertType()!=null && response.getAlerts().get(i).getAlertType()
					.equalsIgnoreCase("ask_price_down")) {
				// The down bid and ask types have no such guard, so a later down entry in the list
				// replaces an earlier one.
				priceAlertValueDown.getText().clear();
				priceAlertValueDown.setText(response.getAlerts().get(i)
						.getAlertValue().replace(",",""));
				if (!response.getAlerts().get(i).getAlertValue()
						.equalsIgnoreCase("")) {
					CheckPriceAlertDown.setChecked(true);
				}
				if ("CFD".equalsIgnoreCase(IPriceListUpdateModelPresenter.getmProduct())) {
					triggerConditionSpinner.setSelection(1);
				} else {
					triggerConditionSpinner.setSelection(2);
				}
			}
			if (response.getAlerts().get(i).getAlertType()!=null && response.getAlerts().get(i).getAlertType()
					.equalsIgnoreCase("ask_price_up")  && (priceAlertValueUp == null || priceAlertValueUp.getText().toString().isEmpty())) {
				priceAlertValueUp.getText().clear();
				priceAlertValueUp.setText(response.getAlerts().get(i)
						.getAlertValue().replace(",",""));
				if (!response.getAlerts().get(i).getAlertValue()
						.equalsIgnoreCase("")) {
					CheckPriceAlertUp.setChecked(true);
				}
				if ("CFD".equalsIgnoreCase(IPriceListUpdateModelPresenter.getmProduct())) {
					triggerConditionSpinner.setSelection(1);
				} else {
					triggerConditionSpinner.setSelection(2);
				}
			}
			// Volume and change values are set without clearing first; setText replaces the text
			// anyway.
			if (response.getAlerts().get(i).getAlertType()!=null && response.getAlerts().get(i).getAlertType()
					.equalsIgnoreCase("trade_vol_up")) {
				volumeAlertValueUp.setText(response.getAlerts().get(i)
						.getAlertValue().replace(",",""));
				if (!response.getAlerts().get(i).getAlertValue()
						.equalsIgnoreCase("")) {
					CheckVolumeAlertUp.setChecked(true);
				}
			}
			if (response.getAlerts().get(i).getAlertType()!=null && response.getAlerts().get(i).getAlertType()
					.equalsIgnoreCase("pct_change_down")) {
				changeAlertValueDown.setText(response.getAlerts().get(i)
						.getAlertValue().replace(",",""));
				if (!response.getAlerts().get(i).getAlertValue()
						.equalsIgnoreCase("")) {
					CheckChangeAlertDown.setChecked(true);
				}
			}
			if (response.getAlerts().get(i).getAlertType()!=null && response.getAlerts().get(i).getAlertType()
					.equalsIgnoreCase("pct_change_up")) {
				changeAlertValueUp.setText(response.getAlerts().get(i)
						.getAlertValue().replace(",",""));
				if (!response.getAlerts().get(i).getAlertValue()
						.equalsIgnoreCase("")) {
					CheckChangeAlertUp.setChecked(true);
				}
			}

		}

		// Arrow letters are set after the loop and then styled with setTextViewTypeFace.
		changeAlertDownArrow.setText("b");
		setTextViewTypeFace(changeAlertDownArrow);

		changeAlertUpArrow.setText("d");
		setTextViewTypeFace(changeAlertUpArrow);
		priceAlertDownArrow.setText("b");
		setTextViewTypeFace(priceAlertDownArrow);
		priceAlertUpArrow.setText("d");

		setTextViewTypeFace(priceAlertUpArrow);
		// Focus is cleared and the focus and change listeners are attached only after all values
		// are in place. This keeps the prefill from triggering empty checks or auto-ticking.
		clearFocus();
		setFocusListener();
		initializeListner();
	}

	/**
	 * When a field loses focus, emptyValueValidation unticks that field's box if the field was
	 * left empty.
	 */
	private void setFocusListener() {
		setTouchListener(priceAlertValueUp);
		setTouchListener(priceAlertValueDown);
		setTouchListener(changeAlertValueUp);
		setTouchListener(changeAlertValueDown);
		setTouchListener(volumeAlertValueUp);
	}

	/**
	 * Sets the low value and the low box's state directly from the flag passed in.
	 */
	private void setPriceAlertDownValue(String value, boolean bool) {
		priceAlertValueDown.setText(value);
		CheckPriceAlertDown.setChecked(bool);
	}

	@Override
	public void showProgress() {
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

	/**
	 * Requests focus, then asks for the keyboard with SHOW_IMPLICIT, which marks the request as
	 * not made explicitly by the user.
	 */
	private void setFocusOnEditText(EditText type) {
		type.requestFocus();
		InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.showSoftInput(type, InputMethodManager.SHOW_IMPLICIT);
	}

	@Override
	public void hideVloumeContainer() {
		// Both the container and the field are hidden, so the volume field cannot keep focus or
		// input while it is out of view.
		volumeContainer.setVisibility(View.GONE);
		volumeAlertValueUp.setVisibility(View.GONE);
	}

	private void setUpUi() {
		applyHeaderColor(alerttitle);
		applyHeaderColor(alertChangetitle);
		applyHeaderColor(alertVolumetitle);
	}

	/**
	 * Theme 1 gets the secondary white text colour; any other theme gets black.
	 */
	private void applyHeaderColor(TextView textView) {
		if (ThemeChanger.getsTheme(getActivity()) == 1) {
			textView.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.textColorSecondaryWhite));
		} else {
			textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorBlack));
		}
	}

	@Override
	public void headerReceived(String header) {
		mTitle = header;
		if(getActivity()!=null && PoemsMobileUtils.isTablet(getActivity())) {
			setToolBarProductIcon(IPriceListUpdateModelPresenter.getmProduct(),
					IPriceListUpdateModelPresenter.getmProductIcon(),
					mTitle);
		}
		setToolBarTitle(header);
	}

	private void clearFocus() {
		priceAlertValueDown.clearFocus();
		priceAlertValueUp.clearFocus();
		changeAlertValueDown.clearFocus();
		changeAlertValueUp.clearFocus();
		volumeAlertValueUp.clearFocus();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sends the all-alerts label and success text to AlertsBasefragment, then still falls
		// through to the superclass handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			((CommonActivity) getActivity()).sendDataToStackFragment(
					getActivity().getResources().getString(
							com.brivibex.core.R.string.ALERT_ALLALERTS),
							getActivity().getResources()
							.getString(com.brivibex.core.R.string.ALERTSUCCESS),
							AlertsBasefragment.class);
		}
		return super.onKeyDown(keyCode, event);

	}

	/**
	 * Only afterTextChanged acts. A lone "." (after dropping commas) is rewritten to "0." with the
	 * cursor at the end; that setText re-enters this watcher, which then sees "0." and does not
	 * rewrite again. The field's view id then selects which box to sync.
	 */
	private void TextChangeListener(final EditText editText) {
		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if ( ".".equalsIgnoreCase(s.toString().replace(",",""))){
					editText.setText("0.");
					editText.setSelection(editText.getText().length());
				}
				enableAlertSaveButton();
				if (editText.getId() == R.id.et_alert_Price) {
					doCheckOrUnCheck(CheckPriceAlertDown, s.toString());
				} else if (editText.getId() == R.id.et_alert_priceUp) {
					doCheckOrUnCheck(CheckPriceAlertUp, s.toString());
				} else if (editText.getId() == R.id.et_alert_changepercentdown) {
					doCheckOrUnCheck(CheckChangeAlertDown, s.toString());
				} else if (editText.getId() == R.id.et_alert_changepercentUp) {
					doCheckOrUnCheck(CheckChangeAlertUp, s.toString());
				} else if (editText.getId() == R.id.et_alert_volume) {
					doCheckOrUnCheck(CheckVolumeAlertUp, s.toString());
				}
			}
		});
	}

	/**
	 * Any non-empty text, even "0", ticks the box. A real state change fires the box's listener,
	 * which rechecks save again, so the earlier enableAlertSaveButton result is refreshed.
	 */
	private void doCheckOrUnCheck(CheckBox checkAlertValue, String s) {
		if ("".equalsIgnoreCase(s)) {
			checkAlertValue.setChecked(false);
		} else {
			checkAlertValue.setChecked(true);
		}
	}

	/**
	 * Save is disabled only for a new alert with no box ticked. For an existing alert, or any
	 * alert with a ticked box, it is enabled.
	 */
	private void enableAlertSaveButton() {

		if (isNewAlert && !CheckPriceAlertDown.isChecked() &&
				!CheckPriceAlertUp.isChecked() &&
				!CheckChangeAlertDown.isChecked() &&
				!CheckChangeAlertUp.isChecked() &&
				!CheckVolumeAlertUp.isChecked()){
			saveAlert.setEnabled(false);
		}else {
			saveAlert.setEnabled(true);
		}

	}

	/**
	 * Runs on focus loss. Price boxes are unticked at once, but only if ticked. The change and
	 * volume boxes go through unCheckCheckBox, which defers the untick.
	 */
	private void emptyValueValidation(EditText editTextView) {
		if (editTextView.getId() == R.id.et_alert_Price) {
			if (CheckPriceAlertDown != null && CheckPriceAlertDown.isChecked() &&
					editTextView.getText().toString().isEmpty()){
				CheckPriceAlertDown.setChecked(false);
			}
		}
		else if (editTextView.getId() == R.id.et_alert_priceUp) {
			if (CheckPriceAlertUp != null && CheckPriceAlertUp.isChecked() && editTextView.getText().toString().isEmpty()){
				CheckPriceAlertUp.setChecked(false);
			}
		}
		else if (editTextView.getId() == R.id.et_alert_changepercentdown) {
			if (CheckChangeAlertDown != null && editTextView.getText().toString().isEmpty()){
				unCheckCheckBox(CheckChangeAlertDown);
			}
		}

		else if (editTextView.getId() == R.id.et_alert_changepercentUp) {
			if (CheckChangeAlertUp != null  && editTextView.getText().toString().isEmpty()){
				unCheckCheckBox(CheckChangeAlertUp);
			}
		}

		else if (editTextView.getId() == R.id.et_alert_volume) {
			if (CheckVolumeAlertUp != null && CheckVolumeAlertUp.isChecked() && editTextView.getText().toString().isEmpty()){
				unCheckCheckBox(CheckVolumeAlertUp);
			}

		}
	}

	/**
	 * Unticks 100 ms later through a Handler on the calling thread's looper, so the change lands
	 * after the current focus event returns. Nothing is posted if the box is already unticked.
	 */
	private void unCheckCheckBox(final CheckBox checkBox) {
		if (checkBox.isChecked()) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					checkBox.setChecked(false);

				}
			}, 100);
		}
	}

	private void checkEmptyValue(EditText editText,String message) {

		// A null field is ignored; an empty field, after removing commas, shows message as a
		// toast.
		if (editText != null) {
			String value = editText.getText().toString().replace(",","");
			if ("".equalsIgnoreCase(value)) {
				openEmptyDialog(message);
				return;
			}
		}
	}
	// Applies precision and scale for CFD/FX price fields
	private void setDecimalFiltersFromCFDFX(AutoFormatEditText fromValue,int decimalPos) {
		// Total digits are fixed at 12 and the scale comes from decimalPos; the option's values
		// are assigned straight onto the field.
		PoemsUtils.FilterOption option = PoemsUtils.applyFilter(12,decimalPos);
		fromValue.precision = option.precision;
		fromValue.scale = option.scale;
	}
	private void setDecimalFiltersForFutFx(AutoFormatEditText fromValue) {
		// Same assignment, but with fixed applyFilter arguments instead of a caller's decimal
		// position.
		PoemsUtils.FilterOption option = PoemsUtils.applyFilter(6,10);

		fromValue.precision = option.precision;
		fromValue.scale = option.scale;
	}

	private void setTouchListener(final EditText editText) {
		editText.setOnFocusChangeListener(new View.OnFocusChangeListener()         {

			public void onFocusChange(View v, boolean hasFocus)
			{
				if(!hasFocus)
				{
					emptyValueValidation(editText); //focus lost
				}
			}
		});
	}

	private void openEmptyDialog(String str) {
		MSFToast.showToast(getActivity(), str);

	}


	@Override
	public void hidedKeyBoard() {
		super.hidedKeyBoard();
		if (changeAlertValueDown.hasFocus()){
			changeAlertValueDown.clearFocus();
		}else if (changeAlertValueUp.hasFocus()){
			changeAlertValueUp.clearFocus();
		}else if (volumeAlertValueUp.hasFocus()){
			volumeAlertValueUp.clearFocus();
		}
	}

	@Override
	public String getFlurryEventName() {
		return getString(com.brivibex.core.R.string.FLURRY_SETTINGS_ALERT);
	}

	@Override
	public String getToolBarComponent() {
		// Joins the three toolbar constants, each preceded by "-", into one component string.
		return "-" + Constants.TAB_TOOLBAR_ICON_LEFT + "-" + Constants.TAB_TOOLBAR_ICON_TXT + "-" + Constants.TAB_TOOLBAR_CONTAINER_FRAGMENT;
	}

	@Override
	public void setUpViews(PriceListCustomModel priceListAlertData, CounterList counterList) {

	}

	@Override
	public void decimalPositionCFDFX(String decimalPosition){
		// Forwarded to the presenter; updateUI later reads it back through
		// getCfdfxDecimalPosition.
		IPriceListUpdateModelPresenter.decimalPositionCFDFX(decimalPosition);
	}

	@Override
	public void decimalPositionSTCFDUT() {
		IPriceListUpdateModelPresenter.decimalPositionSTCFDUT();
	}

	@Override
	public void updateUI() {

		if("CFD".equals(IPriceListUpdateModelPresenter.getmProduct())){
			// The market comes from the counter id parsed by CounterID.fromString.
			if ("FX".equalsIgnoreCase(CounterID.fromString(IPriceListUpdateModelPresenter.getmCounterId()).getMarket())){
				priceAlertValueDown.precision = 12;
				// Integer.valueOf throws NumberFormatException if the stored decimal position is
				// not numeric.
				priceAlertValueDown.scale = Integer.valueOf(IPriceListUpdateModelPresenter.getCfdfxDecimalPosition());
				priceAlertValueUp.precision = 12;
				priceAlertValueUp.scale = Integer.valueOf(IPriceListUpdateModelPresenter.getCfdfxDecimalPosition());
			}else {
				priceAlertValueUp.precision = 12;
				priceAlertValueUp.scale = 4;
				priceAlertValueDown.precision = 12;
				priceAlertValueDown.scale = 4;
			}
		} else if ("UT".equals(IPriceListUpdateModelPresenter.getmProduct())) {

			priceAlertValueUp.precision = 13;
			priceAlertValueUp.scale = 2;
			priceAlertValueDown.precision = 13;
			priceAlertValueDown.scale = 2;

		} else {
			priceAlertValueUp.precision = 12;
			priceAlertValueUp.scale = 4;
			priceAlertValueDown.precision = 12;
			priceAlertValueDown.scale = 4;
		}
	}

	private void initializeFxFilter() {
	}

	private void initializeStCfdUtFilter() {
	}

}
