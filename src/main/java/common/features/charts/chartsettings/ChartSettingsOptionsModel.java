/*
 * Builds the chart indicator settings list. Indicator titles and section headers come from two
 * resource arrays, and the last three entries are trimmed when the "FXMN" bundle value matches FX.
 * Each row's switch starts from the stored preference for its position. The constructor seeds
 * every indicator default through ChartOptionsUtil, so preferences exist before handleInputData
 * builds the rows. maxSelected counts switched-on rows and is shared by the build step and the
 * switch listener; the listener refuses a fifth selection and writes accepted toggles back through
 * ChartOptionsUtil, and the finished adapter goes to the view presenter.
 */
package common.features.charts.chartsettings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.brivibex.phillip.R;

import common.features.base.BaseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;
import ui.MSFSwitchChangeListener;

import utils.MSFSharedPreference;

public class ChartSettingsOptionsModel extends BaseModel  implements IChartSettingsOptionModelPresenter {
    Context mContext;
    IChartSettingsOptionViewPresenter mViewPresenter;
    /**
     * Number of rows currently switched on. It is recounted from preferences on each build and
     * moved up or down by the switch listener, which treats 4 as the ceiling.
     */
    int maxSelected = 0;

    public ChartSettingsOptionsModel(Context context,IChartSettingsOptionViewPresenter viewPresenter)
    {
        this.mContext = context;
        this.mViewPresenter = viewPresenter;
        ChartOptionsUtil.initializeAllIndicatorsWithDefaultValues(context);
    }

    @Override
    public void handleInputData(Bundle bundle) {
        createChartOptionsData(bundle);
    }

