/*
 * Runs the stock currency-conversion form and hands every request to an
 * IStockOnlineFormsModelPresenter, which calls back through the view-presenter methods to fill
 * spinners, process dates and the multi-currency opt-in screen. Set-up runs once the fragment is
 * both visible and has a view, whichever of setUserVisibleHint and initVariables comes second.
 * Submitting passes through optional two-factor approval, a validate request, a confirm dialog
 * carrying the returned auth token, then a submit request. That ends with a toast and a move to
 * the parent's last tab. isConvertAmountSelected, set by the two mode buttons, decides which
 * fields each request carries.
 */
package common.features.onlineforms.stockonlineforms;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivibex.phillip.R;
import com.brivibex.poems.stockscurrencyconversionforminfo.StocksCurrencyConversionFormInfoResponse;
import com.brivibex.poems.stockscurrencyconversionvalidate.StocksCurrencyConversionValidateResponse;

import common.features.adapter.SpinnerAdapter;
import common.features.commonviews.CommonDialogFragment;
import common.features.commonviews.CommonFragment;
import common.features.onlineforms.OnlineFormsBaseFragment;
import common.features.onlineforms.futonlineforms.FutOnlineFormsFragment;
import common.features.two2fa.TwoFAFragment;
import common.features.ui.MSFDatePickerDialog;
import common.features.ui.MSFToast;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import ui.AutoFormatEditText;
import ui.MSFButton;

import utils.Constants;
import utils.PoemsUtils;

/**
 * <pre>
 *     View Class for opening Online Stocks Currency Conversion.
 * </pre>
 */

public class StockOnlineFormsFragment extends CommonFragment implements IStockOnlineFormsViewPresenter, TwoFAFragment.ITwoFAResultListener {


	/**
	 * Created in initialSetUp or setUserVisibleHint and null until the fragment first becomes
	 * visible. The methods below that use it assume it already exists.
	 */
	private IStockOnlineFormsModelPresenter mIStockOnlineFormsModelPresenter = null;

	@BindView(R.id.tv_of_submit)
	MSFButton submit;

	@BindView(R.id.button_convertamount)
	Button convertamount;

	@BindView(R.id.button_convertdebit)
	Button convertdebit;

	@BindView(R.id.ed_remarks)
	EditText remarks;

	@BindView(R.id.ed_password)
	EditText passwordEditText;

	@BindView(R.id.tv_of_amountValue)
	AutoFormatEditText convertFromAmount;

	@BindView(R.id.tv_of_amountconvertToValue)
	AutoFormatEditText amountconvertToValue;

	@BindView(R.id.spinner_convertfrom)
	AppCompatSpinner spinnerConvertfrom;

	@BindView(R.id.spinner_amountconvertTo)
	AppCompatSpinner spinnerAmountconvertTo;

	@BindView(R.id.container_multiCurrency)
	RelativeLayout multiCurrencyContainer;

	@BindView(R.id.container_currency)
	RelativeLayout CurrencyContainer;

	@BindView(R.id.ed_multipassword)
	EditText optInPassword;

	@BindView(R.id.switch_cc_multicurrency)
	Switch optInSwitch;

	@BindView(R.id.container_date)
	RelativeLayout processdateContainer;

	@BindView(R.id.tv_of_value)
	TextView processDateTitle;

	@BindView(R.id.tv_of_noteInfo)
	TextView noteInfoIcon;

	@BindView(R.id.note)
	RelativeLayout noteContainer;

	@BindView(R.id.tv_of_amountconvertTo)
	TextView amountToConvertedTo;

	@BindView(R.id.tv_of_amountconvertfrom)
	TextView amountToConvertedFrom;

	@BindView(R.id.tv_of_multipassword)
	TextView optInPasswordText;

	@BindView(R.id.online_progressBar)
	ProgressBar progressBar;

	@BindView(R.id.tv_of_password)
	TextView passwordTitle;

	@BindView(R.id.tv_of_action)
	TextView tvOfAction;

	@BindView(R.id.tv_of_remarks)
	TextView tvOfRemarks;
	/**
	 * Non-null only on tablets. It exposes the extra action container that the spinner callbacks
	 * show and the multi-currency screen hides.
	 */
	private TabletHolder mTabletHolder;

	@Override
	protected int setContentViewLayout() {
		return R.layout.fragment_currencyconversion;
	}

	/**
	 * Boolean to identify Amount to be converted.
	 */
	private boolean isConvertAmountSelected = true;

	/**
	 * True while the fragment is visible to the user. initVariables uses it to run the set-up that
	 * setUserVisibleHint could not do before the view existed.
	 */
	private boolean isUserHintCalled = false;

	/**
	 * Set only through remainEnglishforJP. When true, remainEnglishForJapan and the two mode
	 * buttons use the JP_ string resources instead of the default ones.
	 */
	private boolean isEnglishRequired = false;

	// Variable for UI display Process Date.
	@BindView(R.id.tv_of_date)
	TextView processDate;

	// Variable for UI display Process Date.
	@BindView(R.id.tv_of_dateIcon)
	TextView dateIcon;

