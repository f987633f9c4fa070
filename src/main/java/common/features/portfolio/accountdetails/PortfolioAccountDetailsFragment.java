/*
 * Shows one account's portfolio details either as a horizontal holdings table or as a summary of
 * up to nine label and value rows, with an error view that can replace either. initVariables
 * creates the model and sends a request built from the fragment arguments. The model calls back
 * through the view-presenter methods, which toggle the table, the summary scroll view and the
 * error view. The summary and error ViewStubs are inflated on first use and then reused. A parent
 * implementing IPortfolioChildUpdated receives last-update text and disclaimer requests, and
 * toolbar switch clicks go to a PortfolioNestedFragment parent.
 */
package common.features.portfolio.accountdetails;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivibex.phillip.R;
import com.brivibex.poems.cfdportfolioaccountdetail.CFDPortfolioAccountDetailResponse;
import com.brivibex.poems.equityportfoliobalance.EquityPortfolioBalanceResponse;
import com.brivibex.poems.ftportfolioaccountdetail.Data;
import com.brivibex.poems.ftportfolioaccountdetail.FTPortfolioAccountDetailResponse;
import com.brivibex.poems.sbpaccountdetail.SBPAccountDetailResponse;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.portfolio.common.MSFHorizontalCellData;
import common.features.portfolio.disclaimer.PortfolioDisclaimerFragment;
import common.features.portfolio.preference.PortfolioUtil;
import common.features.portfolio.tablet.PortfolioNestedFragment;
import common.features.tableFixHeaders.TableFixHeaders;
import common.utils.PoemsMobileUtils;

import utils.AppCache;
import utils.MSFLog;

public class PortfolioAccountDetailsFragment extends CommonFragment implements IPortfolioAccountDetailsViewPresenter {

    @BindView(R.id.tfPortfolioHoldings)
    TableFixHeaders mTfPortfolioHoldings;

    @BindView(R.id.svPortfolioAccountDetails)
    ScrollView svPortfolioAccountDetails;

    @BindView(R.id.viewStubST)
    ViewStub idViewStubST;

    @BindView(R.id.viewStubForError)
    ViewStub idViewForError;

    @BindView(R.id.rlPortfolioAccountDetailsScrollViewChild)
    RelativeLayout idRlPortfolioAccountDetailsScrollViewChild;

    @BindView(R.id.shadowLayout)
    FrameLayout idShadowLayout;
    @BindView(R.id.rlPortfolioBottom)
    RelativeLayout mRlPortfolioBottom;


    /**
     * Created in initVariables and null before then, which is why showAccordingToResponseData
     * checks it.
     */
    IPortfolioAccountDetailsModelPresenter mModel;


    /**
     * Bold font loaded from the app assets at the path held in a string resource.
     */
    Typeface typefaceBold = null;


    /**
     * Null until the first showErrorScreen inflates the error stub; hideErrorScreen treats
     * non-null as "inflated".
     */
    ErrorViewHolder mErrorHolder;

    /**
     * Root of the inflated summary stub, null until the first summary response. Its tag holds the
     * RowViewHolder, so later responses reuse the same views instead of inflating again, which a
     * ViewStub allows only once.
     */
    View stubInflatedViewForData;
    /**
     * Set only when the parent fragment implements IPortfolioChildUpdated. While it is null, the
     * last-update and disclaimer callbacks skip the parent.
     */
    private IPortfolioChildUpdated mIParentInterface;


    /**
     * Created only on tablets and null on phones. updateDisclaimerForTablet reads it without a
     * tablet check, so that method must be called only on tablets.
     */
    private TabletHolder tabletHolder;

    /**
     * Sends whatever arguments were set; newInstance(null) leaves them null.
     */
    public void sendRequest() {
        mModel.sendDetailRequest(getArguments());
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.portfolio_holdings_screen;
    }

    @Override
    public void onFragmentPause() {
    }

    @Override
    public void onFragmentResume() {
    }

    @Override
    protected void initVariables(View view) {
        typefaceBold = Typeface.createFromAsset(getActivity().getAssets(), getResources().getString(R.string.fontPathBold));
        // The model must exist before sendRequest below, which goes through it.
        mModel = new PortfolioAccountDetailsModel(getActivity(), this);

        sendRequest();

        checkIfAnyParent();
        // The bottom panel is hidden from the start.
        mRlPortfolioBottom.setVisibility(View.GONE);

        if (PoemsMobileUtils.isTablet(getActivity())) {
            tabletHolder = new TabletHolder(view);
        }


    }

