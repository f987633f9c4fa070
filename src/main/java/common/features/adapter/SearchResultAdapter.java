/*
 * Builds search-result list adapters and keeps them for reuse: one for counter rows and one for
 * fund rows. On the first call, an overload creates the adapter on the given list, maps the
 * item_search text views and installs a row binder. Each later call clears that adapter, adds the
 * new list and notifies it, so the binder from the first call stays. Both counter overloads share
 * one field, so whichever runs first decides whether rows get a click handler.
 */
package common.features.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brivibex.phillip.R;
import com.brivibex.poems.rspsearch.FundList;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.searchcomponent.ISearchModelPresenter;
import common.utils.PoemsMobileUtils;

import java.util.List;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

public class SearchResultAdapter {

	/**
	 * Shared by both counter overloads. Once created it is only refilled, never replaced, and
	 * getSearchAdapter returns null until the first counter call.
	 */
	MSFCommonAdapter<CounterList> mSearchAdapter = null;
	MSFCommonAdapter<FundList> mRSPSearchAdapter = null;

	public MSFCommonAdapter createAdapter(final Context context, List<CounterList> searchData) {
		if (mSearchAdapter == null) {
			mSearchAdapter = new MSFCommonAdapter<>(context, searchData);
			// The id order fixes the views array the binder sees: views[0] is the name line,
			// views[1] the detail line and views[2] the product icon text.
			mSearchAdapter.setLayoutTextViews(R.layout.item_search, new int[]{R.id.tv_searchCounterName,
					R.id.tv_searchCounterDetail, R.id.tv_searchCounterFont});

			mSearchAdapter.setPopulationListener(new IMSFPopulationListener<CounterList>() {
				@Override
				public void populateFrom(View view, int pos, CounterList item, View[] views) {

					((TextView) views[1]).setVisibility(View.VISIBLE);
					// The product is compared ignoring case, so lowering it first changes nothing,
					// and a null product throws NullPointerException here. For example "fxmn"
					// takes the FX branch, where the title is the display symbol and the detail is
					// the name. The detail is made visible first because the NFX branch hides it,
					// and a view bound again after an NFX item would otherwise stay hidden.
					if (item.getProduct().equalsIgnoreCase("UT")) {

						setDelayIndicator(item, (TextView) views[0], item.getName());
						// The display symbol wins over the raw symbol; when both are null, the
						// detail keeps whatever text it already had.
						if (item.getSymbolDisplay() != null)
							((TextView) views[1]).setText(item.getSymbolDisplay());
						else if (item.getSymbol() != null)
							((TextView) views[1]).setText(item.getSymbol());
					} else if (item.getProduct().toLowerCase().equalsIgnoreCase("FX") ||
							item.getProduct().toLowerCase().equalsIgnoreCase("FXMN")) {
						setDelayIndicator(item, (TextView) views[0], item.getSymbolDisplay());
						((TextView) views[1]).setText(item.getName());
					} else if (item.getProduct().toLowerCase().equalsIgnoreCase("NFX")) {
						// INVISIBLE hides the detail text but keeps its space in the layout.
						setDelayIndicator(item, (TextView) views[0], item.getSymbol());
						((TextView) views[1]).setVisibility(View.INVISIBLE);
					} else {
						// Any other product: exchange display "X" and symbol display "ABC" give
						// "X: ABC", and a null part prints as "null" through string concatenation.
						setDelayIndicator(item, (TextView) views[0], item.getName());
						((TextView) views[1]).setText(item.getExchangeDisplay() + ": " + item.getSymbolDisplay());
					}
					((TextView) views[2]).setText(item.getProductIcon());
					PoemsMobileUtils.setProductIcon(context, item.getProduct(), item.getProductIcon(), (TextView) views[2]);
				}

				@Override
				public void onRowCreate(View row, int pos, CounterList item, View[] views) {
				}
			});
		} else {
			// The existing binder is kept, so the context captured on the first call is still the
			// one passed to setProductIcon.
			mSearchAdapter.clear();
			mSearchAdapter.addAll(searchData);
			mSearchAdapter.notifyDataSetChanged();
		}
		return mSearchAdapter;
	}

