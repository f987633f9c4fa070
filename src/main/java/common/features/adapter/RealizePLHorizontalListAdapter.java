/*
 * Supplies the cells of a fixed-header table of realized profit or loss rows, with row -1 as the
 * header row and column -1 as the fixed name column. Each row is one of three kinds: a header row,
 * a sub-header row that shows only a total profit, or a plain trade row. getBody picks which row
 * field to show by comparing the column's header text (the map value at key column+1)
 * case-insensitively with the app's header string resources, so the map's texts must match those
 * strings. getHeader uses the same matching to label the columns. Views are inflated through a
 * CommonActivity context and may come back as convertView, so the fill steps reset visibility,
 * padding and background that a reused view could still carry.
 */
package common.features.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.portfolio.common.RealizePLHorizontalCellData;
import common.features.portfolio.realizedprofitorloss.IRealizedProfitOrLossViewPresenter;
import common.features.tableFixHeaders.TableFixHeaders;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

public class RealizePLHorizontalListAdapter extends BaseHorizontalListViewAdapter {

	/**
	 * The constructor keeps the caller's list itself, so addAllRow, clearRow and clearChildItems
	 * change that list until setAllRow swaps in another one.
	 */
	private ArrayList<RealizePLHorizontalCellData> realizePL = new ArrayList<>();
	private boolean isSortingByStatus = false;
    private Context mContext;
    int columnWidth = 100;
    int height = 50;
    int hearderHeight = 20;
    private float density;
    /**
     * Column header texts; scrollable column c reads key c+1, and the constructor keeps the
     * caller's map itself, so clear and add calls change it.
     */
    private HashMap<Integer, String> mColumnValues = new HashMap<Integer, String>();
    IRealizedProfitOrLossViewPresenter mRealizedPLViewPresenter;
    private TableFixHeaders tableFixHeaders;

    public RealizePLHorizontalListAdapter(Context context, ArrayList<RealizePLHorizontalCellData> pl,
    		HashMap<Integer, String> headerValues, IRealizedProfitOrLossViewPresenter portfolioViewPresenter, TableFixHeaders table) {
        super(context);
        realizePL = pl;
        mContext = context;
        mColumnValues = headerValues;
        density = context.getResources().getDisplayMetrics().density;
        mRealizedPLViewPresenter = portfolioViewPresenter;
        tableFixHeaders = table;
    }
    
    public void addAllRow(List<RealizePLHorizontalCellData> l){
    	realizePL.addAll(l);
    }
    
    public void setAllRow(ArrayList<RealizePLHorizontalCellData> l){
    	realizePL = l;
    }
    public ArrayList<RealizePLHorizontalCellData> getAllRow(){
    	return realizePL;
    }
    public RealizePLHorizontalCellData getRow(int pos) {
        return realizePL.get(pos);
    }
    public void clearColumnValues() {
        mColumnValues.clear();
    }

    public void addAllColumnValues(HashMap<Integer, String> hashMap) {
        mColumnValues.putAll(hashMap);
    }
    
	/**
	 * Returns a quarter of the default display's width in pixels; for example, 1080 px gives 270.
	 */
	private int getScreenWidth() {
		WindowManager windowmanager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowmanager.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		return (metrics.widthPixels / 4);
	}
    
    public void clearRow() {
    	realizePL.clear();
    }

    @Override
    public int getRowCount() {
        return realizePL.size();
    }

    @Override
    public int getColumnCount() {
        // One entry belongs to the fixed name column, so a map of 9 entries gives 8 scrollable
        // columns.
        return mColumnValues.size()-1;
    }

    @Override
    public int getWidth(int column) {
    	// The fixed column width comes from a PoemsUtils screen-width helper chosen by whether the
    	// context is the phone or the tablet main activity. In any other context, and for every
    	// scrollable column, the width is 100 dp, which is 300 px at density 3.0.
    	if (column == -1 & mContext instanceof MainMobileActivity) {
    		return (int) PoemsUtils.getTypeValue(PoemsUtils.getScreenWidth(mContext), mContext);
    	}else{
			if (column == -1 & mContext instanceof MainTabletAcivity) {

				int width = PoemsUtils.getScreenWidthTab(mContext);
				return (int) PoemsUtils.getTypeValue(width, mContext);
			}
			return Math.round(columnWidth * density);
		}
	}

