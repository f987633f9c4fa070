/*
 * Feeds a horizontal table of regular-savings-plan instructions to BaseHorizontalListViewAdapter.
 * In that table, row -1 is the header row and column -1 is the fixed fund-name column.
 * getItemViewType maps each (row, column) pair to one of four kinds, and getLayoutResource turns
 * that kind into a layout. The getFirstHeader, getHeader, getFirstBody and getBody callbacks then
 * fill those layouts. Body cells read each row model's column values, and header titles come from
 * the column map shifted by one. The row list and column map are the caller's own objects, held by
 * reference, so the clear and add methods change the caller's collections too.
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
import common.features.regularsavingsplan.utrsp.IUTRSPInstructionViewPresenter;
import common.features.regularsavingsplan.utrsp.UTRSPInstructionModeldata;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import utils.MSFLog;
import utils.PoemsUtils;

public class RSPInvestmentInstructionAdapter extends BaseHorizontalListViewAdapter {
    int columnWidth = 90;
    int height = 50;
    int hearderHeight = 20;
    private Context mContext;
    private float density;
    private HashMap<Integer, String> mColumnValues = new HashMap<>();
    private List<UTRSPInstructionModeldata> UTRSPInfoModeldataList = new ArrayList<>();
    IUTRSPInstructionViewPresenter mRSPInstructionViewPresenter;

    public RSPInvestmentInstructionAdapter(Context context, List<UTRSPInstructionModeldata> modifiedLists, HashMap<Integer, String> columnValues, IUTRSPInstructionViewPresenter presenter) {
        super(context);
        this.UTRSPInfoModeldataList = modifiedLists;
        this.mContext = context;
        this.mColumnValues = columnValues;
        // Density is read once, so the dp-based widths and heights below use the value at
        // construction.
        this.density = context.getResources().getDisplayMetrics().density;
        this.mRSPInstructionViewPresenter = presenter;
    }

    /**
     * Appends to the list given to the constructor until setAllRow swaps in another one.
     */
    public void addAllRow(List<UTRSPInstructionModeldata> rows) {
        UTRSPInfoModeldataList.addAll(rows);
    }

    public void setAllRow(ArrayList<UTRSPInstructionModeldata> watchDetailsRowList) {
        this.UTRSPInfoModeldataList = watchDetailsRowList;
    }

    public List<UTRSPInstructionModeldata> getAllRow() {
        return UTRSPInfoModeldataList;
    }

    public UTRSPInstructionModeldata getRow(int index) {
        return UTRSPInfoModeldataList.get(index);
    }

    public void clearColumnValues() {
        mColumnValues.clear();
    }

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

    @Override
    public int getColumnCount() {
        // The map also holds the fund-name column title at key 0, so for example 5 entries give 4
        // scrolling columns. getHeader reads key column + 1 for the same reason.
        return mColumnValues.size() - 1;
    }

    @Override
    public int getWidth(int column) {
        // The fund-name column takes a share of the screen width. On a 1080-pixel phone it is 1080
        // / 3 = 360 px, and on a tablet it is width / 6.
        if (column == -1) {
            DisplayMetrics d = PoemsUtils.getScreenSize();
            android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.width = d.widthPixels;
            if (PoemsMobileUtils.isTablet(mContext)) {
                return params.width / 6;
            } else {
                return params.width / 3;
            }
        } else {
            // Scrolling columns are 90 dp wide, for example 180 px at density 2.
            return Math.round(columnWidth * density);
        }
    }

    @Override
    public int getHeight(int row) {
        if (row == -1) {
            // The header height is computed from 40 (20 + 20) through PoemsUtils.getTypeValue.
            // Body rows are 50 dp, for example 125 px at density 2.5.
            return (int) (PoemsUtils.getTypeValue(hearderHeight + 20, mContext));
        } else {
            return Math.round(height * density);
        }
    }

    @Override
    public String getCellString(int row, int column) {
        // Returns the row's first-column title whatever column is asked for.
        return UTRSPInfoModeldataList.get(row).getmFirstColumnTitle();
    }

    @Override
    public int getLayoutResource(int row, int column) {
        final int resource;

        switch (getItemViewType(row, column)) {
            case 0:
                resource = R.layout.watchlist_first_header;
                break;
            case 1:
                resource = R.layout.ut_headerlayout;
                break;
            case 2:
                resource = R.layout.watchlist_landscape_immovableitems;
                break;
            case 3:
                resource = R.layout.item_rsp_movableitems;
                break;

            default:
                // Only reached if getItemViewType returns a value outside 0 to 3.
                throw new RuntimeException("RuntimeException?");
        }

        return resource;
    }

    @Override
    public View getBody(int row, int column, View convertView,
                        ViewGroup parent) {
        ViewHolder mHolder = null;
        if (convertView == null) {
            // mContext must be a CommonActivity, or the cast throws a ClassCastException.
            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
            mHolder = new ViewHolder();
            mHolder.tvName = (TextView) convertView.findViewById(R.id.tvLtp);
            ((TextView) convertView.findViewById(R.id.tvLtp)).setPadding(0, 0, 4, 0);
            mHolder.tvName.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // An empty string is shown as "-". Any other value, including null, is passed straight to
        // setText.
        if ("".equalsIgnoreCase(UTRSPInfoModeldataList.get(row).getColumnValues().get(column))) {
            mHolder.tvName.setText("-");
        } else {
            mHolder.tvName.setText((CharSequence) UTRSPInfoModeldataList.get(row).getColumnValues().get(column));
        }


        return convertView;
    }

    /**
     * Caches the single text view of a body cell so recycled views skip findViewById.
     */
    static class ViewHolder {
        TextView tvName;
    }

    @Override
    public View getFirstBody(int row, int column, View convertView,
                             ViewGroup parent) {

        if (convertView == null) {
            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
        }
        // Any failure here, such as a missing row value or view, is only logged, and the view is
        // returned as far as it was filled.
        try {

            ((TextView) convertView.findViewById(R.id.scripName)).setPadding(0, 0, 0, 0);
            ((TextView) convertView.findViewById(R.id.scripName)).setMaxLines(3);
            ((TextView) convertView.findViewById(R.id.scripName)).setText((CharSequence) UTRSPInfoModeldataList.get(row).getRowValues().get(0));

            // The name-detail and product views of the shared layout are hidden, so only the fund
            // name shows.
            convertView.findViewById(R.id.scripDetail).setVisibility(View.GONE);
            convertView.findViewById(R.id.textViewProductFont).setVisibility(View.GONE);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }

        return convertView;
    }

    @Override
    public View getFirstHeader(int row, int column, View convertView,
                               ViewGroup parent) {

        if (convertView == null) {
            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tvLtp)).setText(mContext.getResources().getString(com.brivibex.core.R.string.UT_RSP_HEADER_FUND_NAME));
        return convertView;
    }

    @Override
    public View getHeader(int row, int column, View convertView,
                          ViewGroup parent) {
        if (convertView == null) {
            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tvLtp);
        ((TextView) convertView.findViewById(R.id.tvLtp)).setPadding(0, 0, 16, 0);
        // Column 0 of the scrolling area shows the title stored at key 1.
        textView.setText(mColumnValues.get(column + 1));
        return convertView;
    }

    @Override
    public int getItemViewType(int row, int column) {
        final int itemViewType;

        // Row -1 and column -1 together mark the top-left corner cell. Row -1 alone is a header
        // cell, column -1 alone is a fund-name cell, and anything else is a body cell.
        if (row == -1 && column == -1) {
            itemViewType = 0;
        } else if (row == -1) {
            itemViewType = 1;
        } else if (column == -1) {
            itemViewType = 2;
        } else {
            itemViewType = 3;
        }

        return itemViewType;
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }


}
