/*
 * Supplies the cells of a fixed-header table that previews UTRSPPreviewModeldata rows, where row
 * -1 is the header row and column -1 is the fixed first column. getItemViewType turns each (row,
 * column) pair into one of four types, and getLayoutResource maps that type to a layout.
 * getHeader, getFirstHeader, getFirstBody and getBody then fill either a newly inflated view or a
 * reused one. Header text comes from the shared column map at key column+1, while body text comes
 * from each row's own value list at index column. Every view method casts the context to
 * CommonActivity to inflate layouts, so the adapter must be built with such an activity.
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
import common.features.regularsavingsplan.utrsp.IUTRSPPreviewViewPresenter;
import common.features.regularsavingsplan.utrsp.UTRSPPreviewModeldata;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import utils.MSFLog;
import utils.PoemsUtils;

public class RSPPreviewAdapter extends BaseHorizontalListViewAdapter {

	/**
	 * The constructor replaces this empty list with the caller's list itself, so addAllRow and
	 * clearRow change the caller's list until setAllRow swaps in another one.
	 */
	private List<UTRSPPreviewModeldata> dataList = new ArrayList<>();
    private Context mContext;
    int columnWidth = 90;
    int height = 50;
    int hearderHeight = 20;
    private float density;
    /**
     * The constructor keeps the caller's map itself, so clearColumnValues and addAllColumnValues
     * change that map; getHeader reads key column+1 and never reads key 0.
     */
    private HashMap<Integer, String> mColumnValues = new HashMap<Integer, String>();
    IUTRSPPreviewViewPresenter viewPresenter;

    public RSPPreviewAdapter(Context context, List<UTRSPPreviewModeldata> dataList,
    		HashMap<Integer, String> headerValues, IUTRSPPreviewViewPresenter viewPresenter) {
        super(context);
        this.dataList = dataList;
        mContext = context;
        this.mColumnValues = headerValues;
        // Cached once; multiplying the dp constants below by it gives pixel sizes.
        density = context.getResources().getDisplayMetrics().density;
        this.viewPresenter = viewPresenter;
    }
    
    public void addAllRow(List<UTRSPPreviewModeldata> l){
    	dataList.addAll(l);
    }
    
    public void setAllRow(ArrayList<UTRSPPreviewModeldata> l){
    	// Only the reference changes, so later adds and clears act on the new list, not on the one
    	// given to the constructor.
    	dataList = l;
    }
    
    public List<UTRSPPreviewModeldata> getAllRow(){
    	return dataList;
    }
    public UTRSPPreviewModeldata getRow(int pos) {
        return dataList.get(pos);
    }
    public void clearColumnValues() {
        mColumnValues.clear();
    }

    public void addAllColumnValues(HashMap<Integer, String> hashMap) {
        mColumnValues.putAll(hashMap);
    }
    
    
    public void clearRow() {
    	dataList.clear();
    }

    @Override
    public int getRowCount() {
        return dataList.size();
    }

    @Override
    public int getColumnCount() {
        // One map entry belongs to the fixed first column, so a map with keys 0 to 3 gives 3
        // scrollable columns that read keys 1, 2 and 3.
        return mColumnValues.size()-1;
    }

    @Override
    public int getWidth(int column) {
        // The fixed column takes a third of the screen width on phones and a sixth on tablets; for
        // example, a 1080 px wide screen gives 360 px or 180 px.
        if (column == -1) {
        	DisplayMetrics metrics = PoemsUtils.getScreenSize();
            LinearLayout.LayoutParams params = new
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            params.width = metrics.widthPixels;
            if (PoemsMobileUtils.isTablet(mContext)) {
                return (params.width/6);
            }
            else{
            	return (params.width/3);
            }
        } else {
            // Scrollable columns are 90 dp, which is 180 px at density 2.0.
            return Math.round(columnWidth * density);
        }

    }

    @Override
    public int getHeight(int row) {
        if (row == -1) {
            // The header row passes 40 (20 + 20) to PoemsUtils.getTypeValue, while body rows are
            // 50 dp, which is 150 px at density 3.0.
            return (int) PoemsUtils.getTypeValue(hearderHeight + 20, mContext);
        } else {
            return Math.round(height * density);
        }
    }

    @Override
    public String getCellString(int row, int column) {
        // Returns the row's first column title whatever column is asked for.
        return dataList.get(row).getmFirstColumnTitle();
    }

    @Override
    public int getLayoutResource(int row, int column) {
        final int layoutResource;
        // getItemViewType only returns 0 to 3, so the default branch is reached only if that
        // mapping changes.
        switch (getItemViewType(row, column)) {
        case 0:
            layoutResource =  R.layout.watchlist_first_header;
            break;
        case 1:
            layoutResource =  R.layout.ut_headerlayout;
            break;
        case 2:
            layoutResource =  R.layout.watchlist_landscape_immovableitems;
            break;
        case 3:
            layoutResource =  R.layout.item_rsp_movableitems;
            break;
        default:
            throw new RuntimeException("RuntimeException?");
        }
        return layoutResource;
    }


    @Override
    public View getBody(int row, int column, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final View view;

        // The text view is found and styled once, when the layout is inflated; a reused view gets
        // its holder back from the tag, so any convertView passed in must come from this layout.
        if (convertView == null) {
            view = ((CommonActivity)mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);

            holder = new ViewHolder();
            holder.tvName = (TextView) view.findViewById(R.id.tvLtp);
            holder.tvName.setPadding(0,0,4, 0);
            holder.tvName.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

	    // Body cells read the row's list at index column, whereas header text is read from the map
	    // at column+1.
	    String inputValues = dataList.get(row).getColumnValues().get(column);
	
	    final String NOT_AVAILABLE_CHAR = "-";
	
	    // Empty values are shown as a dash
	    if ("".equalsIgnoreCase(inputValues)) {
	        holder.tvName.setText(NOT_AVAILABLE_CHAR);
        } else {
	        // A null value does not match the empty string, so it reaches this branch and is
	        // passed to setText as it is.
	        holder.tvName.setText(dataList.get(row).getColumnValues().get(column));
	    }

        return view;
    }

    @Override
    public View getFirstBody(int row, int column, View convertView, ViewGroup parent) {

        final View view;

        if (convertView == null) {
            view = ((CommonActivity)mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
        } else {
            view = convertView;
        }


        // A missing view or an empty row list is caught and logged here, and the partly filled
        // view is still returned.
        try {
            view.findViewById(R.id.scripName).setPadding(0,0,0,0);
            ((TextView) view.findViewById(R.id.scripName)).setMaxLines(3);
            ((TextView)view.findViewById(R.id.scripName)).setText(dataList.get(row).getRowValues().get(0));
            // The fixed column shows only the row's first value; the detail and product views are
            // hidden.
            view.findViewById(R.id.scripDetail).setVisibility(View.GONE);

            view.findViewById(R.id.textViewProductFont).setVisibility(View.GONE);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }

        return view;
    }

    @Override
    public View getFirstHeader(int row, int column, View convertView, ViewGroup parent) {
        final View view;

        if (convertView == null) {
            view = ((CommonActivity)mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
        } else {
            view = convertView;
        }
        // The corner cell always shows the fund-name header string, not a value from the column
        // map.
        String fundsTxt = mContext.getResources().getString(com.brivibex.core.R.string.UT_RSP_HEADER_FUND_NAME);
        TextView headerTitle = ((TextView)view.findViewById(R.id.tvLtp));
        headerTitle.setText(fundsTxt);

        return view;
    }

    @Override
    public View getHeader(int row, int column,  View convertView, ViewGroup parent) {
     
        final View view;
        if (convertView == null) {
        	   
            view = ((CommonActivity)mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
        } else {
            view = convertView;
        }
        
        TextView textView = ((TextView)view.findViewById(R.id.tvLtp));
        view.findViewById(R.id.tvLtp).setPadding(0,0,16, 0);
        // Scrollable column c shows the map value at key c+1; for example, column 0 shows key 1.
        textView.setText(mColumnValues.get(column+1));
        textView.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
        return view;
    }

   
    
    @Override
    public int getItemViewType(int row, int column) {
    	// (-1,-1) is the corner (type 0), (-1,c) is a column header (type 1), (r,-1) is the fixed
    	// column (type 2), and any other pair is a body cell (type 3).
    	if (row == -1 && column == -1) 
        {
            return 0;
        } else if (row == -1) 
        {
            return 1;
        } else if (column == -1) 
        {
            return 2;
        } else 
        {
            return 3;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }

    /**
     * Caches the cell's text view found at inflation, so reused body views skip the lookup.
     */
    static class ViewHolder {
        TextView tvName;
    }
}
