/*
 * Backs a list of editable savings-plan rows. Each row shows a fund name, an amount editor,
 * fund-source and frequency spinners, and a minimum amount and sales charge worked out from the
 * row's RSPSavingInfoResponse. Only the row at selectedPosition can be drawn expanded. Expanding a
 * row whose fund info lacks fund sources or a minimum initial amount asks the presenter for it,
 * and updateSavingInfo stores a fetched response and rebuilds that row's ValidateEntryInfo. All
 * listeners are shared across rows and write user edits straight back into mRspList, so that list
 * is the state every method reads and changes.
 */
package common.features.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import com.brivibex.phillip.R;
import com.brivibex.poems.rspsavinginfo.FundSavingPlan;
import com.brivibex.poems.rspsavinginfo.RSPSavingInfoResponse;
import com.brivibex.poems.rspsavinginfo.RspFundInfo;

import common.features.commonviews.CommonActivity;
import common.features.regularsavingsplan.utrsp.IUTRSPAmendModelPresenter;
import common.features.regularsavingsplan.utrsp.UTRSPAmendModelData;
import common.features.regularsavingsplan.utrsp.UTRSPUtil;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.List;

import requests.rsp.utrsp.ValidateEntryInfo;

import ui.AutoFormatEditText;
import ui.MSFCommonAdapter;

import utils.MSFLog;
import utils.PoemsUtils;

public class RSPFundListAdapter extends MSFCommonAdapter {

    /**
     * Holds the rows for this adapter. Rows are changed in place and removed here, and the Integer
     * tags set in getView are indexes into this list.
     */
    private List<UTRSPAmendModelData> mRspList;
    private Context mContext;
    private IUTRSPAmendModelPresenter mModelPresenter;
    /**
     * Index of the one row allowed to show its details. It starts at 0 and is moved by
     * selectPosition and removeAt.
     */
    private int selectedPosition;

    public List<UTRSPAmendModelData> getmRspList() {
        return mRspList;
    }

    /**
     * Only swaps the field and does not call notifyDataSetChanged, so the caller must refresh the
     * list to show the new rows.
     */
    public void setmRspList(List<UTRSPAmendModelData> rspList) {
        this.mRspList = rspList;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The field is assigned before selectPosition runs, so selectPosition sees the same index as
     * already selected and toggles that row. For example, with row 2 expanded,
     * setSelectedPosition(2) collapses it, and with row 2 collapsed it expands it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        selectPosition(selectedPosition);
    }


