/*
 * Shows a regular-savings message screen built from its arguments and routes the user onward from
 * it. initVariables parses a JSON message into the title, description and download URL, and hides
 * buttons for some statuses. When the fragment is not nested in RegularSavingPlanFragment,
 * initVariables also wires the activity's close icon on phone or tablet, and onFragmentResume and
 * onFragmentPause then adjust and restore that chrome in matching pairs. Begin passes through a
 * two-factor dialog before the search screen, Done and close return to the savings plan screen,
 * and the download button fetches the stored URL. isBeginClick is the state shared between
 * onBtnBegin and onSuccessDialog that picks the destination after the dialog succeeds.
 */
package common.features.regularsavingsplan.dialogmsg;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonDialogFragment;
import common.features.commonviews.CommonFragment;
import common.features.regularsavingsplan.RegularSavingPlanFragment;
import common.features.regularsavingsplan.sbp.AccountMsgType;
import common.features.regularsavingsplan.sbp.investmentinstruction.searchsbp.SearchSBPFragment;
import common.features.two2fa.TwoFAFragment;
import common.utils.DownloadFileUtil;
import common.utils.PoemsMobileUtils;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

public class RSPMessageFragment extends CommonFragment implements IRspMessageViewPresenter, TwoFAFragment.ITwoFAResultListener {
    @BindView(R.id.tvTitleRsp)
    TextView tvTitleRsp;
    @BindView(R.id.tvDesRsp)
    TextView tvDesRsp;
    @BindView(R.id.btnDownloadGiro)
    AppCompatButton btnDownloadGiro;
    @BindView(R.id.btnBegin)
    AppCompatButton btnBegin;
    @BindView(R.id.btnDone)
    AppCompatButton btnDone;
    IRspMessageModelPresenter modelPresenter;
    /**
     * Set only by onBtnBegin and never reset, so after Begin has been tapped every later
     * onSuccessDialog goes to the search screen.
     */
    private boolean isBeginClick;
    private ToolBarHolder toolBarHolder;
    /**
     * Stays empty unless the message carries a download URL; addConfirmFragment treats empty as
     * nothing to download.
     */
    String downloadGiroUrl = "";
    /**
     * Forwarded unchanged to the search screen; stays false when the argument is absent.
     */
    private boolean isPasswordRequire = false;
    /**
     * Main-looper handler owned by this fragment so onFragmentPause can cancel the delayed
     * back-button hide posted on it.
     */
    private final Handler backHandler = new Handler(Looper.getMainLooper());
    private Runnable hideBackRunnable;

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_message_pop_up;
    }

    @Override
    protected void initVariables(View v) {
        setToolBarTitle(getString(com.brivibex.core.R.string.UT_TAB_REGULAR_SAVING));
        modelPresenter = new RspMessageModel(this, getContext());
        // Arguments must be set before this runs, since every key check reads getArguments()
        // directly.
        if (getArguments().containsKey("RSP_MSG_OBJECT")) {
            Gson gson = new Gson();
            String sObject = getArguments().getString("RSP_MSG_OBJECT");
            // Gson returns null for an empty string, which skips the whole block and leaves both
            // text views as the layout defines them.
            AccountMsgType accountMsgType = gson.fromJson(sObject, AccountMsgType.class);
            if (accountMsgType != null) {
                // A missing title or description sets its view to GONE, so the layout closes the
                // gap instead of showing an empty line.
                if (accountMsgType.getTitle() != null) {
                    tvTitleRsp.setText(accountMsgType.getTitle());
                } else {
                    tvTitleRsp.setVisibility(View.GONE);
                }
                if (accountMsgType.getDescription() != null) {
                    // The description carries escaped "\n" sequences; turn them into real line breaks
                    String description = accountMsgType.getDescription().replace("\\n", System.getProperty("line.separator"));
                    tvDesRsp.setText(description);
                } else {
                    tvDesRsp.setVisibility(View.GONE);
                }
                if (accountMsgType.getUrlDownload()!=null){
                    downloadGiroUrl = accountMsgType.getUrlDownload();
                }
            }
        }
        if (getArguments().containsKey("SBP_PASSWORD_REQUIRE")){
            isPasswordRequire = getArguments().getBoolean("SBP_PASSWORD_REQUIRE");
        }
        if(getArguments().containsKey("SBP_STATUS")){
            // Status "O" or "SBP_TYPE_DONE", compared ignoring case, hides both Begin and Done,
            // leaving the download button; any other status keeps them.
            if ("O".equalsIgnoreCase(getArguments().getString("SBP_STATUS"))){
                btnDone.setVisibility(View.GONE);
                btnBegin.setVisibility(View.GONE);
            }else if ("SBP_TYPE_DONE".equalsIgnoreCase(getArguments().getString("SBP_STATUS"))){
                btnDone.setVisibility(View.GONE);
                btnBegin.setVisibility(View.GONE);
            }
        }
        // Close-icon wiring is skipped when nested in RegularSavingPlanFragment. The resume and
        // pause hooks test the same condition, and their phone branch relies on the toolBarHolder
        // created here.
        if ((!(getParentFragment() instanceof RegularSavingPlanFragment))) {
            if (!PoemsMobileUtils.isTablet(getActivity())) {
                toolBarHolder = new ToolBarHolder(((MainMobileActivity) getActivity()).getToolBar());
                toolBarHolder.ivBtnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigateToInvestmentFragment();
                    }
                });
            } else {
                ((MainTabletAcivity) getActivity()).showCloseButtonAndTitle(true);
                ((MainTabletAcivity) getActivity()).showTitle(false);
                ((MainTabletAcivity) getActivity()).setTitleSBP(getString(com.brivibex.core.R.string.UT_TAB_REGULAR_SAVING));
                ((MainTabletAcivity) getActivity()).getIvIconClose().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigateToInvestmentFragment();
                    }
                });
            }
        }
    }

    @Override
    public void onFragmentResume() {
        if ((!(getParentFragment() instanceof RegularSavingPlanFragment))) {
            if (PoemsMobileUtils.isTablet(getContext())) {
                // The back button is hidden after 200 ms rather than at once. The runnable checks
                // getActivity() because the fragment may detach within that delay.
                hideBackRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            ((MainTabletAcivity) getActivity()).setBackVisibility(false);
                        }
                    }
                };
                backHandler.postDelayed(hideBackRunnable, 200);
            } else {
                ((MainMobileActivity) getActivity()).hideHambergurMenu();
                // toolBarHolder is non-null here only because initVariables took the same phone
                // branch.
                toolBarHolder.ivBtnClose.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFragmentPause() {
        if ((!(getParentFragment() instanceof RegularSavingPlanFragment))) {
            if (PoemsMobileUtils.isTablet(getContext())) {
                // Cancels a still-pending hide so it cannot hide the back button after this method
                // has made it visible again.
                backHandler.removeCallbacks(hideBackRunnable);
                ((MainTabletAcivity) getActivity()).showCloseButtonAndTitle(false);
                ((MainTabletAcivity) getActivity()).setBackVisibility(true);
                ((MainTabletAcivity) getActivity()).showTitle(true);
            } else {
                ((MainMobileActivity) getActivity()).showHamburgerMenu();
                toolBarHolder.ivBtnClose.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.btnBegin)
    public void onBtnBegin() {
        isBeginClick = true;
        // A false result moves to the search screen at once; otherwise the move waits for
        // onSuccessDialog, which reads isBeginClick.
        boolean hasTwoFaCode = openTwoFaDialog(new Bundle());
        if (!hasTwoFaCode){
            navigateToSearchFragment();
        }
    }

    @OnClick(R.id.btnDone)
    public void onBtnDone() {
        navigateToInvestmentFragment();
    }

    @OnClick(R.id.btnDownloadGiro)
    public void addConfirmFragment() {
        // Example: a message without a download URL leaves downloadGiroUrl as "", so the tap shows
        // the cannot-download toast instead.
        if (!downloadGiroUrl.isEmpty()){
            DownloadFileUtil.downloadFile(getContext(), downloadGiroUrl);
            // The completed toast follows a fixed 1000 ms delay on the calling thread's looper,
            // and is skipped if the fragment has lost its context by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), getContext().getResources().getString(com.brivibex.core.R.string.SBP_DOWNLOAD_COMPLETED), Toast.LENGTH_SHORT).show();
                    }
                }
            }, 1000);
        }else {
            Toast.makeText(getContext(), getContext().getResources().getString(com.brivibex.core.R.string.SBP_CANNOT_DOWNLOAD_GIRO_FORM), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Clears the container's current fragment views before adding a fresh savings plan screen with
     * an empty bundle.
     */
    private void navigateToInvestmentFragment() {

        ((CommonActivity) getActivity()).removeFragmentViewOnContainerID();
        RegularSavingPlanFragment regularSavingPlanFragment = new RegularSavingPlanFragment();
        regularSavingPlanFragment.setArguments(new Bundle());
        addFragment(regularSavingPlanFragment, true, true);
    }

    private void navigateToSearchFragment() {
        SearchSBPFragment searchSBPFragment = new SearchSBPFragment();
        Bundle bundle = new Bundle();
        // The search screen receives its mode and the password flag read in initVariables.
        bundle.putString("SBP_TYPE", "SBP_TYPE_SEARCH");
        bundle.putBoolean("SBP_PASSWORD_REQUIRE", isPasswordRequire);
        searchSBPFragment.setArguments(bundle);
        addFragment(searchSBPFragment, true, false);
    }

    @Override
    public void onSuccessDialog(CommonDialogFragment dialog, Bundle bundle) {
        // The base handling runs first; the destination then depends on whether Begin opened the
        // dialog.
        super.onSuccessDialog(dialog, bundle);
        if (isBeginClick){
            navigateToSearchFragment();
        }else {
            navigateToInvestmentFragment();
        }
    }

    static class ToolBarHolder {
        @BindView(R.id.ivIconClose)
        ImageView ivBtnClose;

        /**
         * Looks up the close icon inside the given toolbar view, which must contain ivIconClose.
         */
        ToolBarHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
