package common.features.charts.chartsettings;

/**
 * One row of the chart settings indicator list: the indicator's title, its header name and
 * whether it is switched on.
 */
public class ChartRowData {

    private String title;
    private String headerTitle;
    private boolean enabled;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