    private void createChartOptionsData(Bundle bundle)
    {
        // Stays null when there is no bundle, and then no rows are trimmed.
        String firstCharacter=null;
        if(bundle!=null)
            firstCharacter=bundle.getString("FXMN");
        // Reset so that a repeated handleInputData call recounts from stored preferences instead
        // of adding to the old total.
        maxSelected = 0;
        String[] header;
        String[] values = mContext.getResources().getStringArray(R.array.CHART_INDICATORS);
        header = mContext.getResources().getStringArray(R.array.CHART_INDICATORS_HEADER);
        // Copied into mutable lists because Arrays.asList views can't shrink. Both lists are read
        // at index i, so the header array needs at least as many entries as the value array.
        List<String> myList = new ArrayList<>(Arrays.asList(values));
        List<String> myListheader = new ArrayList<>(Arrays.asList(header));
        // FX instruments drop the last three indicators
        int aVWAP;
        // The loops below stop above size minus 4, so exactly three indexes are removed. With 10
        // entries, aVWAP is 6 and indexes 9, 8 and 7 go, leaving 7 rows; removing from the end
        // keeps the earlier indexes unchanged.
        aVWAP = myList.size()-4;
        if((firstCharacter != null && "FX".equalsIgnoreCase(firstCharacter)) ) {
            for (int i = myList.size()-1; i > aVWAP; i--) {
                myList.remove(i);
                myListheader.remove(i);
            }
        }else if(firstCharacter != null && "FX".toLowerCase().contains(firstCharacter.toLowerCase())){
            for (int i = myList.size()-1; i > aVWAP; i--) {
                myList.remove(i);
                myListheader.remove(i);
            }
        }
        List<ChartRowData> myDataList = new ArrayList<>();
        ChartRowData myData;
        // Row index i is also the position compared against the CHART_* integer resources, so
        // those integers must follow the order of the CHART_INDICATORS array.
        for (int i=0;i<myList.size();i++)
        {
            myData = new ChartRowData();
            myData.setTitle(myList.get(i));
            myData.setHeaderTitle(myListheader.get(i));
            boolean onoff = getValueOfSelectedIndicator(i);
            myData.setEnabled(onoff);
            if (onoff)
                maxSelected++;
            myDataList.add(myData);

        }
        createChartIndicatorAdapter(myDataList);
    }
    private void createChartIndicatorAdapter(List<ChartRowData> myDataList)
    {
        MSFCommonAdapter<ChartRowData> chartIndicatorListAdapter;
        chartIndicatorListAdapter = new MSFCommonAdapter<ChartRowData>(mContext, myDataList);
        // Each row supplies the title text view and then the switch; populateFrom reads them back
        // as views[0] and views[1].
        chartIndicatorListAdapter.setLayoutTextViews(R.layout.chart_options_row, new int[]{R.id.tvTitle, R.id.switchChartOptions});
        final MSFSwitchChangeListener listener = new MSFSwitchChangeListener();
        listener.setSpinnerListener(new MSFSwitchChangeListener.interfaceLinstenerForSpinner() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With four already on, a further switch-on shows a toast and flips the switch
                // back off, leaving maxSelected and the stored preferences unchanged.
                if(maxSelected== 4 && isChecked) {
                    //just show alert to the user that more than 4 not selectable
                    Toast.makeText(mContext, mContext.getString(com.brivibex.core.R.string.CHART_MAX_SELECTION_DIALOG), Toast.LENGTH_SHORT).show();
                    //deselect here
                    buttonView.setChecked(!isChecked);

                }else {
                    if (isChecked)
                        maxSelected++;
                    else
                        maxSelected--;
                    // The row index stored as the switch tag in populateFrom maps the switch back
                    // to its indicator's preference key.
                    Integer position = (Integer) buttonView.getTag();
                    String type = getTypeOfSelectedIndicator(position);
                    ChartOptionsUtil.setIsEnabledType(mContext, isChecked, type);
                    // Every accepted toggle sets both the input-changed flag and the
                    // input-values-changed flag for the chart.
                    setInputChangedForChart();
                    ChartOptionsUtil.setChartInputValuesChanged(mContext, true);
                }
            }
        });


        chartIndicatorListAdapter.setPopulationListener(new IMSFPopulationListener<ChartRowData>() {
            @Override
            public void populateFrom(View row, int rowIndex, ChartRowData dataObject, View[] views) {
                ((TextView) views[0]).setText(dataObject.getTitle());
                // The tag carries the row index that the listener later resolves to an indicator
                // key. The listener is detached before setChecked, so restoring a recycled row's
                // stored state does not run the toggle logic and shift maxSelected.
                views[1].setTag(rowIndex);
                ((Switch) views[1]).setOnCheckedChangeListener(null);
                ((Switch) views[1]).setChecked(dataObject.isEnabled());
                ((Switch) views[1]).setOnCheckedChangeListener(listener);
                ((Switch) views[1]).setOnTouchListener(listener);
            }

            @Override
            public void onRowCreate(View row, int rowIndex, ChartRowData dataObject, View[] views) {
            }
        });

        mViewPresenter.setIndicatorAdapter(chartIndicatorListAdapter);
    }


    @Override

    public void setInputChangedForChart()
    {
        ChartOptionsUtil.setChartInputChanged(mContext, true);
    }



    /**
     * Compares the row position against the CHART_* integer resources in turn and returns the
     * matching preference key string. The first match wins, and a position that matches none
     * yields null.
     */
    private String getTypeOfSelectedIndicator(int position)
    {
        if(position == mContext.getResources().getInteger(R.integer.CHART_SMA)) {
            return mContext.getResources().getString(com.brivibex.core.R.string.CHART_SMA);
        }else if(position == mContext.getResources().getInteger(R.integer.CHART_EMA)) {
            return mContext.getResources().getString(com.brivibex.core.R.string.CHART_EMA);
        }else if(position == mContext.getResources().getInteger(R.integer.CHART_BB)) {
            return mContext.getResources().getString(com.brivibex.core.R.string.CHART_BB);
        }else if(position == mContext.getResources().getInteger(R.integer.CHART_RSI)) {
            return mContext.getResources().getString(com.brivibex.core.R.string.CHART_RSI);
        }else if(position == mContext.getResources().getInteger(R.integer.CHART_MACD)) {
            return mContext.getResources().getString(com.brivibex.core.R.string.CHART_MACD);
        }else if(position == mContext.getResources().getInteger(R.integer.CHART_MACD)) {
            return mContext.getResources().getString(R.string.CHART_MACD_PREFERENCE);
        }else if(position == mContext.getResources().getInteger(R.integer.CHART_VOLUME)) {
            return mContext.getResources().getString(com.brivibex.core.R.string.CHART_VOLUME);
        }else if(position == mContext.getResources().getInteger(R.integer.CHART_VSMA)) {
            return mContext.getResources().getString(com.brivibex.core.R.string.CHART_VSMA);
        }else if(position == mContext.getResources().getInteger(R.integer.CHART_VEMA)) {
            return mContext.getResources().getString(com.brivibex.core.R.string.CHART_VEMA);
        }

        return null;
    }
    /**
     * Returns the stored on/off state for the indicator at this row position, using the same
     * position-to-key mapping as getTypeOfSelectedIndicator. Volume defaults to on when nothing is
     * stored; every other indicator, and any unmatched position, defaults to off.
     */
    private boolean getValueOfSelectedIndicator(int position)
    {
        MSFSharedPreference sharedPreference = new MSFSharedPreference(mContext);
        try
        {
            if(position == mContext.getResources().getInteger(R.integer.CHART_SMA)) {
                return sharedPreference.getBoolean(mContext.getResources().getString(com.brivibex.core.R.string.CHART_SMA), false);
            }else if(position == mContext.getResources().getInteger(R.integer.CHART_EMA)) {
                return  sharedPreference.getBoolean(mContext.getResources().getString(com.brivibex.core.R.string.CHART_EMA), false);
            }else if(position == mContext.getResources().getInteger(R.integer.CHART_BB)) {
                return sharedPreference.getBoolean(mContext.getResources().getString(com.brivibex.core.R.string.CHART_BB), false);
            }else if(position == mContext.getResources().getInteger(R.integer.CHART_RSI)) {
                return sharedPreference.getBoolean(mContext.getResources().getString(com.brivibex.core.R.string.CHART_RSI), false);
            }else if(position == mContext.getResources().getInteger(R.integer.CHART_MACD)) {
                return sharedPreference.getBoolean(mContext.getResources().getString(com.brivibex.core.R.string.CHART_MACD), false);
            }else if(position == mContext.getResources().getInteger(R.integer.CHART_VOLUME)) {
                return sharedPreference.getBoolean(mContext.getResources().getString(com.brivibex.core.R.string.CHART_VOLUME), true);
            }else if(position == mContext.getResources().getInteger(R.integer.CHART_VSMA)) {
                return sharedPreference.getBoolean(mContext.getResources().getString(com.brivibex.core.R.string.CHART_VSMA), false);
            }else if(position == mContext.getResources().getInteger(R.integer.CHART_VEMA)) {
                return sharedPreference.getBoolean(mContext.getResources().getString(com.brivibex.core.R.string.CHART_VEMA), false);
            }

            return false;
        }
        finally
        {
            // Runs on every return path, so the preference handle opened for this lookup is always
            // closed.
            sharedPreference.close();
        }
    }
}
