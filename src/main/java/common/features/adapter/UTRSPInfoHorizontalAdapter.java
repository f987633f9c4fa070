/*
 * Puts a list of UTRSPInfoModeldata rows under a map of column titles into the grid callbacks of
 * BaseHorizontalListViewAdapter, where row or column -1 marks the header row or the fixed first
 * column. getItemViewType sorts each cell into one of four kinds, getLayoutResource picks that
 * kind's layout, and getHeader, getFirstBody and getBody fill it. The adapter keeps the list and
 * map it is given rather than copies, so the add and clear methods change the caller's objects.
 * Views are inflated through the context cast to CommonActivity, so the adapter must be built with
 * one.
 */
package common.features.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.quotes.ut.rsinfo.IUTRSPViewPresenter;
import common.features.quotes.ut.rsinfo.UTRSPInfoModeldata;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import utils.MSFLog;
import utils.PoemsUtils;

public class UTRSPInfoHorizontalAdapter extends BaseHorizontalListViewAdapter
{

	private Context											mContext;
	private List<UTRSPInfoModeldata> UTRSPInfoModeldataList	= new ArrayList<UTRSPInfoModeldata>();
	/**
	 * These are in density-independent units; getWidth and getHeight multiply them by the screen
	 * density.
	 */
	int columnWidth = 80;
	int height = 50;
	int hearderHeight = 20;
	
	IUTRSPViewPresenter mUTRSPViewPresenter;

	/**
	 * getHeader reads key column+1, so body column 0 shows the title stored at key 1.
	 */
	private HashMap<Integer, String> mColumnValues = new HashMap<Integer, String>();

	public UTRSPInfoHorizontalAdapter(Context cxt, List<UTRSPInfoModeldata> UTRSPInfoModeldata, HashMap<Integer, String> map, IUTRSPViewPresenter presenter)
	{
		super(cxt);
		UTRSPInfoModeldataList = UTRSPInfoModeldata;
		mContext = cxt;
		mColumnValues = map;
		
		// Read once here so the size methods need no resource lookup for each cell.
		density = mContext.getResources().getDisplayMetrics().density;
		
		mUTRSPViewPresenter = presenter;
	}

	public void addAllRow(List<UTRSPInfoModeldata> um)
	{
		this.UTRSPInfoModeldataList.addAll(um);
	}

	/**
	 * Replaces the list reference instead of copying it, so later changes to um show up in the
	 * grid.
	 */
	public void setAllRow(ArrayList<UTRSPInfoModeldata> um)
	{
		this.UTRSPInfoModeldataList = um;
	}

	public List<UTRSPInfoModeldata> getAllRow()
	{
		return this.UTRSPInfoModeldataList;
	}

	public UTRSPInfoModeldata getRow(int i)
	{
		return UTRSPInfoModeldataList.get(i);
	}

	public void clearColumnValues()
	{
		this.mColumnValues.clear();
	}

	public void addAllColumnValues(HashMap<Integer, String> map)
	{
		this.mColumnValues.putAll(map);
	}
	
	public void clearRow()
	{
		this.UTRSPInfoModeldataList.clear();
	}

	@Override
	public int getRowCount()
	{
		return UTRSPInfoModeldataList.size();
	}

	@Override
	public int getColumnCount()
	{
		// One less than the number of titles, matching getHeader's column+1 lookup: a map with
		// keys 0 to 4 gives four scrollable columns titled from keys 1 to 4.
		return mColumnValues.size() - 1;
	}

	private float density ;
	@Override
	public int getWidth(int column)
	{
		// The fixed first column takes a share of the screen width, a sixth on tablets and a third
		// otherwise, so a 1080-pixel phone screen gives 360.
		if (column == -1)
		{
			DisplayMetrics metrics = PoemsUtils.getScreenSize();
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
			params.width = metrics.widthPixels;
			return PoemsMobileUtils.isTablet(mContext) ? params.width / 6 : params.width / 3;
		}
		else
		{
			// Every other column is 80 scaled by density, e.g. 2.75 gives 220 pixels.
			return Math.round(density * columnWidth);
		}
	}

	@Override
	public int getHeight(int row)
	{
		if (row == -1)
		{
			// The header row height is getTypeValue of 40, which is hearderHeight plus 20.
			return (int) PoemsUtils.getTypeValue(hearderHeight + 20, mContext);
		}
		else
		{
			// Body rows are 50 scaled by density: at 2.75 that is 137.5, which Math.round makes
			// 138.
			return Math.round(density * height);
		}
	}

	@Override
	public String getCellString(int row, int column)
	{
		// Ignores the column and returns the row's first-column title.
		return UTRSPInfoModeldataList.get(row).getmFirstColumnTitle();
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
			// Not reached while getItemViewType returns only 0 to 3.
			throw new RuntimeException("RuntimeException?");
		}
		return layoutResource;
	}

	static class ViewHolder
	{
		TextView tvName;
	}
	
	@Override
	public View getBody(int row, int column, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		// Padding and right alignment are set only when a view is inflated; a recycled view keeps
		// them and gets its holder back from the tag.
		if (convertView == null)
		{
			convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);

			holder = new ViewHolder();
			holder.tvName = (TextView) convertView.findViewById(R.id.tvLtp);
			convertView.findViewById(R.id.tvLtp).setPadding(0, 0, 4, 0);
			holder.tvName.setGravity(Gravity.RIGHT);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The value is read at index column of the row's values, while the header uses key
		// column+1; an empty string is shown as a dash.
		if("".equalsIgnoreCase(UTRSPInfoModeldataList.get(row).getColumnValues().get(column)))
		{
			holder.tvName.setText("-");
		}else
		{
			holder.tvName.setText(UTRSPInfoModeldataList.get(row).getColumnValues().get(column));
		}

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
			
			// Shows the row's first row value in up to three lines and hides the detail and
			// product views that the shared layout carries.
			convertView.findViewById(R.id.scripName).setPadding(0, 0, 0, 0);
			((TextView) convertView.findViewById(R.id.scripName)).setMaxLines(3);
			((TextView) convertView.findViewById(R.id.scripName)).setText(UTRSPInfoModeldataList.get(row).getRowValues().get(0));
			convertView.findViewById(R.id.scripDetail).setVisibility(View.GONE);
			convertView.findViewById(R.id.textViewProductFont).setVisibility(View.GONE);

		}
		catch (Exception e)
		{
			// A failure is only logged; the view is still returned, possibly half filled.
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
		// Set on every bind, so a recycled header view shows its own column's title.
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
		return 5;
	}
}
