/*
 * Response model for the linked-accounts e-statement call, adding a list of account strings and a
 * list of AccountProdList entries to the inherited BaseResponse fields, each set and returned
 * without copying or checks.
 */
package requests.estatement.model;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.estatementlinkedaccount.AccountProdList;

import java.util.List;

public class EStatementLinkedAccountResponse extends BaseResponse{

    private List<String> accountList;
    private List<AccountProdList> accountProdList;

    /**
     * The accessor pair is named AccountListList rather than AccountList, so JavaBeans
     * introspection reports the property as accountListList while the field is accountList.
     */
    public List<String> getAccountListList() {
        return accountList;
    }

    public void setAccountListList(List<String> accountList) {
        this.accountList = accountList;
    }

    public List<AccountProdList> getAccountProdList() {
        return accountProdList;
    }

    public void setAccountProdList(List<AccountProdList> accountProdList) {
        this.accountProdList = accountProdList;
    }
}
