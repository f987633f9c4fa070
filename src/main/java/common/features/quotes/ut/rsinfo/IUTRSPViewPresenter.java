/*
 * Callbacks the model makes on the view: install the monthly and quarterly table adapters, report
 * empty data, set the learn-more link, and switch between the approved and non-approved layouts.
 */
package common.features.quotes.ut.rsinfo;

import common.features.adapter.UTQuartelyRspInfoHorizontalAdapter;
import common.features.adapter.UTRSPInfoHorizontalAdapter;
import common.features.base.IBasePresenter;

import ui.MSFCommonAdapter;

public interface IUTRSPViewPresenter extends  IBasePresenter {
  void updateViews(UTRSPInfoHorizontalAdapter utrspInfoHorizontalAdapter);
  void updateViewsQuartelyRsp(UTQuartelyRspInfoHorizontalAdapter quarterlyadapter);
  void setUpEmptyView();
  void handleEmptyData();
  void updateLearnMoreLink(String link);
  void fundApproved(String approvedUrl  , boolean isapproved);
  void setupAdapter(MSFCommonAdapter adapter);
}
