/*
 * Calls the view makes on the model: pass the arguments, request a reload.
 */
package common.features.quotes.ut.rsinfo;

import android.os.Bundle;

public interface IUTRSPModelPresenter {
  void handleReceivedData(Bundle bundle);
  void onRefresh();
}
