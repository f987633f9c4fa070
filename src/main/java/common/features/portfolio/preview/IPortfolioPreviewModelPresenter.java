package common.features.portfolio.preview;

import android.os.Bundle;

/**
 * Model side of the preview of one holding or position.
 */
public interface IPortfolioPreviewModelPresenter {

    /**
     * Reads the PortfolioPreviewInput in the arguments and fills the screen from it.
     */
    void handleInputData(Bundle bundle);

    String getProductType();

    String getCounterID();

    String getCounterName();

    String getMarket();

    String getFundSource();

    String getSymbol();

    String getProductIcon();
}
