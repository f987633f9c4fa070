package common.features.preloginnews;

import android.os.Bundle;

/**
 * Model side of the pre-login and counter news screen, called by NewsPreloginFragment.
 */
interface INewsPreLoginModelPresenter {

    /**
     * Requests the headlines shown before login.
     */
    void sendNewsPreLoginRequest();

    /**
     * Requests the news of the counter passed as Gson JSON under "counterObj"; a null bundle sends
     * nothing.
     */
    void sendQuoteNewsRequest(Bundle extras);
}