	@BindView(R.id.tv_of_terms)
	TextView termsAndCondition;

	// Variable for UI display List of Process Date.
	List<String> processDates;

	/**
	 * Its constructor binds at once, so it can only be built once the fragment's view exists.
	 */
	public class TabletHolder {

		@BindView(R.id.container_action_currency)
		LinearLayout linearLayout;

		public TabletHolder(View v) {
			ButterKnife.bind(this, v);
		}

	}


	/**
	 * If the visible hint arrived before the view existed, only the presenter was created then, so
	 * the initial set-up and the views are done here. Otherwise setUserVisibleHint has already done it.
	 */
	@Override
	protected void initVariables(View v) {
		// The holder is built before set-up runs because the spinner callbacks triggered by set-up
		// read mTabletHolder.
		initializeTabHolder(v);
		if (isUserHintCalled) {
			initialSetUp();
			setUpViews();
		}
	}

	/**
	 * On phones mTabletHolder stays null, and each use of it checks for that.
	 */
	private void initializeTabHolder(View v) {
		if (PoemsMobileUtils.isTablet(getActivity())) {
			mTabletHolder = new TabletHolder(v);
		}
	}

	/**
	 * Must run after initialSetUp, because convertAmout and checkOptInEnabled call the presenter
	 * created there.
	 */
	private void setUpViews() {

		// Initially set the value convert amount button.
		convertAmout();
		// Set the Listner for Text Value Change
		setTextChangeListener();

		// Starts the date container disabled. setUpProcessDate enables it only when a non-empty
		// date list arrives, so showCalendar cannot open without dates.
		showCalendarButton();

		changeColor(convertdebit);

		// Both amount fields get the same limits, 13 digits before the decimal point and 2 after.
		setDecimalFiltersFromTo(convertFromAmount);
		setDecimalFiltersFromTo(amountconvertToValue);

		setBackgroundOfTermAndConditions();

		logFlurryEvent(getFlurryEventName());

		spinnerConvertfrom.setOnItemSelectedListener(spinnerConvertFromListener);
		spinnerAmountconvertTo.setOnItemSelectedListener(spinnerAmountConvertToListener);
		// Reads the multi-currency container visibility and the switch state, so submit reflects
		// whatever the presenter has reported up to this moment.
		checkOptInEnabled();

		remainEnglishForJapan();

	}

	/**
	 * Creates a fresh presenter on each call, dropping any state held by the previous one.
	 * setUpProductType must come next because it writes the product type into the new presenter
	 * before the currency info request goes out.
	 */
	private void initialSetUp() {
		mIStockOnlineFormsModelPresenter = new StockOnlineFormsModel(StockOnlineFormsFragment.this,
				getActivity());
		setUpProductType();
		mIStockOnlineFormsModelPresenter.sendCurrencyInfoRequest();
	}


	/**
	 * There are three cases. Visible with a view runs the full set-up now. Visible before the view
	 * exists only creates the presenter and leaves the rest to initVariables. Hidden clears the
	 * flag, so a later initVariables does nothing.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && getView() != null) {
			initializeTabHolder(getView());
			isUserHintCalled = true;
			// Make new Instance of Model class.
			initialSetUp();
			setUpViews();
		} else if (isVisibleToUser && getView() == null) {
			isUserHintCalled = true;
			// initialSetUp replaces this presenter when initVariables runs.
			mIStockOnlineFormsModelPresenter = new StockOnlineFormsModel(StockOnlineFormsFragment.this,
					getActivity());
		} else {
			isUserHintCalled = false;
		}
	}

	/**
	 * Description: Method to setProductType Variabl.
	 */
	private void setUpProductType() {
		// On phones the product code is read from the activity toolbar's product label. On
		// tablets, or when no toolbar is found, it comes from the parent, which must be an
		// OnlineFormsBaseFragment for the cast to succeed.
		String currentProducttype = null;

		if (!PoemsMobileUtils.isTablet(getActivity()) && getActivity().findViewById(R.id.toolbar) != null) {
			Toolbar mToolbar = getActivity().findViewById(R.id.toolbar);
			if (mToolbar != null) {
				currentProducttype = ((TextView) mToolbar.findViewById(R.id.toolbarProductIcon)).getText().toString();
			}
		} else {
			currentProducttype = ((OnlineFormsBaseFragment) getParentFragment()).getCurrentProduct();
		}

		// EQ and ST both select product type st and show the process date, and CFD selects cfd and
		// hides it. Any other value, including null, sets no product type and leaves the date
		// visibility unchanged. For example, a toolbar label of eq gives product type st.
		if (currentProducttype != null && "EQ".equalsIgnoreCase(currentProducttype)
				|| "ST".equalsIgnoreCase(currentProducttype)) {
			mIStockOnlineFormsModelPresenter.setProductType("ST".toLowerCase());
			showProcessDate();
		} else if (currentProducttype != null && "CFD".equalsIgnoreCase(currentProducttype)) {
			mIStockOnlineFormsModelPresenter.setProductType("CFD".toLowerCase());
			hideProcessDate();
		}
		noteInfoIcon.setText("s");
		setTextViewTypeFace(noteInfoIcon);
		// Attached only after the presenter exists, because the listener queries it.
		optInSwitch.setOnCheckedChangeListener(optINEnableListner);
	}

