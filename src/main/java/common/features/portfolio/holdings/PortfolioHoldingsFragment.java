/*
 * Shows one portfolio holdings table. initVariables builds a PortfolioHoldingsModel that receives
 * this fragment as its callback, reads the ST_T_ACCOUNT flag, has the model send the detail
 * request, and then links to a parent fragment that implements IPortfolioChildUpdated. Through the
 * IPortfolioHoldingsViewPresenter methods the table gets its adapter, the footer its total, and
 * the cash ledger row its balance, and the error stub is shown or hidden. Showing the table hides
 * the account details scroll view, and hiding the table shows it. On tablets a TabletHolder binds
 * the extra last-updated and disclaimer views, and toolbar switch clicks go on to a
 * PortfolioNestedFragment parent.
 */
package common.features.portfolio.holdings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivibex.phillip.R;
import com.brivibex.poems.equityportfoliobalance.EquityPortfolioBalanceResponse;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.portfolio.accountdetails.PortfolioAccountDetailsFragment;
import common.features.portfolio.common.MSFHorizontalCellData;
import common.features.portfolio.disclaimer.PortfolioDisclaimerFragment;
import common.features.portfolio.preview.PortfolioPreViewFragment;
import common.features.portfolio.tablet.PortfolioNestedFragment;
import common.features.tableFixHeaders.TableFixHeaders;
import common.utils.PoemsMobileUtils;

import utils.AppCache;
import utils.MSFLog;
import utils.PoemsUtils;

public class PortfolioHoldingsFragment extends CommonFragment implements IPortfolioHoldingsViewPresenter {

    @BindView(R.id.tfPortfolioHoldings)
    TableFixHeaders idTfPortfolioHoldings;

    @BindView(R.id.svPortfolioAccountDetails)
    ScrollView svPortfolioAccountDetails;

    /**
     * The stub is inflated only when the first error is shown.
     */
    @BindView(R.id.viewStubForError)
    ViewStub idViewForError;

    @BindView(R.id.tvPortfolioTotalHeader)
    TextView idTvPortfolioTotalHeader;

    @BindView(R.id.tvPortfolioTotalValue)
    TextView idTvPortfolioTotalValue;

    @BindView(R.id.rlPortfolioBottom)
    RelativeLayout idRlPortfolioBottom;

    @BindView(R.id.rlPortfolioAccountDetailsScrollViewChild)
    RelativeLayout idRlPortfolioAccountDetailsScrollViewChild;

    @BindView(R.id.tvCashLedgerBalance)
    TextView tvCashLedgerBalance;

    @BindView(R.id.lnCashLedgerBalance)
    LinearLayout lnCashLedgerBalance;

    /**
     * Null until showErrorScreen first runs; a non-null holder also means stubInflatedViewForError
     * has been set.
     */
    ErrorViewHolder mErrorHolder;
    /**
     * Built only on tablets and null otherwise, so code that reads it must run only on a tablet.
     */
    TabletHolder tabletHolder;
    View stubInflatedViewForError;
    IPortfolioHoldingsModelPresenter mModel;
    /**
     * Kept so onFragmentResume can send the last known time to the parent again.
     */
    private String mLastUpdatedTime;
    /**
     * Stays null when there is no parent or the parent does not implement the interface, and then
     * parent updates are skipped.
     */
    private PortfolioAccountDetailsFragment.IPortfolioChildUpdated mIParentInterface;

    /**
     * Stays false when the fragment has no arguments.
     */
    private boolean is_ST_T_ACCOUNT;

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

    @Override
    protected int setContentViewLayout() {
        return R.layout.portfolio_holdings_screen;
    }

    /**
     * mModel must exist before sendRequest, which calls it, and the ST_T flag is read before the
     * request so isST_TAccount already reflects the arguments.
     */
    @Override
    protected void initVariables(View fragView) {
        mModel = new PortfolioHoldingsModel(getActivity(), this);
        checkIsST_T_ACCOUNT();
        sendRequest();
        checkIfAnyParent();
        if (PoemsMobileUtils.isTablet(getActivity())) {
            tabletHolder = new TabletHolder(fragView);
        }
    }