    /**
     * The raw rspList is used as a list of UTRSPAmendModelData everywhere below, so it must hold
     * only that type.
     */
    public RSPFundListAdapter(Context context, List rspList, IUTRSPAmendModelPresenter modelPresenter) {
        super(context, rspList);

        this.mContext = context;
        this.mRspList = rspList;
        this.mModelPresenter = modelPresenter;

        this.selectedPosition = 0;

        this.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
            }
        });

    }

    /**
     * Returns the live list, not a copy, so removals and edits made by this adapter show up in it.
     */
    @Override
    public List getItems() {
        return this.mRspList;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        final ViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.rsp_fund_layout, parent, false);
            holder = new ViewHolder(view);
            holder.index = position;
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Set on every bind, because a recycled view may last have shown another position, and the
        // spinner listeners use this value to find their row.
        holder.index = position;

        UTRSPAmendModelData rspData = mRspList.get(position);
        RSPSavingInfoResponse savingResponse = rspData.getRspSavingInfo();
        ValidateEntryInfo data = rspData.getRspValidateEntry();

        holder.tvFundName.setText(data.getFundName());
        // The tag lets the presenter's shared fund-search listener tell which row was tapped.
        holder.tvFundName.setTag(Integer.valueOf(position));
        holder.tvFundName.setOnClickListener(mModelPresenter.getFundSearchListener());

        // The cast requires mContext to be a CommonActivity. Any other Context throws a
        // ClassCastException here.
        holder.tvFundInfoArrow.setText("7");
        ((CommonActivity) mContext).setTypefaceForIcon(holder.tvFundInfoArrow);
        holder.tvFundInfoArrow.setTag(Integer.valueOf(position));
        holder.tvFundInfoArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onExpandClickListener(view,holder);
            }
        });

        holder.tvFundInfoRemove.setText("]");
        ((CommonActivity) mContext).setTypefaceForIcon(holder.tvFundInfoRemove);
        holder.tvFundInfoRemove.setTag(Integer.valueOf(position));
        holder.tvFundInfoRemove.setOnClickListener(onRemoveClickListener);

        // With one row left, removal is disabled. removeAt also refuses in that case and shows a
        // dialog instead.
        if (mRspList.size() <= 1) {
            holder.tvFundInfoRemove.setEnabled(false);
        } else {
            holder.tvFundInfoRemove.setEnabled(true);
        }

        // The amount stays null when data or its amount is null. An empty amount or "0" is shown
        // as "0.00", the placeholder that touchActionListener clears on touch. For example, a
        // stored "0" is displayed as "0.00".
        String amount = null;

        if (data != null && data.getAmount() != null) {
            if (!data.getAmount().isEmpty() && !"0".equalsIgnoreCase(data.getAmount())) {
                amount = data.getAmount();
            } else {
                amount = "0.00";
            }
        }

        holder.etInvestmentAmt.setText(amount);
        holder.etInvestmentAmt.setTag(Integer.valueOf(position));
        holder.etInvestmentAmt.setOnEditorActionListener(editorActionListener);
        holder.etInvestmentAmt.setOnTouchListener(touchActionListener);
        holder.etInvestmentAmt.setOnFocusChangeListener(invAmtChangeListener);

        // Tapping the row body takes focus from the amount field, which makes invAmtChangeListener
        // store the typed value.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.etInvestmentAmt.clearFocus();
            }
        });
        // Precision and scale are reapplied on every bind, so a recycled editor always gets the
        // current filter.
        setDecimalFilters(holder.etInvestmentAmt);

        // Without fund info, every detail label gets a placeholder in the else branch below.
        if (savingResponse != null && savingResponse.getRspFundInfo() != null) {
            String fundCurrency = savingResponse.getRspFundInfo().getFundCurrency();
            String paymentCurrency = savingResponse.getRspFundInfo().getInvestmentCurrency();
            holder.tvRSPCurrency.setText(paymentCurrency);

            // The minimum depends on the row's current fund source and frequency. An empty result
            // from getMinRSPAmount shows "-".
            String minRSPAmount = getMinRSPAmount(position);
            if (minRSPAmount != null && !minRSPAmount.isEmpty()) {
                String truncatedInvAmt = PoemsUtils.thousandSeparatorWithTrailingZero(minRSPAmount);
                holder.tvMinRSPInvAmt.setText(String.format("%s %s", fundCurrency, truncatedInvAmt));
            } else {
                holder.tvMinRSPInvAmt.setText("-");
            }

            String salesCharge = getSalesCharge(position);
            holder.tvRSPSalesCharge.setText(String.format("%s%s", salesCharge, "%"));

            // The label is "Yes" only when IniInvNeed is 1. Any other value, or a missing plan,
            // shows "No".
            String minInvAmtRequired = "No";
            if (savingResponse.getRspFundInfo().getFundSavingPlan() != null && savingResponse.getRspFundInfo().getFundSavingPlan().getIniInvNeed() != null) {
                minInvAmtRequired = savingResponse.getRspFundInfo().getFundSavingPlan().getIniInvNeed().intValue() == 1 ? "Yes" : "No";
            }

            holder.tvMinInvAmtRequired.setText(minInvAmtRequired);

            if (savingResponse.getRspFundInfo().getMinIniInvAmt() != null && !savingResponse.getRspFundInfo().getMinIniInvAmt().isEmpty()) {
                String minInvAmt = savingResponse.getRspFundInfo().getMinIniInvAmt();
                holder.tvMinLumpsumAmt.setText(fundCurrency + " " + minInvAmt);

            } else {
                holder.tvMinLumpsumAmt.setText("-");
            }

        } else {
            holder.tvMinInvAmtRequired.setText("No");
            holder.tvMinLumpsumAmt.setText("-");
            holder.tvRSPSalesCharge.setText("-");
            holder.tvMinRSPInvAmt.setText("-");
        }

        // Both spinners are built only when the fund info has a fund-sources list. A row without
        // one keeps whatever adapter its recycled view last had.
        RspFundInfo multiBuyInfo = savingResponse != null ? savingResponse.getRspFundInfo() : null;
        if (multiBuyInfo != null && multiBuyInfo.getFundSources() != null) {
            // The spinner shows the display texts, while the entry stores codes. Each text is
            // converted with convertToFundSrcCode to find the stored code's position.
            List<String> items = new ArrayList<>();
            for (int i = 0; i < multiBuyInfo.getFundSources().size(); i++) {
                items.add(multiBuyInfo.getFundSources().get(i).getText());
            }

            // The listener reads the holder from this tag to find the row index and the labels to
            // update.
            holder.spFundSource.setTag(holder);
            holder.spFundSource.setAdapter(createSpinnerAdapter(items, false));
            holder.spFundSource.removeCallbacks(null);
            holder.spFundSource.setOnItemSelectedListener(spinnerListenerFundSource);

            // Picks the first item whose code matches the stored code, ignoring case. With no
            // match, the spinner keeps its default first item.
            if (data.getFundSource() != null) {
                for (int i = 0; i < items.size(); i++) {
                    String itemValue = UTRSPUtil.convertToFundSrcCode(items.get(i));
                    if (data.getFundSource().equalsIgnoreCase(itemValue)) {
                        holder.spFundSource.setSelection(i);
                        break;
                    }
                }
            }
        }

        if (multiBuyInfo != null && multiBuyInfo.getFundSources() != null) {
            List<String> items = new ArrayList<>();
            // The list is fixed: index 0 is the monthly text and index 1 the quarterly text.
            // convertToFrequencyCode maps each text to the code stored in the entry.
            items.add(mContext.getResources().getString(com.brivibex.core.R.string.UT_RSP_FREQUENCY_MONTHLY));
            items.add(mContext.getResources().getString(com.brivibex.core.R.string.UT_RSP_FREQUENCY_QUARTERLY));

            holder.spFrequency.setTag(holder);
            holder.spFrequency.setAdapter(createSpinnerAdapter(items, false));
            holder.spFrequency.removeCallbacks(null);
            holder.spFrequency.setOnItemSelectedListener(spinnerListenerFrequency);

            if (data.getFrequency() != null) {
                for (int i = 0; i < items.size(); i++) {
                    String itemValue = UTRSPUtil.convertToFrequencyCode(items.get(i));
                    if (data.getFrequency().equalsIgnoreCase(itemValue)) {
                        holder.spFrequency.setSelection(i);
                        break;
                    }
                }
            }
        }

        // A row other than the selected one is always drawn collapsed, even if its own flag is
        // still true.
        if (position == selectedPosition) {
            if (mRspList.get(position).isExpanded()) {
                holder.tvFundInfoArrow.setText("8");
                holder.prlRspFund.setVisibility(View.VISIBLE);
            } else {
                holder.tvFundInfoArrow.setText("7");
                holder.prlRspFund.setVisibility(View.GONE);
            }
        } else {
            holder.tvFundInfoArrow.setText("7");
            holder.prlRspFund.setVisibility(View.GONE);
        }

        return view;
    }


    /**
     * The tag is the position set in getView. It is current for the last bind, and removeAt uses
     * it directly as a list index.
     */
    View.OnClickListener onRemoveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final TextView tvInfoArrow = (TextView) view;
            final int position = (int) tvInfoArrow.getTag();
            removeAt(position);
        }
    };

    /**
     * Deletes the row and keeps selectedPosition on the same logical row. For example, with rows 0
     * to 3 and row 3 selected, removing row 1 makes row 2 (the old row 3) selected. Refuses with a
     * dialog when one row or fewer remains.
     */
    private void removeAt(int position) {
        if (mRspList.size() > 1) {
            this.mRspList.remove(position);

            // A removed selected row moves the selection to the first row, and removing a row
            // above the selection shifts the selection up by one so it stays on the same row.
            if (position == selectedPosition) {
                selectedPosition = 0;
            } else if (position < selectedPosition) {
                selectedPosition--;
            }

            // Redraws all rows so that tags, holder indexes and the remove button's enabled state
            // match the shortened list.
            this.notifyDataSetChanged();

        } else {
            MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE),
                    mContext.getResources().getString(com.brivibex.core.R.string.UT_RSP_REMOVE_MUSTHAVEONE));
        }
    }

    View.OnClickListener onExpandClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final TextView tvInfoArrow = (TextView) view;
            final int position = (int) tvInfoArrow.getTag();
            selectPosition(position);

        }

    };

    /**
     * Clears the amount field's focus first, so its focus listener schedules saving the typed
     * amount before the row is toggled and redrawn.
     */
    void onExpandClickListener(View view, ViewHolder holder) {
        final int position = (int) ((TextView) view).getTag();
        holder.etInvestmentAmt.clearFocus();
        selectPosition(position);
    }

    private void selectPosition(int position) {
        // The flag is read before the selection moves, so selecting an expanded row collapses it
        // and selecting a collapsed row expands it. A row that is not the selected one is drawn
        // collapsed, so it counts as collapsed whatever its own flag says.
        boolean isExpanded = position == selectedPosition && mRspList.get(position).isExpanded();
        selectedPosition = position;

        toggleExpand(position, isExpanded);
    }

    /**
     * Expanding uses the cached fund info when it has a non-empty fund-sources list and a minimum
     * initial amount, and redraws at once. Otherwise it marks the row expanded and asks the
     * presenter to fetch info by the response's counter ID, with no redraw here. The row then
     * stays drawn collapsed until the list is refreshed, for example by updateSavingInfo.
     * Collapsing only clears the flag and redraws.
     */
    private void toggleExpand(int position, boolean isExpanded) {
        if (!isExpanded) {
            RSPSavingInfoResponse savingResponse = mRspList.get(position).getRspSavingInfo();

            // The fund-sources check also protects createValidateEntryInfo, which reads the first
            // fund source when the response gives none.
            if (savingResponse.getRspFundInfo() != null && savingResponse.getRspFundInfo().getFundSources() != null
                    && savingResponse.getRspFundInfo().getFundSources().size() != 0
                    && savingResponse.getRspFundInfo().getMinIniInvAmt() != null) {
                mRspList.get(position).setExpanded(true);
                notifyDataSetChanged();

            } else {

                mRspList.get(position).setExpanded(true);
                this.mModelPresenter.sendRSPInfoRequest(position, savingResponse.getCounterID(), false);
            }
        } else {

            mRspList.get(position).setExpanded(false);
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the chosen fund-source code in the row's entry. It then recomputes that row's minimum
     * amount and sales charge and writes them straight into the holder's labels, without redrawing
     * the list.
     */
    AdapterView.OnItemSelectedListener spinnerListenerFundSource = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int selectedItemPosition, long id) {
            Spinner spinner = (Spinner) parent;
            ViewHolder holder = (ViewHolder) spinner.getTag();
            String selectedSrc = (String) spinner.getSelectedItem();

            // The spinner already shows the item (selecting it again here looped without end).
            String itemCode = UTRSPUtil.convertToFundSrcCode(selectedSrc);

            int index = holder.index;

            // The entry is changed in place and written back to the same index, so getView and the
            // lookups below see the new code.
            UTRSPAmendModelData savingData = mRspList.get(index);
            ValidateEntryInfo data = savingData.getRspValidateEntry();
            data.setFundSource(itemCode);
            savingData.setRspValidateEntry(data);
            mRspList.set(index, savingData);

            // This spinner is only given an adapter when the row's fund info exists, so the
            // listener runs only for rows that have it.
            String fundCurrency = savingData.getRspSavingInfo().getRspFundInfo().getFundCurrency();

            String minRSPAmt = getMinRSPAmount(index);

            if (minRSPAmt != null && !minRSPAmt.isEmpty()) {
                String truncatedInvAmt = PoemsUtils.thousandSeparatorWithTrailingZero(minRSPAmt);
                holder.tvMinRSPInvAmt.setText(String.format("%s %s", fundCurrency, truncatedInvAmt));
            } else {
                holder.tvMinRSPInvAmt.setText("-");
            }

            String salesCharge = String.valueOf(getSalesCharge(index));

            if (salesCharge != null) {
                holder.tvRSPSalesCharge.setText(salesCharge + "%");
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Works like the fund-source listener, but stores the frequency code, so the minimum amount
     * and sales charge switch between their monthly and quarterly values.
     */
    AdapterView.OnItemSelectedListener spinnerListenerFrequency = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int selectedItemPosition, long id) {

            Spinner spinner = (Spinner) parent;
            ViewHolder holder = (ViewHolder) spinner.getTag();
            int index = holder.index;
            String selectedItem = (String) spinner.getSelectedItem();

            // The spinner already shows the item (selecting it again here looped without end).
            String itemCode = UTRSPUtil.convertToFrequencyCode(selectedItem);

            UTRSPAmendModelData savingData = mRspList.get(index);
            ValidateEntryInfo data = savingData.getRspValidateEntry();
            data.setFrequency(itemCode);
            savingData.setRspValidateEntry(data);
            mRspList.set(index, savingData);

            // As with fund source, the spinner only exists for rows whose fund info was present
            // when bound.
            String fundCurrency = savingData.getRspSavingInfo().getRspFundInfo().getFundCurrency();

            String minRSPAmt = getMinRSPAmount(index);

            if (minRSPAmt != null && !minRSPAmt.isEmpty()) {
                String truncatedInvAmt = PoemsUtils.thousandSeparatorWithTrailingZero(minRSPAmt);
                holder.tvMinRSPInvAmt.setText(String.format("%s %s", fundCurrency, truncatedInvAmt));
            } else {
                holder.tvMinRSPInvAmt.setText("-");
            }

            String salesCharge = String.valueOf(getSalesCharge(index));

            if (salesCharge != null) {
                holder.tvRSPSalesCharge.setText(salesCharge + "%");
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Runs on focus loss. The field's value is parsed as a double, and text that is not a number
     * is logged, leaving the stored amount unchanged. The write happens 300 ms later and is
     * skipped if the position is no longer inside the list, since a removal may have happened in
     * between. The amount is stored as String.valueOf of the Double, so an entry of 1500 is saved
     * as "1500.0".
     */
    View.OnFocusChangeListener invAmtChangeListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!v.hasFocus()) {
                try {
                    AutoFormatEditText etxtInvestmentAmt = (AutoFormatEditText) v;
                    final int position = (int) v.getTag();
                    // Parsed now rather than inside the Runnable, so the value is captured before
                    // the view can be rebound to another row.
                    final Double input = Double.parseDouble(etxtInvestmentAmt.getValue());

                    etxtInvestmentAmt.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (position < mRspList.size()) {

                                UTRSPAmendModelData savingData = mRspList.get(position);
                                ValidateEntryInfo data = savingData.getRspValidateEntry();

                                data.setAmount(String.valueOf(input));
                                savingData.setRspValidateEntry(data);
                                mRspList.set(position, savingData);
                            }
                        }
                    }, 300);
                } catch (NumberFormatException e) {
                    MSFLog.error(Log.getStackTraceString(e));
                }
            }
        }
    };

    /**
     * The Done key clears focus, which triggers invAmtChangeListener to save the amount, and then
     * hides the keyboard. Returning true consumes only the Done action.
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearFocus(v);
                PoemsMobileUtils.hideKeyBoard(mContext, v);

                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * On touch-down, the "0.00" placeholder is emptied so the user types a fresh number. Returning
     * false lets the normal touch handling, such as focus and cursor placement, continue.
     */
    View.OnTouchListener touchActionListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                AutoFormatEditText editText = (AutoFormatEditText) v;
                if ("0.00".equalsIgnoreCase(editText.getValue())) {
                    editText.setText("");
                }
            }

            return false;
        }
    };

    /**
     * Copies the precision and scale chosen by applyFilter("UT") onto the editor's public fields.
     */
    private void setDecimalFilters(AutoFormatEditText etxtInvestmentAmt) {
        PoemsUtils.FilterOption filterResult = PoemsUtils.applyFilter("UT");
        etxtInvestmentAmt.precision = filterResult.precision;
        etxtInvestmentAmt.scale = filterResult.scale;
    }

    private void clearFocus(View view) {
        if (view != null) {
            view.clearFocus();
        }
    }

    /**
     * Every spinner in this adapter gets a fresh adapter over the given display texts. The
     * population listener is set to null, and the centring flag comes from isCenter.
     */
    private SpinnerAdapter createSpinnerAdapter(List<String> items, boolean isCenter) {
        SpinnerAdapter adapter = new SpinnerAdapter<>(mContext, items);
        adapter.setPopulationListener(null, null);
        adapter.setTextInCenter(isCenter);

        return adapter;
    }

    /**
     * Fills the row's entry from its saving-info response, reusing the existing entry when there
     * is one. Fund name and fund code are always overwritten. Existing amount, frequency and fund
     * source are filled only when blank, so values already held in the entry survive a refresh.
     * For example, a response with no existing amount sets both amount and existing amount to "0",
     * which getView displays as "0.00".
     */
    public ValidateEntryInfo createValidateEntryInfo(UTRSPAmendModelData utRspData) {

        RSPSavingInfoResponse rspSavingResponse = utRspData.getRspSavingInfo();
        // The response and its fund info must be non-null here. Both are read below without
        // checks.
        RspFundInfo rspFundInfo = rspSavingResponse.getRspFundInfo();
        ValidateEntryInfo utRspValidateEntry = utRspData.getRspValidateEntry();

        if (utRspValidateEntry == null) {
            utRspValidateEntry = new ValidateEntryInfo();
        }

        // DATA POPULATION
        utRspValidateEntry.setFundName(rspSavingResponse.getName());
        utRspValidateEntry.setRequestType("X");
        utRspValidateEntry.setFundCode(rspSavingResponse.getFundCode());

        // When the response has an existing amount, it becomes both the existing amount and the
        // amount being edited.
        if (utRspValidateEntry.getExistingAmount() == null || utRspValidateEntry.getExistingAmount().trim().length() == 0) {
            if (rspSavingResponse.getExistingAmout() != null && rspSavingResponse.getExistingAmout().trim().length() != 0) {
                utRspValidateEntry.setExistingFundCode(rspSavingResponse.getFundCode());
                utRspValidateEntry.setExistingAmount(rspSavingResponse.getExistingAmout());
                utRspValidateEntry.setAmount(utRspValidateEntry.getExistingAmount());
            } else {
                utRspValidateEntry.setExistingFundCode(rspSavingResponse.getFundCode());
                utRspValidateEntry.setAmount("0");
                utRspValidateEntry.setExistingAmount("0");
            }
        }

        // The response's existing frequency is converted with convertToFrequencyCode, the same
        // mapping the frequency spinner uses to match its items.
        if (utRspValidateEntry.getExistingFrequency() == null || utRspValidateEntry.getExistingFrequency().trim().length() == 0) {
            if (rspSavingResponse.getExistingFrequency() != null && rspSavingResponse.getExistingFrequency().trim().length() != 0) {
                utRspValidateEntry.setFrequency(UTRSPUtil.convertToFrequencyCode(rspSavingResponse.getExistingFrequency()));
                utRspValidateEntry.setExistingFrequency(utRspValidateEntry.getFrequency());
            } else {
                //Display Type Monthly
                utRspValidateEntry.setFrequency("M");
                utRspValidateEntry.setExistingFrequency("M");
            }
        }

        // With no existing fund source in the response, the first entry of the fund-sources list
        // becomes both the existing and the current fund source, so that list must hold at least
        // one entry.
        if (utRspValidateEntry.getExistingFundSource() == null || utRspValidateEntry.getExistingFundSource().trim().length() == 0) {
            if (rspSavingResponse.getExistingFundSource() == null) {
                utRspValidateEntry.setExistingFundSource(rspFundInfo.getFundSources().get(0).getValue());
                utRspValidateEntry.setFundSource(rspFundInfo.getFundSources().get(0).getValue());
            } else {
                // When the response's fund-source value is null, the existing fund source stays as
                // it was, and the current fund source copies that value.
                if (rspSavingResponse.getExistingFundSource().getValue() != null) {
                    utRspValidateEntry.setExistingFundSource(rspSavingResponse.getExistingFundSource().getValue());
                }
                utRspValidateEntry.setFundSource(utRspValidateEntry.getExistingFundSource());
            }
        }

        // These fields are reset on every rebuild, and payment currency is set to the fund
        // currency.
        utRspValidateEntry.setIniInvAmt("0");
        utRspValidateEntry.setDividendOption("0");
        utRspValidateEntry.setFundCurrency(rspFundInfo.getFundCurrency());
        utRspValidateEntry.setFundName(rspSavingResponse.getName());
        utRspValidateEntry.setPaymentCurrency(rspFundInfo.getFundCurrency());

        return utRspValidateEntry;
    }

    /**
     * A null response only redraws the list, leaving the row as it was. Otherwise the response is
     * stored, the entry is rebuilt, and the list is redrawn, which shows the row expanded if
     * toggleExpand set its flag and it is still the selected row.
     */
    public void updateSavingInfo(int position, RSPSavingInfoResponse rspSavingInfo) {

        if (rspSavingInfo == null) {
            this.notifyDataSetChanged();
            return;
        }

        UTRSPAmendModelData savingData = mRspList.get(position);
        savingData.setRspSavingInfo(rspSavingInfo);
        savingData.setRspValidateEntry(createValidateEntryInfo(savingData));

        this.mRspList.set(position, savingData);
        this.notifyDataSetChanged();
    }

    /**
     * Looks up the plan's minimum amount by frequency ("M" or "Q", in any case) and fund-source
     * code. Codes 4 and 128 share one getter, as do 8 and 512, and 16 and 2048. An unknown code or
     * frequency, or a missing plan, returns "". For example, frequency "q" with source "512"
     * returns getMinCPFSAIAInvQtr as text.
     */
    private String getMinRSPAmount(int position) {
        UTRSPAmendModelData savingData = mRspList.get(position);
        RSPSavingInfoResponse savingResponse = savingData.getRspSavingInfo();
        ValidateEntryInfo entryInfo = savingData.getRspValidateEntry();

        String srcOfFund = entryInfo.getFundSource();
        String frequency = entryInfo.getFrequency();

        String minRSPInvAmt = "";

        if (savingResponse != null && savingResponse.getRspFundInfo() != null
                && savingResponse.getRspFundInfo().getFundSavingPlan() != null) {
            FundSavingPlan savingPlan = savingResponse.getRspFundInfo().getFundSavingPlan();

            if ("M".equalsIgnoreCase(frequency)) {
                if ("2".equals(srcOfFund)) {
                    minRSPInvAmt = savingPlan.getMinCashInvMth().toString();
                } else if ("4".equals(srcOfFund) || "128".equals(srcOfFund)) {
                    minRSPInvAmt = savingPlan.getMinCPFOAIAInvMth().toString();
                } else if ("8".equals(srcOfFund) || "512".equals(srcOfFund)) {
                    minRSPInvAmt = savingPlan.getMinCPFSAIAInvMth().toString();
                } else if ("16".equals(srcOfFund) || "2048".equals(srcOfFund)) {
                    minRSPInvAmt = savingPlan.getMinSRSIAInvMth().toString();
                }
            } else if ("Q".equalsIgnoreCase(frequency)) {
                if ("2".equals(srcOfFund)) {
                    minRSPInvAmt = savingPlan.getMinCashInvQtr().toString();
                } else if ("4".equals(srcOfFund) || "128".equals(srcOfFund)) {
                    minRSPInvAmt = savingPlan.getMinCPFOAIAInvQtr().toString();
                } else if ("8".equals(srcOfFund) || "512".equals(srcOfFund)) {
                    minRSPInvAmt = savingPlan.getMinCPFSAIAInvQtr().toString();
                } else if ("16".equals(srcOfFund) || "2048".equals(srcOfFund)) {
                    minRSPInvAmt = savingPlan.getMinSRSIAInvQtr().toString();
                }
            }
        }

        return minRSPInvAmt;
    }

    /**
     * Uses the same frequency and fund-source lookup as getMinRSPAmount but returns the sales
     * charge. The charge starts at 0 when nothing matches, and Double.toString is formatted with
     * thousandSeparatorWithTrailingZero, so a result is always returned even without a plan.
     */
    private String getSalesCharge(int position) {

        UTRSPAmendModelData savingData = mRspList.get(position);
        ValidateEntryInfo entryInfo = savingData.getRspValidateEntry();

        String srcOfFund = entryInfo.getFundSource();
        String frequency = entryInfo.getFrequency();

        double salesCharge = 0;

        if (savingData != null && savingData.getRspSavingInfo() != null
                && savingData.getRspSavingInfo().getRspFundInfo() != null
                && savingData.getRspSavingInfo().getRspFundInfo().getFundSavingPlan() != null) {
            FundSavingPlan savingPlan = savingData.getRspSavingInfo().getRspFundInfo().getFundSavingPlan();

            if ("M".equalsIgnoreCase(frequency)) {
                if ("2".equals(srcOfFund)) {
                    salesCharge = savingPlan.getCashSalesChgMth();
                } else if ("4".equals(srcOfFund) || "128".equals(srcOfFund)) {
                    salesCharge = savingPlan.getCpfoaiaSalesChgMth();
                } else if ("8".equals(srcOfFund) || "512".equals(srcOfFund)) {
                    salesCharge = savingPlan.getCpfsaiaSalesChgMth();
                } else if ("16".equals(srcOfFund) || "2048".equals(srcOfFund)) {
                    salesCharge = savingPlan.getSrsiaSalesChgMth();
                }
            } else if ("Q".equalsIgnoreCase(frequency)) {
                if ("2".equals(srcOfFund)) {
                    salesCharge = savingPlan.getCashSalesChgQtr();
                } else if ("4".equals(srcOfFund) || "128".equals(srcOfFund)) {
                    salesCharge = savingPlan.getCpfoaiaSalesChgQtr();
                } else if ("8".equals(srcOfFund) || "512".equals(srcOfFund)) {
                    salesCharge = savingPlan.getCpfsaiaSalesChgQtr();
                } else if ("16".equals(srcOfFund) || "2048".equals(srcOfFund)) {
                    salesCharge = savingPlan.getSrsiaSalesChgQtr();
                }
            }
        }

        return PoemsUtils.thousandSeparatorWithTrailingZero(Double.toString(salesCharge));
    }

    /**
     * Caches one row's view lookups so recycled rows skip findViewById. index is the position last
     * bound into this view.
     */
    public class ViewHolder {
        int index;
        PercentRelativeLayout prlRspFund;
        TextView tvFundName;
        TextView tvFundInfoArrow;
        TextView tvFundInfoRemove;
        AutoFormatEditText etInvestmentAmt;
        Spinner spFrequency;
        Spinner spFundSource;
        TextView tvRSPCurrency;
        TextView tvMinRSPInvAmt;
        TextView tvRSPSalesCharge;
        TextView tvMinInvAmtRequired;
        TextView tvMinLumpsumAmt;


        public ViewHolder(View itemView) {
            prlRspFund = (PercentRelativeLayout) itemView.findViewById(R.id.prl_rspFund);
            tvFundName = (TextView) itemView.findViewById(R.id.rspFundName);
            tvFundInfoArrow = (TextView) itemView.findViewById(R.id.tvFundInfo_Arrow);
            tvFundInfoRemove = (TextView) itemView.findViewById(R.id.tvFundInfo_Remove);
            etInvestmentAmt = (AutoFormatEditText) itemView.findViewById(R.id.etInvestmentAmt);


            spFrequency = (Spinner) itemView.findViewById(R.id.spinner_rsp_frequency);
            spFundSource = (Spinner) itemView.findViewById(R.id.spinner_ut_fundsource);
            tvRSPCurrency = (TextView) itemView.findViewById(R.id.tv_rsp_currency);

            tvMinRSPInvAmt = (TextView) itemView.findViewById(R.id.tv_min_rsp_amt_value);
            tvRSPSalesCharge = (TextView) itemView.findViewById(R.id.tv_rsp_salescharge_value);
            tvMinInvAmtRequired = (TextView) itemView.findViewById(R.id.tv_ut_trade_min_invest_amt_value);
            tvMinLumpsumAmt = (TextView) itemView.findViewById(R.id.tv_ut_trade_min_lumpsum_amt_value);
        }
    }
}
