/*
 * Shows the preview of a unit-trust RSP change in two tables, existing instructions and new ones,
 * and moves on to the confirm screen. initVariables sets the toolbar on phones and wires the
 * continue button. It then creates UTRSPPreviewModel, which reads the fragment arguments and calls
 * back into updateViews with one adapter per table. Tapping continue asks the model to build the
 * confirm bundle, and the model hands it back through moveToConfirmScreen, which adds
 * UTRSPConfirmFragment. The toolbar title comes from the arguments and is reapplied on each
 * resume.
 */
package common.features.regularsavingsplan.utrsp;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivibex.phillip.R;

import common.features.adapter.RSPPreviewAdapter;
import common.features.commonviews.CommonFragment;
import common.features.tableFixHeaders.TableFixHeaders;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import mobile.MainMobileActivity;

import utils.Constants;
import utils.MSFLog;

public class UTRSPPreviewFragment extends CommonFragment implements IUTRSPPreviewViewPresenter {

    @BindView(R.id.tfExistingRspList)
    TableFixHeaders tfExistingRspList;

    @BindView(R.id.tfNewRspList)
    TableFixHeaders tfNewRspList;

    @BindView(R.id.tv_rsp_preview_continue)
    Button bContinue;

    @BindView(R.id.tv_preview_header)
    TextView tvsubHeader;

    @BindView(R.id.tv_ExistingInstructionsHeader)
    TextView tvExistingInstructionHeader;

    @BindView(R.id.tv_NewInstructionsHeader)
    TextView tvNewInstructionHeader;

    Typeface typefaceBold = null;

    /**
     * Stays null until initVariables creates it, and the continue listener calls it.
     */
    IUTRSPPreviewModelPresenter rspPreviewModel = null;
    private String toolbarTitle;
    private String header = "-";

    @Override
    public String getToolbarTitle() {
        return toolbarTitle;
    }

    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.rsp_preview_screen;
    }

    private ToolBarHolder toolBarHolder;

    @Override
    protected void initVariables(View rootView) {

        // The toolbar holder and title are set only on phones, and this branch requires the host
        // to be a MainMobileActivity.
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            toolBarHolder = new ToolBarHolder(((MainMobileActivity) getActivity()).getToolBar());
            ((MainMobileActivity) getActivity()).setToolBarTitle(getActivity().getResources().
                    getString(com.brivibex.core.R.string.RSP_AMEND_PALN));
        }

        bContinue.setEnabled(true);

        bContinue.setOnClickListener(utRSPContinueListener);

        typefaceBold = Typeface.createFromAsset(getActivity().getAssets(), getResources().getString(R.string.fontPathBold));

        rspPreviewModel = new UTRSPPreviewModel(UTRSPPreviewFragment.this, getActivity());
        // The model calls updateViews during this call, so the table views must already be bound.
        rspPreviewModel.handleReceivedData(getArguments());

        // Read after the model is created; the model asks for it only later, in continueToConfirm.
        if (getArguments() != null && getArguments().containsKey("RSP_TOOLBAR_TITLE")) {
            toolbarTitle = getArguments().getString("RSP_TOOLBAR_TITLE");
        }

        // In the dark theme the sub-header is white; in any other theme it is black.
        if (ThemeChanger.getsTheme(getActivity()) == Constants.THEME_DARK) {
            tvsubHeader.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorWhite));
        } else {
            tvsubHeader.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorBlack));
        }
    }


    @Override
    public void onFragmentResume() {
        MSFLog.msg(this.getClass().getSimpleName(), "onFragmentResume isVisible");
        CommonFragment quoteNotificationFragment = PoemsMobileUtils.getQuotesHeader(this, false);
        // The quotes header is resumed only while it is attached to a host; onFragmentPause
        // applies the same check.
        if (quoteNotificationFragment != null && quoteNotificationFragment.getHost() != null) {
            quoteNotificationFragment.onResume();
        }
        // Reapplies the stored title each time the fragment becomes visible again.
        updateToolBarTitle();
    }

    @Override
    public void onFragmentPause() {
        CommonFragment quoteNotificationFragment = PoemsMobileUtils.getQuotesHeader(this, false);
        if (quoteNotificationFragment != null && quoteNotificationFragment.getHost() != null) {
            quoteNotificationFragment.onPause();
        }
    }

    @Override
    public void updateViews(RSPPreviewAdapter adapterPreviewExistingRSP, RSPPreviewAdapter adapterPreviewNewRSP) {
        tfExistingRspList.setAdapter(adapterPreviewExistingRSP);
        adapterPreviewExistingRSP.notifyDataSetChanged();
        tfNewRspList.setAdapter(adapterPreviewNewRSP);
        adapterPreviewNewRSP.notifyDataSetChanged();

        // A table with zero rows is hidden together with its header. For example, with no existing
        // instructions only the new-instructions section stays on screen. Nothing here sets the
        // sections back to visible.
        if (adapterPreviewExistingRSP != null && adapterPreviewExistingRSP.getRowCount() == 0) {
            tvExistingInstructionHeader.setVisibility(View.GONE);
            tfExistingRspList.setVisibility(View.GONE);
        }
        if (adapterPreviewNewRSP != null && adapterPreviewNewRSP.getRowCount() == 0) {
            tvNewInstructionHeader.setVisibility(View.GONE);
            tfNewRspList.setVisibility(View.GONE);
        }
    }

    @Override
    public void moveToConfirmScreen(Bundle previewBundle) {
        UTRSPConfirmFragment mUTRSPConfirmFragment = new UTRSPConfirmFragment();
        // The bundle from UTRSPPreviewModel.continueToConfirm carries the keys RSP_TRADE_CONFIRM,
        // RSP_VALIDATE_ENTRY and RSP_TOOLBAR_TITLE.
        mUTRSPConfirmFragment.setArguments(previewBundle);
        addFragment(mUTRSPConfirmFragment, true, false);
    }

    @Override
    public void updateToolBarTitle() {
        // The title is null when the arguments carried no RSP_TOOLBAR_TITLE.
        setToolBarTitle(toolbarTitle);
    }

    /**
     * Binds the title TextView from the activity toolbar passed in.
     */
    static class ToolBarHolder {
        @BindView(R.id.toolbar_title)
        TextView toolBarTitle;

        ToolBarHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    View.OnClickListener utRSPContinueListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hands off to the model, which calls moveToConfirmScreen with the built bundle.
            rspPreviewModel.continueToConfirm();
        }
    };
}
