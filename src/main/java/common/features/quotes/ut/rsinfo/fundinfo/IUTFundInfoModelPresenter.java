/*
 * Contract for starting a fund-info fetch from the arguments in a Bundle.
 */
package common.features.quotes.ut.rsinfo.fundinfo;

import android.os.Bundle;

public interface IUTFundInfoModelPresenter {
    void sendFundInfoRequest(Bundle extras);
}