    /**
     * Bundle.getBoolean gives false for a missing key, so both branches read the flag and it
     * becomes false when the key is absent.
     */
    private void checkIsST_T_ACCOUNT() {
        if (getArguments() != null) {
            if (getArguments().containsKey("ST_T_ACCOUNT")) {
                is_ST_T_ACCOUNT = getArguments().getBoolean("ST_T_ACCOUNT");
            } else {
                is_ST_T_ACCOUNT = getArguments().getBoolean("ST_T_ACCOUNT");
            }
        }
    }


    /**
     * The link is made only when a parent exists; with no parent, mIParentInterface remains null.
     */
    private void checkIfAnyParent() {
        Fragment f = getParentFragment();
        if (f != null) {
            MSFLog.msg("Attaching the searchListener to fragment : " + f.getClass().getSimpleName());
            onAttachListenerToParentFragment(f);
        }
    }


    private void onAttachListenerToParentFragment(Fragment fragment) {
        try {
            if (fragment instanceof PortfolioAccountDetailsFragment.IPortfolioChildUpdated) {
                mIParentInterface = (PortfolioAccountDetailsFragment.IPortfolioChildUpdated) fragment;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement " +
                    "IPortfolioChildUpdated");
        }
    }


    /**
     * Sends the cached time again; before the first response the time is null and nothing happens.
     */
    @Override
    public void onFragmentResume() {
        receivedLastUpdateDateFromResponse(mLastUpdatedTime);
    }

