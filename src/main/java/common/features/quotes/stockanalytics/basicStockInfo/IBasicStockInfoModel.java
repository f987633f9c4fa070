/*
 * Contract for starting a basic stock info request for one counter id.
 */
package common.features.quotes.stockanalytics.basicStockInfo;

public interface IBasicStockInfoModel {

  void sendGetStockAnalyticsBasicInfo(String counterId);
}