	public MSFCommonAdapter createAdapter(final Context context, List<FundList> searchData, boolean p) {
		if (mRSPSearchAdapter == null) {
			mRSPSearchAdapter = new MSFCommonAdapter<>(context, searchData);
			mRSPSearchAdapter.setLayoutTextViews(R.layout.item_search, new int[]{R.id.tv_searchCounterName,
					R.id.tv_searchCounterDetail, R.id.tv_searchCounterFont});

			mRSPSearchAdapter.setPopulationListener(new IMSFPopulationListener<FundList>() {
				@Override
				public void populateFrom(View view, int pos, FundList item, View[] views) {

					// As in the counter rows: the fund name over the symbol for UT, over
					// "exchange: symbol" for the others.
					((TextView) views[0]).setText(item.getFundNameDisplay());
					// Fund rows have no FX or NFX case, and non-UT funds show the raw exchange
					// rather than its display form.
					if (item.getProduct().equalsIgnoreCase("UT")) {

						if (item.getSymbolDisplay() != null)
							((TextView) views[1]).setText(item.getSymbolDisplay());
						else if (item.getSymbol() != null)
							((TextView) views[1]).setText(item.getSymbol());
					} else {
						((TextView) views[1]).setText(item.getExchange() + ": " + item.getSymbolDisplay());
					}
					((TextView) views[2]).setText(item.getProductIcon());
					PoemsMobileUtils.setProductIcon(context, item.getProduct(), item.getProductIcon(), (TextView) views[2]);
				}

				@Override
				public void onRowCreate(View row, int pos, FundList item, View[] views) {
				}
			});
		} else {
			mRSPSearchAdapter.clear();
			mRSPSearchAdapter.addAll(searchData);
			mRSPSearchAdapter.notifyDataSetChanged();
		}
		return mRSPSearchAdapter;
	}

	/**
	 * Adds an asterisk when the delay indicator is non-null and non-empty, so indicator "Y" with
	 * name "ABC" shows "*ABC". A string of spaces still counts as set.
	 */
	private void setDelayIndicator(CounterList item, TextView textView, String itemName) {
		if (item.getDelayIndicator() != null
				&& !"".equalsIgnoreCase(item.getDelayIndicator())) {
			textView.setText("*" + itemName);
		} else {
			textView.setText(itemName);
		}
	}

	/**
	 * The instance is kept, so a later createAdapter call refills it; the fund adapter is not
	 * touched.
	 */
	public void clearAdapter() {
		if (mSearchAdapter != null) {
			mSearchAdapter.clear();
			mSearchAdapter.notifyDataSetChanged();
		}
	}

	public MSFCommonAdapter<CounterList> getSearchAdapter() {

		return mSearchAdapter;
	}

	/**
	 * Click routing only takes effect if this is the first counter overload to run; otherwise the
	 * existing adapter is refilled with its old binder.
	 */
	public MSFCommonAdapter createAdapter(final Context context, List<CounterList> searchData, final ISearchModelPresenter presenter) {
		if (mSearchAdapter == null) {
			mSearchAdapter = new MSFCommonAdapter<>(context, searchData);
			mSearchAdapter.setLayoutTextViews(R.layout.item_search, new int[]{R.id.tv_searchCounterName,
					R.id.tv_searchCounterDetail, R.id.tv_searchCounterFont});

			mSearchAdapter.setPopulationListener(new IMSFPopulationListener<CounterList>() {
				@Override
				public void populateFrom(View view, final int pos, CounterList item, View[] views) {
					((TextView) views[1]).setVisibility(View.VISIBLE);

					// UT rows here set the display symbol without falling back to the raw symbol.
					if (item.getProduct().equalsIgnoreCase("UT")) {

						setDelayIndicator(item, (TextView) views[0], item.getName());
						((TextView) views[1]).setText(item.getSymbolDisplay());
					} else if (item.getProduct().toLowerCase().equalsIgnoreCase("FX") ||
							item.getProduct().toLowerCase().equalsIgnoreCase("FXMN")) {
						setDelayIndicator(item, (TextView) views[0], item.getSymbolDisplay());
						((TextView) views[1]).setText(item.getName());
					} else if (item.getProduct().toLowerCase().equalsIgnoreCase("NFX")) {
						setDelayIndicator(item, (TextView) views[0], item.getSymbol());
						((TextView) views[1]).setVisibility(View.INVISIBLE);
					} else {
						setDelayIndicator(item, (TextView) views[0], item.getName());
						((TextView) views[1]).setText(item.getExchangeDisplay() + ": " + item.getSymbolDisplay());
					}
					((TextView) views[2]).setText(item.getProductIcon());
					PoemsMobileUtils.setProductIcon(context, item.getProduct(), item.getProductIcon(), (TextView) views[2]);

					// Set on each bind, replacing the previous listener, so the captured position
					// is the one the row was last bound at.
					view.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// With a null presenter, clicks do nothing.
							if (presenter != null)
								presenter.onClick(view, pos);
						}
					});
				}

				@Override
				public void onRowCreate(View row, int pos, CounterList item, View[] views) {
				}
			});
		} else {
			mSearchAdapter.clear();
			mSearchAdapter.addAll(searchData);
			mSearchAdapter.notifyDataSetChanged();
		}
		return mSearchAdapter;
	}
}
