package common.features.charts.chartsettings;

import android.os.Bundle;

/**
 * Contract the chart settings screen uses to build its indicator list and to tell the chart that
 * the selection changed.
 */
public interface IChartSettingsOptionModelPresenter {

    /**
     * Builds the indicator rows from the screen's arguments.
     */
    void handleInputData(Bundle bundle);

    /**
     * Marks the chart input as changed, so the chart is drawn again with the new selection.
     */
    void setInputChangedForChart();
}
