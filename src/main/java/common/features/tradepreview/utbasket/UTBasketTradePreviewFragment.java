/*
 * Shows a confirmation screen for a UT basket before it is submitted, acting as the view half of a
 * model-view pair. initVariables builds the model with this fragment and its arguments, and the
 * model can then fill the screen through the view interface methods and read back the password and
 * email choice. The submit button stays disabled until both the financial-advice and terms boxes
 * are checked, and a click checks the password only when the model says one is needed. Links
 * inside the conditions sentence open the disclaimer or terms page in a web view, or a PDF view
 * for a .pdf terms URL.
 */
package common.features.tradepreview.utbasket;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.brivibex.core.R;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.commonviews.WebViewFragment;
import common.features.settingapppreference.AppPreferenceGetData;
import common.features.tableFixHeaders.TableFixHeaders;
import common.features.trade.utbasket.UTBasketRow;
import common.features.trade.uttrade.PDFViewFragment;
import common.features.ui.MSFToast;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import tablet.MainTabletAcivity;

public class UTBasketTradePreviewFragment extends CommonFragment implements IUTBasketTradePreViewPresenter{

	/**
	 * Created in initVariables; every click handler and span calls through it, so they rely on
	 * initVariables having already run.
	 */
	private IUTBasketTradePreviewModelPresenter modelPresenter;

	@BindView(com.brivibex.phillip.R.id.basketOrders) TableFixHeaders basketOrders;
	@BindView(com.brivibex.phillip.R.id.tv_trade_submit_ut)Button bSubmit;
	@BindView(com.brivibex.phillip.R.id.tvAvailableCashValue) TextView tvAvailableCash;
	@BindView(com.brivibex.phillip.R.id.et_trade_password_value) EditText etPassword;
	@BindView(com.brivibex.phillip.R.id.checkBox_ut_financial_advice) CheckBox cbFinAdvise;
	@BindView(com.brivibex.phillip.R.id.checkBox_ut_email) CheckBox cbEmail;
	@BindView(com.brivibex.phillip.R.id.checkBox_ut_Terms) CheckBox cbTerms;
	@BindView(com.brivibex.phillip.R.id.tvAgreeConditions) TextView tvConditions;
	@BindView(com.brivibex.phillip.R.id.passLabel) TextView tvPasswordLabel;
	@BindView(com.brivibex.phillip.R.id.checkboxClientDeclarationTitle) TextView declarationTitle;
	@BindView(com.brivibex.phillip.R.id.checkboxClientDeclarationDescription) TextView declarationDesc;

	/**
	 * Kept so onFragmentResume can rebuild the title with the last count the model reported; stays
	 * 0 until updateBasketCount is called.
	 */
	private int basketCount = 0;

