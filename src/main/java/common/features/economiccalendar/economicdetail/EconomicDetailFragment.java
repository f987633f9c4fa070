/*
 * Shows the details of one economic calendar event. initVariables creates an EconomicDetailModel
 * and passes it the fragment arguments, and the model calls back straight away into
 * updateDetailDataToView or showEmptyData. Those methods either fill the bound views or switch to
 * the no-result text. The detail view shows a formatted time, a relative countdown, an HTML
 * description, the market code and flag, the actual, consensus and previous values with unit and
 * suffix, and the volatility. Back taps go to the first EconomicCalendarFragment found in the
 * fragment manager, and toolbar switch clicks are forwarded to the parent
 * EconomicCalendarNestedFragment.
 */
package common.features.economiccalendar.economicdetail;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.phillip.R;
import com.brivibex.poems.economiceventdate.EventDate;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.economiccalendar.EconomicCalendarFragment;
import common.features.economiccalendar.tablet.EconomicCalendarNestedFragment;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import utils.MSFLog;

public class EconomicDetailFragment extends CommonFragment implements IEconomicDetailViewPresenter {

    IEconomicDetailModelPresenter modelPresenter;
    @BindView(R.id.tvTitleToolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.tvTitleSub)
    TextView tvTitleSub;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvMarket)
    TextView tvMarket;
    @BindView(R.id.ivFlag)
    ImageView ivFlag;
    @BindView(R.id.progressVol)
    ImageView progressVol;
    @BindView(R.id.tvActualTitle)
    TextView tvActualTitle;
    @BindView(R.id.tvActualDesc)
    TextView tvActualDesc;
    @BindView(R.id.tvConsensusTitle)
    TextView tvConsensusTitle;
    @BindView(R.id.tvConsensusDesc)
    TextView tvConsensusDesc;
    @BindView(R.id.tvPreviousTitle)
    TextView tvPreviousTitle;
    @BindView(R.id.tvPreviousDesc)
    TextView tvPreviousDesc;
    @BindView(R.id.tvTextVol)
    TextView tvTextVol;
    @BindView(R.id.tvNoResult)
    TextView tvNoResult;
    @BindView(R.id.rlData)
    RelativeLayout rlData;
    /**
     * Null until checkIfAnyParent finds an EconomicCalendarFragment that also implements
     * ISendMessageEconomic; while it is null, onBackIconClick only logs an error.
     */
    ISendMessageEconomic mIParentInterface;

    @Override
    protected int setContentViewLayout() {
        return R.layout.economic_detail_fragment;
    }

    @Override
    protected void initVariables(View rootView) {
        // handleArgument calls back synchronously into updateDetailDataToView or showEmptyData, so
        // the bound views are written during this call.
        modelPresenter = new EconomicDetailModel(this, getContext());
        modelPresenter.handleArgument(getArguments());
        checkIfAnyParent();
    }

    @OnClick(R.id.tvBackIcon)
    public void onBackIconClick() {
        if (null != mIParentInterface) {
            mIParentInterface.showMainScreenEconomic(0, false);

        } else {
            MSFLog.error("Attaching the interface null. ");
        }
    }

    @Override
    public void updateDetailDataToView(EventDate eventDate) {
        if (eventDate.getDateTime() != null) {
            String strDate;

            // tvTime shows only "HH:mm" when the event falls on today's date and "MMM dd, HH:mm"
            // otherwise; both branches parse the same ISO-style getDate string.
            if (dateValueIsCurrentDay(eventDate.getDateTime().getDate())) {
                strDate = convertDateToString(eventDate.getDateTime().getDate(), "HH:mm");
            } else {
                strDate = convertDateToString(eventDate.getDateTime().getDate(), "MMM dd, HH:mm");
            }

            tvTime.setText(strDate);
        }

        if (eventDate.getName() != null) {
            tvTitleSub.setText(eventDate.getName());
        }

        // The toolbar title uses the separate getDateStr value, which
        // calculateDateIntoDayAndHourAndMinute parses as "yyyyMMdd HH:mm:ss", not the ISO string
        // used for tvTime.
        if (eventDate.getDateTime() != null && eventDate.getDateTime().getDateStr() != null) {
            String strCalculateDay = calculateDateIntoDayAndHourAndMinute(eventDate.getDateTime().getDateStr());
            tvTitleToolbar.setText(strCalculateDay);

        }

        // Html.fromHtml turns the markup into styled spans, and LinkMovementMethod makes any links
        // in the text tappable.
        if (eventDate.getHTMLDescription() != null) {
            tvDesc.setText(Html.fromHtml(eventDate.getHTMLDescription()));
            tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (eventDate.getInternationalCode() != null) {
            tvMarket.setText(eventDate.getInternationalCode());
            setImageFlag(eventDate.getInternationalCode(), ivFlag);
        }


        // The actual value is colored only when both actual and consensus exist; each is parsed
        // from its toString as a float. When the two are equal no color is set, so the layout's
        // own color stays.
        if (eventDate.getActual() != null && eventDate.getConsensus() != null)
            setColorForActual(Float.parseFloat(eventDate.getActual().toString()),
                    Float.parseFloat(eventDate.getConsensus().toString()),
                    tvActualTitle, tvActualDesc);


        // Actual, consensus and previous are each built the same way. A unit containing "%" goes
        // after the number (number, matching getPot text, unit). Any other unit goes in front
        // (unit, number, getPot text). The number is trimmed by removeZeroFromDecimalValue. For
        // example, actual "2.50" with getPotActual "K" and unit "$" gives "$2.5K", and with unit
        // "%" and no getPot text it gives "2.5%". A null value shows the not-available string.
        if (eventDate.getActual() != null) {
            if (eventDate.getPotActual() != null) {
                if (eventDate.getUnit() != null && eventDate.getUnit().contains("%")) {
                    String strValue = removeZeroFromDecimalValue(eventDate.getActual().toString()) + eventDate.getPotActual() + eventDate.getUnit();
                    validateDataForTextView(strValue, tvActualTitle);
                } else {
                    String strValue = (eventDate.getUnit() != null ? eventDate.getUnit() : "") + removeZeroFromDecimalValue(eventDate.getActual().toString()) + eventDate.getPotActual();
                    validateDataForTextView(strValue, tvActualTitle);
                }
            } else {
                if (eventDate.getUnit() != null && eventDate.getUnit().contains("%")) {
                    String strValue = removeZeroFromDecimalValue(eventDate.getActual().toString()) + eventDate.getUnit();
                    validateDataForTextView(strValue, tvActualTitle);
                } else {
                    String strValue = (eventDate.getUnit() != null ? eventDate.getUnit() : "") + removeZeroFromDecimalValue(eventDate.getActual().toString());
                    validateDataForTextView(strValue, tvActualTitle);
                }
            }
        } else {
            validateDataForTextView(null, tvActualTitle);
        }

        if (eventDate.getConsensus() != null) {
            if (eventDate.getPotConsensus() != null) {
                if (eventDate.getUnit() != null && eventDate.getUnit().contains("%")) {
                    String strValue = removeZeroFromDecimalValue(eventDate.getConsensus().toString()) + eventDate.getPotConsensus() + eventDate.getUnit();

                    validateDataForTextView(strValue, tvConsensusTitle);
                } else {
                    String strValue = (eventDate.getUnit() != null ? eventDate.getUnit() : "") + removeZeroFromDecimalValue(eventDate.getConsensus().toString()) + eventDate.getPotConsensus();

                    validateDataForTextView(strValue, tvConsensusTitle);
                }
            } else {
                if (eventDate.getUnit() != null && eventDate.getUnit().contains("%")) {
                    String strValue = removeZeroFromDecimalValue(eventDate.getConsensus().toString()) + eventDate.getUnit();
                    validateDataForTextView(strValue, tvConsensusTitle);
                } else {
                    String strValue = (eventDate.getUnit() != null ? eventDate.getUnit() : "") + removeZeroFromDecimalValue(eventDate.getConsensus().toString());
                    validateDataForTextView(strValue, tvConsensusTitle);
                }
            }
        } else {
            validateDataForTextView(null, tvConsensusTitle);
        }
        if (eventDate.getPrevious() != null) {
            if (eventDate.getPotPrevious() != null) {
                if (eventDate.getUnit() != null && eventDate.getUnit().contains("%")) {
                    String strValue = removeZeroFromDecimalValue(eventDate.getPrevious().toString()) + eventDate.getPotPrevious() + eventDate.getUnit();

                    validateDataForTextView(strValue, tvPreviousTitle);
                } else {
                    String strValue = (eventDate.getUnit() != null ? eventDate.getUnit() : "") + removeZeroFromDecimalValue(eventDate.getPrevious().toString()) + eventDate.getPotPrevious();

                    validateDataForTextView(strValue, tvPreviousTitle);
                }
            } else {
                if (eventDate.getUnit() != null && eventDate.getUnit().contains("%")) {
                    String strValue = removeZeroFromDecimalValue(eventDate.getPrevious().toString()) + eventDate.getUnit();

                    validateDataForTextView(strValue, tvPreviousTitle);
                } else {
                    String strValue = (eventDate.getUnit() != null ? eventDate.getUnit() : "") + removeZeroFromDecimalValue(eventDate.getPrevious().toString());

                    validateDataForTextView(strValue, tvPreviousTitle);
                }
            }
        } else {
            validateDataForTextView(null, tvPreviousTitle);
        }

        // Without a volatility value, progressVol and tvTextVol are not touched here.
        if (eventDate.getVolatility() != null) {
            setVolatility(eventDate.getVolatility(), progressVol, tvTextVol);
        }


    }

    /**
     * true shows the no-result text and hides the data container; false does the opposite, so
     * after each call exactly one of the two is visible.
     */
    @Override
    public void showEmptyData(boolean isVisible) {
        if (isVisible) {
            tvNoResult.setVisibility(View.VISIBLE);
            rlData.setVisibility(View.GONE);
        } else {
            tvNoResult.setVisibility(View.GONE);
            rlData.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Finds the first EconomicCalendarFragment in the fragment manager and attaches it as the callback.
     */
    private void checkIfAnyParent() {

        // Searches the fragments of the manager this fragment belongs to, not its child fragments.
        // Only the first EconomicCalendarFragment matters: the loop returns there even if that
        // fragment does not implement the callback.
        List<Fragment> list = getFragmentManager().getFragments();
        if (list != null) {

            for (Fragment fragment : list) {

                if (fragment instanceof EconomicCalendarFragment) {

                    onAttachListenerToParentFragment(fragment);
                    MSFLog.msg("Attaching the Economic Detail : " +
                            fragment.getClass().getSimpleName());
                    return;
                }
            }
        }
    }

    private void onAttachListenerToParentFragment(Fragment targetFrag) {
        try {
            // A fragment that is not an ISendMessageEconomic is skipped, and mIParentInterface
            // keeps its previous value.
            if (targetFrag instanceof ISendMessageEconomic) {
                mIParentInterface = (ISendMessageEconomic) targetFrag;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(targetFrag.toString()
                    + " must implement ISendMessageEconomic");
        }
    }

    @Override
    public void showProgress() {
        // The host activity is cast to CommonActivity, so this fragment has to be hosted by one;
        // isFragmentAvailable decides whether the loader is touched at all.
        if (isFragmentAvailable()) {
            ((CommonActivity) getActivity()).showProgressLoader();
        }

    }

    @Override
    public void hideProgress() {
        if (isFragmentAvailable()) {
            ((CommonActivity) getActivity()).hideProgressLoader();
        }

    }


    /**
     * Both null and empty text fall back to the shared not-available string, so a value label is
     * never left blank.
     */
    private void validateDataForTextView(String strTextTitle, TextView textView) {
        if (strTextTitle != null && !strTextTitle.isEmpty())
            textView.setText(strTextTitle);
        else
            textView.setText(getResources().getString(com.brivibex.core.R.string.EC_NOT_AVAILABLE));

    }

    private void setColorForActual(Float actual, Float consensus,
                                   TextView tvActualTitle, TextView tvActualDesc) {
        // Green when actual is above consensus and red when below; for example, actual 1.2 against
        // consensus 1.0 turns both labels green.
        if (actual > consensus) {
            tvActualTitle.setTextColor(getResources().getColor(R.color.colorGreen_dark));
            tvActualDesc.setTextColor(getResources().getColor(R.color.colorGreen_dark));
        } else if (actual < consensus) {
            tvActualTitle.setTextColor(getResources().getColor(R.color.colorRed_dark));
            tvActualDesc.setTextColor(getResources().getColor(R.color.colorRed_dark));
        }
    }

    /**
     * The ISO-style input is read in the device's default time zone and written back out with the
     * given pattern. On a ParseException it logs and returns "", so the caller then sets empty
     * text.
     */
    public String convertDateToString(String date, String formatStirng) {

        String d = "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date dDate = null;
        try {
            dDate = formatter.parse(date);
            SimpleDateFormat format = new SimpleDateFormat(formatStirng);
            d = format.format(dDate);
        } catch (ParseException e) {
            MSFLog.error(Log.getStackTraceString(e));
        }

        return d;
    }

    public boolean dateValueIsCurrentDay(String strCurrentDate) {
        // Two dates count as the same day when their weekday, month and day-of-month match under
        // this pattern; the event time is compared with the current time.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM dd");
        Date startDate = null;
        try {
            startDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(strCurrentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Date eDate = new Date();
        String datestartDate = sdf.format(startDate);

        String dateendDate = sdf.format(eDate);


        return datestartDate.equals(dateendDate);
    }

    public String calculateDateIntoDayAndHourAndMinute(String strDate) {

        String strAfterDate = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
        try {
            // The current time is formatted and parsed again with the same pattern, so it is cut
            // to whole seconds and read in the same zone as the event string before the
            // subtraction.
            String strCurrentDate = sdf.format(new Date());
            Date eDate = sdf.parse(strCurrentDate);
            Date sDate = sdf.parse(strDate);
            long difference = 0;
            String strAfter = "";
            // For a past event the difference is now minus event and the EC_AGO suffix is added;
            // for a future or equal time it is event minus now, and the EC_IN prefix is used
            // instead.
            if (eDate.after(sDate)) {
                difference = eDate.getTime() - sDate.getTime();
                strAfter = " " + getResources().getString(com.brivibex.core.R.string.EC_AGO);
            } else {
                difference = sDate.getTime() - eDate.getTime();
            }

            // The difference is split into whole days, the hours left over and the minutes left
            // over; seconds are dropped. For example, 90,061,000 ms gives days 1, hours 1 and
            // minutes 1, so a future event reads as the EC_IN text, a space, then "1d 1h 1m ".
            long minutes = (difference / (1000 * 60)) % 60;
            long hours = (difference / (1000 * 60 * 60)) % 24;
            long days = difference / (1000 * 60 * 60 * 24);

            String strDays = "";
            String strhours = "";
            String strmin = "";
            // Parts that are zero are left out, so a gap of under a minute yields only the prefix
            // or only the suffix.
            if (days > 0)
                strDays = days + "d ";
            if (hours > 0)
                strhours = hours + "h ";
            if (minutes > 0)
                strmin = minutes + "m ";
            strAfterDate = (strAfter.isEmpty() ? getResources().getString(com.brivibex.core.R.string.EC_IN) + " " : "") + strDays + strhours + strmin + strAfter;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays "" if parsing strDate or reading the resources threw, because the catch swallows
        // every Exception.
        return strAfterDate;
    }

    /**
     * Parses the text as a double and prints at most five decimals with no trailing zeros:
     * "3.1000" becomes "3.1", "2.0" becomes "2", and "0.1234567" becomes "0.12346". Text that is
     * not a number throws NumberFormatException to the caller.
     */
    public String removeZeroFromDecimalValue(String value) {
        Double d = Double.parseDouble(value);

        DecimalFormat decimalFormat = new DecimalFormat("0.#####");
        return decimalFormat.format(d);
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {

    }

    /**
     * Each toolbar switch handler runs the base handling first and then forwards the same view to
     * the parent fragment, which must be an EconomicCalendarNestedFragment, or the cast throws.
     */
    @Override
    public void toolbarSwitchLeftClicked(View view) {
        super.toolbarSwitchLeftClicked(view);
        ((EconomicCalendarNestedFragment) getParentFragment()).
                toolbarSwitchLeftClicked(view);
    }

    @Override
    public void toolbarSwitchRightClicked(View view) {
        super.toolbarSwitchRightClicked(view);
        ((EconomicCalendarNestedFragment) getParentFragment()).
                toolbarSwitchRightClicked(view);

    }

    @Override
    public void toolbarSwitchThirdClicked(View view) {
        super.toolbarSwitchThirdClicked(view);
        ((EconomicCalendarNestedFragment) getParentFragment()).
                toolbarSwitchThirdClicked(view);

    }

    /**
     * Implemented by the calendar fragment that receives back taps from this screen;
     * onBackIconClick is the only caller in this class.
     */
    public interface ISendMessageEconomic {
        void showMainScreenEconomic(int screenNo, boolean byClick);
    }
}
