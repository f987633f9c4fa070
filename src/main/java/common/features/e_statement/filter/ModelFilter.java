package common.features.e_statement.filter;

import com.brivibex.poems.estatementlinkedaccount.Product;

import java.util.List;

/**
 * The filter of a statement list: the account, the date range (in EStatementUtil.serverFormat
 * for daily statements, as month values for monthly ones) and the products of the account. It
 * travels between the statement screens as JSON under "data_pdf".
 */
public class ModelFilter {

    private String mAccountNo;
    private String mStartDate;
    private String mEndDate;
    private List<Product> mProductList;

    /**
     * @param accountNo   the linked account the statements belong to
     * @param startDate   the first date of the range
     * @param endDate     the last date of the range
     * @param productList the products of the account
     */
    public ModelFilter(String accountNo, String startDate, String endDate, List<Product> productList) {
        this.mAccountNo = accountNo;
        this.mStartDate = startDate;
        this.mEndDate = endDate;
        this.mProductList = productList;
    }

    public String getAccountNo() {
        return mAccountNo;
    }

    public void setAccountNo(String accountNo) {
        this.mAccountNo = accountNo;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public void setStartDate(String startDate) {
        this.mStartDate = startDate;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public void setEndDate(String endDate) {
        this.mEndDate = endDate;
    }

    public List<Product> getProductList() {
        return mProductList;
    }

    public void setProductList(List<Product> productList) {
        this.mProductList = productList;
    }
}
