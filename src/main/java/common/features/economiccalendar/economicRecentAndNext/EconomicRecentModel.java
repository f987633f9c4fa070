/*
 * Loads economic calendar events for a view presenter and turns them into list rows.
 * handleArgument reads a JSON request from the fragment arguments and passes it to
 * sendEconomicCalendarRequest. That method shows a loading indicator and sends the request through
 * EconomicCalendarImpl with a ResponseCallBack. A non-empty response first fills
 * mapDateWithPosition with the first row index of each day. initEconomicAdapter then builds an
 * MSFCommonAdapter whose populateFrom formats each row, and hands the adapter to the view. Tablets
 * use the view's progress loader and push the first event to the parent; phones use the swipe
 * spinner and per-row clicks.
 */
package common.features.economiccalendar.economicRecentAndNext;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.economiceventdate.EconomicEventDateRequest;
import com.brivibex.poems.economiceventdate.EconomicEventDateResponse;
import com.brivibex.poems.economiceventdate.EventDate;

import common.features.base.BaseModel;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import network.ResponseCallBack;

import requests.economiccalendar.EconomicCalendarImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.MSFLog;
import utils.PoemsUtils;
import utils.Constants;

public class EconomicRecentModel extends BaseModel implements IEconomicRecentModelPresenter {

    /**
     * Holds the request parsed from the arguments by handleArgument. The network call itself uses
     * whatever request is passed to sendEconomicCalendarRequest.
     */
    EconomicEventDateRequest economicRequest;
    /**
     * Maps a formatted day title to the index of the first row on that day. It is rebuilt on every
     * non-empty response and read by populateFrom to decide which rows show a date header.
     */
    protected HashMap<String, Integer> mapDateWithPosition;
    MSFCommonAdapter economicAdapter = null;

    private IEconomicRecentViewPresenter viewPresenter;
    private Context mContext;

    public EconomicRecentModel(IEconomicRecentViewPresenter viewPresenter, Context context) {
        this.mContext = context;
        this.viewPresenter = viewPresenter;
    }

    @Override
    public void handleArgument(Bundle bundle) {
        // Keys are tested in the order recent, today, week, and the first one present supplies the
        // JSON. With no bundle, or none of the keys, the string stays empty and no request is
        // sent.
        String strEconomicJson = "";
        Gson gson = new Gson();
        if (bundle != null && bundle.containsKey("ECO_TYPE_RECENT")) {
            strEconomicJson = bundle.getString("ECO_TYPE_RECENT");
        } else if (bundle != null && bundle.containsKey("ECO_TYPE_TODAY")) {
            strEconomicJson = bundle.getString("ECO_TYPE_TODAY");
        } else if (bundle != null && bundle.containsKey("ECO_TYPE_WEEK")) {
            strEconomicJson = bundle.getString("ECO_TYPE_WEEK");
        }
        if (!strEconomicJson.isEmpty()) {
            economicRequest = gson.fromJson(strEconomicJson, EconomicEventDateRequest.class);
            if (economicRequest != null) {
                sendEconomicCalendarRequest(economicRequest);
            }
        }
    }

