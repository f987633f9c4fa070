/*
 * Shows the token setup screen and sends the user on from it. Setup Now opens the terms-of-service
 * PDF fragment. Setup Later either logs out or, after a confirm dialog, sends an acknowledgement
 * through TokenSetupModel and goes to the default screen. initVariables reads the reinstall
 * argument and cached AppCache flags to set button labels and to decide whether Setup Later is
 * shown, and the Setup Later handler later tests that label to pick its branch. A link span in the
 * find-more text opens a web view, and resume and pause hide and then restore the action bar and
 * menus.
 */
package common.features.poemstoken.setup;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.commonviews.WebViewFragment;
import common.features.poemstoken.OTPPDFViewFragment;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import utils.AppCache;

public class TokenSetupFragment extends CommonFragment implements ITokenSetupViewPresenter
{
	@BindView(R.id.buttonSetupNow)
	Button btnSetupNow;
	
	@BindView(R.id.buttonSetupLater)
	Button btnSetupLater;

	@BindView(R.id.totp_msg1)
	TextView tvMessage;

	@BindView(R.id.totp_msg_find_more )
	TextView tvFindMore;
	
	/**
	 * Read from the cache in initVariables, and when true, the Setup Later button is hidden.
	 */
	private boolean isTwofaMandatory = false;
	
	private boolean isPairedThisDevice = false;

	private boolean isFromSettingFragment = false;
	
	private boolean isReinstall = false;

	/**
	 * Created only when the user confirms the Setup Later dialog.
	 */
	ITokenSetupModelPresenter modelPresenter = null;
	
	Toolbar toolbar;
	
	/*
	 * (non-Javadoc)
	 * @see common.features.commonviews.CommonFragment#setContentViewLayout()
	 */ 
	@Override
	public int setContentViewLayout() 
	{
		return R.layout.totp_setup;
	}
	
