/*
 * Feeds a list of MSFHorizontalCellData rows into a list widget as title/value pairs, inflating
 * tablet_preview_portfolio rows and reusing them through a ViewHolder kept in each row's tag. The
 * ViewHolder records the value view's original colors and text size when a row is first inflated.
 * getView uses those saved values to undo, on a recycled row, a Sell/Buy color or an FT-specific
 * size applied for an earlier position.
 */
package common.features.portfolio.tablet.preview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivibex.phillip.R;

import common.features.portfolio.common.MSFHorizontalCellData;

import java.util.List;

public class PreviewAdapter extends BaseAdapter {

    private Context mContext;
    private List<MSFHorizontalCellData> mRowData;
    private String mProductType;

    public PreviewAdapter(Context context, List<MSFHorizontalCellData> row, String productType) {
        this.mContext = context;
        this.mRowData = row;
        this.mProductType = productType;
    }


    @Override
    public int getCount() {
        return mRowData.size();
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row reports disabled, so no row responds to clicks or selection.
        return false;
    }

    @Override
    public Object getItem(int position) {
        return mRowData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so a row's id changes when rows before it are inserted or
        // removed.
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse; storing the holder as the tag lets
        // later calls skip the view lookups.
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            convertView = layoutInflater.inflate(R.layout.tablet_preview_portfolio, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(mRowData.get(position).getTitle());
        holder.tvValue.setText(mRowData.get(position).getValue());

        String value = mRowData.get(position).getValue();
        // getValue must not be null here. Matching ignores case, so "SELL" or "buy" are colored
        // too; any other value gets the colors saved at inflation, which clears red or green left
        // from a recycled row.
        if(value.equalsIgnoreCase("Sell"))
            holder.tvValue.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed_dark));
        else if(value.equalsIgnoreCase("Buy"))
            holder.tvValue.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen_dark));
        else
            holder.tvValue.setTextColor(holder.defaultValueColors);


        // mProductType must be non-null. For "FT", rows get 15 pixels of top and bottom padding.
        // The second row (position 1) allows two lines at 14sp, while other rows return to one
        // line at the saved size, given in pixels because getTextSize returns pixels.
        if(mProductType.equals("FT")){
            holder.rootLayout.setPadding(0,15,0,15);
            if(position == 1 ){
                holder.tvValue.setMaxLines(2);
                holder.tvValue.setTextSize(14);
            }else{
                holder.tvValue.setMaxLines(1);
                holder.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultValueTextSize);
            }
        }

        return convertView;

    }


    /**
     * Non-static inner class; ButterKnife.bind fills the three annotated fields through the
     * generated binder.
     */
    public class ViewHolder {
        @BindView(com.brivibex.core.R.id.title)
        TextView tvTitle;
        @BindView(R.id.value) TextView tvValue;
        @BindView(R.id.root) LinearLayout rootLayout;
        ColorStateList defaultValueColors;
        float defaultValueTextSize;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Read right after binding and before getView changes anything, so these are the
            // layout's own values.
            defaultValueColors = tvValue.getTextColors();
            defaultValueTextSize = tvValue.getTextSize();
        }
    }
}
