/*
 * Model side of the detail screen, which receives the fragment's argument bundle.
 */
package common.features.economiccalendar.economicdetail;

import android.os.Bundle;

public interface IEconomicDetailModelPresenter {

  void handleArgument(Bundle argument);
}
