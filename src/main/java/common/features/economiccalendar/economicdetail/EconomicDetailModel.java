/*
 * Decodes the event passed to the detail screen and sends it to the view. handleArgument reads a
 * JSON string stored under "EC_MSG_OBJECT", maps it with Gson to an EventDate and hands it to
 * updateDetailDataToView. When the bundle, the key or the decoded object is missing, it calls
 * showEmptyData(true) instead.
 */
package common.features.economiccalendar.economicdetail;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.brivibex.poems.economiceventdate.EventDate;

import common.features.base.BaseModel;

public class EconomicDetailModel extends BaseModel implements IEconomicDetailModelPresenter {

  private IEconomicDetailViewPresenter viewPresenter;
  private Context mContext;
  EventDate eventDatas;

  public EconomicDetailModel(IEconomicDetailViewPresenter viewPresenter, Context mContext) {
    this.mContext = mContext;
    this.viewPresenter = viewPresenter;
  }

  @Override
  public void handleArgument(Bundle argument) {
    if (argument != null) {
      if (argument.containsKey("EC_MSG_OBJECT")) {
        String msgObject = argument.getString("EC_MSG_OBJECT");
        // The data container is made visible before decoding; the empty state is restored if Gson
        // returns null, for example when the stored string is null.
        viewPresenter.
                showEmptyData(false);
        Gson gson = new Gson();
        eventDatas = gson.fromJson(msgObject, EventDate.class);
        if (eventDatas != null) {
          viewPresenter.updateDetailDataToView(eventDatas);
        } else {
          viewPresenter.showEmptyData(true);
        }
      } else {
        viewPresenter.showEmptyData(true);
      }
    } else {
      viewPresenter.showEmptyData(true);
    }
  }
}