    @Override
    public void sendEconomicCalendarRequest(EconomicEventDateRequest request) {
        EconomicCalendarImpl mEcoCalendar = new EconomicCalendarImpl();
        // The indicator starts before the call so it shows while the request is in flight; the
        // callback paths below stop it when the fragment is still available.
        showLoading();
        ResponseCallBack<EconomicEventDateResponse> callback = new ResponseCallBack<EconomicEventDateResponse>(mContext) {
            @Override
            protected void onResponse(EconomicEventDateResponse response) {

                // Results are dropped when the fragment is no longer available, so no view method
                // runs after it is gone.
                if (viewPresenter.isFragmentAvailable()) {
                    // The empty state is cleared first and set again only when the list is null or
                    // empty.
                    viewPresenter.showEmptyData(false);
                    if (response != null && response.getEventDates() != null && response.getEventDates().size() > 0){
                        // A fresh map per response keeps header positions from an earlier list out
                        // of this one. It must be filled before the adapter is built, because
                        // populateFrom reads it.
                        mapDateWithPosition = new HashMap<>();
                        findPositionToShowDate(response.getEventDates());
                        initEconomicAdapter(response.getEventDates());
                        hideLoading();
                    } else {
                        hideLoading();
                        viewPresenter.showEmptyData(true);
                    }
                }
            }

            @Override
            protected boolean onResponse(int responseCode, String strMessage, Call call, Response response) {
                // Both this path and onError stop the activity loader and the swipe spinner
                // together, since showLoading may have started either one.
                if (viewPresenter.isFragmentAvailable()) {
                    viewPresenter.hideProgress();
                    viewPresenter.hideSwipeToRefresh();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMsg) {
                if (viewPresenter.isFragmentAvailable()) {
                    viewPresenter.hideProgress();
                    viewPresenter.hideSwipeToRefresh();
                }
                return false;
            }
        };
        // The OS version and language taken from the context are sent along with the request, and
        // the callback above handles the result.
        mEcoCalendar.getEconomicCalendarTypeRequest(PoemsUtils.getOSVersion(mContext),
                PoemsMobileUtils.getLanguage(mContext), request, callback);
    }

    /**
     * Replaces any earlier adapter. The row callbacks keep calendarList so they can check for the
     * last row.
     */
    public void initEconomicAdapter(final List<EventDate> calendarList) {
        // populateFrom uses cells[n] as the view at position n of this id array. For example, 7 is
        // tvActualTitle, 13 the date header, 14 the bottom divider and 16 the row container.
        economicAdapter = new MSFCommonAdapter<EventDate>(mContext, calendarList);
        economicAdapter.setLayoutTextViews(R.layout.economic_calendar_row,
                new int[]{R.id.tvIconDate, R.id.tvTitleDate, R.id.tvTime, R.id.tvTitle, R.id.tvMarket, R.id.ivFlag, R.id.progressVol,
                        R.id.tvActualTitle, R.id.tvActualDesc, R.id.tvConsensusTitle, R.id.tvConsensusDesc, R.id.tvPreviousTitle,
                        R.id.tvPreviousDesc, R.id.lnDateHeader, R.id.bottomDivider, R.id.tvTextVol, R.id.lnContainer});
        economicAdapter.setPopulationListener(new IMSFPopulationListener<EventDate>() {
            @Override
            public void onRowCreate(View rootView, int position, EventDate data, View[] cells) {

            }

            @Override
            public void populateFrom(View rootView, final int position, final EventDate data, View[] cells) {

                // Only the last row hides its bottom divider. Both states are set, so the result
                // doesn't depend on what the row view showed before.
                if (position == calendarList.size() -1)
                    cells[14].setVisibility(View.GONE);
                else
                    cells[14].setVisibility(View.VISIBLE);

                if (data.getDateTime() != null && data.getDateTime().getDate() != null &&!data.getDateTime().getDate().isEmpty()) {
                    // The title before upper-casing is also the lookup key into
                    // mapDateWithPosition, so it must use the same pattern as
                    // findPositionToShowDate.
                    String dateTitle = convertDateToString (data.getDateTime().getDate(), "EEEE, MMM dd");
                    ((TextView) cells[1]).setText(dateTitle.toUpperCase());
                    ((TextView) cells[2]).setText(convertDateToString (data.getDateTime().getDate(), "HH:mm"));
                    if (mapDateWithPosition != null && mapDateWithPosition.containsKey(dateTitle)){
                        // The header shows only on the first row of each day. With rows 0 and 1 on
                        // one day and row 2 on the next, the map holds 0 and 2, so row 1 hides its
                        // header.
                        if (position == mapDateWithPosition.get(dateTitle)){
                            cells[13].setVisibility(View.VISIBLE);
                            ((TextView) cells[0]).setText("!");
                            viewPresenter.setIconDate((TextView)cells[0]);
                            // The header background follows the current theme.
                            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                                cells[13].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorGray_light_dark));
                            } else {
                                cells[13].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.tab_menu_bg_color_light_ec));
                            }
                        } else {
                            cells[13].setVisibility(View.GONE);
                        }
                    }
                }

                if (data.getName() != null)
                    ((TextView) cells[3]).setText(data.getName());

                if (data.getInternationalCode() != null) {
                    ((TextView) cells[4]).setText(data.getInternationalCode());
                    viewPresenter.setImageFlag(data.getInternationalCode(), (ImageView) cells[5]);
                }

