/*
 * Contract the top-movers context menu dialog uses to have its model build the menu items and act
 * on a chosen row.
 */
package common.features.topmovers.topmoverscontextmenu;

import com.brivibex.poems.topcountersuttopmover.UtTopCounter;
import com.brivibex.poems.topmoverforstocks.TopCounter;

public interface ITopMoversContextMenuModelPresenter {

    public void populateItems(String selectedProductType, String indexKey, String marketIndices);

    public void populateItems(String selectedProductType, String selectedMarket, String indexKey, String marketIndices);

    /**
     * The dialog passes one counter and null for the other, with position already shifted to an
     * action index.
     */
    public void navigateToScreensBasedOnProductType(int position, TopCounter mTopCounter1, UtTopCounter utTopCounter,String indexKey);

}
