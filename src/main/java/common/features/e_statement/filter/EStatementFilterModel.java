/*
 * Fills the e-statement filter screen from a ModelFilter. The date range is shown either as
 * formatted daily text or as two month spinners, and products appear in a single-choice dropdown.
 * setUpMonth builds the twelve month labels and both spinner adapters. It must run before
 * handleArgument takes the monthly branch, because that branch looks labels up in monthList. The
 * current product choice lives in the Product objects' check flags, which the dropdown both reads
 * and rewrites.
 */
package common.features.e_statement.filter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivibex.core.R;
import com.brivibex.poems.estatementlinkedaccount.Product;

import common.features.adapter.SpinnerAdapter;
import common.features.commonviews.CommonActivity;
import common.features.e_statement.util.EStatementUtil;
import common.features.settingapppreference.AppPreferenceGetData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.PoemsUtils;

public class EStatementFilterModel implements EStatementFilterModelPresenter {

    private Context mContext;
    private EStatementFilterViewPresenter viewPresenter;
    private ArrayList<String> monthList;
    /**
     * Label format "MMM-yyyy". Its locale is fixed once in the constructor, so labels built in
     * setUpMonth and lookups in handleArgument always use the same month names.
     */
    SimpleDateFormat format;
    /**
     * Parses the six-digit yyyyMM start and end values used in monthly mode.
     */
    SimpleDateFormat outputFormat = new SimpleDateFormat("yyyyMM", Locale.ENGLISH);


    public EStatementFilterModel(Context mContext, EStatementFilterViewPresenter viewPresenter){
        String languageCode = AppPreferenceGetData.getLanguageValues(false, mContext);
        // Language value "1" selects English month names; any other value selects Chinese.
        if (languageCode.equals("1")) {
            format  = new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH);
        }else
            format    = new SimpleDateFormat("MMM-yyyy", Locale.CHINESE);
        this.mContext = mContext;
        this.viewPresenter = viewPresenter;
    }


    @Override
    public void handleArgument(final ModelFilter modelFilter) {

        // type 0 is the daily range, anything else the monthly spinners
        if (viewPresenter.getType() == 0) {

            try {

                // Daily values arrive in the server format and are re-rendered in the daily
                // display format. If either parse fails, control jumps to the fallback below.
                String startDate = EStatementUtil.dailyRangeFormat.format(EStatementUtil.serverFormat.parse(modelFilter.getStartDate()));
                String endDate = EStatementUtil.dailyRangeFormat.format(EStatementUtil.serverFormat.parse(modelFilter.getEndDate()));

                viewPresenter.setTextStartDate(startDate+ " _ " +endDate);

            } catch (ParseException e) {

                // The fallback shows the raw strings with the same " _ " separator, so bad input
                // still fills the field.
                viewPresenter.setTextStartDate(modelFilter.getStartDate()+" _ "+modelFilter.getEndDate());
                e.printStackTrace();
            }

        } else {

            viewPresenter.setTextInfo(mContext.getString(R.string.E_STATEMENT_FILTER_INFO_MONTHLY));
            try {

                // Each yyyyMM value is reformatted to a label. If that label falls within the last
                // twelve months, the spinner moves to its index; older months leave the spinner
                // unchanged. A null monthList or an unparsable date throws, the catch below takes
                // it, and both spinners keep their current selection.
                if (monthList.contains(format.format(outputFormat.parse(modelFilter.getStartDate())))) {
                    viewPresenter.getSpinnerStartDate().setSelection(monthList.indexOf(format.format(outputFormat.parse(modelFilter.getStartDate()))));
                    ((SpinnerAdapter) viewPresenter.getSpinnerStartDate().getAdapter()).notifyDataSetChanged();

                }
                if (monthList.contains(format.format(outputFormat.parse(modelFilter.getEndDate())))) {
                    viewPresenter.getSpinnerEndDate().setSelection(monthList.indexOf(format.format(outputFormat.parse(modelFilter.getEndDate()))));
                    ((SpinnerAdapter) viewPresenter.getSpinnerEndDate().getAdapter()).notifyDataSetChanged();
                }


            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }

        final MSFCommonAdapter groupDropDownAdapter = new MSFCommonAdapter(mContext, modelFilter.getProductList());
        groupDropDownAdapter.setLayoutTextViews(com.brivibex.phillip.R.layout.item_watchlistgroupspinner,  new int[]{
                com.brivibex.phillip.R.id.spinnerTitle_txt, com.brivibex.phillip.R.id.spinnerTitle_txt_font, com.brivibex.phillip.R.id.spinnerProduct_txt});
        groupDropDownAdapter.setPopulationListener(new IMSFPopulationListener<Product>() {
            @Override
            public void populateFrom(View view, int position, final Product item, View[] views) {

                ((TextView) views[0]).setText(item.getProductDesc());
                // The third text view is always hidden in this dropdown.
                views[2].setVisibility(View.GONE);

                // The checked product is drawn in orange with an icon glyph in the second view.
                // Unchecked rows use the theme's primary text color, and their icon view is
                // INVISIBLE rather than GONE, so it keeps its space in the layout.
                if (item.getCheck()) {
                    ((TextView) views[0]).setTextColor(ContextCompat.getColor(mContext,
                                                                            R.color.colorOrange));
                    views[1].setVisibility(View.VISIBLE);
                    ((TextView)views[1]).setText("_");

                    ((CommonActivity)mContext).setTypefaceForIcon((TextView) views[1]);
                } else {
                    ((TextView) views[0]).setTextColor(PoemsUtils.getCustomDefinedColor(mContext,
                            android.R.attr.textColorPrimary));
                    views[1].setVisibility(View.INVISIBLE);
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a row makes it the checked product. Every product whose
                        // description equals the clicked one, ignoring case, is set true and all
                        // others false. The adapter then redraws so the colors and icons follow.
                        for (Product bean : modelFilter.getProductList()) {
                            bean.setCheck(bean.getProductDesc().equalsIgnoreCase(item.getProductDesc()));
                        }
                        groupDropDownAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onRowCreate(View row, int position, Product location, View[] nestedViews) {

            }
        });

        viewPresenter.setAdapter(groupDropDownAdapter);



    }

    @Override
    public void setUpMonth() {

        // Rebuilt on every call, so the labels always count back from the current month.
        monthList = new ArrayList<>();
        for (int i=0; i<12; i++){

            Calendar c = Calendar.getInstance();
            // Each pass takes a fresh Calendar, so each offset is counted from now rather than
            // added up. i=0 gives the current month and i=11 eleven months back, so index 0 is the
            // newest label.
            c.add(Calendar.MONTH, -i);
            monthList.add(format.format(c.getTime()));
        }

        // Two adapters share one list, so both spinners show identical entries but keep separate
        // adapter objects.
        SpinnerAdapter spinnerstartdateAdapter = new SpinnerAdapter(mContext, monthList);
        spinnerstartdateAdapter.setPopulationListener(null, null);

        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(mContext, monthList);
        spinnerAdapter.setPopulationListener(null, null);

        // The start spinner gets its own adapter, and setAdapterSpinner receives the other one.
        viewPresenter.setAdapterSpinner(spinnerAdapter);
        viewPresenter.setAdapterSpinnerStartDate(spinnerstartdateAdapter);
    }

}
