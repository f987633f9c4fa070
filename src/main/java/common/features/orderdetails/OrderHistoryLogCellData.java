package common.features.orderdetails;

public class OrderHistoryLogCellData {
}
