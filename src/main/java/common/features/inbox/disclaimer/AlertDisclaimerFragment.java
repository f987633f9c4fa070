/*
 * Screen that shows the alert disclaimer text. initVariables sets the title, adjusts the tablet
 * toolbar, creates the model with this fragment as its view callback and asks for the disclaimer;
 * the model later pushes the text back through setDataToText. Resume and pause keep the shared
 * toolbar in step: on a phone, resume hides the product icon and pause shows it again.
 */
package common.features.inbox.disclaimer;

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

    /**
     * Created anew on each initVariables call; it holds this fragment as its callback.
     */
    private IAlertDisclaimerModelPresenter iAlertDisclaimerModelPresenter;

    /**
     * Filled by the generated view binder from the alert_disclaimer layout.
     */
    @BindView(R.id.tvAlertDisclaimerContent)
    TextView tvDisclaimerContent;

    @Override
    protected void initVariables(View view) {

        //to set title
        setToolBarTitle(getString(com.brivibex.core.R.string.ALERT_DISCLAIMER_TITLE));

        // On tablets the activity is cast to MainTabletAcivity, so the tablet check must run
        // before any toolbar change.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            initToolbarForTablet();
        }

        // The request is asynchronous, so the text view is only filled once the response arrives.
        iAlertDisclaimerModelPresenter = new AlertDisclaimerModel(getActivity(), this);

        //to get disclaimer
        iAlertDisclaimerModelPresenter.getDisclaimer();

    }

    /**
     * Hides every tablet toolbar control the other screens may have left visible, leaving only the
     * title. It requires the hosting activity to be a MainTabletAcivity, or the casts throw.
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
        // The holder wraps the activity's toolbar, so these GONE settings change the shared
        // toolbar, not a copy.
        TabletToolBarViewHolder holder = new TabletToolBarViewHolder(((MainTabletAcivity) getActivity()).getToolbar());
        holder.tabGroupSpinnerToolbarFont.setVisibility(View.GONE);
        holder.tabToolBarLeftTitleDropDown.setVisibility(View.GONE);
        holder.switchToolBarButtons.setVisibility(View.GONE);
        holder.center_container.setVisibility(View.GONE);
        holder.header_holder.setVisibility(View.GONE);
        holder.tabToolBarRightIcon.setVisibility(View.GONE);
    }

    @Override
    public void onFragmentResume() {
        //to set toolbar title
        setToolBarTitle(getString(com.brivibex.core.R.string.ALERT_DISCLAIMER_TITLE));
        // Toolbar setup is repeated here because another screen may have changed the shared
        // toolbar while this one was hidden.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            initToolbarForTablet();
        } else {
            ((MainMobileActivity) getActivity()).hideToolbarProductIcon();
        }

    }

    @Override
    public void onFragmentPause() {
        // Only phones restore the product icon, matching the hide done in onFragmentResume.
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            ((MainMobileActivity) getActivity()).showToolbarProductIcon();
        }
    }


    @Override
    public void setDataToText(String disclaimerText) {
        // Called by the model only after it checks isFragmentAvailable, so the bound view is
        // expected to be set.
        tvDisclaimerContent.setText(disclaimerText);
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.alert_disclaimer;
    }
}
