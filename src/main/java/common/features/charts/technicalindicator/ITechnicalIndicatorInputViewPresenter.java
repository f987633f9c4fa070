package common.features.charts.technicalindicator;

import common.features.base.IBasePresenter;

/**
 * Callbacks the technical indicator input model uses on its screen.
 */
public interface ITechnicalIndicatorInputViewPresenter extends IBasePresenter {

    /**
     * Shows the name of the indicator being edited, e.g. the SMA header, as the screen title.
     */
    void setToolBarTitle(String title);
}
