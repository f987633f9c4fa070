/*
 * Shows the PNL disclaimer screen, loads its text through PNLDisclaimerModel and acts on the
 * user's choice. initVariables sets the title and the tablet toolbar, and reads arguments that
 * decide button visibility and whether the screen may close itself. It then starts the disclaimer
 * request. Agreeing stores the agreement through PNLUtil and opens the PNL list in the container
 * for phone or tablet; cancelling removes the fragment. onFragmentResume repeats the title and
 * toolbar setup each time the fragment comes back.
 */
package common.features.profit_and_loss.disclaimer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.profit_and_loss.util.PNLUtil;
import common.features.profit_and_loss.util.TabletToolBarViewHolder;
import common.utils.PoemsMobileUtils;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import ui.MSFButton;

import utils.AppCache;

public class PNLDisclaimerFragment extends CommonFragment implements IPNLDisclaimerViewPresenter {
    @BindView(R.id.btnCancel)
    MSFButton btnCancel;
    @BindView(R.id.btnIAgree)
    MSFButton btnIAgree;
    @BindView(R.id.tvDisclaimerContent)
    TextView tvDisclaimerContent;
    private IPNLDisclaimerModelPresenter mIpnlDetailModelPresenter;
    /**
     * Defaults to true when no arguments are given. The model reads it to decide whether to skip
     * the disclaimer and open the PNL list directly.
     */
    private boolean isAutoClose = true;

    @Override
    public void onFragmentResume() {
        setToolBarTitle(PNLUtil.fromHtml(getString(com.brivibex.core.R.string.PNL_DISCLAIMER_TITLE)));

        // The activity cast depends on device type: tablets are cast to MainTabletAcivity and
        // phones to MainMobileActivity.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            initToolbarForTablet();
        } else {
            // for mobile
            ((MainMobileActivity) getActivity()).hideToolbarProductIcon();
        }
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    protected void initVariables(View view) {
        setToolBarTitle(PNLUtil.fromHtml(getString(com.brivibex.core.R.string.PNL_DISCLAIMER_TITLE)));
        if (PoemsMobileUtils.isTablet(getActivity())) {
            initToolbarForTablet();
        }
        // Arguments are handled before the model is created, so isAutoClose and the button
        // visibility are already set when getDisclaimer starts.
        if (getArguments() != null) {
            handleArgument(getArguments());
        }
        mIpnlDetailModelPresenter = new PNLDisclaimerModel(getActivity(), this);
        mIpnlDetailModelPresenter.getDisclaimer();
        // The cache key works as a one-shot flag. Its presence hides cancel, overriding the
        // visibility set from arguments, and removing it limits the effect to this showing.
        if (AppCache.getInstance(getActivity()).contains("PNL_IS_CANCEL_REQUIRED")) {
            btnCancel.setVisibility(View.GONE);
            AppCache.getInstance(getActivity()).removeKey("PNL_IS_CANCEL_REQUIRED");
        }

    }

    /**
     * Hides every tablet toolbar control this screen does not use, through the activity's setters
     * and directly on views found by TabletToolBarViewHolder.
     */
    void initToolbarForTablet() {
        ((MainTabletAcivity) getActivity()).getIconTextLeft().setVisibility(View.GONE);

        ((MainTabletAcivity) getActivity()).setUpHeatMapVisibility(false);
        ((MainTabletAcivity) getActivity()).setUpOrderFilterVisibility(false, "");
        ((MainTabletAcivity) getActivity()).setUpSearchRightVisibility(false);
        ((MainTabletAcivity) getActivity()).setUpSpinnerFirstVisibility(false);
        ((MainTabletAcivity) getActivity()).setUpSpinnerSecondVisibility(false);
        ((MainTabletAcivity) getActivity()).setUpSpinnerThirdVisibility(false);
        ((MainTabletAcivity) getActivity()).setUpSpinnerFourthVisibility(false);

        TabletToolBarViewHolder tabletToolBarViewHolder = new TabletToolBarViewHolder(((MainTabletAcivity) getActivity())
                .getToolbar());
        tabletToolBarViewHolder.tabGroupSpinnerToolbarFont.setVisibility(View.GONE);
        tabletToolBarViewHolder.tabToolBarLeftTitleDropDown.setVisibility(View.GONE);
        tabletToolBarViewHolder.switchToolBarButtons.setVisibility(View.GONE);
        tabletToolBarViewHolder.center_container.setVisibility(View.GONE);
        tabletToolBarViewHolder.header_holder.setVisibility(View.GONE);
        tabletToolBarViewHolder.tabToolBarRightIcon.setVisibility(View.GONE);


    }


    @Override
    protected int setContentViewLayout() {
        return R.layout.pnl_disclaimer;
    }

    @Override
    public void showProgress() {
        // The progress loader is toggled only while isFragmentAvailable holds, so a late call
        // after the fragment is gone does nothing.
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).hideProgressLoader();
    }

    @Override
    public void setUpTabHeader() {

    }

    @OnClick({R.id.btnCancel, R.id.btnIAgree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                removeFragment();
                break;
            case R.id.btnIAgree:
                // Agreement is stored before navigating, so the flag is already set when the PNL
                // list opens.
                PNLUtil.storePNLAgreed(getActivity(), true);
                moveToPNLList();
                break;
            default:
                break;
        }
    }

    @Override
    public void moveToPNLList() {
        // Phones load the list into the main content layout and tablets into the middle pane; the
        // remaining arguments are the same in both cases.
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            ((CommonActivity) getActivity()).moveToPNL(null, R.id.fl_contentLayout, true, true);
        } else {
            ((CommonActivity) getActivity()).moveToPNL(null, R.id.content_middle, true, true);

        }
    }

    @Override
    public void setDataToText(String data) {
        tvDisclaimerContent.setText(data);
    }

    @Override
    public boolean getIsAutoClose() {
        return isAutoClose;
    }


    void handleArgument(Bundle bundle) {
        // With no value the flag reads false. So arguments passed without this key turn auto-close
        // off, even though the field defaults to true. The same flag shows or hides both buttons
        // together.
        isAutoClose = bundle.getBoolean("IS_SHOW_DISCLAIMER_BUTTON");
        btnCancel.setVisibility(bundle.getBoolean("IS_SHOW_DISCLAIMER_BUTTON", false) ?
                View.VISIBLE : View.GONE);
        btnIAgree.setVisibility(!bundle.getBoolean("IS_SHOW_DISCLAIMER_BUTTON", false) ?
                View.GONE : View.VISIBLE);
    }


}