    /**
     * Only a nested fragment can get the parent link. A fragment attached directly to an activity
     * leaves mIParentInterface null.
     */
    private void checkIfAnyParent() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            MSFLog.msg("Attaching the searchListener to fragment : " + parentFragment.getClass().getSimpleName());
            onAttachListenerToParentFragment(parentFragment);
        }
    }

    /**
     * Because of the instanceof test, a parent that does not implement IPortfolioChildUpdated is
     * skipped without any error.
     */
    private void onAttachListenerToParentFragment(Fragment fragment) {
        try {
            if (fragment instanceof IPortfolioChildUpdated) {
                mIParentInterface = (IPortfolioChildUpdated) fragment;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement IPortfolioChildUpdated");
        }
    }

    /**
     * A null bundle leaves the arguments unset, so sendRequest later passes null to the model.
     */
    public static PortfolioAccountDetailsFragment newInstance(Bundle bundle) {
        PortfolioAccountDetailsFragment fragment = new PortfolioAccountDetailsFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    @Override
    public void updateHorizantalList(MSFCommonHorizontalListAdapter<MSFHorizontalCellData> adapter) {
        hideScrollViewAndRemoveChildrens();
        mTfPortfolioHoldings.setAdapter(adapter);
    }

    @Override
    public void updateCFDAccountDetailResponseToUI(CFDPortfolioAccountDetailResponse cfdPortfolioAccountDetailResponse) {
        // Summary path: the scroll view is shown and the table and error view are hidden before
        // the rows are filled.
        hideHorizontalList();
        hideErrorScreen();

        RowViewHolder rowViewHolder = null;
        // The first response inflates the stub and stores the holder in the root's tag, and later
        // responses read it back.
        if (stubInflatedViewForData == null) {
            stubInflatedViewForData = idViewStubST.inflate();
            rowViewHolder = new RowViewHolder(stubInflatedViewForData);
            stubInflatedViewForData.setTag(rowViewHolder);
        } else {
            rowViewHolder = (RowViewHolder) stubInflatedViewForData.getTag();
        }
        // After inflation, ViewStub forwards setVisibility to the inflated layout, so both calls
        // reach the same root and undo an earlier hideTable.
        idViewStubST.setVisibility(View.VISIBLE);
        stubInflatedViewForData.setVisibility(View.VISIBLE);

        // Colours are resolved once per call for the highlighted rows.
        int red = ContextCompat.getColor(getActivity(), R.color.colorRed_light);

        int green = ContextCompat.getColor(getActivity(), R.color.colorGreen_light);

        // The row count must not exceed 9, the size of the holder's arrays. Rows at or past the
        // count keep whatever visibility an earlier response left them with.
        for (int row = 0; row < PortfolioUtil.getSTSummaryRowSize(); row++) {
            for (int col = 0; col < 2; col++) {

                if (col == 0) {
                    PortfolioUtil.setSTSummaryTitle(getActivity(), row, (TextView) rowViewHolder.views[row][col]);
                    // Row 0's title gets no tooltip. Every other title carries its row index as a
                    // tag for the shared tooltip listener.
                    if (row != 0) {
                        rowViewHolder.views[row][col].setOnClickListener(mModel.getToolTipClickListener());
                        rowViewHolder.views[row][col].setTag(row);
                    }
                } else if (col == 1) {
                    PortfolioUtil.setSTSummaryValue(row, cfdPortfolioAccountDetailResponse, (TextView) rowViewHolder.views[row][col]);
                    // Row 2 is coloured by the sign of getUnrealizedPL. A null value leaves
                    // whatever colour the previous response set.
                    if (row == 2) {
                        if (cfdPortfolioAccountDetailResponse.getUnrealizedPL() != null) {
                            Double d = 0d;
                            try {
                                // Percent signs and thousands separators are stripped first, so
                                // "-1,250.75%" parses to -1250.75 and turns red. Text that still
                                // fails to parse leaves d at 0, which restores the original
                                // colour.
                                d = Double.parseDouble(cfdPortfolioAccountDetailResponse.getUnrealizedPL().replaceAll("%", "").replaceAll(",", ""));
                            } catch (Exception e) {
                                MSFLog.error(Log.getStackTraceString(e));
                            }


                            // Zero restores the row's original colour, since the rows are reused.
                            if (d > 0) {
                                ((TextView) rowViewHolder.views[row][col]).setTextColor(green);
                            } else if (d < 0) {
                                ((TextView) rowViewHolder.views[row][col]).setTextColor(red);
                            } else {
                                ((TextView) rowViewHolder.views[row][col]).setTextColor(rowViewHolder.valueColors[row]);
                            }

                        }
                    } else if (row == 6) {
                        // Row 6 turns red only above 100. A null value leaves the colour from the
                        // last response untouched.
                        if (cfdPortfolioAccountDetailResponse.getMarginUtilization() != null) {
                            Double d = 0d;
                            try {
                                // For example, "112.5%" becomes 112.5, which is red. Exactly 100,
                                // or text that fails to parse, shows the row's original colour.
                                d = Double.parseDouble(cfdPortfolioAccountDetailResponse.getMarginUtilization().replaceAll("%", "").replaceAll(",", ""));

                            } catch (Exception e) {
                                MSFLog.error(Log.getStackTraceString(e));
                            }

                            if (d > 100) {
                                ((TextView) rowViewHolder.views[row][col]).setTextColor(red);
                            } else {
                                ((TextView) rowViewHolder.views[row][col]).setTextColor(rowViewHolder.valueColors[row]);
                            }
                        }
                    }
                }

            }
            // Every row up to the count is made visible, reversing rows hidden by an SBP or FT
            // response.
            rowViewHolder.rows[row].setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void updateSBPAccountDetailResponseToUI(SBPAccountDetailResponse sbpAccountDetailResponse) {
        hideHorizontalList();
        hideErrorScreen();

        RowViewHolder rowViewHolder = null;
        if (stubInflatedViewForData == null) {
            stubInflatedViewForData = idViewStubST.inflate();
            rowViewHolder = new RowViewHolder(stubInflatedViewForData);
            stubInflatedViewForData.setTag(rowViewHolder);
        } else {
            rowViewHolder = (RowViewHolder) stubInflatedViewForData.getTag();
        }
        idViewStubST.setVisibility(View.VISIBLE);
        stubInflatedViewForData.setVisibility(View.VISIBLE);

        for (int row = 0; row < PortfolioUtil.getSBPSummaryRowSize(); row++) {
            for (int col = 0; col < 2; col++) {

                if (col == 0) {
                    PortfolioUtil.setSBPSummaryTitle(getActivity(), row, (TextView) rowViewHolder.views[row][col]);
                    if (row != 0) {
                        rowViewHolder.views[row][col].setOnClickListener(mModel.getToolTipClickListener());
                        rowViewHolder.views[row][col].setTag(row);
                    }

                } else if (col == 1) {
                    PortfolioUtil.setSBPSummaryValue(getActivity(), row, sbpAccountDetailResponse, (TextView) rowViewHolder.views[row][col]);
                }
            }
            // Only the first three rows are shown; rows 3 and above, up to the count, are hidden.
            if (row < 3) {
                rowViewHolder.rows[row].setVisibility(View.VISIBLE);
            } else {
                rowViewHolder.rows[row].setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void updateFTAccountDetailResponseToUI(FTPortfolioAccountDetailResponse ftPortfolioAccountDetailResponse) {
        hideHorizontalList();
        hideErrorScreen();
        RowViewHolder rowViewHolder = null;
        if (stubInflatedViewForData == null) {
            stubInflatedViewForData = idViewStubST.inflate();
            rowViewHolder = new RowViewHolder(stubInflatedViewForData);
            stubInflatedViewForData.setTag(rowViewHolder);
        } else {
            rowViewHolder = (RowViewHolder) stubInflatedViewForData.getTag();
        }
        idViewStubST.setVisibility(View.VISIBLE);
        stubInflatedViewForData.setVisibility(View.VISIBLE);
        // Row values come from the response's Data object, not from the response itself.
        Data data = ftPortfolioAccountDetailResponse.getData();
        for (int row = 0; row < PortfolioUtil.getFTSummaryRowSize(); row++) {
            for (int col = 0; col < 2; col++) {

                if (col == 0) {
                    PortfolioUtil.setFTSummaryTitle(getActivity(), row, (TextView) rowViewHolder.views[row][col]);
                    if (row != 0) {
                        rowViewHolder.views[row][col].setOnClickListener(mModel.getToolTipClickListener());
                        rowViewHolder.views[row][col].setTag(row);
                    }


                } else if (col == 1) {
                    PortfolioUtil.setFTSummaryValue(getActivity(), row, data, (TextView) rowViewHolder.views[row][col]);
                }
            }
            // Rows 0 to 7 are shown, and row 8 is hidden only if the FT count reaches 9.
            if (row < 8) {
                rowViewHolder.rows[row].setVisibility(View.VISIBLE);
            } else {
                rowViewHolder.rows[row].setVisibility(View.GONE);
            }

        }


    }

    @Override
    public void showErrorScreen(String message, String description) {
        try {
            hideHorizontalList();
            hideTable();
            if (mErrorHolder == null) {
                View inflate = idViewForError.inflate();
                mErrorHolder = new ErrorViewHolder(inflate);
            }
            // After the first inflation this call reaches the inflated error layout.
            idViewForError.setVisibility(View.VISIBLE);
            mErrorHolder.idTvErrorMessageHeader.setText(message);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }


    /**
     * Hides the inflated summary only; before the first summary response it does nothing.
     */
    private void hideTable() {
        if (idViewStubST != null && stubInflatedViewForData != null && stubInflatedViewForData.getVisibility() == View.VISIBLE) {
            stubInflatedViewForData.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideErrorScreen() {
        if (mErrorHolder != null && idViewForError != null) {
            idViewForError.setVisibility(View.GONE);
        }
    }

    @Override
    public void showShadow() {
        idShadowLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideShadow() {
        idShadowLayout.setVisibility(View.GONE);
    }

    @Override
    public void receivedLastUpdateDateFromResponse(String date) {
        if (mIParentInterface != null && date != null && !date.isEmpty()) {
            mIParentInterface.receivedLastUpdateDate(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.TRANS_LASTUPDATE) + date);
        }

        if (PoemsMobileUtils.isTablet(getActivity())) {
            if (date != null && !date.isEmpty()) {
                tabletHolder.tvPortfolioDetailLastUpdated.setText(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.TRANS_LASTUPDATE) + date);
                tabletHolder.lastUpdatedLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Despite the name, this shows the summary scroll view and hides the holdings table. Each view
     * is null-checked.
     */
    private void hideHorizontalList() {
        if (svPortfolioAccountDetails != null) {
            svPortfolioAccountDetails.setVisibility(View.VISIBLE);
        }

        if (mTfPortfolioHoldings != null) {
            mTfPortfolioHoldings.setVisibility(View.GONE);
        }

    }

    /**
     * The reverse of hideHorizontalList: hides the scroll view and shows the table. No children
     * are removed.
     */
    private void hideScrollViewAndRemoveChildrens() {
        if (svPortfolioAccountDetails != null) {
            svPortfolioAccountDetails.setVisibility(View.GONE);
        }

        if (mTfPortfolioHoldings != null) {
            mTfPortfolioHoldings.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Resets the screen before the model rebuilds it. It drops this screen's cache entry keyed by
     * getName, empties the table adapter, hides the summary and error views, and shows the empty
     * scroll view. If response or mModel is null, the error is logged and the screen stays
     * cleared.
     */
    public void showAccordingToResponseData(EquityPortfolioBalanceResponse response, int accountType) {
        if(getActivity() != null) {
            AppCache.getInstance(getActivity()).removeKey(getName());

        }
        clearAdapter();
        hideTable();
        hideHorizontalList();
        hideErrorScreen();
        if(response != null && mModel != null) {
            mModel.showAccordingToResponseData(response, accountType);
        }else{
            MSFLog.error("EquityPortfolioBalanceResponse was null and could not load showAccordingToResponseData");
        }
    }

    private void clearAdapter() {
        if( (mTfPortfolioHoldings!=null) && (mTfPortfolioHoldings.getAdapter()!=null) ) {
            // Assumes the adapter is an MSFCommonHorizontalListAdapter, as installed by
            // updateHorizantalList. The rows are cleared and the table redrawn, but the adapter is
            // not replaced.
            MSFCommonHorizontalListAdapter adapter = (MSFCommonHorizontalListAdapter) mTfPortfolioHoldings.getAdapter();
            adapter.clearAllRows();
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showProgress() {
        // Skipped when isFragmentAvailable is false. The host activity must be a CommonActivity,
        // or the cast throws.
        if(isFragmentAvailable()){
            ((CommonActivity)getActivity()).showProgressLoader();
        }
    }

    @Override
    public void hideProgress() {
        if(isFragmentAvailable()){
            ((CommonActivity)getActivity()).hideProgressLoader();
        }
    }

    @Override
    public void manageDisclaimer(boolean showDisclaimer) {
        // The first two flags are fixed at true and false; only showDisclaimer comes from the
        // caller.
        if(mIParentInterface!=null)
            mIParentInterface.manageDisclaimer(true,false,showDisclaimer);
    }


    /**
     * Bound in its constructor from the fragment's root view, and created only on tablets.
     */
    class TabletHolder {

        @BindView(R.id.tvPortfolioDetailLastUpdated)
        TextView tvPortfolioDetailLastUpdated;

        @BindView(R.id.lastUpdatedLayout)
        ConstraintLayout lastUpdatedLayout;

        @BindView(R.id.tvPortfolioDisclaimer)
        TextView tvPortDisclaimer;
        public TabletHolder(View view){
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public void updateDisclaimerForTablet(boolean isDisclaimerEnabled) {

        // When enabled, a click calls preventMultiClick on the link and then adds
        // PortfolioDisclaimerFragment, with agree and cancel disabled and getName as the content
        // key.
        if(isDisclaimerEnabled) {
            tabletHolder.tvPortDisclaimer.setVisibility(View.VISIBLE);
            tabletHolder.tvPortDisclaimer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PoemsMobileUtils.preventMultiClick(tabletHolder.tvPortDisclaimer);
                    Bundle data = new Bundle();
                    data.putBoolean("PORTFOLIO_IS_DISABLE_AGREE_CANCEL", true);
                    data.putString("PORTFOLIO_DISCLAIMER_CONTENT", getName());
                    PortfolioDisclaimerFragment portfolioYearQuarter = new PortfolioDisclaimerFragment();
                    portfolioYearQuarter.setArguments(data);
                    addFragment(portfolioYearQuarter, true, false);
                }
            });
        } else {
            tabletHolder.tvPortDisclaimer.setVisibility(View.GONE);
        }
    }


    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_PORTFOLIO_ACCOUNT_DETAIL);
    }

    @Override
    public void toolbarSwitchLeftClicked(View view) {
        // Each toolbar switch handler runs the base handling and then forwards the click to the
        // parent. The parent must be a PortfolioNestedFragment, or the cast throws.
        super.toolbarSwitchLeftClicked(view);
        ((PortfolioNestedFragment) getParentFragment()).toolbarSwitchLeftClicked(view);
    }

    @Override
    public void toolbarSwitchSecondClicked(View view) {
        super.toolbarSwitchSecondClicked(view);
        ((PortfolioNestedFragment) getParentFragment()).toolbarSwitchSecondClicked(view);
    }

    @Override
    public void toolbarSwitchRightClicked(View view) {
        super.toolbarSwitchRightClicked(view);
        ((PortfolioNestedFragment) getParentFragment()).toolbarSwitchRightClicked(view);
    }
    @Override
    public void toolbarSwitchThirdClicked(View view) {
        super.toolbarSwitchThirdClicked(view);
        ((PortfolioNestedFragment) getParentFragment()).toolbarSwitchThirdClicked(view);
    }

    /**
     * Holds the error layout's three TextViews; showErrorScreen writes only the header.
     */
    static class ErrorViewHolder {
        @BindView(R.id.tv_errorMessageHeader)
        TextView idTvErrorMessageHeader;

        @BindView(R.id.tvErrorMessageDescription)
        TextView idTvErrorMessageDescription;
        @BindView(R.id.tvErrorFont)
        TextView idTvErrorFont;

        ErrorViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Wraps the nine two-column summary rows so the update methods can address cells as
     * views[row][col] and whole rows as rows[row].
     */
    static class RowViewHolder {

        @BindView(R.id.tvRow0Column0)
        TextView idTvRow0Column0;

        @BindView(R.id.tvRow0Column1)
        TextView idTvRow0Column1;


        @BindView(R.id.tvRow1Column0)
        TextView idTvRow1Column0;

        @BindView(R.id.tvRow1Column1)
        TextView idTvRow1Column1;


        @BindView(R.id.tvRow2Column0)
        TextView idTvRow2Column0;

        @BindView(R.id.tvRow2Column1)
        TextView idTvRow2Column1;


        @BindView(R.id.tvRow3Column0)
        TextView idTvRow3Column0;

        @BindView(R.id.tvRow3Column1)
        TextView idTvRow3Column1;


        @BindView(R.id.tvRow4Column0)
        TextView idTvRow4Column0;

        @BindView(R.id.tvRow4Column1)
        TextView idTvRow4Column1;

        @BindView(R.id.tvRow5Column0)
        TextView idTvRow5Column0;

        @BindView(R.id.tvRow5Column1)
        TextView idTvRow5Column1;

        @BindView(R.id.tvRow6Column0)
        TextView idTvRow6Column0;

        @BindView(R.id.tvRow6Column1)
        TextView idTvRow6Column1;




        @BindView(R.id.tvRow7Column0)
        TextView idTvRow7Column0;

        @BindView(R.id.tvRow7Column1)
        TextView idTvRow7Column1;




        @BindView(R.id.tvRow8Column0)
        TextView idTvRow8Column0;

        @BindView(R.id.tvRow8Column1)
        TextView idTvRow8Column1;

        @BindView(R.id.firstRow)
        LinearLayout idFirstRow;

        @BindView(R.id.secondRow)
        LinearLayout idSecondRow;

        @BindView(R.id.thirdRow)
        LinearLayout idThirdRow;

        @BindView(R.id.fourthRow)
        LinearLayout idFourthRow;

        @BindView(R.id.fifthRow)
        LinearLayout idFifthRow;

        @BindView(R.id.sixthRow)
        LinearLayout idSixthRow;

        @BindView(R.id.seventhRow)
        LinearLayout idSeventhRow;

        @BindView(R.id.eighthRow)
        LinearLayout idEighthRow;

        @BindView(R.id.ninthRow)
        LinearLayout idNinthRow;

        LinearLayout[] rows;
        View[][] views;
        /**
         * Text colours of the value column as laid out, used to restore rows 2 and 6 when their
         * values are not highlighted.
         */
        ColorStateList[] valueColors = new ColorStateList[9];




        RowViewHolder(View view) {
            // views is sized before binding, and each row's slot is replaced below by a
            // two-element array of the bound label and value.
            views = new View[9][2];
            ButterKnife.bind(this, view);
            views[0] = new View[]{idTvRow0Column0, idTvRow0Column1};
            views[1] = new View[]{idTvRow1Column0, idTvRow1Column1};
            views[2] = new View[]{idTvRow2Column0, idTvRow2Column1};
            views[3] = new View[]{idTvRow3Column0, idTvRow3Column1};
            views[4] = new View[]{idTvRow4Column0, idTvRow4Column1};
            views[5] = new View[]{idTvRow5Column0, idTvRow5Column1};
            views[6] = new View[]{idTvRow6Column0, idTvRow6Column1};
            views[7] = new View[]{idTvRow7Column0, idTvRow7Column1};
            views[8] = new View[]{idTvRow8Column0, idTvRow8Column1};

            rows = new LinearLayout[]{idFirstRow, idSecondRow, idThirdRow, idFourthRow,idFifthRow, idSixthRow, idSeventhRow,idEighthRow,idNinthRow};
            // Captured right after binding, before any response recolours the views. Because the
            // holder is built once per inflation, these remain the layout's own colours.
            for (int i = 0; i < 9; i++) {
                valueColors[i] = ((TextView) views[i][1]).getTextColors();
            }
        }

        // Titles of rows other than the first get the tooltip listener once data is shown
        @OnClick({R.id.tvRow0Column0, R.id.tvRow1Column0, R.id.tvRow2Column0, R.id.tvRow3Column0, R.id.tvRow4Column0,
                R.id.tvRow5Column0, R.id.tvRow6Column0, R.id.tvRow7Column0, R.id.tvRow8Column0})
        public void onClick(View view) {
            switch (view.getId()) {
                default:
                    return;
            }
        }
    }


    /**
     * Callbacks to the parent fragment; this class calls only manageDisclaimer and
     * receivedLastUpdateDate.
     */
    public interface IPortfolioChildUpdated {
        void manageDisclaimer(boolean holdingDisclaimerFeature, boolean isAgreeCancel, boolean showDisclaimer);

        boolean getHoldingDisclaimerEnabled(boolean isOmniportAlive);

        void receivedLastUpdateDate(String lastUpdateDate);

        void receivedLastUpdateDateFromHoldings(String lastUpdateDate);

        void receivedLastUpdateDateFromFRHoldings(String lastUpdateDate);
    }


}
