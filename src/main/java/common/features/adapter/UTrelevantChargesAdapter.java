/*
 * Fills a grid of RelevantCharge rows under keyed column titles through the
 * BaseHorizontalListViewAdapter callbacks, where row or column -1 marks the header row or the
 * fixed first column. The first column shows each charge's description, and rows 1 and 2 also open
 * a tooltip when tapped. Body cells choose which charge field to show by matching their column
 * title against four string resources. Tooltips go through the presenter, which shows a shadow
 * layout while the popup is open and hides it on dismiss. The list and map passed in are kept
 * rather than copied, so the add and clear methods change the caller's objects, and views are
 * inflated through the context cast to CommonActivity.
 */
package common.features.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivibex.core.R;
import com.brivibex.poems.utfundsdetailsgeneralinfo.RelevantCharge;

import common.features.commonviews.CommonActivity;
import common.features.quotes.ut.generalinfo.IUTGeneralInfoPresenter;
import common.features.tooltip.ToolTipInformation;
import common.features.tooltip.ToolTipView;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import utils.MSFLog;
import utils.PoemsUtils;

public class UTrelevantChargesAdapter extends BaseHorizontalListViewAdapter
{

	private Context													mContext;
	private List<RelevantCharge> UTRSPInfoModeldataList	= new ArrayList<RelevantCharge>();
	/**
	 * These are in density-independent units; getWidth and getHeight scale them by screen density,
	 * so at density 2 a body row is 120 pixels.
	 */
	int columnWidth = 80;
	int height = 60;
	int hearderHeight = 20;
	
	IUTGeneralInfoPresenter mUTRSPViewPresenter;

	/**
	 * getHeader and getBody read key column+1, so body column 0 uses the title at key 1.
	 */
	private HashMap<Integer, String> mColumnValues = new HashMap<Integer, String>();

	public UTrelevantChargesAdapter(Context cxt, List<RelevantCharge> UTRSPInfoModeldata, HashMap<Integer, String> map, IUTGeneralInfoPresenter presenter)
	{
		super(cxt);
		UTRSPInfoModeldataList = UTRSPInfoModeldata;
		mContext = cxt;
		mColumnValues = map;
		
		density = mContext.getResources().getDisplayMetrics().density;
		
		mUTRSPViewPresenter = presenter;
	}

	public void addAllRow(List<RelevantCharge> um)
	{
		this.UTRSPInfoModeldataList.addAll(um);
	}

	/**
	 * Replaces the list reference, so from then on the adapter shares um with the caller.
	 */
	public void setAllRow(ArrayList<RelevantCharge> um)
	{
		this.UTRSPInfoModeldataList = um;
	}

	public List<RelevantCharge> getAllRow()
	{
		return this.UTRSPInfoModeldataList;
	}

