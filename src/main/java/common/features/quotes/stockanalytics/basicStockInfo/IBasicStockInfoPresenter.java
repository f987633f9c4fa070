/*
 * Receives the results of the stock info model: the expandable list adapter, error messages, the
 * last-updated time and the peer comparison footer view. Progress and fragment checks come from
 * IBasePresenter.
 */
package common.features.quotes.stockanalytics.basicStockInfo;

import android.view.View;

import common.features.base.IBasePresenter;
import common.features.menu.MSFExpandableListAdapter;

import requests.stockanalytics.BasicStockDataList;

public interface IBasicStockInfoPresenter extends IBasePresenter {

  void   setupBasicStockResponse(MSFExpandableListAdapter<Integer, BasicStockDataList> adapter);
  /**
   * The message may be null when a response carries no stock data.
   */
  void   setupErrorMsg(String errorMessage);
  void   setLastUpdated(String lastUpdatedTime);
 void updateFooterViewToList(View view);

}
