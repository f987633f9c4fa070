package common.features.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.quotes.stockanalytics.financialsummary.FinancialSummaryMyModel;
import common.features.quotes.stockanalytics.financialsummary.IFinancialSummaryViewPresenter;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import utils.MSFLog;
import utils.PoemsUtils;

/**
 * Grid of the financial summary: a fixed first column with the statement descriptions,
 * horizontally scrolling period columns and a header row with the periods. Each row is one
 * FinancialSummaryMyModel and shows its (up to two) statement lines one under the other. A row
 * or column index of -1 means the header row or the first column.
 */
public class FinancialSummaryHorizontalAdapter extends BaseHorizontalListViewAdapter
{

	private Context mContext;
	private List<FinancialSummaryMyModel> mFinancialSummaryList = new ArrayList<FinancialSummaryMyModel>();
	int columnWidth = 80;
	int height = 50;
	int hearderHeight = 20;
	private float density;

	IFinancialSummaryViewPresenter mFinancialSummaryViewPresenter;

	/**
	 * Header texts by column: key 0 is the title of the first column and key c + 1 the period
	 * of column c.
	 */
	private HashMap<Integer, String> mColumnValues = new HashMap<Integer, String>();

	/**
	 * The list and map are kept by reference. The context must be a CommonActivity, because
	 * every view is inflated through a cast to it.
	 */
	public FinancialSummaryHorizontalAdapter(Context cxt, List<FinancialSummaryMyModel> financialSummaryList, HashMap<Integer, String> map, IFinancialSummaryViewPresenter presenter)
	{
		super(cxt);
		mFinancialSummaryList = financialSummaryList;
		mContext = cxt;
		mColumnValues = map;
		density = mContext.getResources().getDisplayMetrics().density;
		mFinancialSummaryViewPresenter = presenter;
	}

	public List<FinancialSummaryMyModel> getAllRow()
	{
		return this.mFinancialSummaryList;
	}

	@Override
	public int getRowCount()
	{
		return mFinancialSummaryList.size();
	}

	/**
	 * One map entry is the first column's title, so the scrolling columns are one fewer.
	 */
	@Override
	public int getColumnCount()
	{
		return mColumnValues.size() - 1;
	}

	@Override
	public int getWidth(int column)
	{
		// The first column takes a third of the screen width on phones and a sixth on tablets.
		if (column == -1)
		{
			DisplayMetrics metrics = PoemsUtils.getScreenSize();
			return PoemsMobileUtils.isTablet(mContext) ? metrics.widthPixels / 6 : metrics.widthPixels / 3;
		}
		else
		{
			return Math.round(density * columnWidth);
		}
	}

	@Override
	public int getHeight(int row)
	{
		if (row == -1)
		{
			return (int) PoemsUtils.getTypeValue(hearderHeight + 20, mContext);
		}
		else
		{
			return Math.round(density * height);
		}
	}

	@Override
	public String getCellString(int row, int column)
	{
		return joinLines(mFinancialSummaryList.get(row).getRowValues());
	}

	@Override
	public int getLayoutResource(int row, int column)
	{
		int layoutResource;
		switch (getItemViewType(row, column))
		{
		case 0:
			layoutResource = R.layout.watchlist_first_header;
			break;
		case 1:
			layoutResource = R.layout.ut_headerlayout;
			break;
		case 2:
			layoutResource = R.layout.watchlist_landscape_immovableitems;
			break;
		case 3:
			layoutResource = R.layout.item_rsp_movableitems;
			break;
		default:
			throw new RuntimeException("RuntimeException?");
		}
		return layoutResource;
	}

	static class ViewHolder
	{
		TextView tvName;
	}

	/**
	 * The values of the row's statement lines for one period, one per line; an empty value shows
	 * as "-".
	 */
	@Override
	public View getBody(int row, int column, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		if (convertView == null)
		{
			convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
			holder = new ViewHolder();
			holder.tvName = (TextView) convertView.findViewById(R.id.tvLtp);
			holder.tvName.setPadding(0, 0, 4, 0);
			holder.tvName.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			holder.tvName.setMaxLines(2);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		List<String> values = new ArrayList<String>();
		for (List<String> lineValues : mFinancialSummaryList.get(row).getColumnValues())
		{
			String value = (lineValues != null && column < lineValues.size()) ? lineValues.get(column) : null;
			values.add(value == null || value.trim().isEmpty() ? "-" : value);
		}
		holder.tvName.setText(joinLines(values));
		return convertView;
	}

	@Override
	public View getFirstBody(int row, int column, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
		}
		try
		{
			TextView name = (TextView) convertView.findViewById(R.id.scripName);
			name.setPadding(0, 0, 0, 0);
			name.setMaxLines(2);
			name.setText(getCellString(row, column));
			convertView.findViewById(R.id.scripDetail).setVisibility(View.GONE);
			convertView.findViewById(R.id.textViewProductFont).setVisibility(View.GONE);
		}
		catch (Exception e)
		{
			MSFLog.error(Log.getStackTraceString(e));
		}
		return convertView;
	}

	@Override
	public View getFirstHeader(int row, int column, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
		}
		return convertView;
	}

	@Override
	public View getHeader(int row, int column, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.tvLtp);
		tv.setText(mColumnValues.get(column + 1));
		return convertView;
	}

	/*
	 * 0: top-left corner, 1: column header, 2: first column cell, 3: body cell
	 */
	@Override
	public int getItemViewType(int row, int column)
	{
		if (row == -1 && column == -1)
		{
			return 0;
		}
		if (row == -1)
		{
			return 1;
		}
		if (column == -1)
		{
			return 2;
		}
		return 3;
	}

	@Override
	public int getViewTypeCount()
	{
		return 4;
	}

	private String joinLines(List<String> lines)
	{
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < lines.size(); i++)
		{
			if (i > 0)
				text.append('\n');
			text.append(lines.get(i));
		}
		return text.toString();
	}
}
