/*
 * Drives an edit screen for a list of investment counters. It parses a JSON list of CounterList
 * entries, shows the active rows through a list adapter, and keeps deleted rows aside. A running
 * total of buy amounts is pushed to the view presenter. Row edits, removals and radio taps write
 * straight into the adapter's item list, which later queries read back. initAdapterFromJSON must
 * run before the methods that read mInvestGridAdapter without a null check.
 * sendGetSettingSBPRequest replaces the default minimum of 100 when a response arrives.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction.editsbpinvest;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brivibex.phillip.R;
import com.brivibex.poems.sbpsearch.CounterList;
import com.brivibex.poems.sbpsetting.SBPSettingRequest;
import com.brivibex.poems.sbpsetting.SBPSettingResponse;

import common.features.base.BaseModel;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import network.ResponseCallBack;

import requests.rsp.sbp.SearchSBPImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.AutoFormatEditText;
import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;
import common.ui.MSFDialog;

import utils.AppCache;
import utils.Constants;
import utils.PoemsUtils;

public class EditSBPFragmentModel extends BaseModel implements IEditSBPModelPresenter {

	private Context mContext;
	private IEditSBPViewPresenter viewPresenter;
	/**
	 * Holds the counter ID found by the last selection scan; both scan methods reset it to an
	 * empty string before looping.
	 */
	String counterIDUserSelected = "";
	/**
	 * Minimum buy amount each row must reach in validateBuyAmountMinValue; starts at 100 and is
	 * overwritten by the server's minimum amount.
	 */
	double buyAmountDefaultValue = 100;
	MSFCommonAdapter mInvestGridAdapter = null;
	/**
	 * Rows flagged as deleted, whether from the parsed JSON or removed by the user; recreated on
	 * each non-empty parse and null before the first one.
	 */
	private List<CounterList> deletedResultSearch;

	public EditSBPFragmentModel(IEditSBPViewPresenter viewPresenter, Context context) {
		
		this.mContext = context;
		this.viewPresenter = viewPresenter;
		
	}


	@Override
	public void initAdapterFromJSON(String totalToString) {
		Gson gson = new Gson();
		// Null or empty input leaves the adapter, the deleted list and the total untouched.
		if (totalToString != null && !totalToString.isEmpty()) {

			Type listType = new TypeToken<ArrayList<CounterList>>() {
			}.getType();
			deletedResultSearch = new ArrayList<>();
			List<CounterList> counterList = gson.fromJson(totalToString, listType);
			List<CounterList> resultSearch = new ArrayList<>();
			double totalValue = 0;
			for( CounterList entity : counterList){
				if(!entity.getIsDelete()){
					// Both branches leave a row selected only when the presenter's preferred
					// counter ID is non-empty and matches the row's counter ID ignoring case;
					// every other row is cleared.
					if(viewPresenter.getSBPTypeFromSearch()){
						entity.setIsSelected(false);
						if(!viewPresenter.getPrefferedCounterUserSelected().isEmpty()){
							if(viewPresenter.getPrefferedCounterUserSelected().equalsIgnoreCase(entity.getCounterID())){
								entity.setIsSelected(true);
							}
						}

					}else{
						if(!viewPresenter.getPrefferedCounterUserSelected().isEmpty()){
							entity.setIsSelected(false);
							if(viewPresenter.getPrefferedCounterUserSelected().equalsIgnoreCase(entity.getCounterID())){
								entity.setIsSelected(true);
							}
						}else{
							entity.setIsSelected(false);
						}

					}
					// A null or empty buy amount counts as 0, so amounts "150", "" and "50.5"
					// total 200.5; a non-numeric string makes Double.valueOf throw
					// NumberFormatException.
					double totalEntityBuyAmount = entity.getBuyAmount() != null && !entity.getBuyAmount().isEmpty() ? Double.valueOf(entity.getBuyAmount()) : 0;
					totalValue += totalEntityBuyAmount;

					resultSearch.add(entity);
				}else{
					deletedResultSearch.add(entity);
				}
			}
			// Only non-deleted rows reach the adapter; deleted ones stay in deletedResultSearch.
			counterList = resultSearch;
			initAdapter(counterList);
			viewPresenter.setTotalBottom(PoemsMobileUtils.thousandSeparator(String.valueOf(totalValue)));
		}
	}

	private void initAdapter(List<CounterList> counterLists) {

		// The order of these IDs fixes the indexes used in populateFrom: 0 name, 1 preferred
		// radio, 2 buy amount, 3 row container, 4 remove button, 5 current amount, 6
		// preferred-counter container.
		int[] RESID_VIEW_BINDING = new int[]{R.id.tvCounterName, R.id.rdoPreferred, R.id.edtBuyValue, R.id.lnContainer, R.id.btnRemoveItem, R.id.tvCurrAmount, R.id.lnPrefferedCounter};
		mInvestGridAdapter = new MSFCommonAdapter<>(mContext, counterLists);
		mInvestGridAdapter.setLayoutTextViews(R.layout.edit_invest_list_item, RESID_VIEW_BINDING);
		mInvestGridAdapter.setPopulationListener(new IMSFPopulationListener<CounterList>() {
			@Override
			public void onRowCreate(View view, final int pos, final CounterList data,
									final View[] views) {
			}

			@Override
			public void populateFrom(View view, final int pos, final CounterList data, final View[] views) {
				// The position is stored as a tag so the delayed text watcher can look up which
				// item to update.
				views[2].setTag(pos);
				((TextView) views[0]).setText(data.getCompanyName());
				((AppCompatRadioButton) views[1]).setChecked(data.getIsSelected());
				views[2].setVisibility(View.VISIBLE);
				if(data.getBuyAmount() != null && !data.getBuyAmount().isEmpty())
				((AutoFormatEditText) views[2]).setText(PoemsMobileUtils.thousandSeparatorWithTrailingZero(data.getBuyAmount()));
				else
				((AutoFormatEditText) views[2]).setText("");

				//Set for filter
				setDecimalFilters((AutoFormatEditText) views[2]);
				// Outside search mode the current amount column shows the original net amount,
				// with null or empty shown as "0"; on tablets its container is then left-aligned.
				if (!viewPresenter.getSBPTypeFromSearch()) {
					((TextView) views[5]).setVisibility(View.VISIBLE);
					if (data.getOrignetamt() != null) {
						((TextView) views[5]).setText(data.getOrignetamt().isEmpty() ? "0"
								: PoemsMobileUtils.thousandSeparatorWithTrailingZero(data.getOrignetamt()));
					} else {
						((TextView) views[5]).setText("0");
					}
					if (PoemsMobileUtils.isTablet(mContext)) {
						if(views[5].getVisibility() == View.VISIBLE){
							((LinearLayout)views[6]).setGravity(Gravity.LEFT);
						}
					}
				}
				((AutoFormatEditText) views[2]).addNumericValueChangedListener(
						new AutoFormatEditText.AutoFormatEditTextWatcher() {
							@Override
							public void onChanged(final String newValue) {

								// The typed value is applied 300 ms later and only while the field
								// still has focus, so text set on an unfocused row during binding
								// is not written back.
								views[2].postDelayed(new Runnable() {
									@Override
									public void run() {
										if(views[2].hasFocus()){
											Integer positionSelected = (Integer)views[2].getTag();
											List<CounterList> counterListsdata = mInvestGridAdapter.getItems();
											String amountText = newValue;
											// Thousands separators are stripped before storing, so
											// "1,250.00" becomes "1250.00"; an empty field is
											// stored as "0".
											if(amountText.contains(",")){
												amountText = amountText.replace(",", "");
											}
											counterListsdata.get(positionSelected).setBuyAmount(amountText.isEmpty() ?  "0" : amountText);
											getValueFromEditText();
										}
									}
								}, 300);


							}

							@Override
							public void onCleared() {

							}
						});

				views[4].setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(final View v) {
						// Removal marks the row deleted, moves it to deletedResultSearch, redraws
						// the list and recomputes the total.
						data.setIsDelete(true);
						deletedResultSearch.add(data);
						counterLists.remove(pos);
						mInvestGridAdapter.notifyDataSetChanged();
						getValueFromEditText();
					}
				});
				((AppCompatRadioButton) views[1]).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(final View v) {
						List<CounterList> counterListsdata = mInvestGridAdapter.getItems();
						// Makes the radios act as a single choice across all rows: the tapped
						// position is selected, every other item is cleared, then the list is
						// redrawn.
						for (int i = 0; i < counterListsdata.size(); i++) {
							if (pos == i) {
								((RadioButton) views[1]).setChecked(true);
								counterListsdata.get(i).setIsSelected(true);
							} else {
								counterListsdata.get(i).setIsSelected(false);
							}

						}
						mInvestGridAdapter.notifyDataSetChanged();
					}
				});

				// Alternating row backgrounds: on tablets even rows get the theme color and odd
				// rows divider gray, while on phones odd rows get the theme color and even rows
				// divider gray.
				if(PoemsMobileUtils.isTablet(mContext)){
					if(pos % 2 == 0){
						if(ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK){
							views[3].setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorBlack));
						}else{
							views[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
						}
					}else{
						views[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.gray_divider));
					}
				}else{
					if(pos % 2 != 0){
						if(ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK){
							views[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorGray_dark));
						}else{
							views[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorBgLight));
						}
					}else{
						views[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.gray_divider));
					}
				}

				// The remove button is hidden when only one row is left, so removal through it
				// cannot empty the list.
				if(mInvestGridAdapter.getItems().size() > 1){
					views[4].setVisibility(View.VISIBLE);
				}
				else{
					views[4].setVisibility(View.GONE);
				}

			}
		});
		// Hands the built adapter to the view presenter to attach.
		viewPresenter.initViewFromRequest(mInvestGridAdapter);
	}

	/**
	 * Does nothing for a null field.
	 */
	public void hideKeyBoard(EditText editText){
		if (editText != null) {
			InputMethodManager imr = (InputMethodManager) mContext
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imr.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}


	@Override
	public void getValueFromEditText() {
		List<CounterList> counterLists = mInvestGridAdapter.getItems();
		double totalValue = 0;
		for (int i = 0; i < counterLists.size(); i++) {
			totalValue += Double.valueOf(counterLists.get(i).getBuyAmount() == null || counterLists.get(i).getBuyAmount().isEmpty() ? "0" : counterLists.get(i).getBuyAmount());
		}
		viewPresenter.setTotalBottom(PoemsMobileUtils.thousandSeparator(String.valueOf(totalValue)));
	}

	private void setDecimalFilters(AutoFormatEditText... editTexts) {
		for (final AutoFormatEditText editText : editTexts) {
			// Every field gets the same precision and scale from applyFilter(13, 2).
			PoemsUtils.FilterOption filterOption = PoemsUtils.applyFilter(13, 2);
			editText.precision = filterOption.precision;
			editText.scale = filterOption.scale;
		}
	}

	@Override
	public boolean isUserSelectAnyPrefferedCounter() {
		counterIDUserSelected = "";
		boolean userSelectedValue = false;
		List<CounterList> counterLists = mInvestGridAdapter.getItems();
		for (int i = 0; i < counterLists.size(); i++) {
			if (counterLists.get(i).getIsSelected()) {
				userSelectedValue = true;
				counterIDUserSelected = counterLists.get(i).getCounterID();
			}

		}
		return userSelectedValue;
	}


	@Override
	public String getCounterIDUserSelected() {
		counterIDUserSelected = "";
		List<CounterList> counterLists = mInvestGridAdapter.getItems();
		for (int i = 0; i < counterLists.size(); i++) {
			if (counterLists.get(i).getIsSelected()) {
				counterIDUserSelected = counterLists.get(i).getCounterID();
			}
		}
		return counterIDUserSelected;
	}

	@Override
	public boolean validateBuyAmountMinValue() {
		boolean validationValue = false;
		List<CounterList> counterLists = mInvestGridAdapter.getItems();
		int numberCounter = 1;
		StringBuilder validationBuilder = new StringBuilder();
		for (final CounterList item : counterLists) {
			double currentValue = Double.valueOf(item.getBuyAmount() == null || item.getBuyAmount().isEmpty() ? "0" : item.getBuyAmount());
			if (currentValue < buyAmountDefaultValue) {
				validationBuilder.append(numberCounter).append(". ").append(item.getCompanyName()).append("\n");
				numberCounter++;
			}
		}
		if (validationBuilder.toString().trim().isEmpty()) {
			validationValue = true;
		} else {
			MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE),
					mContext.getResources().getString(com.brivibex.core.R.string.BUY_AMOUNT_VALIDATION) + validationBuilder.toString());
		}
		return validationValue;
	}

	@Override
	public void sendGetSettingSBPRequest() {
		viewPresenter.showProgress();
		SBPSettingRequest sbpSettingRequest = new SBPSettingRequest();
		sbpSettingRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
		sbpSettingRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));

		SearchSBPImpl searchSBPImpl = new SearchSBPImpl();
		searchSBPImpl.sendGetSettingSBPRequest(sbpSettingRequest, new ResponseCallBack<SBPSettingResponse>(mContext) {
			@Override
			protected void onResponse(final SBPSettingResponse responseObject) {
				if (viewPresenter.isFragmentAvailable()) {
					viewPresenter.hideProgress();
					if (responseObject != null) {
						// A non-null response replaces the minimum buy amount used by
						// validateBuyAmountMinValue.
						buyAmountDefaultValue = Double.valueOf(responseObject.getMinAmount());
					}
				}
			}

			@Override
			protected boolean onResponse(final int responseCode, final String responseMessage, final Call<SBPSettingResponse> call, final Response<SBPSettingResponse> response) {
				if (viewPresenter.isFragmentAvailable()) {
					viewPresenter.hideProgress();
				}
				return false;
			}

			@Override
			protected boolean onError(final Call<SBPSettingResponse> call, final String errorMessage) {
				if (viewPresenter.isFragmentAvailable()) {
					viewPresenter.hideProgress();
				}
				return false;
			}
		});
	}

	@Override
	public boolean isCounterEmpty() {
		boolean counterEmpty = false;
		if (mInvestGridAdapter != null) {
			counterEmpty = mInvestGridAdapter.getItems().size() == 0;
		}
		return counterEmpty;
	}

	@Override
	public List<CounterList> getCounterLists() {
		List<CounterList> counters = new ArrayList<>();
		if (mInvestGridAdapter != null) {
			counters.addAll(mInvestGridAdapter.getItems());
		}
		if (deletedResultSearch != null) {
			for (CounterList counter : deletedResultSearch) {
				counters.add(counter);
			}
		}
		return counters;
	}

	@Override
	public void saveDeleteCounterToPreference() {

		if(deletedResultSearch != null){
			Gson gson = new Gson();
			String deletedCounterSearch = gson.toJson(deletedResultSearch);
			AppCache.getInstance(mContext).put("SBP_EDIT_SEARCH", deletedCounterSearch);

		}
	}
}