	public RelevantCharge getRow(int i)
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
		// One less than the title count: keys 0 to 4 give four scrollable columns titled from keys
		// 1 to 4.
		return mColumnValues.size() - 1;
	}

	private float density ;
	@Override
	public int getWidth(int column)
	{
		if (column == -1)
		{
			DisplayMetrics metrics = PoemsUtils.getScreenSize();
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
			params.width = metrics.widthPixels;
			// The first column is a sixth of the screen width on tablets and a third otherwise, so
			// a 1080-pixel screen gives 180 or 360.
			return PoemsMobileUtils.isTablet(mContext) ? params.width / 6 : params.width / 3;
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
			// 60 scaled by density and rounded, e.g. 60 × 2.75 = 165 pixels.
			return Math.round(density * height);
		}
	}

	@Override
	public int getLayoutResource(int row, int column)
	{
		int layoutResource;

		switch (getItemViewType(row, column))
		{
		case 0:
			// The corner and the column headers share one layout.
			layoutResource = com.brivibex.phillip.R.layout.ut_headerlayout;
			break;
		case 1:
			layoutResource = com.brivibex.phillip.R.layout.ut_headerlayout;
			break;
		case 2:
			layoutResource = com.brivibex.phillip.R.layout.ut_relevantchanges_immovableitems;
			break;
		case 3:
			layoutResource = com.brivibex.phillip.R.layout.item_orderstatus_movableitems;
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
	
	@Override
	public View getBody(int row, int column, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		// Alignment and the right padding of 8 are set only when a view is inflated; recycled
		// views keep them and carry their holder in the tag.
		if (convertView == null)
		{
			convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);

			holder = new ViewHolder();
			holder.tvName = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.tvLtp);
			holder.tvName.setGravity(Gravity.RIGHT);
			holder.tvName.setPadding(0, 0, 8, 0);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The field shown depends on the column's title, not its index. A title equal to the cash
		// header, ignoring case, shows getCash, and the next three branches do the same for
		// getCpfoaia, getCpfsaia and getSrsia. If no title matches, the text is not set on this
		// call. The strings come from the core R imported above, while layouts and ids use
		// com.brivibex.phillip.R.
		if(mContext.getResources().getString(R.string.QT_UT_DETAIL_HEADER_CASH).equalsIgnoreCase(mColumnValues.get(column+1)))
		{
			// An empty field is shown as a dash.
			if("".equalsIgnoreCase(UTRSPInfoModeldataList.get(row).getCash()))
			{
				holder.tvName.setText("-");
			}else
			{
				holder.tvName.setText(UTRSPInfoModeldataList.get(row).getCash());
			}
		} 
		else if((mContext.getResources().getString(R.string.QT_UT_DETAIL_HEAD_CPFOA_IA)).equalsIgnoreCase(mColumnValues.get(column+1)))
		{
			if("".equalsIgnoreCase(UTRSPInfoModeldataList.get(row).getCpfoaia()))
			{
				holder.tvName.setText("-");
			}else
			{
				holder.tvName.setText(UTRSPInfoModeldataList.get(row).getCpfoaia());
			}
		}
		else if((mContext.getResources().getString(R.string.QT_UT_DETAIL_HEAD_CPFSA_IA)).equalsIgnoreCase(mColumnValues.get(column+1)))
		{
			if("".equalsIgnoreCase(UTRSPInfoModeldataList.get(row).getCpfsaia()))
			{
				holder.tvName.setText("-");
			}else
			{
				holder.tvName.setText(UTRSPInfoModeldataList.get(row).getCpfsaia());
			}
		}
		else if((mContext.getResources().getString(R.string.QT_UT_DETAIL_HEADER_SRS)).equalsIgnoreCase(mColumnValues.get(column+1)))
		{
			if("".equalsIgnoreCase(UTRSPInfoModeldataList.get(row).getSrsia()))
			{
				holder.tvName.setText("-");
			}else
			{
				holder.tvName.setText(UTRSPInfoModeldataList.get(row).getSrsia());
			}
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
			
			// Shows the description in two lines at size 12 and hides the detail and product views
			// of the shared layout.
			convertView.findViewById(com.brivibex.phillip.R.id.scripName).setPadding(0, 0, 0, 0);
			((TextView) convertView.findViewById(com.brivibex.phillip.R.id.scripName)).setMaxLines(2);
			((TextView) convertView.findViewById(com.brivibex.phillip.R.id.scripName)).setTextSize(12);
			convertView.findViewById(com.brivibex.phillip.R.id.scripDetail).setVisibility(View.GONE);
			convertView.findViewById(com.brivibex.phillip.R.id.textViewProductFont).setVisibility(View.GONE);
			
			// rows 1 and 2 carry a tooltip explaining the counter charge
			if(row==1)
			{
				// Row 1 hands its description to applyDottedLine instead of setText and opens the
				// internal-counter tooltip on tap; row 2 below does the same with the external
				// one.
				PoemsMobileUtils.applyDottedLine(mContext, UTRSPInfoModeldataList.get(row).getDesc(), (TextView) convertView.findViewById(com.brivibex.phillip.R.id.scripName));
				convertView.findViewById(com.brivibex.phillip.R.id.scripName).setOnClickListener(toolTipInternalClickListener);
			}
			else if(row==2)
			{
				PoemsMobileUtils.applyDottedLine(mContext, UTRSPInfoModeldataList.get(row).getDesc(), (TextView) convertView.findViewById(com.brivibex.phillip.R.id.scripName));
				convertView.findViewById(com.brivibex.phillip.R.id.scripName).setOnClickListener(toolTipExternalClickListener);
			}
			else
			{
				((TextView) convertView.findViewById(com.brivibex.phillip.R.id.scripName)).setText(UTRSPInfoModeldataList.get(row).getDesc());
				// Clearing the listener matters because views are recycled: a view that last
				// showed row 1 or 2 would otherwise still open a tooltip.
				convertView.findViewById(com.brivibex.phillip.R.id.scripName).setOnClickListener(null);
			}

		}
		catch (Exception e)
		{
			// Any failure while binding is logged, and the view is returned as it stands.
			MSFLog.error(Log.getStackTraceString(e));
		}

		return convertView;
	}
	
	/**
	 * Created once per adapter and shared by every view that shows row 1; each click reads the
	 * tooltip text fresh from resources.
	 */
	View.OnClickListener toolTipInternalClickListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View view)
		{
			showTooltip(PoemsMobileUtils.getString(mContext, R.string.TOOLTIP_UT_COUNTER_INTERNAL), view);
		}
	};
	
	View.OnClickListener toolTipExternalClickListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View view)
		{
			showTooltip(PoemsMobileUtils.getString(mContext, R.string.TOOLTIP_UT_COUNTER_EXTERNAL), view);
		}
	};

	/**
	 * Shows the shadow first, then a popup with one entry whose key is the tooltip text and whose
	 * value is empty; the dismiss listener hides the shadow again.
	 */
	private void showTooltip(String key, View view)
	{
		mUTRSPViewPresenter.showShadowLayout();
		List<ToolTipInformation> list = new ArrayList<ToolTipInformation>();
		ToolTipInformation toolTipModel = new ToolTipInformation();
		toolTipModel.setKey(key);
		toolTipModel.setValue("");
		list.add(toolTipModel);
		ToolTipView.showToolTipView(list, mContext, view, new PopupWindow.OnDismissListener()
		{
			
			@Override
			public void onDismiss()
			{
				mUTRSPViewPresenter.hideShadowLayout();
			}
		});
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
		
		TextView tv = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.tvLtp);
		tv.setText(mColumnValues.get(column + 1));
		// The padding is reapplied on each bind along with the title, so recycled header views
		// match fresh ones.
		tv.setPadding(0, 0, 8, 0);
		
		return convertView;
	}
	
	@Override
	public String getCellString(int row, int column)
	{
		// Always empty; cell text comes from getBody and getFirstBody instead.
		return "";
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
