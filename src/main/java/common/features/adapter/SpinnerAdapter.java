/*
 * Renders spinner rows from its own elements list: getView draws the closed spinner and
 * getDropDownView draws each open row. Views are located through RowHolder in viewIds order. In
 * complex mode, a parallel complexElements list, indexed by the same position, fills a second line
 * that turns green when its text contains "Buy" and red when it contains "Sell". The drop-down
 * marks mLastSelectedPos with a glyph. Listeners get onRowCreate when a view is inflated and
 * populateFrom after the default binding, so they can override it.
 */
package common.features.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.List;

import ui.IMSFPopulationListener;
import ui.RowHolder;
import utils.Constants;

/**
 * Spinner adapter that shows elements of type T as text rows, optionally with a
 * second line of complex elements. The views of each row are captured using {@link RowHolder}.
 */
public class SpinnerAdapter<T> extends ArrayAdapter<T> {
	private List<T> elements;
	/**
	 * Cast to CommonActivity when an icon typeface is applied, so the arrow and the selected
	 * drop-down row need an activity of that type.
	 */
	private Context mContext;
	private IMSFPopulationListener<T> listener;
	private IMSFPopulationListener<T> dropDownViewListener;
	/**
	 * Also used as the key for storing the row position on the view. View.setTag(int, Object)
	 * accepts it because it is an application resource id.
	 */
	int layoutID = 0;
	private boolean isComplex;
	/**
	 * Set by getView only when it inflates a new view, and read by getDropDownView to choose the
	 * highlighted row.
	 */
	private int mLastSelectedPos=0;
	private boolean alignCenter = false;
	/**
	 * Only the third constructor can turn the arrow off.
	 */
	private boolean isShowArrow=true;

	public void setLayoutID(int layoutID) {
		this.layoutID = layoutID;
	}

	/**
	 * The order gives the holder's indices: 0 title, 1 arrow, 2 selection mark, 3 the root in the
	 * simple layout but the second line in the complex one.
	 */
	int[] viewIds;

	/**
	 * Must have at least as many entries as elements, because each row reads the same index from
	 * both lists.
	 */
	private List<T> complexElements;

	/**
	 * Colours of the second line as inflated from the layout, used when it has neither keyword.
	 */
	private ColorStateList defaultSecondLineColors;

	public SpinnerAdapter(Context context, List<T> elements) {
		super(context, R.layout.spinner, elements);
		setData(elements, context,false);
	}

	public SpinnerAdapter(Context context, List<T> elements, List<T> complexElements) {
		super(context, R.layout.spinner_complex, elements);
		setDataComplex(elements,complexElements, context,true);
	}

	public SpinnerAdapter(Context context, List<T> elements, boolean isShowArrow) {
		super(context, R.layout.spinner, elements);
		setData(elements, context,false);
		this.isShowArrow = isShowArrow;
	}

	/**
	 * Overwrites any layout set through setLayoutID, and always pairs the simple layout with
	 * viewIds that end in the root.
	 */
	public void setData(List<T> elements, Context context, boolean isComplex) {
		layoutID = R.layout.spinner;
		viewIds = new int[]{R.id.spinnerTitle_txt, R.id.spinnerArrow_txt, R.id
				.spinnerItemSelect_txt, R.id.root};
		this.elements = elements;
		this.mContext = context;
		this.isComplex = isComplex;
	}

	public void setDataComplex(List<T> elements, List<T> complelxElements, Context context, boolean isComplex) {
		layoutID = R.layout.spinner_complex;
		viewIds = new int[]{R.id.spinnerTitle_txt, R.id.spinnerArrow_txt, R.id
				.spinnerItemSelect_txt, R.id.spinnerTitle_secondline};
		this.elements = elements;
		this.mContext = context;
		this.isComplex = isComplex;
		this.complexElements = complelxElements;
	}

	/**
	 * Either listener may be null; the first serves the closed view and the second serves
	 * drop-down rows.
	 */
	public void setPopulationListener(IMSFPopulationListener<T> listener,  IMSFPopulationListener<T> dropDownViewListener) {
		this.listener = listener;
		this.dropDownViewListener = dropDownViewListener;
	}

