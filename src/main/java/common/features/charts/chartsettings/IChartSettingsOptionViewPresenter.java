package common.features.charts.chartsettings;

import common.features.base.IBasePresenter;

import ui.MSFCommonAdapter;

/**
 * Callbacks the chart settings model uses to show the list of indicators that can be switched on
 * or off.
 */
public interface IChartSettingsOptionViewPresenter extends IBasePresenter {

    void setIndicatorAdapter(MSFCommonAdapter<ChartRowData> chartTechnicalAdapter);

    MSFCommonAdapter<ChartRowData> getIndicatorAdapter();
}