                // Actual, consensus and previous are built the same way. Trailing zeros are
                // dropped, a unit containing % goes after the number, and any other unit goes in
                // front, with the matching getPot value after the number. For example, actual 2.50
                // with unit % gives 2.5%, and with unit USD gives USD2.5. A null value shows the
                // not-available text.
                if (data.getActual() != null) {
                    if (data.getPotActual() != null) {
                        if (data.getUnit() != null && data.getUnit().contains("%"))
                            validateDataForTextView(removeZeroFromDecimalValue(data.getActual().toString())
                                    + data.getPotActual() + data.getUnit(), (TextView) cells[7]);
                        else
                            validateDataForTextView((data.getUnit() != null ? data.getUnit() : "")
                                    + removeZeroFromDecimalValue(data.getActual().toString()) + data.getPotActual(), (TextView) cells[7]);
                    } else {
                        if (data.getUnit() != null && data.getUnit().contains("%"))
                            validateDataForTextView(removeZeroFromDecimalValue(data.getActual().toString())
                                    + data.getUnit(), (TextView) cells[7]);
                        else
                            validateDataForTextView((data.getUnit() != null ? data.getUnit() : "")
                                    + removeZeroFromDecimalValue(data.getActual().toString()), (TextView) cells[7]);
                    }

                } else {
                    validateDataForTextView(null, (TextView) cells[7]);
                }
                // Actual text colors are reset to the theme color on every bind, so a row whose
                // values compare equal below doesn't keep a green or red it had before.
                if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                    ((TextView) cells[7]).setTextColor((mContext.getResources().getColor(com.brivibex.core.R.color.textColorSecondaryWhite)));
                    ((TextView) cells[8]).setTextColor((mContext.getResources().getColor(com.brivibex.core.R.color.textColorSecondaryWhite)));
                } else {
                    ((TextView) cells[7]).setTextColor((mContext.getResources().getColor(com.brivibex.core.R.color.textColorSecondaryBlack)));
                    ((TextView) cells[8]).setTextColor((mContext.getResources().getColor(com.brivibex.core.R.color.textColorSecondaryBlack)));
                }

                // Runs after the theme color so that an actual above or below consensus overrides
                // it. The comparison uses floats parsed from the toString of both values.
                if (data.getActual() != null && data.getConsensus() != null) {
                    setColorForActual(Float.parseFloat(data.getActual().toString()),
                            Float.parseFloat(data.getConsensus().toString()),
                            (TextView) cells[7], (TextView) cells[8]);
                }

                if (data.getConsensus() != null) {
                    if (data.getPotConsensus() != null) {
                        if (data.getUnit() != null && data.getUnit().contains("%"))
                            validateDataForTextView(removeZeroFromDecimalValue(data.getConsensus().toString())
                                    + data.getPotConsensus() + data.getUnit(), (TextView) cells[9]);
                        else
                            validateDataForTextView((data.getUnit() != null ? data.getUnit() : "")
                                    + removeZeroFromDecimalValue(data.getConsensus().toString()) + data.getPotConsensus(), (TextView) cells[9]);
                    } else {
                        if (data.getUnit() != null && data.getUnit().contains("%"))
                            validateDataForTextView(removeZeroFromDecimalValue(data.getConsensus().toString())
                                    + data.getUnit(), (TextView) cells[9]);
                        else {
                            validateDataForTextView((data.getUnit() != null ? data.getUnit() : "")
                                    + removeZeroFromDecimalValue(data.getConsensus().toString()), (TextView) cells[9]);
                        }
                    }
                } else {
                    validateDataForTextView(null, (TextView) cells[9]);
                }

                if (data.getPrevious() != null) {
                    if (data.getPotPrevious()  != null) {
                        if (data.getUnit() != null && data.getUnit().contains("%"))
                            validateDataForTextView(removeZeroFromDecimalValue(data.getPrevious().toString())
                                    + data.getPotPrevious() + data.getUnit(), (TextView) cells[11]);
                        else
                            validateDataForTextView((data.getUnit() != null ? data.getUnit() : "")
                                    + removeZeroFromDecimalValue(data.getPrevious().toString()) + data.getPotPrevious(), (TextView) cells[11]);
                    } else {
                        if (data.getUnit() != null && data.getUnit().contains("%"))
                            validateDataForTextView(removeZeroFromDecimalValue(data.getPrevious().toString())
                                    + data.getUnit(), (TextView) cells[11]);
                        else {
                            validateDataForTextView((data.getUnit() != null ? data.getUnit() : "")
                                    + removeZeroFromDecimalValue(data.getPrevious().toString()), (TextView) cells[11]);
                        }
                    }
                } else {
                    validateDataForTextView(null, (TextView) cells[11]);
                }

                // Drawing the volatility is left to the view presenter, with the progress view and
                // its text as targets.
                if (data.getVolatility() != null) {
                    viewPresenter.setVolatility(data.getVolatility(), (ImageView) cells[6], (TextView) cells[15]);
                }

                if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                    ((TextView) cells[3]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                } else {
                    ((TextView) cells[3]).setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }

                // On phones a tap on the row container sends that row's event to the parent;
                // tablets handle clicks at list level in the fragment.
                if (!PoemsMobileUtils.isTablet(mContext)) {
                    cells[16].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewPresenter.getIMessage().sendMessageToParent(data);
                        }
                    });
                }

            }

        });

        // On tablets the first event is sent to the parent as soon as the list is built, so the
        // parent gets an event without waiting for a tap.
        if (PoemsMobileUtils.isTablet(mContext) && calendarList != null && calendarList.size() > 0){
            viewPresenter.getIMessage().sendMessageToParent(calendarList.get(0));
        }

        // The view sets this adapter on its list, and does nothing if the adapter or the list view
        // is null.
        viewPresenter.initDataToAdapter(economicAdapter);

    }

    /**
     * Null or empty results show the not-available string, so the cell never keeps text from
     * another row.
     */
    private void validateDataForTextView(String result,TextView itemValue) {
        if(result!= null && !result.isEmpty()){
            itemValue.setText(result);
        }else{
            itemValue.setText(mContext.getResources().getString(com.brivibex.core.R.string.EC_NOT_AVAILABLE));
        }
    }

    /**
     * Converts a yyyy-MM-dd'T'HH:mm:ss date into the given pattern;
     * returns an empty string if the input can't be parsed.
     */
    public String convertDateToString(String input, String pattern){
        // Both formats use the default locale and time zone. Here HH:mm gives the row time, and
        // EEEE, MMM dd gives the day title used for headers.
        SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date date = inputSdf.parse(input);
            SimpleDateFormat finalSdf = new SimpleDateFormat(pattern);
            return finalSdf.format(date);
        } catch (ParseException e) {
            MSFLog.error(Log.getStackTraceString(e));
            return "";
        }
    }

    /**
     * Visits rows in order, and addDateToMap keeps only the first index per title, so each entry
     * ends up holding the first row of that day. Rows whose date fails to parse all share the
     * empty title.
     */
    private void findPositionToShowDate(List<EventDate> calendarList) {
        for (int i = 0; i < calendarList.size(); i++) {
            addDateToMap(convertDateToString (calendarList.get(i).getDateTime().getDate(), "EEEE, MMM dd"), i);
        }
    }

    public void addDateToMap(String date, Integer position) {
        if (!mapDateWithPosition.containsKey(date))
            mapDateWithPosition.put(date, position);
    }

    /**
     * Equal values leave both colors as they were before the call.
     */
    private void setColorForActual(Float actual, Float consensus, TextView actualTextView, TextView consensusTextView) {
        if (actual > consensus) {
            actualTextView.setTextColor(mContext.getResources().getColor(R.color.colorGreen_dark));
            consensusTextView.setTextColor(mContext.getResources().getColor(R.color.colorGreen_dark));
        } else if (actual < consensus) {
            actualTextView.setTextColor(mContext.getResources().getColor(R.color.colorRed_dark));
            consensusTextView.setTextColor(mContext.getResources().getColor(R.color.colorRed_dark));
        }
    }

    /**
     * Parses the value as a double and prints up to five decimals without trailing zeros or
     * grouping. For example, 2.50 becomes 2.5, 3.000 becomes 3, and 1.234567 becomes 1.23457.
     */
    public String removeZeroFromDecimalValue(String value) {
        Double doubleValue = Double.parseDouble(value);
        DecimalFormat decimalFormat = new DecimalFormat("0.#####");
        return decimalFormat.format(doubleValue);
    }

    /**
     * Tablets use the view's progress method, which shows the activity loader unless the swipe
     * spinner is running; phones use the swipe spinner.
     */
    private void showLoading(){
        if (PoemsMobileUtils.isTablet(mContext))
            viewPresenter.showProgress();
        else
            viewPresenter.showSwipeToRefresh();
    }

    /**
     * Mirrors showLoading, so the indicator that was started is the one that gets stopped.
     */
    private void hideLoading(){
        if (PoemsMobileUtils.isTablet(mContext))
            viewPresenter.hideProgress();
        else
            viewPresenter.hideSwipeToRefresh();
    }
}
