package common.features.orderdetails;

import common.features.portfolio.common.MSFHorizontalCellData;

/**
 * One cell of the order history log table. The status colour of its row comes both as a "#RRGGBB"
 * value and as a colour name.
 */
public class OrderHistoryLogCellData extends MSFHorizontalCellData {
    private String statusColor;
    private String statusColorName;

    public String getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public void setStatusColorName(String statusColorName) {
        this.statusColorName = statusColorName;
    }
}
