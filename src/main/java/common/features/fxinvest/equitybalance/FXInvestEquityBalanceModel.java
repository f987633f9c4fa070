/*
 * Fetches the FX equity balance for the fragment and pushes the result into its view methods.
 * getEquityBalance first asks the view to show progress, then sends a request that carries the app
 * language and the OS version. When the response arrives, the view gets the account details, the
 * terms and either the ledger list or the error state. The list adapter is built on the first
 * non-empty result and then refilled in place on later loads. A withdraw cell opens an online form
 * through the host CommonActivity.
 */
package common.features.fxinvest.equitybalance;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brivibex.phillip.R;
import com.brivibex.poems.fxequitybalance.FXEquityBalanceRequest;
import com.brivibex.poems.fxequitybalance.FXEquityBalanceResponse;
import com.brivibex.poems.fxequitybalance.Headers;
import com.brivibex.poems.fxequitybalance.Ledger;

import common.features.base.BaseModel;
import common.features.commonviews.CommonActivity;
import common.utils.PoemsMobileUtils;

import java.util.List;

import network.ResponseCallBack;

import requests.fxinvest.equitybalance.EquityBalanceImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.PoemsUtils;

public class FXInvestEquityBalanceModel extends BaseModel implements IFXInvestEquityBalanceModelPresenter {
    private IFXInvestEquityBalanceViewPresenter mViewPresenter;
    /**
     * Used both for resources and, by casting, as the CommonActivity that hosts online forms. It
     * must therefore be that activity.
     */
    private Context mContext;
    /**
     * Null until the first response with ledgers. After that the same instance is reused, so the
     * ListView keeps one adapter.
     */
    private MSFCommonAdapter msfCommonAdapter;

    public FXInvestEquityBalanceModel(IFXInvestEquityBalanceViewPresenter viewPresenter, Context context) {
        this.mViewPresenter = viewPresenter;
        this.mContext = context;
    }

    @Override
    public void getEquityBalance() {
        // Called before the request, so the view can choose its indicator while autoRefresh and
        // the swipe state still describe this load.
        mViewPresenter.showProgress();
        FXEquityBalanceRequest request = new FXEquityBalanceRequest();
        request.setLanguage_Query(String.valueOf(PoemsMobileUtils.getLanguage(mContext)));
        Headers headers = new Headers();
        headers.setOsVersion(PoemsUtils.getOSVersion(mContext));
        request.setHeaders(headers);
        new EquityBalanceImpl().sendEquityBalanceRequest(request, new ResponseCallBack<FXEquityBalanceResponse>(mContext) {
            @Override
            protected void onResponse(FXEquityBalanceResponse response) {
                // Every callback checks that the fragment is still available before touching its
                // views. A reply that arrives after the fragment is gone is dropped.
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                    // With null data, progress is hidden but nothing else changes, and the error
                    // view is not shown.
                    if (response.getData() != null) {
                        // Balance and currency are joined with a space. For example, balance
                        // 1000.50 and currency USD show as "1000.50 USD".
                        mViewPresenter.updateAccountDetails(response.getData().getName(),
                                response.getData().getAccountNo(), response.getData().getBalance() + " " + response.getData().getCurrency(),
                                response.getData().getUpdatedTime());
                        mViewPresenter.updateTermsAndConditions(response.getData().getTermsAndCondition());
                        if (response.getData().getLedgers() != null && !response.getData().getLedgers().isEmpty()) {
                            if (msfCommonAdapter != null) {
                                // Replacing the contents of the existing adapter keeps the list
                                // attached, so repeated polls do not rebuild it.
                                msfCommonAdapter.clear();
                                msfCommonAdapter.addAll(response.getData().getLedgers());
                                msfCommonAdapter.notifyDataSetChanged();
                            } else {
                                setUpAdapter(response.getData().getLedgers());
                            }
                            mViewPresenter.showError(false);
                        } else {
                            // With a null or empty ledger list, the error view is shown and the
                            // list is hidden. Any rows from an earlier load stay in the adapter
                            // but are not visible.
                            mViewPresenter.showError(true);
                        }
                    }
                }
            }

            @Override
            protected boolean onResponse(int httpStatus, String serverErrorMessage, Call<FXEquityBalanceResponse> call,
                                         Response<FXEquityBalanceResponse> response) {
                if (mViewPresenter.isFragmentAvailable()) {
                    // HTTP-status failures and transport errors only clear the progress indicator.
                    // The view keeps whatever data it last showed.
                    mViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<FXEquityBalanceResponse> call, String errorMessage) {
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    private void setUpAdapter(final List<Ledger> ledgers) {
        msfCommonAdapter = new MSFCommonAdapter<>(mContext, ledgers);
        // The order of these ids sets viewTabs in populateFrom: index 0 is currency, 1 is funds
        // and 2 is the withdraw control.
        msfCommonAdapter.setLayoutTextViews(R.layout.item_fx_equitybalance, new int[]{
                R.id.eqBalance_currency,
                R.id.eqBalance_funds,
                R.id.eqBalance_bWithdraw
        });
        msfCommonAdapter.setPopulationListener(new IMSFPopulationListener<Ledger>() {
            @Override
            public void populateFrom(View currentRowView, int position, final Ledger arrayItem, View[] viewTabs) {
                // Stores the row position on the withdraw control.
                viewTabs[2].setTag(Integer.valueOf(position));

                TextView txtCurrency = (TextView) viewTabs[0];
                txtCurrency.setText(arrayItem.getCurrency());

                TextView txtFunds = (TextView) viewTabs[1];
                // The balance string is passed through thousandSeparator for grouping before
                // display.
                txtFunds.setText(PoemsMobileUtils.thousandSeparator(arrayItem.getBalance()));

                // Both branches set the enabled state and the click listener. A recycled row view
                // therefore never keeps an earlier ledger's listener.
                if (arrayItem.getWithdrawable()) {
                    viewTabs[2].setEnabled(true);
                    viewTabs[2].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Skip while an online form is already on screen
                            if (((CommonActivity) mContext).getOnlineFormsBaseFragment() != null) {
                                if (!((CommonActivity) mContext).getOnlineFormsBaseFragment().isVisible()) {
                                    // Only opens the form when no online form fragment exists or
                                    // the existing one is not visible. This prevents opening it
                                    // twice.
                                    FXInvestEquityBalanceModel.this.moveToDetails(arrayItem);
                                }
                            } else {
                                FXInvestEquityBalanceModel.this.moveToDetails(arrayItem);
                            }
                        }
                    });
                } else {
                    viewTabs[2].setEnabled(false);
                    viewTabs[2].setOnClickListener(null);

                }

            }

            @Override
            public void onRowCreate(View currentRowView, int position, Ledger arrayItem, View[] viewTabs) {

            }
        });
        mViewPresenter.setupAdapter(msfCommonAdapter);
    }

    /**
     * Passes the ledger's currency and balance under the keys CURRENCY and BALANCE. The container
     * id depends on the layout: content_middle on tablets, fl_contentLayout otherwise.
     */
    private void moveToDetails(Ledger item) {
        Bundle bundle = new Bundle();
        bundle.putString("CURRENCY", item.getCurrency());
        bundle.putString("BALANCE", item.getBalance());
        if (PoemsMobileUtils.isTablet(mContext)) {
            ((CommonActivity) mContext).moveToOnlineFormsFragment(bundle, R.id.content_middle, true, false);
        } else {
            ((CommonActivity) mContext).moveToOnlineFormsFragment(bundle, R.id.fl_contentLayout, true, false);
        }
    }
}
