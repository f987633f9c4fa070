/*
 * Supplies the cells of a scrolling grid that shows one row per InvestmentAmmount, where row -1 is
 * the header row and column -1 is the fixed first column. getItemViewType sorts each (row, column)
 * pair into one of four kinds, getLayoutResource maps the kind to a layout, and getFirstHeader,
 * getHeader, getFirstBody and getBody inflate or reuse that layout and fill it. Header cells show
 * mColumnValues at key column + 1. Body cells pick which field of the row to show by matching that
 * same header text against four localized labels. The row list and column map are held by
 * reference and change through the add, set and clear methods.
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
import com.brivibex.poems.utfundsdetailsgeneralinfo.InvestmentAmmount;

import common.features.commonviews.CommonActivity;
import common.features.quotes.ut.generalinfo.IUTGeneralInfoPresenter;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import utils.MSFLog;
import utils.PoemsUtils;

public class UtInvestmentAmmountAdapter extends BaseHorizontalListViewAdapter {

	private Context mContext;
	/**
	 * Screen density, read once in the constructor, turns the base sizes columnWidth and height
	 * into pixels.
	 */
	private float density;
	/**
	 * The base sizes are multiplied by density in getWidth and getHeight, so 80 becomes 160 px at
	 * density 2.0.
	 */
	int columnWidth = 80;
	int height = 50;
	int hearderHeight = 20;
	/**
	 * Header labels keyed by column + 1; getColumnCount expects the map to hold one entry more
	 * than the number of scrolling columns.
	 */
	private HashMap<Integer, String> mColumnValues = new HashMap<Integer, String>();
	/**
	 * The constructor stores the caller's list itself, so addAllRow and clearRow also change that
	 * caller's list.
	 */
	private List<InvestmentAmmount> UTRSPInfoModeldataList = new ArrayList<InvestmentAmmount>();

	IUTGeneralInfoPresenter mUTRSPViewPresenter;

	public UtInvestmentAmmountAdapter(Context context, List<InvestmentAmmount> responseList, HashMap<Integer, String> columNames, IUTGeneralInfoPresenter mUTRSPViewPresenter) {
		super(context);

		this.UTRSPInfoModeldataList = responseList;
		this.mContext = context;
		this.mColumnValues = columNames;
		this.density = context.getResources().getDisplayMetrics().density;
		this.mUTRSPViewPresenter = mUTRSPViewPresenter;
	}

	/**
	 * Appends in place to whichever list is current, which after setAllRow is the list passed
	 * there.
	 */
	public void addAllRow(List<InvestmentAmmount> responseList2) {
		this.UTRSPInfoModeldataList.addAll(responseList2);
	}

	public void setAllRow(ArrayList<InvestmentAmmount> responseList) {
		this.UTRSPInfoModeldataList = responseList;
	}

	public List<InvestmentAmmount> getAllRow() {
		return this.UTRSPInfoModeldataList;
	}

	public InvestmentAmmount getRow(int rowNo) {
		return this.UTRSPInfoModeldataList.get(rowNo);
	}

	public void clearColumnValues() {
		this.mColumnValues.clear();		
	}

	public void addAllColumnValues(HashMap<Integer, String> params) {
		this.mColumnValues.putAll(params);
	}

	public void clearRow() {
		this.UTRSPInfoModeldataList.clear();
	}

	public int getRowCount() {
		return UTRSPInfoModeldataList.size();
	}

	public int getColumnCount() {
		// With header keys 0 to 4 this returns 4, so scrolling columns 0 to 3 read keys 1 to 4.
		return mColumnValues.size() - 1;
	}

	@Override
	public int getLayoutResource(int row, int column) {

		int layout = 0;
		// The four kinds are the corner, the header row, the fixed first column and the scrolling
		// body cells; any other value throws.
		switch (getItemViewType(row, column)) {
		case 0:
			layout = R.layout.watchlist_first_header;
			break;
		case 1:
			layout = R.layout.ut_headerlayout;
			break;
		case 2:
			layout = R.layout.watchlist_landscape_immovableitems;
			break;
		case 3:
			layout = R.layout.item_orderstatus_movableitems;
			break;
		default:
			throw new RuntimeException("RuntimeException?");
		}

		return layout;
	}

	static class ViewHolder {
		TextView tvName;
	}

	public int getWidth(int column) {
		// The fixed first column gets a share of the screen width, a sixth on tablets and a third
		// otherwise, so a phone 1080 pixels wide gives 360.
		if (column == -1) {

			DisplayMetrics screenSize = PoemsUtils.getScreenSize();
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			lp.width = screenSize.widthPixels;
			return PoemsMobileUtils.isTablet(mContext) ? lp.width / 6 : lp.width / 3;
		}

		return Math.round(density * columnWidth);
	}

	public int getHeight(int row) {
		// The header row's height comes from hearderHeight plus 20 through
		// PoemsUtils.getTypeValue; body rows are 50 times density, e.g. 150 px at density 3.0.
		if (row == -1) {
			return (int) PoemsUtils.getTypeValue(hearderHeight+20, mContext);
		}

		return Math.round(density * height);
	}

	@Override
	public View getBody(int row, int column, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// Inflating uses the CommonActivity's inflater, so mContext must be of that type or the
		// cast throws; the holder keeps the TextView so recycled views skip findViewById.
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);

			holder.tvName = (TextView) convertView.findViewById(R.id.tvLtp);
			holder.tvName.setGravity(Gravity.RIGHT);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The header label of this column, compared case-insensitively, picks the field; e.g. a
		// header equal to the cash label shows getCash() for the row, or "-" when that value is
		// empty.
		if ((mContext.getResources().getString(com.brivibex.core.R.string.QT_UT_DETAIL_HEADER_CASH)).equalsIgnoreCase(mColumnValues.get(column + 1))) {
			if ("".equalsIgnoreCase(UTRSPInfoModeldataList.get(row).getCash()))
				holder.tvName.setText("-");
			else {
				holder.tvName.setText(UTRSPInfoModeldataList.get(row).getCash());
			}
		} else if ((mContext.getResources().getString(com.brivibex.core.R.string.QT_UT_DETAIL_HEAD_CPFOA_IA)).equalsIgnoreCase(mColumnValues.get(column + 1))) {
			if ("".equalsIgnoreCase(UTRSPInfoModeldataList.get(row).getCpfoaia()))
				holder.tvName.setText("-");
			else
				holder.tvName.setText(UTRSPInfoModeldataList.get(row).getCpfoaia());
		} else if ((mContext.getResources().getString(com.brivibex.core.R.string.QT_UT_DETAIL_HEAD_CPFSA_IA)).equalsIgnoreCase(mColumnValues.get(column + 1))) {
			if ("".equalsIgnoreCase(UTRSPInfoModeldataList.get(row).getCpfsaia()))
				holder.tvName.setText("-");
			else {
				holder.tvName.setText(UTRSPInfoModeldataList.get(row).getCpfsaia());
			}
		} else if ((mContext.getResources().getString(com.brivibex.core.R.string.QT_UT_DETAIL_HEADER_SRS)).equalsIgnoreCase(mColumnValues.get(column + 1))) {
			if ("".equalsIgnoreCase(UTRSPInfoModeldataList.get(row).getSrsia()))
				holder.tvName.setText("-");
			else
				holder.tvName.setText(UTRSPInfoModeldataList.get(row).getSrsia());
		}

		return convertView;
	}

	@Override
	public View getFirstBody(int row, int column, View convertView, ViewGroup parent) {

		if (null == convertView) {
			convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
		}
		// Shows the row's description on at most two lines and hides the detail and product-font
		// views; any exception, such as a row index outside the list, is logged and the view is
		// still returned.
		try {
			((TextView) convertView.findViewById(R.id.scripName)).setMaxLines(2);
			((TextView) convertView.findViewById(R.id.scripName)).setPadding(0, 0, 0, 0);
			((TextView) convertView.findViewById(R.id.scripName)).setTextSize(12);
			((TextView) convertView.findViewById(R.id.scripName)).setText(UTRSPInfoModeldataList.get(row).getDesc());
			convertView.findViewById(R.id.scripDetail).setVisibility(View.GONE);
			convertView.findViewById(R.id.textViewProductFont).setVisibility(View.GONE);
		} catch (Exception e) {

			MSFLog.error(Log.getStackTraceString(e));
		}
		return convertView;
	}

	@Override
	public View getFirstHeader(int row, int column, View convertView, ViewGroup parent) {
		// The corner cell only needs its layout; nothing in it is filled.
		if (null == convertView) {
			convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
		}
		return convertView;

	}

	@Override
	public View getHeader(int row, int column, View convertView, ViewGroup parent) {
		// The header text read below uses key column + 1, the same key getBody matches against.
		if (null == convertView) {
			convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
		}
		((TextView) convertView.findViewById(R.id.tvLtp)).setText(mColumnValues.get(Integer.valueOf(column + 1)));
		return convertView;
	}

	@Override
	public String getCellString(int row, int column) {
		// Every cell gets an empty string here; the view methods set the text that is shown.
		return "";
	}

	@Override
	public int getItemViewType(int row, int column) {

		// Row -1 and column -1 together mark the corner, kind 0; row -1 alone is a header cell and
		// column -1 alone a first-column cell.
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

}