	@Override  
	public void initVariables(View view)
	{
		Bundle bundle = this.getArguments();
		// Only the presence of the key matters, since its value is never read.
		if(bundle != null && bundle.containsKey("TOTP_REINSTALL_IN_PAIRED_DEVICE"))
		{
			isReinstall =true;
			// Relabels Setup Later as a logout button, which is how onclickSetupLater later tells
			// the reinstall case apart.
			updateUIForReinstall();
			
		}else {
			isReinstall = false;
		}
		
		
		// On a phone the host activity is assumed to be MainMobileActivity, and the cast fails
		// otherwise.
		if (!PoemsMobileUtils.isTablet(this.getContext())) 
		{
			((MainMobileActivity)getActivity()).disableshortcutBar();
		}
		
		if(AppCache.getInstance(getContext())!=null && AppCache.getInstance(getContext()).contains("TOTP_IS_TWOFA_MANDATORY"))
		{
			isTwofaMandatory = (boolean) AppCache.getInstance(getContext()).get("TOTP_IS_TWOFA_MANDATORY");
		}
		if(AppCache.getInstance(getContext()).contains("TOTP_PAIRED_TO_DEVICE"))
		{
			isPairedThisDevice = (boolean) AppCache.getInstance(getContext()).get("TOTP_PAIRED_TO_DEVICE");
		}

		if(isTwofaMandatory)
		{
			// With two-factor login mandatory the user cannot defer setup, so the only exits are
			// Setup Now or Back.
			btnSetupLater.setVisibility(View.GONE);
		}
		String findOutMoreTitle = PoemsMobileUtils.getString(getContext(),
				com.brivibex.core.R.string.TOTP_TOKEN_FINDOUT_MORE_MSG);
		SpannableString ss = new SpannableString(findOutMoreTitle);

		// The URL is read when the link is tapped, not when it is built, so a later cache update
		// is picked up, and an empty endpoint is passed if nothing is cached.
		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				String endPoint = "";
				if(AppCache.getInstance(getActivity()).contains("CACHE_TOTPLANDING")){
					endPoint = (String) AppCache.getInstance(getActivity()).get("CACHE_TOTPLANDING");
				}
				moveWebFragment(endPoint);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(Color.BLUE);
				ds.setUnderlineText(true);
			}
		};

        String click_text = PoemsMobileUtils.getString(getContext(),
                com.brivibex.core.R.string.TOTP_CLICK_TEXT);

		// The link covers the first occurrence of the click text within the message; for "Find out
		// more here" with click text "here", the span runs from 14 to 18.
		ss.setSpan(clickableSpan, ss.toString().indexOf(click_text), ss.toString().indexOf(click_text) +
				click_text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvFindMore.setText(ss);
		// Without LinkMovementMethod the span would be drawn but taps would not reach its onClick.
		tvFindMore.setMovementMethod(LinkMovementMethod.getInstance());
		tvFindMore.setHighlightColor(Color.TRANSPARENT);
	}

	/**
	 * Opens the landing page in a web view stacked on this fragment, with the custom title set and
	 * the default title hidden.
	 */
	private void moveWebFragment(String endPoint) {
		WebViewFragment webFragment = new WebViewFragment();
		Bundle arg = new Bundle();
		arg.putBoolean("SHOWTITLE", false);
		arg.putString("CUSTOM_TITLE",getResources().getString(com.brivibex.core.R.string.TOTP_POEMS_DIGITAL_TOKEN));
		arg.putString("type","webview");
		arg.putString("social_urls",endPoint);

		webFragment.setArguments(arg);
		addFragment(webFragment, true, false);

	}

	@OnClick(R.id.buttonSetupNow)
	public  void onclickSetupNow()
	{
		// An empty URL is passed on when the terms URL has not been cached.
		String tacUrl = "";
		if (AppCache.getInstance(getActivity()).contains("CACHE_TOTPTAC")) {
			 tacUrl = (String) AppCache.getInstance(getActivity()).get("CACHE_TOTPTAC");
		}
		showTermsAndConditions(tacUrl,false);
	}
	
	@OnClick(R.id.buttonSetupLater)
	public  void onclickSetupLater()
	{
		// The label is compared with the logout string, which updateUIForReinstall sets only for a
		// reinstall on a paired device.
		if(btnSetupLater!=null && getResources().getString(com.brivibex.core.R.string.TOTP_BTN_LOGOUT).equals(btnSetupLater.getText()))
		{
			((CommonActivity)getActivity()).moveToLogin(null, true,true, ismDisableStreamingToUI());
		}else
		{
			// Asks the user to confirm deferring setup before anything is sent.
			MSFDialog.alertDialog(this.getContext(), 0,
					this.getResources().getString(R.string.POEMS_LBL_TITLE),
					this.getResources().getString(com.brivibex.core.R.string.TOTP_COMPLETE_SETUP_LATER_POPUP_MSG),
					this.getResources().getString(R.string.PHILLIP_DIALOG_OK),
					this.getResources().getString(com.brivibex.core.R.string.POEMS_BTN_CANCEL), true,
					new MSFDialog.DialogListener()
					{
						@Override 
						public void alertDialogAction(MSFDialog.Action action, Object... params)
						{
							
							if (action == MSFDialog.Action.OK) 
							{
								modelPresenter = new TokenSetupModel(TokenSetupFragment.this.getContext());
								modelPresenter.sendAcknowledgementRequest("TOTR","1");
								AppCache.getInstance(getActivity()).put("TOTP_CHECKED", true);
								if (!PoemsMobileUtils.isTablet(TokenSetupFragment.this.getContext())) {
									((MainMobileActivity)getActivity()).moveToDefaultScreen();
								}
								else
								{
									((MainTabletAcivity)getActivity()).moveToDefaultScreen();
								}
							
							
							}else
							{
								
								((DialogInterface)params[1]).dismiss();
								
							} 
							
						}
					}); 
			
		}
	}	
	
	/**
	 * Hides navigation chrome while the screen is shown, and onFragmentPause restores it.
	 */
	@Override
	public void onFragmentResume()
	{
		if (!PoemsMobileUtils.isTablet(getActivity())) 
		{
			((MainMobileActivity)getActivity()).hideHambergurMenu();
			((MainMobileActivity)getActivity()).disableshortcutBar();
		}
		else
		{
			// isFromSettingFragment stays false in this class, so this branch always runs on
			// tablets.
			if(!isFromSettingFragment)
			{	
				setMenuVisibilityTab(false);
				setBackVisibility(true);
			}
			
		}
		((AppCompatActivity)(getActivity())).getSupportActionBar().hide();
	}

	@Override
	public void onFragmentPause()
	{
		if (!PoemsMobileUtils.isTablet(getActivity())) 
		{
			((MainMobileActivity)getActivity()).showHamburgerMenu();
			
		}
		else
		{
			setMenuVisibilityTab(true);
			setBackVisibility(false);
		}
		((AppCompatActivity)(getActivity())).getSupportActionBar().show();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) 
	{
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	/**
	 * Passes the isFromSetting flag both into the PDF fragment's arguments and to addFragment.
	 */
	public void showTermsAndConditions(String tacUrl, boolean isFromSetting) {
		OTPPDFViewFragment fragment = new OTPPDFViewFragment();
		 Bundle bundle = new Bundle();
		 bundle.putString("url", tacUrl);
		 bundle.putString("CUSTOM_TITLE",getResources().getString(com.brivibex.core.R.string.TOTP_TERMS_OF_SERVICE));
		 bundle.putBoolean("SHOWTITLE", true);
		 bundle.putBoolean("TOTP_FROM_SETTING", isFromSetting);
		 fragment.setArguments(bundle);
		addFragment(fragment, true, isFromSetting);
	}
	
	
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {

			((CommonActivity)getActivity()).moveToLogin(null,true,true, ismDisableStreamingToUI());
			
			break;
		}
		
		}
		return true;
	}
	
	/**
	 * Must run after the views are bound, since it writes to the buttons and message view.
	 */
	private void updateUIForReinstall()
	{
		btnSetupNow.setText(getResources().getString(com.brivibex.core.R.string.TOTP_BTN_SETUP_NOW_TO_PROCEED));
		btnSetupLater.setText(getResources().getString(com.brivibex.core.R.string.TOTP_BTN_LOGOUT));
		tvMessage.setText(getResources().getString(com.brivibex.core.R.string.TOTP_TOKEN_INTRODUCE_MSG_REINSTALL));
	}
	
}