	protected void initVariables(View rootView) {
		modelPresenter = new UTBasketTradePreviewModel(this, getActivity());
		// The model is built with this fragment as its view and is handed the fragment arguments
		// straight away.
		modelPresenter.handleReceivedData(getArguments());
		// Submit starts disabled and only clientDeclarationListener turns it on, once both the
		// advice and terms boxes are ticked.
		bSubmit.setEnabled(false);
		bSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// When a password is required, a blank or whitespace-only entry shows an alert and
				// nothing is submitted; otherwise the basket goes straight to the model.
				if(modelPresenter.isPasswordRequired()){
					if(TextUtils.isEmpty(etPassword.getText().toString().trim())) {
						MSFDialog.alertDialogOnly(getContext(), getContext().getResources().getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE),
								getContext().getResources().getString(R.string.TRADE_PWD_EMPTY));
					} else {
						modelPresenter.basketSubmitOrder();
					}
				} else {
					modelPresenter.basketSubmitOrder();
				}
			}
		});

		// Both boxes share one listener, which tells them apart by view id.
		cbFinAdvise.setOnCheckedChangeListener(clientDeclarationListener);
		cbTerms.setOnCheckedChangeListener(clientDeclarationListener);
		setUTTermsAndConditionsSpan();
		logFlurryEvent(getFlurryEventName());
	}

	private void setUTTermsAndConditionsSpan(){
		SpannableString ss = new SpannableString(PoemsMobileUtils.getString(getContext(), R.string.TRADE_UT_AGREE_CONDITIONS));
		// When the language preference equals "1", the first 34 characters are set in bold.
		if(AppPreferenceGetData.getLanguageValues(false, getActivity()).equals("1")) ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Each link span covers the first occurrence of its label inside the full sentence, from
		// indexOf to indexOf plus the label length; if the label is not found (-1) that link is
		// simply not added.
		int startIndex = ss.toString().indexOf(PoemsMobileUtils.getString(getActivity(), R.string.POEMS_LG_HEAD_DISCLAIMER));
		if(startIndex != -1){
			int endIndex = startIndex+ PoemsMobileUtils.getString(getActivity(), R.string.POEMS_LG_HEAD_DISCLAIMER).length();
			ss.setSpan(span1, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		startIndex = ss.toString().indexOf(PoemsMobileUtils.getString(getActivity(), R.string.UT_TERMS_AND_CONDITIONS));
		if(startIndex != -1){
			int endIndex = startIndex+PoemsMobileUtils.getString(getActivity(), R.string.UT_TERMS_AND_CONDITIONS).length();
			ss.setSpan(span2, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		tvConditions.setText(ss);
		// Without LinkMovementMethod the ClickableSpans would not receive taps.
		tvConditions.setMovementMethod(LinkMovementMethod.getInstance());
	}

	private void gotoWebViewFragment(String url, boolean isDisclaimer) {
		// A null URL shows an invalid-URL toast instead of opening a page; the flag only picks the
		// page title, disclaimer or terms.
		if(url!=null){
			WebViewFragment fragment=new WebViewFragment();
			Bundle tempBundle=new Bundle();
			tempBundle.putString("social_urls", url);
			tempBundle.putBoolean("SHOWTITLE", false);
			if(isDisclaimer) {
				tempBundle.putString("CUSTOM_TITLE", PoemsMobileUtils.getString(getActivity(), R.string.POEMS_LG_HEAD_DISCLAIMER));
			}else{
				tempBundle.putString("CUSTOM_TITLE", PoemsMobileUtils.getString(getActivity(), R.string.TERMS_AND_CONDITION));
			}
			fragment.setArguments(tempBundle);
			addFragment(fragment, true, false);
		}else
			MSFToast.showToast(getActivity(), PoemsMobileUtils.getString(getActivity(),R.string.INVALID_URL));
	}

	/**
	 * Disclaimer link, attached by setUTTermsAndConditionsSpan; it always opens the web view.
	 */
	ClickableSpan span1 = new ClickableSpan() {
		@Override
		public void onClick(View widget) {
			gotoWebViewFragment(modelPresenter.getDisclaimerURL(), true);
		}
	};
	ClickableSpan span2 = new ClickableSpan() {
		@Override
		public void onClick(View widget) {
			String termsUrl = modelPresenter.getTermsAndConditionsURL();
			// Picks the viewer from the URL's last path segment: a path ending in terms.pdf opens
			// PDFViewFragment, while a null URL or any other segment goes to gotoWebViewFragment,
			// which handles null with a toast.
			String lastPathSegment = termsUrl != null ? Uri.parse(termsUrl).getLastPathSegment() : null;
			if (lastPathSegment != null && lastPathSegment.contains(".pdf")) {
				PDFViewFragment fragment = new PDFViewFragment();
				Bundle bundle = new Bundle();
				bundle.putString("url", modelPresenter.getTermsAndConditionsURL());
				bundle.putBoolean("SHOWTITLE", false);
				bundle.putString("CUSTOM_TITLE", PoemsMobileUtils.getString(getActivity(), R.string.TERMS_AND_CONDITION));
				fragment.setArguments(bundle);
				addFragment(fragment, true, false);
			}
			else {
				gotoWebViewFragment(modelPresenter.getTermsAndConditionsURL(), false);
			}
		}
	};

	/**
	 * Enables submit only when the box that just changed is checked and the other box is checked
	 * too; unchecking either one disables it.
	 */
	CompoundButton.OnCheckedChangeListener clientDeclarationListener = new CompoundButton.OnCheckedChangeListener() {
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if(buttonView.getId() == com.brivibex.phillip.R.id.checkBox_ut_financial_advice){
				if(isChecked && cbTerms.isChecked()){
					bSubmit.setEnabled(true);
				}else{
					bSubmit.setEnabled(false);
				}
			}else{
				if(isChecked && cbFinAdvise.isChecked()){
					bSubmit.setEnabled(true);
				}else{
					bSubmit.setEnabled(false);
				}
			}
		}
	};

	@Override
	protected int setContentViewLayout() {
		return com.brivibex.phillip.R.layout.ut_basket_preview;
	}

	/**
	 * Rebuilds the title from the stored count, so a count of 3 gives the basket label followed by
	 * " (3)".
	 */
	public void onFragmentResume() {
		setToolBarTitle(PoemsMobileUtils.getString(getActivity(), R.string.BASKET_TEXT) + " (" + basketCount + ")");
	}

	public void updateAdapter(MSFCommonHorizontalListAdapter<UTBasketRow> adapter) {
		basketOrders.setAdapter(adapter);
	}

	/**
	 * Returns the trimmed text, so surrounding spaces are never sent with the password.
	 */
	public String getPassword(){
		return etPassword.getText().toString().trim();
	}

	@Override
	public void onFragmentPause() {
	}

	@Override
	public void moveToOrderStatus() {

		// Tablets hand off to the tablet main activity; other devices open order status in the
		// common activity's content layout. Both casts assume that hosting activity type.
		if(PoemsMobileUtils.isTablet(getActivity()))
			((MainTabletAcivity)getActivity()).moveToOrderStatusFromUTBasket();
		else
			((CommonActivity)getActivity()).moveToOrderStatusScreen(null, com.brivibex.phillip.R.id.fl_contentLayout,true, true);
	}

	@Override
	public void updateCash(String cash) {
		tvAvailableCash.setText(cash);
	}

	@Override
	public Boolean isEmailSubscribed() {
		return cbEmail.isChecked();
	}

	@Override
	public void showOrHidePasswordField(boolean show) {
		if(show){
			tvPasswordLabel.setVisibility(View.VISIBLE);
			etPassword.setVisibility(View.VISIBLE);
		}else{
			tvPasswordLabel.setVisibility(View.GONE);
			etPassword.setVisibility(View.GONE);
		}
	}

	@Override
	public void updateClientDeclaration(String title, String description) {
		declarationTitle.setText(title);
		declarationDesc.setText(description);
	}

	@Override
	public void updateBasketCount(int basketCount) {
		this.basketCount = basketCount;
		setToolBarTitle(PoemsMobileUtils.getString(getActivity(), R.string.BASKET_TEXT) + " (" + this.basketCount + ")");
		hideToolBarIcon();
	}

	@Override
	public String getFlurryEventName() {
		return getString(R.string.FLURRY_BASKET_ORDER_CONFIRMATION);
	}
	
	@Override
	public boolean isFontChangeRequired() {
		return true;
	}
}
