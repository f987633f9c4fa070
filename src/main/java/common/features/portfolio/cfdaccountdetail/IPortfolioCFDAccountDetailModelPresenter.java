/*
 * Model-side contract for the CFD account detail screen: the fragment calls getDate first, then
 * getCurrency for a date, then getData for a date and currency.
 */
package common.features.portfolio.cfdaccountdetail;

import com.brivibex.poems.cfdportfolioaccountdetailscurrency.CurrencyList;

import java.util.List;

public interface IPortfolioCFDAccountDetailModelPresenter {
    void getDate();

    void getData(String date,String currencyCode);

    void getCurrency(String date);

    void initAdapter(List<PortfolioCFDAccountDetailModel.DetailCFDAccount> detailList);

    /**
     * Back the date and currency spinners; the fragment indexes these lists by spinner position.
     */
    List<String> getDateLists();
    List<CurrencyList> getCurrencyLists();

}
