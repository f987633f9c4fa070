package common.features.preloginnews.newsdetails;

import android.os.Bundle;

/**
 * Model side of the news details screen, called by NewsDetailsFragment.
 */
interface INewsDetailModelPresenter {

    /**
     * Reads "News" (an article path, or FRAGMENT_FX with FRAGMENT_FX_CATEGORYID and
     * FRAGMENT_FX_NEWSID), "url" and "LOGO", and sends the matching request.
     */
    void handleInput(Bundle bundle);
}
