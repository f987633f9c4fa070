package common.features.adapter;

import android.content.Context;
import android.text.TextUtils;

import common.features.quotes.stockanalytics.financialsummary.FinancialSummaryMyModel;
import common.features.quotes.stockanalytics.financialsummary.IFinancialSummaryViewPresenter;
import common.features.quotes.ut.rsinfo.UTRSPInfoModeldata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Grid of the financial summary: the same table as UTRSPInfoHorizontalAdapter, a fixed first
 * column with the statement descriptions, horizontally scrolling period columns and a header row
 * with the periods. Each FinancialSummaryMyModel becomes one table row that shows its (up to two)
 * statement lines one under the other; an empty value shows as "-".
 */
public class FinancialSummaryHorizontalAdapter extends UTRSPInfoHorizontalAdapter
{

	/**
	 * The map holds the header texts by column: key 0 is the title of the first column and key
	 * c + 1 the period of column c. The context must be a CommonActivity, because every view is
	 * inflated through a cast to it.
	 */
	public FinancialSummaryHorizontalAdapter(Context cxt, List<FinancialSummaryMyModel> financialSummaryList, HashMap<Integer, String> map, IFinancialSummaryViewPresenter presenter)
	{
		super(cxt, toRows(financialSummaryList, map.size() - 1), map, null);
	}

	/**
	 * One table row per model: the descriptions joined by line breaks as the row title and, for
	 * each of the columnCount periods, the lines' values joined the same way.
	 */
	private static List<UTRSPInfoModeldata> toRows(List<FinancialSummaryMyModel> financialSummaryList, int columnCount)
	{
		List<UTRSPInfoModeldata> rows = new ArrayList<UTRSPInfoModeldata>();
		for (FinancialSummaryMyModel model : financialSummaryList)
		{
			List<String> columns = new ArrayList<String>();
			for (int column = 0; column < columnCount; column++)
			{
				List<String> values = new ArrayList<String>();
				for (List<String> lineValues : model.getColumnValues())
				{
					String value = (lineValues != null && column < lineValues.size()) ? lineValues.get(column) : null;
					values.add(value == null || value.trim().isEmpty() ? "-" : value);
				}
				columns.add(TextUtils.join("\n", values));
			}
			List<String> title = new ArrayList<String>();
			title.add(TextUtils.join("\n", model.getRowValues()));
			UTRSPInfoModeldata row = new UTRSPInfoModeldata();
			row.setRowValues(title);
			row.setColumnValues(columns);
			rows.add(row);
		}
		return rows;
	}
}
