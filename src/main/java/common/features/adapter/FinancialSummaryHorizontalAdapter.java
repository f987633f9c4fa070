package common.features.adapter;

public class FinancialSummaryHorizontalAdapter {
}
