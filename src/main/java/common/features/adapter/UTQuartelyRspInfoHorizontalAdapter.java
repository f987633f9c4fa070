/*
 * Supplies cells for a horizontal table of UT RSP data. Row -1 is the header row and column -1 is
 * the fixed first column; getItemViewType maps each pair to one of four layouts. Body rows come
 * from a list of UTRSPInfoModeldata, with the fixed cell taken from each row's first row value and
 * scrolling cells from its column values by index. Header labels come from an integer-keyed map
 * read from key 1 up.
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

public class UTQuartelyRspInfoHorizontalAdapter extends BaseHorizontalListViewAdapter {


	/**
	 * Both sizes here are in dp and are multiplied by density: with density 2 a column is 160 px
	 * wide and a row 100 px high.
	 */
	int columnWidth = 80;
	int height = 50;
	/**
	 * getHeight(-1) passes this plus 20, i.e. 40, to PoemsUtils.getTypeValue.
	 */
	int hearderHeight = 20;
	/**
	 * The constructor swaps in the caller's map, so clearColumnValues and addAllColumnValues
	 * change that same map.
	 */
	private HashMap<Integer, String> mColumnValues = new HashMap<Integer, String>();
	/**
	 * Likewise holds the caller's list, so addAllRow and clearRow change the caller's list.
	 */
	private List<UTRSPInfoModeldata> UTRSPInfoModeldataList = new ArrayList<UTRSPInfoModeldata>();
	private Context mContext;
	private float density;

	IUTRSPViewPresenter mUTRSPViewPresenter;

	public UTQuartelyRspInfoHorizontalAdapter(Context context, List<UTRSPInfoModeldata> hvdata, HashMap<Integer,
			String> columnValues, IUTRSPViewPresenter presenter) {
		super(context);
		UTRSPInfoModeldataList = hvdata;
		this.mContext = context;
		this.mColumnValues = columnValues;
		density = context.getResources().getDisplayMetrics().density;
		mUTRSPViewPresenter = presenter;
	}

	/**
	 * Appends to whichever list was last given through the constructor or setAllRow.
	 */
	public void addAllRow(List<UTRSPInfoModeldata> getSnapquotePage) {
		UTRSPInfoModeldataList.addAll(getSnapquotePage);
	}

	public void setAllRow(ArrayList<UTRSPInfoModeldata> SnapquotePageList) {
		this.UTRSPInfoModeldataList = SnapquotePageList;
	}

	public List<UTRSPInfoModeldata> getAllRow() {
		return UTRSPInfoModeldataList;
	}

	public UTRSPInfoModeldata getRow(int pos) {
		return UTRSPInfoModeldataList.get(pos);
	}

	public void clearColumnValues() {
		mColumnValues.clear();
	}

	/**
	 * putAll overwrites labels with the same key, so clear first to drop old columns.
	 */
	public void addAllColumnValues(HashMap<Integer, String> columnValues) {
		mColumnValues.putAll(columnValues);
	}

	public void clearRow() {
		UTRSPInfoModeldataList.clear();
	}

	@Override
	public int getRowCount() {
		return UTRSPInfoModeldataList.size();
	}

	/**
	 * One map entry is not a scrolling column: keys 0..4 give 4 columns, which getHeader reads as
	 * keys 1..4. An empty map gives -1.
	 */
	@Override
	public int getColumnCount() {
		return mColumnValues.size() - 1;
	}

	/**
	 * The fixed column takes a sixth of the screen width on tablets and a third on phones. A 1080
	 * px phone gives 360 px; scrolling columns get round(80 × density), for example 220 px at
	 * density 2.75.
	 */
	@Override
	public int getWidth(int columnPosition) {
		// The fixed first column takes a share of the screen width
		if (columnPosition == -1) {
			DisplayMetrics displayMetrics = PoemsUtils.getScreenSize();

			LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			llParams.width = displayMetrics.widthPixels;
			if (PoemsMobileUtils.isTablet(mContext)) {
				return llParams.width / 6;

			} else {
				return llParams.width / 3;
			}
		} else {
			return Math.round(columnWidth * density);
		}
	}

	@Override
	public int getHeight(int rowPosition) {
		if (rowPosition == -1) {
			return (int) PoemsUtils.getTypeValue(hearderHeight + 20, mContext);
		} else {
			return Math.round(height * density);
		}
	}

	/**
	 * The first column title is returned whatever the column is.
	 */
	@Override
	public String getCellString(int row, int column) {
		return UTRSPInfoModeldataList.get(row).getmFirstColumnTitle();

	}

	/**
	 * The default case is never reached, because getItemViewType only returns 0 to 3.
	 */
	@Override
	public int getLayoutResource(int row, int column) {
		final int layoutResource;
		switch (getItemViewType(row, column)) {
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

	/**
	 * The holder, right alignment and 4 px right padding are set only when the cell is inflated. A
	 * reused cell is just given new text.
	 */
	@Override
	public View getBody(int row, int positionColumn, View cell, ViewGroup parent) {
		ViewHolder holder = null;
		if (cell == null) {
			cell = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, positionColumn)
					, parent, false);
			holder = new ViewHolder();
			holder.tvName = (TextView) cell.findViewById(R.id.tvLtp);
			cell.findViewById(R.id.tvLtp).setPadding(0, 0, 4, 0);
			holder.tvName.setGravity(Gravity.RIGHT);
			cell.setTag(holder);
		} else
			holder = (ViewHolder) cell.getTag();

		// An empty value is shown as "-"; any other value is shown as is.
		if ("".equalsIgnoreCase(UTRSPInfoModeldataList.get(row).getColumnValues().get(positionColumn)))
			holder.tvName.setText("-");
		else
			holder.tvName.setText((CharSequence) UTRSPInfoModeldataList.get(row).getColumnValues().get(positionColumn));
		return cell;
	}

	/**
	 * Looks up views on every call instead of caching them. Any exception, such as a missing view
	 * or an empty row-value list, is logged and the cell is still returned.
	 */
	@Override
	public View getFirstBody(int row, int positionColumn, View cell, ViewGroup parent) {
		if (cell == null)
			cell = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, positionColumn)
					, parent, false);
		try {
			cell.findViewById(R.id.scripName).setPadding(0, 0, 0, 0);
			((TextView) cell.findViewById(R.id.scripName)).setMaxLines(3);
			((TextView) cell.findViewById(R.id.scripName)).setText((CharSequence) UTRSPInfoModeldataList.get(row).getRowValues().get(0));
			cell.findViewById(R.id.scripDetail).setVisibility(View.GONE);
			cell.findViewById(R.id.textViewProductFont).setVisibility(View.GONE);
		} catch (Exception e) {
			MSFLog.error(Log.getStackTraceString(e));
		}
		return cell;
	}

	@Override
	public View getFirstHeader(int row, int column, View cell, ViewGroup parent) {
		if (cell == null)
			cell = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column)
					, parent, false);
		return cell;
	}

	/**
	 * Column 0 shows the label under key 1. A missing key passes null to setText.
	 */
	@Override
	public View getHeader(int row, int column, View cell, ViewGroup parent) {

		if (cell == null)
			cell = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column)
					, parent, false);

		TextView tvHeader = (TextView) cell.findViewById(R.id.tvLtp);
		cell.findViewById(R.id.tvLtp).setPadding(0, 0, 16, 0);
		tvHeader.setText(mColumnValues.get(column + 1));

		return cell;
	}

	/**
	 * For example (-1, -1) is the corner, (-1, 2) a header, (3, -1) a fixed cell and (3, 2) a body
	 * cell.
	 */
	@Override
	public int getItemViewType(int row, int column) {

		if (row == -1 && column == -1) {
			return 0;
		} else if (row == -1) {
			return 1;
		} else if (column == -1) {
			return 2;
		} else {
			return 3;
		}

	}

	@Override
	public int getViewTypeCount() {
		return 5;
	}

	/**
	 * Caches the value TextView so a reused body cell skips findViewById.
	 */
	static class ViewHolder {
		TextView tvName;
	}


}
