/*
 * Fetches the linked accounts for the e-statement screen and hands them to the fragment presenter.
 * The request carries only language and OS version. The presenter's progress is shown before
 * sending and hidden on every outcome. On success each account's product list is reset so that its
 * first product is checked. The presenter then fills the dropdown and the daily and monthly
 * statement pages, in that order.
 */
package common.features.e_statement;

import android.content.Context;

import com.brivibex.poems.estatementlinkedaccount.AccountProdList;
import com.brivibex.poems.estatementlinkedaccount.EStatementLinkedAccountResponse;
import com.brivibex.poems.estatementoption.EStatementOptionRequest;

import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.estatement.EStatementRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class EStatementModel implements IEStatementModelPresenter {

    private Context mContext;
    private IEStatementFragmentPresenter presenter;

    public EStatementModel(Context context, IEStatementFragmentPresenter presenter) {
        mContext = context;
        this.presenter = presenter;
    }

    @Override
    public void getLinkedAccount() {
        presenter.showProgress();
        EStatementOptionRequest eStatementOptionRequest = new EStatementOptionRequest();
        eStatementOptionRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        eStatementOptionRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        ResponseCallBack responseCallBack = new ResponseCallBack<EStatementLinkedAccountResponse>(mContext) {
            @Override
            protected void onResponse(EStatementLinkedAccountResponse requestPojo) {
                presenter.hideProgress();

                /*
                this for initially set first element as checked
                 */
                for (AccountProdList list : requestPojo.getAccountProdList()) {
                    for (int i = 0; i < list.getProducts().size(); i++) {
                        list.getProducts().get(i).setCheck(i == 0);
                    }


                }

                // Called only after the check flags are set, so the presenter receives the
                // adjusted response.
                presenter.initGroupDown(requestPojo);//for filling data of groupdown/dropdown
                presenter.getDailyFragment();//for filling data of date statement fragment
                presenter.getMonthlyFragment();//for filling data of monthly statement fragment
            }

            // A status-code failure and a network error both only hide the progress; nothing
            // reaches the presenter, so the dropdown and pages stay unfilled.
            @Override
            protected boolean onResponse(int statusCode, String errorMessage, Call call, Response response) {

                presenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                presenter.hideProgress();
                return false;
            }
        };
        EStatementRequestImpl eStatementRequest = new EStatementRequestImpl();
        eStatementRequest.getEStatementLinkedAccount(eStatementOptionRequest, responseCallBack);
    }
}
