/*
 * Shows the help menu as a list and opens a different screen for each of its first four rows: the
 * hotline contact form, the broker call screen, the quick tour and a FAQ web page. On tablets most
 * choices load into the right pane of the parent HelpNestedFragment. On phones the toolbar title
 * is set and the screen is pushed with addFragment. Setting up the view also logs the screen's
 * event name from getFlurryEventName.
 */
package common.features.help;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.brivibex.phillip.R;

import common.features.callbroker.CallBroker;
import common.features.commonviews.CommonFragment;
import common.features.commonviews.WebViewFragment;
import common.features.help.tablet.HelpNestedFragment;
import common.features.hotline.HotLineContactUsFragment;
import common.features.prelogin.QuickTourFragment;
import common.utils.PoemsMobileUtils;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import utils.AppCache;
import utils.Constants;

public class HelpFragment extends CommonFragment {
	@BindView(R.id.help_listView)
	ListView help_listView;

	@Override
	public void onFragmentPause() {

	}

	@Override
	public void onFragmentResume() {
		// Only the mobile activity refreshes its title on resume; under any other activity nothing
		// happens.
		if (getActivity()!=null && getActivity() instanceof MainMobileActivity){
			((MainMobileActivity)getActivity()).setTheFragmentTitle();
		}
	}

	@Override
	protected int setContentViewLayout() {
		return R.layout.help_list_fragement;
	}

	@Override
	protected void initVariables(View view) {
		help_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// nestedFragment is used only in the tablet branches of rows 0, 1 and 3; the phone
				// branches and row 2 never touch it.
				HelpNestedFragment nestedFragment = (HelpNestedFragment) HelpFragment.this.getParentFragment();
				// Row positions are fixed: 0 opens the hotline form, 1 the broker call screen, 2
				// the quick tour and 3 the FAQ page. Any other position is ignored.
				if (position == 0) {
					HotLineContactUsFragment hotlineContactUsFragment = new HotLineContactUsFragment();
					if (PoemsMobileUtils.isTablet(getActivity())){
						nestedFragment.loadRightFragment(hotlineContactUsFragment);
					}else{
						setToolBarTitle(getResources().getString(com.brivibex.core.R.string.POEMS_LOGIN_LABLE_CALLHOTLINE));
						addFragment(hotlineContactUsFragment,true,false);
					}


				} else if (position == 1) {
					CallBroker callBroker = new CallBroker();

					if (PoemsMobileUtils.isTablet(getActivity())){
						nestedFragment.loadRightFragment(callBroker);
					}else{
						setToolBarTitle(getResources().getString(com.brivibex.core.R.string.SETTING_CALL_BROKER));
						addFragment(callBroker,true,false);
					}

				}else if (position == 2) {
					// Unlike the other rows, the quick tour is added with addFragment on tablets
					// too. Only the toolbar title differs: on tablets it is set through the tablet
					// activity.
					QuickTourFragment quickTourFragment = new QuickTourFragment();
					if (PoemsMobileUtils.isTablet(getActivity())) {
						((MainTabletAcivity) getActivity()).setToolBarTitle(getResources().getString(com.brivibex.core.R.string.POEMS_QUICK_TOUR));
					}else {
						setToolBarTitle(getResources().getString(com.brivibex.core.R.string.POEMS_QUICK_TOUR));
					}
					addFragment(quickTourFragment,true,false);
				}else if (position == 3) {
					WebViewFragment webViewFragment = new WebViewFragment();
					// The web view gets its header, its mode and its address through arguments.
					// The address is read from the app cache under CACHE_FAQ and cast to String.
					Bundle bundle = new Bundle();
					bundle.putString("pre_login_header", getResources().getString(com.brivibex.core.R.string.FRQS_TITLE));
					bundle.putString("type", "webview");
					bundle.putString("social_urls",(String) AppCache.getInstance(HelpFragment.this.getActivity()).get("CACHE_FAQ"));
					webViewFragment.setArguments(bundle);

					if (PoemsMobileUtils.isTablet(getActivity())){
						nestedFragment.loadRightFragment(webViewFragment);
					}else{
						setToolBarTitle(getResources().getString(com.brivibex.core.R.string.FRQS_TITLE));
						addFragment(webViewFragment,true,false);
					}
				}

			}
		});

		logFlurryEvent(getFlurryEventName());
	}

	@Override
	public String getFlurryEventName() {
		return getString(com.brivibex.core.R.string.FLURRY_HELP);
	}

	@Override
	public String getToolBarComponent() {
		return Constants.TAB_TOOLBAR_TITLE.toString();
	}

	@Override
	public boolean isFontChangeRequired() {
		return true;
	}
}