    @Override
    public int getHeight(int row) {
        if (row == -1) {
            // The header row passes 40 (20 + 20) to PoemsUtils.getTypeValue, while body rows are
            // 50 dp.
            return (int) PoemsUtils.getTypeValue(hearderHeight + 20, mContext);
        } else {
            return Math.round(height * density);
        }
    }

    @Override
    public String getCellString(int row, int column) {
        // Returns the row's action whatever column is asked for.
        return realizePL.get(row).getAction();
    }

    @Override
    public int getLayoutResource(int row, int column) {
        final int layoutResource;
        // getItemViewType only returns 0 to 3, so the default branch is reached only if that
        // mapping changes.
        switch (getItemViewType(row, column)) {
        case 0:
            layoutResource =  R.layout.orderstatus_first_header;
            break;
        case 1:
            layoutResource =  R.layout.orderstatus_scripheader;
            break;
        case 2:
            layoutResource =  R.layout.watchlist_landscape_immovableitems;
            break;
        case 3:
            layoutResource =  R.layout.item_orderstatus_movableitems_status_info;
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

        // The text view and the background layout are looked up once, at inflation; reused views
        // get them back from the tag.
        if (convertView == null) {
            view = ((CommonActivity)mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);

            holder = new ViewHolder();
            holder.tvName = (TextView) view.findViewById(R.id.tvLtp);
            holder.topLayout = (RelativeLayout) view.findViewById(com.brivibex.core.R.id.layout);
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Clears any style a reused view may still carry before the row kind decides the rest.
        holder.tvName.setTypeface(null, Typeface.NORMAL);
        // Header rows get empty text here. The cell is made visible, its padding is cleared and any
        // click listener is dropped.
        if(realizePL.get(row).isHeader()){
        	holder.tvName.setText("");
        	holder.tvName.setVisibility(View.VISIBLE);
        	if (holder.container != null) {
        		holder.container.setVisibility(View.GONE);
        	}
        	holder.tvName.setPadding(0,0,0,0);
        	holder.tvName.setOnClickListener(null);
        	
        } else {
        	
        	  if(realizePL.get(row).isSubHeader()){
        		  
        		  // Sub-header rows only show the total in the profit column
        		  if (mContext.getResources().getString(com.brivibex.core.R.string.REALIZEPL_HEADER_PROFIT).equalsIgnoreCase(mColumnValues.get(column+1))) {
        			  // The same total is passed to setUpSubTotalColor, which parses it, so it
        			  // must be a number, with commas allowed.
        			  String in = realizePL.get(row).getTotalProfit();
        			  holder.tvName.setVisibility(View.VISIBLE);
        			  holder.tvName.setText(realizePL.get(row).getTotalProfit());
        			  setUpSubTotalColor(holder.tvName, in);
        		  } else {
        			  // INVISIBLE rather than GONE keeps the cell's space in the layout while
        			  // hiding its text.
        			  holder.tvName.setVisibility(View.INVISIBLE);
        			
        		  }
        		  
        		  // Sub-header cells take the table's sub-header background in its not-clicked
        		  // state.
        		  applyBackGroundColor(holder.topLayout, true, false);
        	     } else {
        	   
        	    	// Plain rows get the theme background, which overwrites any sub-header colour
        	    	// a reused view held.
        	    	applyBackGroundColor(holder.topLayout, false, false);
        	    	
        	    	// The field is chosen by matching the column's header text to each header
        	    	// string, ignoring case, and a null field shows "-". If the header text
        	    	// matches none of the eight strings, the cell keeps the text and visibility it
        	    	// already had.
        	    	if(mContext.getResources().getString(com.brivibex.core.R.string.REALIZEPL_HEADER_CONTRACTDATE).equalsIgnoreCase(mColumnValues.get(column+1))){
        	    		 if(realizePL.get(row).getContractDate()!= null) {
        	    			 setUpViews(realizePL.get(row).getContractDate(), holder.tvName);
        	    		 } else {
        	    			 setUpViews("-", holder.tvName);
        	    		 }
        	    		
        	    	} else if(mContext.getResources().getString(com.brivibex.core.R.string.REALIZEPL_HEADER_CONTRACTNO).equalsIgnoreCase(mColumnValues.get(column+1))) {
        	    		 if(realizePL.get(row).getContractNo()!= null) {
        	    			setUpViews(realizePL.get(row).getContractNo(), holder.tvName);
        	    		 } else {
        	    			 setUpViews("-", holder.tvName);
        	    		 }
        	    	} else if(mContext.getResources().getString(com.brivibex.core.R.string.REALIZEPL_HEADER_MODE).equalsIgnoreCase(mColumnValues.get(column+1))) {
        	    		 if(realizePL.get(row).getMode()!= null) {
        	    			setUpViews(realizePL.get(row).getMode(), holder.tvName);
        	    		 } else {
        	    			 setUpViews("-", holder.tvName);
        	    		 }
        	    	} else if(mContext.getResources().getString(com.brivibex.core.R.string.REALIZEPL_HEADER_ACTION).equalsIgnoreCase(mColumnValues.get(column+1))) {
        	    		 if(realizePL.get(row).getAction()!= null) {
        	    			setUpViews(realizePL.get(row).getAction(), holder.tvName);
        	    		 } else {
        	    			 setUpViews("-", holder.tvName);
        	    		 }
        	    	} else if(mContext.getResources().getString(com.brivibex.core.R.string.REALIZEPL_HEADER_QTY).equalsIgnoreCase(mColumnValues.get(column+1))) {
        	    		 if(realizePL.get(row).getQty()!= null) {
        	    			setUpViews(realizePL.get(row).getQty(), holder.tvName);
        	    		 } else {
        	    			 setUpViews("-", holder.tvName);
        	    		 }
        	    	} else if(mContext.getResources().getString(com.brivibex.core.R.string.REALIZEPL_HEADER_BUYPRICE).equalsIgnoreCase(mColumnValues.get(column+1))) {
        	    		 if(realizePL.get(row).getBuyPrice()!= null) {
        	    			setUpViews(realizePL.get(row).getBuyPrice(), holder.tvName);
        	    		 } else {
        	    			 setUpViews("-", holder.tvName);
        	    		 }
        	    	} else if(mContext.getResources().getString(com.brivibex.core.R.string.REALIZEPL_HEADER_SELLPRICE).equalsIgnoreCase(mColumnValues.get(column+1))) {
        	    		 if(realizePL.get(row).getSellPrice()!= null) {
        	    			setUpViews(realizePL.get(row).getSellPrice(), holder.tvName);
        	    		 } else {
        	    			 setUpViews("-", holder.tvName);
        	    		 }
        	    	} else if(mContext.getResources().getString(com.brivibex.core.R.string.REALIZEPL_HEADER_PROFIT).equalsIgnoreCase(mColumnValues.get(column+1))) {
        	    		 if(realizePL.get(row).getProfit()!= null) {
        	    			setUpViews(realizePL.get(row).getProfit(), holder.tvName);
        	    		 } else {
        	    			 setUpViews("-", holder.tvName);
        	    		 }
        	    	}
        	   // Stores the header map key under taggingLayout and the row index as the plain tag,
        	   // so code that reads these tags from the cell can tell which row and column it
        	   // belongs to.
        	   holder.tvName.setTag(R.id.taggingLayout, column+1);
     			holder.tvName.setTag(row);
     			
        	  }
        }
        
       
        return view;
    }
    
    /**
     * Sub-headers use the shared table colouring with the clicked flag, while other rows use the
     * dark or light background picked from the current theme; every call in this adapter passes
     * clicked as false.
     */
    private void applyBackGroundColor(RelativeLayout topLayout, boolean isSubHeader, boolean clicked) {
		if (isSubHeader) {
			PoemsMobileUtils.changeBackgroundColorForTable(topLayout,
					clicked, mContext);
		} else {
			if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {

				topLayout.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorDgDark));
			} else {
				topLayout.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorBgLight));
			}
		}
	}
    
    /**
     * Has the same effect as clearRow: it empties the shared row list.
     */
    public void clearChildItems(){
    	realizePL.clear();
    }
    
   
    
	/**
	 * Shows the text in the theme's secondary text colour; a "-" placeholder gets 16 px of left
	 * padding and real values get none, so a reused view never keeps the other case's padding.
	 */
	private void setUpViews(String string, TextView textView) {
		textView.setVisibility(View.VISIBLE);
		textView.setText(string);
		if ("-".equalsIgnoreCase(string)) {
			textView.setPadding(16, 0, 0, 0);
		} else {
			textView.setPadding(0, 0, 0, 0);
		}
		if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
			textView.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.textColorSecondaryWhite));
		} else {
			textView.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.textColorSecondaryBlack));
		}

	}
    
    @Override
    public View getFirstBody(int row, int column, View convertView, ViewGroup parent) {
        final View view;

        if (convertView == null) {
            view = ((CommonActivity)mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
        } else {
            view = convertView;
        }

        try {
        	// Header rows hide the name and show headerName at 14 sp, but this method does not set
        	// headerName's text.
        	if (realizePL.get(row).isHeader()) {
        		TextView textViewProduct = (TextView) view.findViewById(R.id.textViewProductFont);
    			
    			TextView scripName = ((TextView) view.findViewById(R.id.scripName));
    			scripName.setVisibility(View.GONE);
    			TextView headerName = ((TextView) view.findViewById(R.id.headerName));
    			headerName.setTextSize(14);
    			headerName.setVisibility(View.VISIBLE);
    			
    		}else{
    			// Sub-header rows hide the product label, show the group name and take the
    			// sub-header background.
    			if (realizePL.get(row).isSubHeader()) {
    				TextView textViewProduct = (TextView) view.findViewById(R.id.textViewProductFont);
    				
    				textViewProduct.setVisibility(View.GONE);
    				TextView scripName = (TextView) view.findViewById(R.id.scripName);
    				scripName.setVisibility(View.VISIBLE);
    				view.findViewById(R.id.headerName).setVisibility(View.GONE);
    				scripName.setText(realizePL.get(row).getName());
    				
    				RelativeLayout rllayout = (RelativeLayout) view.findViewById(R.id.rllayout);
    				applyBackGroundColor(rllayout, true, false);
    				
    			} else {
    				
    				// Plain rows show the name with an "EQ" product label and its icon, and tag
    				// both the name view and the layout with the row index.
    				RelativeLayout rllayout = (RelativeLayout) view.findViewById(R.id.rllayout);
    				applyBackGroundColor(rllayout, false, false);
    				view.findViewById(R.id.scripName).setVisibility(View.VISIBLE);
    				view.findViewById(R.id.headerName).setVisibility(View.GONE);
    				
    				TextView textViewProduct = (TextView) view.findViewById(R.id.textViewProductFont);
    				
    				textViewProduct.setVisibility(View.VISIBLE);
    				textViewProduct.setText("EQ");
    				view.findViewById(R.id.scripName).setTag(row);
    				PoemsMobileUtils.setProductIcon(mContext, "ST", "EQ", textViewProduct);
    				
    				view.findViewById(com.brivibex.core.R.id.layout).setTag(row);
    				((TextView) view.findViewById(R.id.scripName)).setMaxLines(3);
    				((TextView)view.findViewById(R.id.scripName)).setText(realizePL.get(row).getName());
    				view.findViewById(R.id.scripDetail).setVisibility(View.GONE);
    			}
    		}
        } catch (Exception e) {
            // Any missing view is caught and logged, and the partly filled view is still returned.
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
        // The corner cell always shows the name header string.
        String remark = mContext.getResources().getString(com.brivibex.core.R.string.REALIZEPL_HEADER_NAME);
        TextView headerTitle = ((TextView)view.findViewById(R.id.tvLtp));
        headerTitle.setText(remark);

        return view;
    }

    @Override
    public View getHeader(int row, int column,  View convertView, ViewGroup parent) {
     
    	if (convertView == null) {
        	   
            convertView = ((CommonActivity)mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
        } 
            // Only scrollable columns are labelled. The label is the resource string itself, so a
            // map text that differs only in case is shown in the resource's casing, and a text
            // that matches nothing leaves the label unchanged.
            if (column >= 0) {
        	TextView textView = ((TextView)convertView.findViewById(R.id.tvLtp));
        	LinearLayout toplayout = ((LinearLayout) convertView.findViewById(R.id.topHeaderLayout));
        	if (textView != null) {
				if (mContext.getResources().getString(com.brivibex.core.R.string.REALIZEPL_HEADER_CONTRACTDATE)
						.equalsIgnoreCase(mColumnValues.get(column + 1))) {
					textView.setText(mContext.getResources().getString(com.brivibex.core.R.string.REALIZEPL_HEADER_CONTRACTDATE));
				} else if (mContext.getResources().getString(com.brivibex.core.R.string.REALIZEPL_HEADER_CONTRACTNO)
						.equalsIgnoreCase(mColumnValues.get(column + 1))) {
					textView.setText(mContext.getResources().getString(com.brivibex.core.R.string.REALIZEPL_HEADER_CONTRACTNO));
				} else if (mContext.getResources().getString(com.brivibex.core.R.string.REALIZEPL_HEADER_MODE)
						.equalsIgnoreCase(mColumnValues.get(column + 1))) {
					textView.setText(mContext.getResources().getString(com.brivibex.core.R.string.REALIZEPL_HEADER_MODE));
				} else if (mContext.getResources().getString(com.brivibex.core.R.string.REALIZEPL_HEADER_ACTION)
						.equalsIgnoreCase(mColumnValues.get(column + 1))) {
					textView.setText(mContext.getResources().getString(com.brivibex.core.R.string.REALIZEPL_HEADER_ACTION));
				} else if (mContext.getResources().getString(com.brivibex.core.R.string.REALIZEPL_HEADER_QTY)
						.equalsIgnoreCase(mColumnValues.get(column + 1))) {
					textView.setText(mContext.getResources().getString(com.brivibex.core.R.string.REALIZEPL_HEADER_QTY));
				} else if (mContext.getResources().getString(com.brivibex.core.R.string.REALIZEPL_HEADER_BUYPRICE)
						.equalsIgnoreCase(mColumnValues.get(column + 1))) {
					textView.setText(mContext.getResources().getString(com.brivibex.core.R.string.REALIZEPL_HEADER_BUYPRICE));
				} else if (mContext.getResources().getString(com.brivibex.core.R.string.REALIZEPL_HEADER_SELLPRICE)
						.equalsIgnoreCase(mColumnValues.get(column + 1))) {
					textView.setText(mContext.getResources().getString(com.brivibex.core.R.string.REALIZEPL_HEADER_SELLPRICE));
				} else if (mContext.getResources().getString(com.brivibex.core.R.string.REALIZEPL_HEADER_PROFIT)
						.equalsIgnoreCase(mColumnValues.get(column + 1))) {
					textView.setText(mContext.getResources().getString(com.brivibex.core.R.string.REALIZEPL_HEADER_PROFIT));
				}
			}
          // The header layout is tagged with the zero-based column index, unlike the map, which is
          // keyed by column+1.
          toplayout.setTag(column);
            }

        return convertView;
    }
    
    /**
     * Removes commas before parsing, so "1,234.50" gives 1234.5 and turns green, and "-12" turns
     * red. A zero keeps the current colour, and text that is still not a number makes parseDouble
     * throw a NumberFormatException, which getBody does not catch.
     */
    private void setUpSubTotalColor(final TextView tvName, String inputValues) {
		if (inputValues != null && !inputValues.isEmpty()) {
			inputValues = inputValues.replace(",", "");
			Double value = Double.valueOf(Double.parseDouble(inputValues));
			if (value > 0) {
				tvName.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen_dark));
			} else if (value < 0) {
				
				tvName.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed_dark));
			}
		}

	}

   
    
    @Override
    public int getItemViewType(int row, int column) {
    	// (-1,-1) is the corner (type 0), (-1,c) is a column header (type 1), (r,-1) is the fixed
    	// name column (type 2), and any other pair is a body cell (type 3).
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
     * getBody fills tvName and topLayout when it inflates a body cell and reads them back from the
     * view's tag when the view is reused.
     */
    static class ViewHolder {
        TextView tvName;
        RelativeLayout topLayout;
        LinearLayout container;
        PercentRelativeLayout actionContainer;
    }
}