	/**
	 * Creates the view and holder only when none is given. The position is tagged again on every
	 * call, so a reused view carries its current position.
	 */
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		RowHolder holder;

		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(layoutID, viewGroup, false);
			holder = new RowHolder(view, viewIds);
			// Taken once from the first inflated complex view before any colour is set, so it
			// holds the layout's own colours and is shared by all rows.
			if (isComplex && defaultSecondLineColors == null) {
				defaultSecondLineColors = ((TextView) holder.getViews()[3]).getTextColors();
			}
			if (listener != null) {
				listener.onRowCreate(view, i, elements.get(i), holder.getViews());
			}
			// For example, the first inflation at position 0 sets 0 here, while a reused view
			// leaves the value unchanged.
			mLastSelectedPos=i;
			view.setTag(holder);
		} else {
			holder = (RowHolder) view.getTag();
		}
		view.setTag(layoutID, i);

		// -1 is RelativeLayout.TRUE. The rule is only ever added, so turning centring off later
		// leaves a view that already has it centred.
		if(alignCenter) {
			RelativeLayout.LayoutParams title = (RelativeLayout.LayoutParams) holder.getViews()[0].getLayoutParams();
			title.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
			holder.getViews()[0].setLayoutParams(title);
		}
		((TextView) holder.getViews()[0]).setText(elements.get(i).toString());
		if(isShowArrow) {
			((TextView) holder.getViews()[1]).setText("l");
			((CommonActivity)mContext).setTypefaceForIcon((TextView) holder.getViews()[1]);
			holder.getViews()[1].setVisibility(View.VISIBLE);
		}
		// setTextSize takes sp: 14 for the title and 11 for the second line.
		if (isComplex) {
			((TextView) holder.getViews()[0]).setTextSize(14);
			((TextView) holder.getViews()[3]).setTextSize(11);
			((TextView) holder.getViews()[3]).setText(complexElements.get(i).toString());
			// The match is case-sensitive and "Buy" is checked first, so text holding both words
			// is green, while "Sell Limit" is red. The default colours are restored otherwise, so
			// a reused view does not keep an old green or red.
			if (complexElements.get(i).toString().contains("Buy")) {
				((TextView) holder.getViews()[3]).setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen_dark));
			} else if (complexElements.get(i).toString().contains("Sell")) {
				((TextView) holder.getViews()[3]).setTextColor(ContextCompat.getColor(mContext, R.color.colorRed_dark));
			} else if (defaultSecondLineColors != null) {
				((TextView) holder.getViews()[3]).setTextColor(defaultSecondLineColors);
			}
		}
		// Runs last, so the listener can override anything set above.
		if (listener != null) {
			listener.populateFrom(view, i, elements.get(i), holder.getViews());
		}
		return view;
	}

	/**
	 * Open rows follow the same inflate-or-reuse pattern, with drop-down listener callbacks.
	 */
	@Override
	public View getDropDownView(int pos, View row, ViewGroup vg) {
		RowHolder holder;
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(layoutID, vg, false);
			holder = new RowHolder(row, viewIds);
			if (isComplex && defaultSecondLineColors == null) {
				defaultSecondLineColors = ((TextView) holder.getViews()[3]).getTextColors();
			}
			if (dropDownViewListener != null) {
				dropDownViewListener.onRowCreate(row, pos, elements.get(pos), holder.getViews());
			}
			row.setTag(holder);
		} else {
			holder = (RowHolder) row.getTag();
		}
		// Only in the simple layout is views[3] the root, so this paints the whole row background
		// by theme on tablets.
		if(PoemsMobileUtils.isTablet(mContext) && !isComplex){
			if(ThemeChanger.getsTheme(mContext)==Constants.THEME_LIGHT) {
				holder.getViews()[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color
						.colorBgLight));
			} else {
				holder.getViews()[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color
						.colorDgDark));
			}
		}

		row.setTag(layoutID, pos);

		if(alignCenter) {
			RelativeLayout.LayoutParams title = (RelativeLayout.LayoutParams) holder.getViews()[0].getLayoutParams();
			title.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
			holder.getViews()[0].setLayoutParams(title);
		}

		// In the dark theme the second line is always white, with no Buy or Sell colouring.
		if(ThemeChanger.getsTheme(getContext()) == Constants.THEME_DARK) {
			((TextView) holder.getViews()[0]).setText(elements.get(pos).toString());
			((TextView)holder.getViews()[0]).setTextColor(ContextCompat.getColor(mContext,com.brivibex.core.R.color
					.colorWhite));
			if(isComplex) {
				((TextView) holder.getViews()[3]).setText(complexElements.get(pos).toString());
				((TextView)holder.getViews()[3]).setTextColor(ContextCompat.getColor(mContext,com.brivibex.core.R.color
						.colorWhite));
			}
		} else {
			((TextView) holder.getViews()[0]).setText(elements.get(pos).toString());
			if (isComplex) {
				((TextView) holder.getViews()[3]).setText(complexElements.get(pos).toString());
				if (complexElements.get(pos).toString().contains("Buy")) {
					((TextView) holder.getViews()[3]).setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen_dark));
				} else if (complexElements.get(pos).toString().contains("Sell")) {
					((TextView) holder.getViews()[3]).setTextColor(ContextCompat.getColor(mContext, R.color.colorRed_dark));
				} else if (defaultSecondLineColors != null) {
					((TextView) holder.getViews()[3]).setTextColor(defaultSecondLineColors);
				}
			}
		}
		// The title colour is decided here for every row, after the theme branch above. The
		// selected row gets black (complex) or orange, plus a visible orange mark glyph; other
		// rows hide the mark and use the theme's secondary text colour.
		if(mLastSelectedPos==pos) {
			if(isComplex) {
				((TextView) holder.getViews()[0]).setTextColor(ContextCompat.getColor
						(mContext, R.color.colorBlack));
			} else {
				((TextView) holder.getViews()[0]).setTextColor(ContextCompat.getColor
						(mContext,com.brivibex.core.R.color.colorOrange));
			}
			((CommonActivity)mContext).setTypefaceForIcon((TextView) holder.getViews()[2]);
			((TextView) holder.getViews()[2]).setText("_");
			((TextView) holder.getViews()[2]).setTextColor(ContextCompat.getColor
					(mContext,com.brivibex.core.R.color.colorOrange));
			holder.getViews()[2].setVisibility(View.VISIBLE);
		} else{
			holder.getViews()[2].setVisibility(View.GONE);
			if(ThemeChanger.getsTheme(mContext)==Constants.THEME_DARK){
				((TextView) holder.getViews()[0]).setTextColor(ContextCompat.getColor
						(mContext, com.brivibex.core.R.color.textColorSecondaryWhite));
			}else {
				((TextView) holder.getViews()[0]).setTextColor(ContextCompat.getColor
						(mContext, com.brivibex.core.R.color.textColorSecondaryBlack));
			}
		}

		if (dropDownViewListener != null) {
			dropDownViewListener.populateFrom(row, pos, elements.get(pos), holder.getViews());
		}
		
		return row;
	}

	/**
	 * Both getCount and getItem read the elements field, so an index past its size throws
	 * IndexOutOfBoundsException.
	 */
	@Override
	public int getCount() {
		return elements.size();
	}

	@Override
	public T getItem(int position) {
		return elements.get(position);
	}

	public int getLayoutID() {
		return layoutID;
	}

	/**
	 * Returns the field itself, so changes to the result reach the adapter.
	 */
	public List<T> getElements() {
		return elements;
	}

	/**
	 * Only this field changes, and getCount and getItem follow it. The list given to the ArrayAdapter
	 * constructor stays as it was, and other ArrayAdapter methods such as getPosition still read it.
	 */
	public void setElements(List<T> elements) {
		this.elements = elements;
	}

	public void setTextInCenter(boolean checked) {
		alignCenter = checked;
	}

	public int getLastSelectedPos() {
		return mLastSelectedPos;
	}

	public void setLastSelectedPos(int mLastSelectedPos) {
		this.mLastSelectedPos = mLastSelectedPos;
	}
}
