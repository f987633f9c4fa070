/*
 * Callbacks the linked-account model makes into the e-statement fragment after a successful fetch,
 * besides the progress methods inherited from IBasePresenter.
 */
package common.features.e_statement;

import com.brivibex.poems.estatementlinkedaccount.EStatementLinkedAccountResponse;

import common.features.base.IBasePresenter;

public interface IEStatementFragmentPresenter extends IBasePresenter {
    void getDailyFragment();

    void getMonthlyFragment();

    void initGroupDown(EStatementLinkedAccountResponse requestPojo);
}
