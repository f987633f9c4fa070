/*
 * Shows the account conversion screen: a switch that reveals a list of conversion options, a list
 * footer holding a message, an optional password field and an agreement checkbox, and a submit
 * button. initVariables adds the footer and creates the model, which loads the options and calls
 * back through the AccountConversionViewPresenter methods to set texts, the adapter, visibility
 * and progress. Ticking the checkbox enables submit. Submitting sends either the processed
 * password or null, depending on whether the model reports that a password is required. Several
 * callbacks use footer views, and those are only assigned once addHeaderAndFooterToList has run.
 */
package common.features.onlineforms.accountconversion;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonFragment;
import common.features.commonviews.WebViewFragment;
import common.features.onlineforms.OnlineFormsBaseFragment;
import common.features.onlineforms.accountconversion.disclaimer.DisclaimerWebViewFragment;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import ui.MSFButton;
import ui.MSFCommonAdapter;

public class AccountConversionFragment extends CommonFragment implements
        AccountConversionViewPresenter {
	
	@BindView(R.id.textview_convert_account)
	TextView textViewConvertAccount;
	
	@BindView(R.id.textview_your_account)
	TextView textViewYourAccount;
	
	@BindView(R.id.list_option_conversion)
	ListView listOptionConversion;
	
	@BindView(R.id.textview_account_valid)
	TextView textViewAccountValid;
	@BindView(R.id.btn_layout)
	FrameLayout btnLayout;
	@BindView(R.id.progressbar)
	ProgressBar progressBar;
	@BindView(R.id.rl_main)
	RelativeLayout layoutMain;
	@BindView(R.id.tv_of_submit)
	MSFButton btnSubmit;
	@BindView(R.id.textview_facility)
	TextView textViewFacility;
	
	@BindView(R.id.switch_convert_cashplus)
	Switch switchConversionCashPlus;
	
	View header;
	/**
	 * footer and the four fields after the next are found inside the footer layout in
	 * addHeaderAndFooterToList rather than bound by annotation, so they are null until
	 * initVariables runs.
	 */
	View footer;
	TextView textViewAccountMessage;
	LinearLayout layoutPassword;
	EditText edtPassword;
	CheckBox chk;
	
	/**
	 * Created in initVariables; getAccountConversionOptions checks it for null because it can be
	 * called earlier.
	 */
	private AccountConversionModelPresenter mModelPresenter;
	
	
	@Override
	protected int setContentViewLayout() {
		return R.layout.fragment_account_conversion_layout;
	}
	
	@Override
	protected void initVariables(View view) {
		// The footer goes in first so the password and message views exist before the model starts
		// calling back.
		addHeaderAndFooterToList();
		mModelPresenter = new AccountConversionModel(this, getActivity());
		mModelPresenter.getAccountConversionOptions();
	}
	
	@OnCheckedChanged(R.id.switch_convert_cashplus)
	public void onCheckChange(CompoundButton compoundButton, boolean isChecked) {
		
		// Checked shows the list and facility text; unchecked clears the agreement box and hides
		// the list.
		if (isChecked) {
			showListView();
			textViewFacility.setVisibility(View.VISIBLE);
			
		} else {
			// Unchecking the agreement box fires its listener, which disables submit again when
			// the list is hidden.
			chk.setChecked(false);
			hideListView();
		}
		
		// The switch state is passed to the model on every change, including changes made through
		// showListView and hideListView.
		mModelPresenter.storeSwitch(getActivity(), isChecked);
	}
	
	@OnClick(R.id.tv_of_submit)
	public void onClickBtnSubmit() {
		// When a password is required, an empty or whitespace-only entry shows an alert instead of
		// posting.
		if (mModelPresenter.isPasswordRequire()) {
			
			if (!edtPassword.getText().toString().trim().isEmpty()) {
				// The trimmed text goes through PoemsMobileUtils.getPassword before posting, so
				// the raw field text is not what the model receives.
				String password = PoemsMobileUtils.getPassword(getContext(),
						edtPassword.getText().toString().trim());
				mModelPresenter.postAccountConversion(password);
			} else {
				
				MSFDialog.alertDialogOnly(getContext(),getResources().getString(
						R.string.POEMS_LBL_TITLE), getResources().getString(
								com.brivibex.core.R.string.TRADE_PWD_EMPTY));
				
				if (edtPassword != null) {
					// focus the empty password field and scroll to it
					edtPassword.requestFocus();
					// getCount includes the footer, so the last position is the footer row, and
					// selecting it scrolls the password field into view.
					listOptionConversion.setSelection(listOptionConversion
							.getCount() - 1);
				}
			}
		} else {
			// null tells the model that no password accompanies the request.
			mModelPresenter.postAccountConversion(null);
		}
	}
	
	@Override
	public void setTextOnTextViewYourAccount(CharSequence text) {
		textViewYourAccount.setText(text);
		
	}
	
	@Override
	public void setTextOnTextViewConvertAccount(CharSequence text) {
		textViewConvertAccount.setText(text);
		// LinkMovementMethod makes link spans in the text respond to taps.
		textViewConvertAccount.setMovementMethod(LinkMovementMethod
				.getInstance());
	}
	
	@Override
	public void setTextOnTextViewMessage(CharSequence text) {
		textViewAccountMessage.setText(text);
		textViewAccountMessage.setMovementMethod(LinkMovementMethod
				.getInstance());
	}
	
	@Override
	public void setTextOnTextViewValid(CharSequence text) {
		textViewAccountValid.setText(text);
	}
	
	@Override
	public void setVisibleList(boolean visibility) {
		// The list and button are shown together, and the validity text only when they are hidden,
		// so exactly one of the two is visible.
		listOptionConversion.setVisibility(visibility ? View.VISIBLE
				: View.GONE);
		btnLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
		textViewAccountValid.setVisibility(visibility ? View.GONE
				: View.VISIBLE);
	}
	
	@Override
	public void setAdapterListOption(MSFCommonAdapter msfCommonAdapter) {
		listOptionConversion.setDivider(null);
		listOptionConversion.setAdapter(msfCommonAdapter);
		
		// Only on phones is the list height fixed by code; tablets keep the height from the
		// layout.
		if (!PoemsMobileUtils.isTablet(getActivity()))
			updateListviewHeight(msfCommonAdapter);
		
	}
	
	private void updateListviewHeight(MSFCommonAdapter msfCommonAdapter) {
		// Height is 180dp plus 80dp per adapter row, converted to pixels; at density 2.0 with 3
		// options that is 360 + 3 × 160 = 840 px.
		float rowHeightPx = TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getActivity()
						.getResources().getDisplayMetrics());
		float baseHeightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180,
				getActivity().getResources().getDisplayMetrics());
		final float origHeight = baseHeightPx + (rowHeightPx * msfCommonAdapter.getCount());
		final ViewGroup.LayoutParams params = listOptionConversion
				.getLayoutParams();
		// The float height is truncated to whole pixels.
		params.height = (int) origHeight;
		
		listOptionConversion.setLayoutParams(params);
	}
	
	@Override
	public void callWebFragment(String title, String urls) {
		// The bundle keys below are the arguments the web view fragment reads; they are set before
		// the fragment is added.
		WebViewFragment fragment = new WebViewFragment();
		Bundle bundle = new Bundle();
		bundle.putString("CUSTOM_TITLE", title);
		bundle.putString("type", "webview");
		bundle.putString("social_urls", urls);
		bundle.putBoolean("SHOWTITLE", false);
		fragment.setArguments(bundle);
		addFragment(fragment, true, false);
	}
	
	@Override
	public void callDisclaimerWebFragment(String title, String urls) {
		// Same arguments as callWebFragment, but shown in the disclaimer variant of the web view.
		DisclaimerWebViewFragment fragment = new DisclaimerWebViewFragment();
		Bundle bundle = new Bundle();
		bundle.putString("CUSTOM_TITLE", title);
		bundle.putString("type", "webview");
		bundle.putString("social_urls", urls);
		bundle.putBoolean("SHOWTITLE", false);
		fragment.setArguments(bundle);
		addFragment(fragment, true, false);
	}
	
	@Override
	public void moveToHistory() {
		// getParentFragment returns null when the fragment has no parent; any non-null parent must
		// be an OnlineFormsBaseFragment or the cast throws.
		OnlineFormsBaseFragment obf = (OnlineFormsBaseFragment) getParentFragment();
		if (obf != null) {
			// The history screen is the last tab, at index getTotalTabs() - 1.
			obf.moveHistoryFragment(obf.getTotalTabs() - 1);
		}
	}
	
	@Override
	public void showProgressBar() {
		progressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void hideProgressBar() {
		progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public void passwordRequire(boolean require) {
		layoutPassword.setVisibility(require ? View.VISIBLE : View.GONE);
	}
	
	@Override
	public void hideListView() {
		listOptionConversion.setVisibility(View.GONE);
		// If the switch was on, this fires onCheckChange(false), which calls hideListView again
		// (now with no further event) and stores false in the model.
		switchConversionCashPlus.setChecked(false);
		textViewFacility.setVisibility(View.GONE);
	}
	
	@Override
	public void showListView() {
		listOptionConversion.setVisibility(View.VISIBLE);
		textViewFacility.setVisibility(View.VISIBLE);
		// Likewise, turning the switch on from here fires onCheckChange(true), which shows the
		// list again and stores true.
		switchConversionCashPlus.setChecked(true);
	}
	
	@Override
	public void hideMainView() {
		layoutMain.setVisibility(View.GONE);
	}
	
	@Override
	public void showMainView() {
		layoutMain.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void getAccountConversionOptions() {
		if (mModelPresenter != null)
			mModelPresenter.getAccountConversionOptions();
	}
	
	@Override
	public void onFragmentResume() {
		
	}
	
	@Override
	public void onFragmentPause() {
		
	}
	
	private void addHeaderAndFooterToList() {

		// Inflated with no parent; the ListView applies its own layout parameters when the view is
		// added as a footer.
		footer = getLayoutInflater().inflate(
				R.layout.account_coversion_footer_cell, null);
		
		textViewAccountMessage = (TextView) footer
				.findViewById(R.id.textview_account_message);
		layoutPassword = (LinearLayout) footer
				.findViewById(R.id.layout_password);
		edtPassword = (EditText) footer.findViewById(R.id.et_password);
		
		chk = (CheckBox) footer.findViewById(R.id.checkBox);
		// Submit is enabled exactly while the agreement box is ticked.
		chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				btnSubmit.setEnabled(isChecked);
			}
		});
		// A footer view sits after the last option row, scrolls with the list and is counted by
		// getCount.
		listOptionConversion.addFooterView(footer);
	}
	
	@Override
	public void showMessageDescription(String msg, View view) {
		
		// The dialog listener ignores every action; only the tv_ok handler below closes the
		// dialog.
		final AlertDialog alertDialogWithView = MSFDialog.alertDialogWithView(
				getActivity(), 0, getString(R.string.POEMS_LBL_TITLE),"", getActivity()
						.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_CONFIRM),
				getActivity().getResources().getString(com.brivibex.core.R.string.POEMS_BTN_CANCEL),
				true, R.layout.dialog_termsandconditions,
				new MSFDialog.DialogListener() {
					
					@Override
					public void alertDialogAction(MSFDialog.Action action, Object... data) {
						
					}
					
				});
		
		// Clearing these flags lets views in the dialog take focus and receive keyboard input.
		alertDialogWithView.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		// Asks for the soft keyboard to be shown when the dialog window gets focus.
		alertDialogWithView.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		
		TextView msgTextView = (TextView) alertDialogWithView
				.findViewById(R.id.tv_msg);
		// The message goes into tv_msg, and the title view is set to the same string passed as the
		// dialog title.
		msgTextView.setText(msg);
		TextView titleTextView = (TextView) alertDialogWithView.findViewById(com.brivibex.core.R.id.title);
		titleTextView.setText(getString(R.string.POEMS_LBL_TITLE));
		
		TextView okTextView = (TextView) alertDialogWithView
				.findViewById(R.id.tv_ok);
		// OK only dismisses the dialog; nothing else is triggered.
		okTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				alertDialogWithView.dismiss();
			}
		});
	}
	
}
