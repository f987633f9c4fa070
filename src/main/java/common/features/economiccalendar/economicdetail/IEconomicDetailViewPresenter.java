/*
 * View side of the detail screen: the model passes it a decoded event or switches between the data
 * layout and the no-result message.
 */
package common.features.economiccalendar.economicdetail;

import com.brivibex.poems.economiceventdate.EventDate;

import common.features.base.IBasePresenter;

public interface IEconomicDetailViewPresenter extends IBasePresenter {

  void updateDetailDataToView(EventDate eventDate);

  void showEmptyData(boolean isVisible);

}