	/**
	 * Method to show the Process Date.
	 */
	private void showProcessDate() {
		processdateContainer.setVisibility(View.VISIBLE);
		processDateTitle.setVisibility(View.VISIBLE);
	}

	@OnClick(R.id.note)
	public void openNote() {
		// The note text is passed through PoemsUtils.fromHTML, so it may contain markup.
		openNoteDialog(getActivity().getResources().getString(com.brivibex.core.R.string.OF_CCMULTICURRENCYNOTE));
	}


	private void openNoteDialog(String message) {
		// The shared DialogListener does nothing, so the layout's tv_ok view set up below is what
		// closes this dialog.
		final AlertDialog mAlertDialog = MSFDialog.alertDialogWithView(getActivity(),
				0, "", "", getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_CONFIRM), getActivity().getResources().getString(com.brivibex.core.R.string.POEMS_BTN_CANCEL),
				true, R.layout.dialog_termsandconditions,
				new MSFDialog.DialogListener() {

					@Override
					public void alertDialogAction(MSFDialog.Action action, Object... params) {

					}
				});
		// Clearing these two window flags lets the dialog take focus and use the soft keyboard,
		// which is then requested as visible.
		mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		mAlertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		TextView tvMsg = mAlertDialog.findViewById(R.id.tv_msg);
		tvMsg.setText(PoemsUtils.fromHTML(message));
		TextView tvOk = mAlertDialog.findViewById(R.id.tv_ok);
		tvOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mAlertDialog.dismiss();
			}
		});
	}

	/**
	 * Method to hide the Process Date.
	 */
	private void hideProcessDate() {
		processdateContainer.setVisibility(View.GONE);
		processDateTitle.setVisibility(View.GONE);
	}

	/**
	 * Method to add text change listener on amount views.
	 */
	private void setTextChangeListener() {
		// Makes the two amount fields mutually exclusive. Starting an edit in one clears the other
		// if its text differs from POEMS_EMPTY. While characters are added (count above zero) the
		// other field is disabled, and a pure deletion (count zero) enables it again. Typing 5
		// into the from-field clears and disables the to-field, and deleting that 5 enables it
		// again.
		convertFromAmount.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				if (!getActivity().getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(amountconvertToValue.getText().toString())) {
					amountconvertToValue.getText().clear();
				}
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				if (i2 == 0)
					amountconvertToValue.setEnabled(true);
				else {
					amountconvertToValue.setEnabled(false);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		// Mirror image of the watcher above, with the roles of the two fields swapped.
		amountconvertToValue.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				if (!getActivity().getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(convertFromAmount.getText().toString())) {
					convertFromAmount.getText().clear();
				}
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				if (i2 == 0)
					convertFromAmount.setEnabled(true);
				else {
					convertFromAmount.setEnabled(false);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		// Puts the convert-amount button in the selected state that matches
		// isConvertAmountSelected starting as true.
		convertamount.setSelected(true);
		convertamount.setPressed(false);
	}

	/**
	 * Checking the switch enables the opt-in password field and submit, and shows the password row
	 * only when the presenter says a password is required. Unchecking disables submit and clears,
	 * disables and hides the password row, so no earlier password is kept for a later opt-in.
	 */
	CompoundButton.OnCheckedChangeListener optINEnableListner = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
			if (b) {
				optInPassword.setEnabled(true);
				submit.setEnabled(true);
				if (mIStockOnlineFormsModelPresenter.isPasswordRequired()) {
					optInPasswordText.setVisibility(View.VISIBLE);
					optInPassword.setVisibility(View.VISIBLE);
				}
			} else {
				submit.setEnabled(false);
				optInPassword.getText().clear();
				optInPassword.setEnabled(false);
				optInPasswordText.setVisibility(View.GONE);
				optInPassword.setVisibility(View.GONE);
			}
		}
	};

	@Override
	public void onFragmentResume() {
		/**
		 * Pan the window when the keyboard opens.
		 */
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// Only when the fragment was opened with an IS_FROM_TRADE_ONLINE_FORM or ledger argument,
		// has a presenter and is visible does resuming rebuild the presenter and reload currency
		// info. setUpViews is not rerun, so the listeners stay as they were.
		if (((getArguments() != null && getArguments().containsKey("IS_FROM_TRADE_ONLINE_FORM"))
				|| (getArguments() != null && getArguments().containsKey("ledger")))
				&& mIStockOnlineFormsModelPresenter != null && isUserHintCalled) {
			initialSetUp();
		}
	}

	//Check if optInEnable
	private void checkOptInEnabled() {
		if (multiCurrencyContainer.getVisibility() == View.VISIBLE && optInSwitch.isChecked()) {
			submit.setEnabled(true);
		} else if (mIStockOnlineFormsModelPresenter.isOptInEnable() &&
				multiCurrencyContainer.getVisibility() != View.VISIBLE) {
			submit.setEnabled(true);
		} else {
			submit.setEnabled(false);
		}
	}

	@Override
	public void onFragmentPause() {
		getActivity().getWindow().setSoftInputMode(39);

		// Unchecking fires optINEnableListner, which clears the opt-in password and disables
		// submit when the fragment pauses.
		optInSwitch.setChecked(false);


	}

	@Override
	public void setUpCurrencySpinnerAdapter(SpinnerAdapter spinnerAdapter, int initialCurrencyIndex,
	                                        int checkSum) {
		// Called by the presenter with the source-currency list. Showing the single-currency
		// container hides the multi-currency one, and on tablets the extra action container
		// appears as well.
		CurrencyContainer.setVisibility(View.VISIBLE);
		multiCurrencyContainer.setVisibility(View.GONE);

		spinnerConvertfrom.setAdapter(spinnerAdapter);
		spinnerConvertfrom.setSelection(initialCurrencyIndex);
		// check for tablet.
		if (mTabletHolder != null) {
			mTabletHolder.linearLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setUpCurrencySpinnerAdapterToConverter(SpinnerAdapter spinnerAdapter, int initialIndex) {
		CurrencyContainer.setVisibility(View.VISIBLE);
		multiCurrencyContainer.setVisibility(View.GONE);

		spinnerAmountconvertTo.setAdapter(spinnerAdapter);
		spinnerAmountconvertTo.setSelection(initialIndex);
		// check for tablet.
		if (mTabletHolder != null) {
			mTabletHolder.linearLayout.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void setUpMultiCurrencyConversionScreen(StocksCurrencyConversionFormInfoResponse response) {
		// Switches to the opt-in screen by hiding the currency form and the tablet action
		// container. On tablets, submit follows checkOptInEnabled. On phones, submit stays
		// disabled until the opt-in switch is checked.
		CurrencyContainer.setVisibility(View.GONE);
		if (mTabletHolder != null) {
			mTabletHolder.linearLayout.setVisibility(View.GONE);
		}
		multiCurrencyContainer.setVisibility(View.VISIBLE);
		if (PoemsMobileUtils.isTablet(getActivity())) {
			checkOptInEnabled();
		} else {
			submit.setEnabled(false);

		}
	}

	@Override
	public void setUpProcessDate(List<String> processDate) {
		// Keeps the full list for showCalendar and shows the first entry. convertDateToString
		// returns a comma-separated value whose first part is the display text. A null or empty
		// list leaves the date text and the container's enabled state as they were.
		this.processDates = processDate;
		if (processDate != null && processDate.size() > 0) {
			processdateContainer.setEnabled(true);
			String dateString = PoemsMobileUtils.convertDateToString(processDate.get(0));
			String datess[] = dateString.split(",");
			this.processDate.setText(datess[0]);
		}
	}

	@OnClick(R.id.tv_of_submit)
	public void submitCurrencyConversion() {


		// When approval is required and openTwoFaDialog returns true, nothing is sent now;
		// onSuccessDialog calls sendRequest after approval. A false return, or no approval being
		// needed, sends at once.
		if (mIStockOnlineFormsModelPresenter.getIsTwoFARequired()) {
			//call two fa if twoFA(account flag and send twoFA flag) is true.
			Bundle bundle = new Bundle();
			if (!openTwoFaDialog(bundle)) {
				sendRequest();
			}
		} else {

			sendRequest();
		}
	}

	private void sendRequest() {
		// In opt-in mode only the converted opt-in password and the mode flag go to the validate
		// request. Amounts, currencies and date are null, and remarks is an empty string.
		if (mIStockOnlineFormsModelPresenter.isOptInEnable() && optInPassword != null) {
			String optinPassword = PoemsMobileUtils.getPassword(getContext(),
					optInPassword.getText().toString());
			mIStockOnlineFormsModelPresenter.sendCurrencyValidateRequest(null,
					null, null, null, optinPassword, null, isConvertAmountSelected, "");
		} else {
			sendValidateRequest();
		}
	}

	/**
	 * Initiating to Validate the Entered Data.
	 */
	private void sendValidateRequest() {
		String remarksString = remarks.getText().toString();

		// The login password goes through PoemsMobileUtils.getPassword before sending, and stays
		// an empty string when the field is not bound.
		String validatePassword = "";
		if (passwordEditText != null) {
			validatePassword = PoemsMobileUtils.getPassword(getContext(), passwordEditText.getText().toString());
		}


		if (isConvertAmountSelected) {
			String amountConvertFrom = null;
			String amountConvertTo = null;
			String amountconvertCurrencyFrom = null;
			String amountconvertCurrencyTo = null;

			// Only one amount is sent. A non-empty from-amount wins, otherwise a non-empty
			// to-amount is used, and both currencies go with either. If both fields equal
			// POEMS_EMPTY, amounts and currencies are all null. For example, a from-field of 100
			// with an empty to-field sends 100 as the from-amount and null as the to-amount.
			if (!getActivity().getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(convertFromAmount.getText().toString())) {
				amountConvertFrom = convertFromAmount.getText().toString();
				amountconvertCurrencyFrom = spinnerConvertfrom.getSelectedItem().toString();
				amountconvertCurrencyTo = spinnerAmountconvertTo.getSelectedItem().toString();
			} else if (!getActivity().getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(amountconvertToValue.getText().toString())) {
				amountConvertTo = amountconvertToValue.getText().toString();
				amountconvertCurrencyTo = spinnerAmountconvertTo.getSelectedItem().toString();
				amountconvertCurrencyFrom = spinnerConvertfrom.getSelectedItem().toString();
			}
			// The presenter turns the displayed date back into request form, so processDate must
			// hold text that convertStringToDate accepts.
			String processDateString = mIStockOnlineFormsModelPresenter.convertStringToDate(processDate.getText().toString());
			mIStockOnlineFormsModelPresenter.sendCurrencyValidateRequest(amountConvertFrom, amountconvertCurrencyFrom,
					amountConvertTo, amountconvertCurrencyTo, validatePassword,
					processDateString, isConvertAmountSelected, remarksString);
		} else {
			// Offset mode sends no amounts, only the two selected currencies with the date,
			// password and remarks.
			String processDateString = mIStockOnlineFormsModelPresenter.convertStringToDate(processDate.getText().toString());
			String amountconvertCurrencyFrom = spinnerConvertfrom.getSelectedItem().toString();
			String amountconvertCurrencyTo = spinnerAmountconvertTo.getSelectedItem().toString();
			mIStockOnlineFormsModelPresenter.sendCurrencyValidateRequest(null, amountconvertCurrencyFrom,
					null, amountconvertCurrencyTo, validatePassword,
					processDateString, isConvertAmountSelected, remarksString);
		}
	}

	@Override
	public void updatValidateResponse(StocksCurrencyConversionValidateResponse popUpWindowData) {
		openWithDrawConfirmDialog(popUpWindowData);

	}

	/**
	 * Method to Open WithDraw Dialog.
	 */
	private void openWithDrawConfirmDialog(final StocksCurrencyConversionValidateResponse data) {
		// Reuses the withdraw dialog layout, hides its password field and note, and replaces its
		// title and texts for currency conversion. Confirm sends the submit request with the
		// validate response's auth token and then dismisses. Cancel only dismisses.
		final AlertDialog mAlertDialog = MSFDialog.alertDialogWithView(getActivity(),
				0, "", "", getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_CONFIRM), getActivity().getResources().getString(com.brivibex.core.R.string.POEMS_BTN_CANCEL),
				true, R.layout.withdraw_dialogfragment,
				new MSFDialog.DialogListener() {

					@Override
					public void alertDialogAction(MSFDialog.Action action, Object... params) {

					}
				});
		mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		mAlertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		View etPassword = mAlertDialog.findViewById(R.id.et_withdraw_confirmPassword);
		etPassword.setVisibility(View.GONE);
		TextView tvWithDrawCash = mAlertDialog.findViewById(R.id.tv_withdraw_title);
		tvWithDrawCash.setText(getActivity().getResources().getString(com.brivibex.core.R.string.OF_CURRENCYCONVERSIONTITLE));
		TextView tvWithDrawContent = mAlertDialog.findViewById(R.id.tv_withdraw_content);
		tvWithDrawContent.setText(data.getConfirmMessage());
		View note = mAlertDialog.findViewById(R.id.tv_of_notemsg);

		note.setVisibility(View.GONE);
		TextView tvoflargVolOp = mAlertDialog.findViewById(R.id.tv_withdraw_msg);
		tvoflargVolOp.setText(getActivity().getResources().getString(com.brivibex.core.R.string.OF_CURRENCYCONFIRMMSG));

		Button btWithDrawCash = mAlertDialog.findViewById(R.id.btn_withdraw_confirm);
		btWithDrawCash.setEnabled(true);
		btWithDrawCash.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// In opt-in mode only the token is sent. Otherwise sendSubmitRequest reads the
				// form fields as they are when confirm is pressed.
				if (mIStockOnlineFormsModelPresenter.isOptInEnable()) {
					mIStockOnlineFormsModelPresenter.sendSubmitRequest(null,
							null, null, null, null, data.getAuthToken(), null, null);
				} else {
					sendSubmitRequest(data.getAuthToken());
				}

				mAlertDialog.dismiss();
			}
		});

		Button btnWithDrawCancel = mAlertDialog.findViewById(R.id.bt_withdraw_cancel);
		btnWithDrawCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mAlertDialog.dismiss();
			}
		});
	}

	/**
	 * Method to send Submit Request.
	 */
	private void sendSubmitRequest(String authToken) {

		String remarksString = remarks.getText().toString();
		String processDateString = mIStockOnlineFormsModelPresenter.convertStringToDate(processDate.getText().toString());
		// Uses the same field selection as sendValidateRequest. Here the password is taken as
		// typed, without getPassword, and stays null rather than empty when the field is unbound.
		String validatePassword = null;
		if (passwordEditText != null) {
			validatePassword = passwordEditText.getText().toString();
		}

		if (isConvertAmountSelected) {
			String amountConvertFrom = null;
			String amountConvertTo = null;
			String amountconvertCurrencyFrom = null;
			String amountconvertCurrencyTo = null;
			if (!getActivity().getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(convertFromAmount.getText().toString())) {
				amountConvertFrom = convertFromAmount.getText().toString();
				amountconvertCurrencyFrom = spinnerConvertfrom.getSelectedItem().toString();
				amountconvertCurrencyTo = spinnerAmountconvertTo.getSelectedItem().toString();
			} else if (!getActivity().getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(amountconvertToValue.getText().toString())) {
				amountConvertTo = amountconvertToValue.getText().toString();
				amountconvertCurrencyTo = spinnerAmountconvertTo.getSelectedItem().toString();
				amountconvertCurrencyFrom = spinnerConvertfrom.getSelectedItem().toString();
			}
			mIStockOnlineFormsModelPresenter.sendSubmitRequest(amountConvertFrom,
					amountconvertCurrencyFrom, amountConvertTo, amountconvertCurrencyTo, validatePassword, authToken, processDateString, remarksString);
		} else {
			String amountconvertCurrencyFrom = spinnerConvertfrom.getSelectedItem().toString();
			String amountconvertCurrencyTo = spinnerAmountconvertTo.getSelectedItem().toString();
			mIStockOnlineFormsModelPresenter.sendSubmitRequest(null,
					amountconvertCurrencyFrom, null, amountconvertCurrencyTo, validatePassword, authToken, processDateString, remarksString);
		}
	}

	private void moveToHistoryFragment(int currentTab) {
		// The form is cleared before switching tabs. If there is no parent, only the clearing
		// happens.
		clearData();
		OnlineFormsBaseFragment mThis = (OnlineFormsBaseFragment) getParentFragment();
		if (mThis != null) {
			mThis.moveHistoryFragment(currentTab);
		}
	}


	/**
	 * Method to convert amount.
	 */
	@OnClick(R.id.button_convertamount)
	public void convertAmout() {
		// Switching mode clears the login password and the remarks, but not the amounts.
		clearPasswordFields();
		isConvertAmountSelected = true;
		convertdebit.setSelected(false);
		convertamount.setSelected(true);
		convertamount.setPressed(false);
		convertamount.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorWhite));
		amountconvertToValue.setVisibility(View.VISIBLE);
		convertFromAmount.setVisibility(View.VISIBLE);
		// The presenter is told the mode on every button press, including the first call from
		// setUpViews.
		mIStockOnlineFormsModelPresenter.setUpCovertType(isConvertAmountSelected);
		if (isEnglishRequired) {
			amountToConvertedFrom.setText(getActivity().getResources().getString(R.string.JP_OF_AMOUNTCONVERTFROM));
			amountToConvertedTo.setText(getActivity().getResources().getString(R.string.JP_OF_AMOUNTCONVERTTO));
		} else {
			amountToConvertedFrom.setText(getActivity().getResources().getString(com.brivibex.core.R.string.OF_AMOUNTCONVERTFROM));
			amountToConvertedTo.setText(getActivity().getResources().getString(com.brivibex.core.R.string.OF_AMOUNTCONVERTTO));
		}
		// Resets the other button to the theme's normal colour while this one is shown in white.
		changeColor(convertdebit);
	}

	/**
	 * Method to convert offset Amount.
	 */
	@OnClick(R.id.button_convertdebit)
	public void convertOffsetAmount() {
		clearPasswordFields();
		isConvertAmountSelected = false;
		convertdebit.setSelected(true);
		convertdebit.setPressed(false);
		convertamount.setSelected(false);
		convertdebit.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorWhite));
		// Offset mode hides both amount fields, so the requests carry only currencies, date,
		// password and remarks.
		amountconvertToValue.setVisibility(View.GONE);
		convertFromAmount.setVisibility(View.GONE);
		mIStockOnlineFormsModelPresenter.setUpCovertType(isConvertAmountSelected);
		if (isEnglishRequired) {
			amountToConvertedFrom.setText(getActivity().getResources().getString(R.string.JP_OF_CONVERT));
			amountToConvertedTo.setText(getActivity().getResources().getString(R.string.JP_OF_TOOFFSET));
		} else {
			amountToConvertedFrom.setText(getActivity().getResources().getString(com.brivibex.core.R.string.OF_CONVERT));
			amountToConvertedTo.setText(getActivity().getResources().getString(com.brivibex.core.R.string.OF_TOOFFSET));

		}
		changeColor(convertamount);
	}

	private void changeColor(TextView textView) {
		// The dark theme uses colorDgDark, and every other theme uses black.
		if (ThemeChanger.getsTheme(getActivity()) == Constants.THEME_DARK)
			textView.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorDgDark));
		else {
			textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorBlack));
		}
	}

	/**
	 * Method to call the showCalendar button.
	 */
	private void showCalendarButton() {
		processdateContainer.setEnabled(false);
		dateIcon.setVisibility(View.VISIBLE);
		dateIcon.setText("i");
		setTextViewTypeFace(dateIcon);
	}

	/**
	 * Method to show calendar data.
	 */
	@OnClick(R.id.container_date)
	public void showCalendar() {
		// Opens on today's date. The allowed range comes from the first and last process dates:
		// the second comma-separated part of each converted value is parsed as a long and used as
		// the minimum and maximum. Needs a non-empty processDates, and the container is enabled
		// only when setUpProcessDate receives one.
		final Calendar calendar = Calendar.getInstance();
		int color = ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorOrange);
		MSFDatePickerDialog dialog = new MSFDatePickerDialog(getContext(), onDateSetListener, calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), color);
		String firstDate = PoemsMobileUtils.convertDateToString(processDates.get(0));
		String lastDate = PoemsMobileUtils.convertDateToString(processDates.get(processDates.size() - 1));
		String dates[] = firstDate.split(",");

		dialog.setMaxDate(Long.parseLong(lastDate.split(",")[1]));
		dialog.setMinDate(Long.parseLong(dates[1]));
		dialog.show();

	}

	/**
	 * DatePicker months count from 0, hence the plus one. Day and month are zero-padded so the
	 * string is the year followed by two-digit month and day; month index 2 and day 5 append 0305.
	 * Only the display part before the comma is shown.
	 */
	private android.app.DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker datePicker, int year, int month, int day) {
			String dayss = String.valueOf(day);
			String monthss = String.valueOf(month + 1);
			if (dayss.length() == 1) {
				dayss = "0" + dayss;
			}
			if (monthss.length() == 1) {
				monthss = "0" + monthss;
			}
			String mdateString = String.valueOf(year) + monthss + dayss;
			String dateString = PoemsMobileUtils.convertDateToString(mdateString);
			String date[] = dateString.split(",");
			processDate.setText(date[0]);
		}
	};

	/**
	 * Method to open Terms and Condition.
	 */
	@OnClick(R.id.tv_of_terms)
	public void openTermsAndConditions() {
		Bundle bundle = new Bundle();
		FutOnlineFormsFragment fragmentObj = new FutOnlineFormsFragment();
		String currentProduct = getCurrentProduct();
		// Maps the product to the key the terms screen reads. EQ or ST give EQ, CFD gives CFD, any
		// other non-null value gives FX, and null adds no key.
		if (currentProduct != null && "EQ".
				equalsIgnoreCase(currentProduct) || currentProduct != null && "ST".equalsIgnoreCase(currentProduct)) {
			bundle.putString("PRODUCT_ACCESS_KEY", "EQ");
		} else if (currentProduct != null && "CFD".equalsIgnoreCase(currentProduct)) {
			bundle.putString("PRODUCT_ACCESS_KEY", "CFD");
		} else if (currentProduct != null) {
			bundle.putString("PRODUCT_ACCESS_KEY", "FX");
		}
		fragmentObj.setArguments(bundle);
		addFragment(fragmentObj, true, false);
	}

	@Override
	public void updateValidateError(String errorMessage) {
		MSFToast.showToast(getActivity(), errorMessage);
	}

	//implementation to dialog listener for success of dialog.
	@Override
	public void onSuccessDialog(CommonDialogFragment dialogFragment, Bundle bundle) {
		// Reached after two-factor approval, this sends the request that submitCurrencyConversion
		// held back.
		sendRequest();
	}

	//implementation to dialog listener for failure of dialog.
	@Override
	public void onFailure(CommonDialogFragment dialogFragment) {

	}

	/**
	 * Method to enable submit button after 100 milliseconds.
	 */
	private void startTimer() {

		// The Handler is tied to the calling thread's looper, so submit is re-enabled on that
		// thread about 100 ms later.
		Handler handler = new Handler();
		Runnable r = new Runnable() {
			public void run() {
				submit.setEnabled(true);
			}
		};
		handler.postDelayed(r, 100);
	}

	@Override
	public void updateCurrencuConversionSubmitResponse(String updateStatus) {
		MSFToast.showToast(getActivity(), updateStatus);
		// Goes to the parent's last tab index, so with three tabs the index passed is 2.
		moveToHistoryFragment((((OnlineFormsBaseFragment) getParentFragment()).getTotalTabs() - 1));
	}

	/**
	 * Method Spinner Listner for Currency Conversion From Currency.
	 */
	AdapterView.OnItemSelectedListener spinnerConvertFromListener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
			// The spinner already shows item i (selecting it again here looped without end).
		}


		@Override
		public void onNothingSelected(AdapterView<?> adapterView) {

		}
	};

	/**
	 * Method Spinner Listner for Currency Conversion To Currency.
	 */
	AdapterView.OnItemSelectedListener spinnerAmountConvertToListener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
			// The spinner already shows item i (selecting it again here looped without end).
		}

		@Override
		public void onNothingSelected(AdapterView<?> adapterView) {

		}
	};

	@Override
	public boolean onResponse(int callFrom, String errorMsg, Call call, Response response) {

		return super.onResponse(callFrom, errorMsg, call, response);
	}

	/**
	 * Method to clear all the data.
	 */
	private void clearData() {
		// The null checks let this run after the views are unbound. The opt-in password is cleared
		// but, unlike the other fields, its focus is left as is.
		if (amountconvertToValue != null) {
			amountconvertToValue.getText().clear();
			amountconvertToValue.clearFocus();
		}
		if (convertFromAmount != null) {
			convertFromAmount.getText().clear();
			convertFromAmount.clearFocus();
		}

		if (remarks != null) {
			remarks.getText().clear();
			remarks.clearFocus();
		}

		if (passwordEditText != null) {
			passwordEditText.getText().clear();
			passwordEditText.clearFocus();
		}
		if (optInPassword != null)
			optInPassword.getText().clear();
	}


	public void showProgressBar() {
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void hideProgressBar() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}

	private void clearPasswordFields() {
		// Clears both the login password and the remarks field.
		if (passwordEditText != null)
			passwordEditText.getText().clear();
		if (remarks != null)
			remarks.getText().clear();
	}

	/**
	 * Method to filter number both from and to
	 *
	 * @param editText EditText
	 */
	private void setDecimalFiltersFromTo(AutoFormatEditText editText) {

		int DIGITS_BEFORE_POINT = 13;
		int DIGITS_AFTER_POINT = 2;

		// applyFilter turns the two digit counts into the precision and scale that the
		// AutoFormatEditText reads.
		PoemsUtils.FilterOption fo = PoemsUtils.applyFilter(DIGITS_BEFORE_POINT,
				DIGITS_AFTER_POINT);
		editText.precision = fo.precision;
		editText.scale = fo.scale;
	}

	private void setBackgroundOfTermAndConditions() {
		termsAndCondition.setPadding(4, 4, 4, 4);
		termsAndCondition.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorLightskyblue));
	}

	@Override
	public void setPassword(Boolean isPasswordshow) {
		// Called by the presenter; the password field and its title are always shown or hidden
		// together.
		if (isPasswordshow) {
			passwordEditText.setVisibility(View.VISIBLE);
			passwordTitle.setVisibility(View.VISIBLE);
		} else {
			passwordEditText.setVisibility(View.GONE);
			passwordTitle.setVisibility(View.GONE);
		}
	}
	@Override
	public boolean isFontChangeRequired() {
		return true;
	}

	/**
	 * This method return flurry event name.
	 *
	 * @return
	 */
	@Override
	public String getFlurryEventName() {
		return getString(com.brivibex.core.R.string.FLURRY_ONLINE_FORMS_CURRENCY_CONVERSION);
	}

	/**
	 * Method to get current product
	 *
	 * @return
	 */
	public String getCurrentProduct() {
		String currentProducttype = null;
		// Same lookup as setUpProductType: the toolbar label on phones that have a toolbar,
		// otherwise the parent OnlineFormsBaseFragment.
		if (!PoemsMobileUtils.isTablet(getActivity()) && (getActivity().findViewById(R.id.toolbar) != null)) {
			Toolbar mToolbar = getActivity().findViewById(R.id.toolbar);
			if (mToolbar != null) {
				currentProducttype = ((TextView) mToolbar.findViewById(R.id.toolbarProductIcon)).getText().toString();
			}
		} else {
			currentProducttype = ((OnlineFormsBaseFragment) getParentFragment()).getCurrentProduct();
		}
		return currentProducttype;

	}

	@Override
	public void disableSubmitButton() {
		submit.setEnabled(false);
	}

	public void remainEnglishforJP() {
		// Only sets the flag. The labels change the next time setUpViews or a mode button runs.
		isEnglishRequired = true;
	}

	private void remainEnglishForJapan() {
		// Relabels the form with the JP_ resources. The two amount labels are rewritten later by
		// convertAmout or convertOffsetAmount using the same flag.
		if (isEnglishRequired) {
			tvOfAction.setText(getResources().getString(R.string.JP_ACTION));
			convertamount.setText(getResources().getString(R.string.JP_OF_CONVERTAMOUNT));
			convertdebit.setText(getResources().getString(R.string.JP_OF_CONVERTOFFSET));
			amountToConvertedFrom.setText(getResources().getString(R.string.JP_OF_AMOUNTCONVERTFROM));
			amountToConvertedTo.setText(getResources().getString(R.string.JP_OF_AMOUNTCONVERTTO));
			processDateTitle.setText(getResources().getString(R.string.JP_OF_VALUE_PROCESS));
			tvOfRemarks.setText(getResources().getString(R.string.JP_OF_REMARKS));
			passwordTitle.setText(getResources().getString(R.string.JP_PASSWORD));
			termsAndCondition.setText(getResources().getString(R.string.JP_OF_TERMANDCONDITION));
			submit.setText(getResources().getString(R.string.JP_TRADE_SUBMIT_BTN));
		}
	}

}
