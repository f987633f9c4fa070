/*
 * Methods the view calls on the documents model: load from the passed arguments, then reload on
 * refresh.
 */
package common.features.quotes.ut.document;

import android.os.Bundle;

public interface IUTDocModelPresenter {

         void onRefresh();

        void handleReceivedData(Bundle args);
}
