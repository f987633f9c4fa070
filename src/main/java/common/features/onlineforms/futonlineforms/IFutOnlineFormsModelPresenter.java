package common.features.onlineforms.futonlineforms;

import android.os.Bundle;

/**
 * Model side of the futures/FX online forms screen.
 */
public interface IFutOnlineFormsModelPresenter {

    /**
     * Reads the screen arguments and loads what the screen shows.
     */
    void handleArquments(Bundle bundle);
}
