/*
 * Declares the search component's model operations: setters for the request's keyword, market,
 * module, count, product type and exchange, separate send methods for the general, FX rates, UT
 * switch-in, peer comparison and UT RSP searches, and calls that refresh, show or clear the
 * results.
 */
package common.features.searchcomponent;

import android.view.View;

public interface ISearchModelPresenter {

    void onClick(View view, int position);

    void initializeTheProductTypeSpinner();

    void sendSearchRequest(String keyword,int productType);

    void setRequestKeyword(String keyword);

    void setRequestMarket(String market);

    void setRequestModule(int module);

    void setRequestCount(int count);

    void setRequestProductType(int productType);

    void setRequestExchange(String exchange);

    void setTradeRequestProductType(String productType);

    void sendFXRatesSearch(String echoParam);

    void sendUTSwitchInRequest(String keyword,int fundSource);

    void sendPeerComparison(String geography);

    void sendUTRspRequest(String keyword);

    void updateSearchList();

    void showTheResults(boolean isShowResults);

    void clearPreviousResults();

}