    /**
     * The time is stored and sent on only when a parent is linked and time is non-null, so a null
     * time keeps the earlier value. The model's isSTFRHolding decides whether the parent gets it
     * as an FR holdings time or a plain holdings time.
     */
    @Override
    public void receivedLastUpdateDateFromResponse(String time) {
        if (mIParentInterface != null && time != null) {
            mLastUpdatedTime = time;
            if (mModel.isSTFRHolding())
                mIParentInterface.receivedLastUpdateDateFromFRHoldings(mLastUpdatedTime);
            else
                mIParentInterface.receivedLastUpdateDateFromHoldings(mLastUpdatedTime);
        }
        // On tablets a non-null time also fills the last-updated row and makes it visible.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            if (time != null) {
                tabletHolder.tvPortfolioDetailLastUpdated.setText(time);
                tabletHolder.lastUpdatedLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showHorizontalList() {
        // Returns early when the views are unbound, for example after the view is destroyed.
        if (idTfPortfolioHoldings == null) return;
        idTfPortfolioHoldings.setVisibility(View.VISIBLE);
        svPortfolioAccountDetails.setVisibility(View.GONE);
    }

    @Override
    public void updateDataTo(String toValue) {
        // A null value hides the footer; any other value shows it and becomes the header text.
        if (toValue == null) {
            if (idRlPortfolioBottom != null)
                idRlPortfolioBottom.setVisibility(View.GONE);
            return;
        }
        if (idRlPortfolioBottom != null)
            idRlPortfolioBottom.setVisibility(View.VISIBLE);
        if (idTvPortfolioTotalHeader != null)
            idTvPortfolioTotalHeader.setText(toValue);
    }

    @Override
    public void updateTotal(String value) {
        // isFragmentAvailable guards the views; PoemsUtils picks the text colour from the value
        // string itself.
        if (isFragmentAvailable()) {
            idTvPortfolioTotalValue.setText(value);
            idTvPortfolioTotalValue.setTextColor(PoemsUtils.updateColorBasedOnChange
                    (getActivity(), value));
        }
    }

    @Override
    public void disableFooter() {
        // No null check here, so this must only be called while the views are bound.
        idRlPortfolioBottom.setVisibility(View.GONE);
    }

    @Override
    public void updateDisclaimerForTablet(Boolean show) {
        // Tablet only, since it reads tabletHolder; when show is true the disclaimer becomes
        // visible and a tap opens the disclaimer screen.
        if (show) {
            tabletHolder.tvPortDisclaimer.setVisibility(View.VISIBLE);
            tabletHolder.tvPortDisclaimer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Blocks repeated taps before the disclaimer fragment is added.
                    PoemsMobileUtils.preventMultiClick(tabletHolder.tvPortDisclaimer);
                    // The disclaimer opens with agree and cancel disabled, and its content key is
                    // this fragment's getName().
                    Bundle _Arg = new Bundle();
                    _Arg.putBoolean("PORTFOLIO_IS_DISABLE_AGREE_CANCEL", true);
                    _Arg.putString("PORTFOLIO_DISCLAIMER_CONTENT", PortfolioHoldingsFragment.this.getName());
                    PortfolioDisclaimerFragment fragment = new PortfolioDisclaimerFragment();
                    fragment.setArguments(_Arg);
                    addFragment(fragment, true, false);
                }
            });
        } else {
            tabletHolder.tvPortDisclaimer.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isST_TAccount() {
        return is_ST_T_ACCOUNT;
    }

    @Override
    public void manageDisclaimer(boolean removeOnly) {
        if (mIParentInterface != null) {
            // The first argument is always false here; the model's holding kind and removeOnly are
            // passed through.
            mIParentInterface.manageDisclaimer(false, mModel.isSTFRHolding(), removeOnly);
        }
    }

    public static PortfolioHoldingsFragment newInstance(Bundle _Arg) {
        PortfolioHoldingsFragment fragment = new PortfolioHoldingsFragment();
        // A null bundle leaves no arguments, so the ST_T flag is false and sendRequest passes null
        // to the model.
        if (_Arg != null)
            fragment.setArguments(_Arg);
        return fragment;
    }

    /**
     * Resets the screen before the model handles the new response: it removes the cache entry
     * keyed by getName() when attached, hides the error, empties the table rows, sets the total to
     * "-" and hides the table. The model can then refill each part.
     */
    public void handleDataAccordingToResponse(EquityPortfolioBalanceResponse response, int holdingType) {
        if (getActivity() != null)
            AppCache.getInstance(getActivity()).removeKey(getName());
        hideErrorScreen();
        clearAdapter();
        hideBottomValue();
        hideHorizontalList();
        mModel.handleDataAccordingToResponse(response, holdingType);
    }

    private void hideBottomValue() {
        if (idTvPortfolioTotalValue != null) {
            idTvPortfolioTotalValue.setText("-");
        }
    }

    @Override
    public void updateToHorizontalList(MSFCommonHorizontalListAdapter<MSFHorizontalCellData>
                                               adapter) {
        // Each of the four adapter setters hides the error first and then sets a different row
        // type on the same table.
        hideErrorScreen();
        idTfPortfolioHoldings.setAdapter(adapter);
    }

    @Override
    public void updateToHorizontalListForUT(MSFCommonHorizontalListAdapter<HorizontalRowForUT>
                                                    adapter) {
        hideErrorScreen();
        idTfPortfolioHoldings.setAdapter(adapter);
    }

    @Override
    public void updateToHorizontalListForPosition(MSFCommonHorizontalListAdapter<HoldingRow> adapter) {
        hideErrorScreen();
        idTfPortfolioHoldings.setAdapter(adapter);
    }

    @Override
    public void updateToHorizontalListForFuturePosition(MSFCommonHorizontalListAdapter<FuturesHoldingRow> adapter) {
        hideErrorScreen();
        idTfPortfolioHoldings.setAdapter(adapter);
    }

    @Override
    public void moveToHoldingDetailScreen(Bundle bundle) {
        PortfolioPreViewFragment fragment = new PortfolioPreViewFragment();
        fragment.setArguments(bundle);
        addFragment(fragment, true, false);
    }

    @Override
    public MSFCommonHorizontalListAdapter<MSFHorizontalCellData> getHorizontalListAdapter() {
        // The cast is unchecked, so callers must request the row type that the table was last
        // given, or using the rows will fail.
        return idTfPortfolioHoldings.getAdapter() != null ? (MSFCommonHorizontalListAdapter<MSFHorizontalCellData>) idTfPortfolioHoldings
                .getAdapter() : null;
    }

    @Override
    public MSFCommonHorizontalListAdapter<HorizontalRowForUT> getHorizontalListAdapterForUT() {
        return idTfPortfolioHoldings.getAdapter() != null ? (MSFCommonHorizontalListAdapter<HorizontalRowForUT>) idTfPortfolioHoldings
                .getAdapter() : null;
    }

    @Override
    public MSFCommonHorizontalListAdapter<HoldingRow> getHorizontalListAdapterForPositions() {
        // Returns null when no adapter is set, because casting null gives null.
        return (MSFCommonHorizontalListAdapter<HoldingRow>) idTfPortfolioHoldings.getAdapter();
    }

    @Override
    public MSFCommonHorizontalListAdapter<FuturesHoldingRow> getHorizontalListAdapterForFutPositions() {
        return (MSFCommonHorizontalListAdapter<FuturesHoldingRow>) idTfPortfolioHoldings.getAdapter();
    }

    @Override
    public void showErrorScreen(String message, String errorCode) {
        // The table is hidden before the error appears so the two never show together.
        hideHorizontalList();
        // ViewStub.inflate may run only once, so the stub is inflated and bound on the first error
        // and reused on later ones.
        if (mErrorHolder == null) {
            stubInflatedViewForError = idViewForError.inflate();
            mErrorHolder = new ErrorViewHolder(stubInflatedViewForError);
        }
        stubInflatedViewForError.setVisibility(View.VISIBLE);
        // Only the header text is set; the description and font views keep their layout content.
        mErrorHolder.idTvErrorMessageHeader.setText(message);
        if (mErrorHolder != null && stubInflatedViewForError != null) {
            idViewForError.setVisibility(View.VISIBLE);
            stubInflatedViewForError.setVisibility(View.VISIBLE);
            mErrorHolder.idTvErrorMessageHeader.setVisibility(View.VISIBLE);
        }
    }

    private void hideHorizontalList() {
        // The reverse of showHorizontalList, done only while both views are bound.
        if (svPortfolioAccountDetails != null && idTfPortfolioHoldings != null) {
            svPortfolioAccountDetails.setVisibility(View.VISIBLE);
            idTfPortfolioHoldings.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideErrorScreen() {
        // Does nothing before the first error, because the stub is not yet inflated then.
        if (mErrorHolder != null && stubInflatedViewForError != null) {
            idViewForError.setVisibility(View.GONE);
            stubInflatedViewForError.setVisibility(View.GONE);

        }
    }

    private void clearAdapter() {
        // The wildcard cast lets clearAllRows run on whichever of the four row types is set.
        if (idTfPortfolioHoldings != null && idTfPortfolioHoldings.getAdapter() != null)
            ((MSFCommonHorizontalListAdapter<?>) idTfPortfolioHoldings.getAdapter()).clearAllRows();
    }

    private void removeErrorStub() {
        if (stubInflatedViewForError != null) {
            idRlPortfolioAccountDetailsScrollViewChild.removeView(stubInflatedViewForError);
        }
    }

    @Override
    public void showProgress() {
        // The host activity must be a CommonActivity, since the cast fails for any other type.
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).hideProgressLoader();
    }

    @Override
    public PortfolioAccountDetailsFragment.IPortfolioChildUpdated getmIParentInterface() {
        return mIParentInterface;
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public String getFlurryEventName() {
        // Event name read from a string resource in the core module.
        return getString(com.brivibex.core.R.string.FLURRY_PORTFOLIO_HOLDING);
    }

    @Override
    public void toolbarSwitchLeftClicked(View view) {
        // The parent fragment must be a PortfolioNestedFragment, or this cast throws; the other
        // three switch handlers forward the same way.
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

    public void refreshTableHeader() {
        idTfPortfolioHoldings.setScrollX(1);
    }

    public void sendRequest() {
        // The fragment's arguments, which may be null, go to the model unchanged.
        mModel.sendDetailRequest(getArguments());
    }

    @Override
    public void showViewCashLedgerBalanceAndDisclaimer(String cashLedgerBalance) {
        // A null or empty balance leaves the row as it was, and the row is never hidden again.
        if (cashLedgerBalance != null && !cashLedgerBalance.isEmpty()) {
            tvCashLedgerBalance.setText(cashLedgerBalance);
            lnCashLedgerBalance.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the tablet-only last-updated row and disclaimer link; it is created in initVariables
     * only when the device is a tablet.
     */
    class TabletHolder {
        @BindView(R.id.tvPortfolioDetailLastUpdated)
        TextView tvPortfolioDetailLastUpdated;

        @BindView(R.id.lastUpdatedLayout)
        ConstraintLayout lastUpdatedLayout;

        @BindView(R.id.tvPortfolioDisclaimer)
        TextView tvPortDisclaimer;

        public TabletHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
