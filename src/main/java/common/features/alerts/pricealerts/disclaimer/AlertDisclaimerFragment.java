/*
 * Shows the price alert disclaimer screen. On creation it sets the toolbar title, hides toolbar
 * controls that don't apply on tablets, then builds an AlertDisclaimerModel with itself as the
 * view and asks it for the disclaimer. The model later returns the text through setDataToText. The
 * toolbar setup runs again on resume, and on phones the product icon is hidden on resume and shown
 * again on pause, so those two calls must stay paired.
 */
package common.features.alerts.pricealerts.disclaimer;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonFragment;
import common.features.profit_and_loss.util.TabletToolBarViewHolder;
import common.utils.PoemsMobileUtils;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

public class AlertDisclaimerFragment extends CommonFragment implements IAlertDisclaimerViewPresenter {

    private IAlertDisclaimerModelPresenter iAlertDisclaimerModelPresenter;
    @BindView(R.id.tvAlertDisclaimerContent)
    TextView tvDisclaimerContent;

    @Override
    protected int setContentViewLayout() {
        return R.layout.alert_disclaimer;
    }

    @Override
    protected void initVariables(View rootView) {
        setToolBarTitle(getString(com.brivibex.core.R.string.ALERT_DISCLAIMER_TITLE));
        if (PoemsMobileUtils.isTablet(getActivity())) {
            initToolbarForTablet();
        }
        // A new model and request are created each time initVariables runs, and the result comes
        // back through setDataToText on this fragment.
        iAlertDisclaimerModelPresenter = new AlertDisclaimerModel(getActivity(), this);
        iAlertDisclaimerModelPresenter.getDisclaimer();
    }


    /**
     * Assumes the host activity is MainTabletAcivity, so any other host throws ClassCastException
     * at the first cast.
     */
    private void initToolbarForTablet() {

        ((MainTabletAcivity) getActivity()).getIconTextLeft().setVisibility(View.GONE);
        ((MainTabletAcivity) getActivity()).setUpHeatMapVisibility(false);
        ((MainTabletAcivity) getActivity()).setUpOrderFilterVisibility(false, "");
        ((MainTabletAcivity) getActivity()).setUpSearchRightVisibility(false);
        ((MainTabletAcivity) getActivity()).setUpSpinnerFirstVisibility(false);
        ((MainTabletAcivity) getActivity()).setUpSpinnerSecondVisibility(false);
        ((MainTabletAcivity) getActivity()).setUpSpinnerThirdVisibility(false);
        ((MainTabletAcivity) getActivity()).setUpSpinnerFourthVisibility(false);
        // Wraps the activity toolbar to reach its child views, then hides the tablet controls that
        // this screen doesn't use.
        TabletToolBarViewHolder tabletToolBarViewHolder = new TabletToolBarViewHolder(((MainTabletAcivity) getActivity()).getToolbar());
        tabletToolBarViewHolder.tabGroupSpinnerToolbarFont.setVisibility(View.GONE);
        tabletToolBarViewHolder.tabToolBarLeftTitleDropDown.setVisibility(View.GONE);
        tabletToolBarViewHolder.switchToolBarButtons.setVisibility(View.GONE);
        tabletToolBarViewHolder.center_container.setVisibility(View.GONE);
        tabletToolBarViewHolder.header_holder.setVisibility(View.GONE);
        tabletToolBarViewHolder.tabToolBarRightIcon.setVisibility(View.GONE);
    }

    @Override
    public void onFragmentResume() {
        setToolBarTitle(getString(com.brivibex.core.R.string.ALERT_DISCLAIMER_TITLE));
        // The phone branch casts to MainMobileActivity, and the icon hidden here is restored in
        // onFragmentPause.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            initToolbarForTablet();
        }else {
            ((MainMobileActivity) getActivity()).hideToolbarProductIcon();
        }
    }

    @Override
    public void onFragmentPause() {
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            ((MainMobileActivity) getActivity()).showToolbarProductIcon();
        }
    }

    @Override
    public void setDataToText(String disclaimer) {
        // The model calls this only when the response has a non-null disclaimer.
        tvDisclaimerContent.setText(disclaimer);
    }


}
