/*
 * Scrolling list of months in which the user picks a range of dates, each month drawn by hand
 * rather than built from child views. The adapter gives one MonthView per entry of mMonths. A tap
 * on a day is turned into a day number from where it lands, then passed to onDayTapped, which
 * updates the shared mSelectedDates, tells the listener and redraws every visible month. Nothing
 * can be picked until init has set the bounds, because isSelectable needs mMinDate. Every stored
 * day is set to midnight, so comparing the Date values matches whole days.
 */
package datetimepicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Scrolling list of months in which the user picks a range of dates. init sets the days that can
 * be picked, from the minimum date up to, but not including, the maximum date, and
 * withSelectedDates preselects a range. The selection holds every day from the first to the last
 * picked day.
 */
public class CalendarPickerView extends ListView {

    /**
     * The only mode; inMode returns without reading it.
     */
    public enum SelectionMode {
        /**
         * A first and a last date, with every day between them.
         */
        RANGE
    }

    /**
     * First day of each shown month at midnight, in order; list row i shows mMonths.get(i).
     */
    private final List<Calendar> mMonths = new ArrayList<>();
    /**
     * Selected days at midnight, in order.
     */
    private final List<Date> mSelectedDates = new ArrayList<>();
    /**
     * Midnight of minDate, the first day that can be picked; null until init.
     */
    private Calendar mMinDate;
    /**
     * Midnight of maxDate; this day itself cannot be picked.
     */
    private Calendar mMaxDate;
    /**
     * May be null; every notification checks it first.
     */
    private OnDateSelectedListener mDateSelectedListener;
    private final MonthAdapter mAdapter = new MonthAdapter();
    /**
     * Read once at construction; it sets the first day of the week, the month titles and the
     * weekday names.
     */
    private final Locale mLocale = Locale.getDefault();

    private final Paint mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mWeekdayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTextColor;
    /**
     * The text colour at alpha 90 of 255, used for the weekday row and for days outside the range.
     */
    private final int mDisabledColor;
    private final int mSelectedTextColor = Color.WHITE;
    /**
     * Turns dp sizes into pixels, so a 16 dp title is 32 px at density 2.
     */
    private final float mDensity;

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        // Index 0 is the text colour and index 1 the accent; black and dark grey are used when the
        // theme has neither. The array is recycled once both are read.
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary, android.R.attr.colorAccent});
        mTextColor = a.getColor(0, Color.BLACK);
        int accent = a.getColor(1, Color.DKGRAY);
        a.recycle();
        mDisabledColor = Color.argb(90, Color.red(mTextColor), Color.green(mTextColor), Color.blue(mTextColor));

        mTitlePaint.setTextAlign(Paint.Align.CENTER);
        mTitlePaint.setTextSize(16 * mDensity);
        mTitlePaint.setFakeBoldText(true);
        mTitlePaint.setColor(mTextColor);
        mWeekdayPaint.setTextAlign(Paint.Align.CENTER);
        mWeekdayPaint.setTextSize(12 * mDensity);
        mWeekdayPaint.setColor(mDisabledColor);
        mDayPaint.setTextAlign(Paint.Align.CENTER);
        mDayPaint.setTextSize(14 * mDensity);
        mSelectedPaint.setColor(accent);

        // Removes the lines between months.
        setDivider(null);
        setAdapter(mAdapter);
    }

    /**
     * Shows the months from minDate to maxDate; days from minDate up to, not including, maxDate
     * can be picked. Clears the selection.
     */
    public FluentInitializer init(Date minDate, Date maxDate) {
        // The check runs on the full times, before they are rounded to midnight.
        if (minDate == null || maxDate == null || !minDate.before(maxDate)) {
            throw new IllegalArgumentException("minDate must be before maxDate: " + minDate + ", " + maxDate);
        }
        mMinDate = midnight(minDate);
        mMaxDate = midnight(maxDate);
        // Clears the selection without telling the listener.
        mSelectedDates.clear();

        mMonths.clear();
        // The last day that can be picked decides the last month. A maxDate on the 1st of a month
        // therefore adds no row for that month.
        Calendar last = midnight(maxDate);
        last.add(Calendar.DAY_OF_MONTH, -1);
        Calendar month = midnight(minDate);
        // Day 1 is needed because leadingBlanks reads the weekday of the stored date.
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (month.get(Calendar.YEAR) < last.get(Calendar.YEAR)
                || (month.get(Calendar.YEAR) == last.get(Calendar.YEAR) && month.get(Calendar.MONTH) <= last.get(Calendar.MONTH))) {
            // Cloned because month is moved on at each step.
            mMonths.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        mAdapter.notifyDataSetChanged();
        return new FluentInitializer();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mDateSelectedListener = listener;
    }

    /**
     * The selected days, earliest first: every day of the range.
     */
    public List<Date> getSelectedDates() {
        // A copy, so callers cannot change the selection.
        return new ArrayList<>(mSelectedDates);
    }

    /**
     * A tap on a day that can be picked. A first tap starts a range, a second tap on a later day
     * ends it, and a tap on an earlier day or after a full range starts again.
     */
    private void onDayTapped(Calendar day) {
        // Days outside the range, and any tap before init, are dropped without a callback.
        if (!isSelectable(day)) {
            return;
        }
        Date date = day.getTime();
        // With day 5 picked, a tap on day 8 selects days 5 to 8. A tap on day 3 starts again with
        // day 3, and the listener is told day 5 was unselected. Picking day 5 again unselects
        // nothing. In the range case only the tapped day is reported, not the days between.
        if (mSelectedDates.size() == 1 && date.after(mSelectedDates.get(0))) {
            selectRange(mSelectedDates.get(0), date);
        } else {
            List<Date> old = new ArrayList<>(mSelectedDates);
            mSelectedDates.clear();
            mSelectedDates.add(date);
            if (mDateSelectedListener != null) {
                for (Date unselected : old) {
                    if (!unselected.equals(date)) {
                        mDateSelectedListener.onDateUnselected(unselected);
                    }
                }
            }
        }
        // Redraws the visible months so the highlighted days match the new selection.
        invalidateViews();
        if (mDateSelectedListener != null) {
            mDateSelectedListener.onDateSelected(date);
        }
    }

    /**
     * Fills the selection with every day from first to last, both included, at midnight. The
     * listener is not told.
     */
    private void selectRange(Date first, Date last) {
        mSelectedDates.clear();
        Calendar day = midnight(first);
        Calendar end = midnight(last);
        while (!day.after(end)) {
            mSelectedDates.add(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /**
     * With a minimum on day 1 and a maximum on day 10, days 1 to 9 can be picked. The caller must
     * pass a day at midnight.
     */
    private boolean isSelectable(Calendar day) {
        return mMinDate != null && !day.before(mMinDate) && day.before(mMaxDate);
    }

    /**
     * Date.equals compares milliseconds, so this finds a day only because both sides are at
     * midnight.
     */
    private boolean isDaySelected(Calendar day) {
        return mSelectedDates.contains(day.getTime());
    }

    /**
     * Uses the default time zone and mLocale. It keeps the date and zeroes the time of day.
     */
    private Calendar midnight(Date date) {
        Calendar calendar = Calendar.getInstance(mLocale);
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Returned by init to finish setting up the picker.
     */
    public class FluentInitializer {

        /**
         * Picking is always of a range; init has cleared the selection.
         */
        public FluentInitializer inMode(SelectionMode mode) {
            return this;
        }

        /**
         * Preselects dates inside the range; others are ignored. The earliest and the latest date
         * given become the ends of the range. The list scrolls to the first of them.
         */
        public FluentInitializer withSelectedDates(Collection<Date> dates) {
            // Null dates and dates outside the range are skipped.
            List<Date> days = new ArrayList<>();
            if (dates != null) {
                for (Date date : dates) {
                    if (date == null) {
                        continue;
                    }
                    Calendar day = midnight(date);
                    if (isSelectable(day)) {
                        days.add(day.getTime());
                    }
                }
            }
            // Given days 12, 3 and 7, the sort makes 3 and 12 the ends, so days 3 to 12 are all
            // selected.
            Collections.sort(days);
            mSelectedDates.clear();
            // When no date is kept, the selection stays empty and the list does not scroll. The
            // listener is not told either way.
            if (!days.isEmpty()) {
                selectRange(days.get(0), days.get(days.size() - 1));
                scrollToMonthOf(mSelectedDates.get(0));
            }
            invalidateViews();
            return this;
        }
    }

    /**
     * Finds the row with the same year and month and moves it to the top; when no row matches,
     * nothing happens.
     */
    private void scrollToMonthOf(Date date) {
        Calendar day = midnight(date);
        for (int i = 0; i < mMonths.size(); i++) {
            Calendar month = mMonths.get(i);
            if (month.get(Calendar.YEAR) == day.get(Calendar.YEAR) && month.get(Calendar.MONTH) == day.get(Calendar.MONTH)) {
                setSelection(i);
                return;
            }
        }
    }

    /**
     * Told each time a day is picked, and for each day a new pick takes out of the selection.
     */
    public interface OnDateSelectedListener {

        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    /**
     * One row per entry of mMonths; the position doubles as the item id.
     */
    private class MonthAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mMonths.size();
        }

        @Override
        public Calendar getItem(int position) {
            return mMonths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when it is a MonthView.
            MonthView view = convertView instanceof MonthView ? (MonthView) convertView : new MonthView(getContext());
            view.setMonth(getItem(position));
            return view;
        }
    }

    /**
     * One month: its name, the weekday initials and a grid of day numbers, seven to a row,
     * starting on the locale's first day of the week.
     */
    private class MonthView extends View {

        /**
         * The shared entry of mMonths, so it must not be changed; onDraw and onTouchEvent work on
         * clones.
         */
        private Calendar mMonth;
        private final SimpleDateFormat mTitleFormat = new SimpleDateFormat("MMMM yyyy", mLocale);
        private final RectF mCell = new RectF();

        MonthView(Context context) {
            super(context);
            // A ListView needs AbsListView layout params on its rows.
            setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void setMonth(Calendar month) {
            mMonth = month;
            // Needed because a recycled row may move to a month with a different number of weeks.
            requestLayout();
            invalidate();
        }

        private int leadingBlanks() {
            int firstWeekday = mMonth.getFirstDayOfWeek();
            // Empty cells before day 1; DAY_OF_WEEK runs from 1 (Sunday) to 7. With weeks starting
            // on Monday (2) and the month starting on a Sunday (1), (1 - 2 + 7) % 7 = 6. The added
            // 7 keeps the result from going negative.
            return (mMonth.get(Calendar.DAY_OF_WEEK) - firstWeekday + 7) % 7;
        }

        private int weeks() {
            int days = mMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Rounds up: 6 blanks plus 31 days gives (37 + 6) / 7 = 6 rows.
            return (leadingBlanks() + days + 6) / 7;
        }

        private float titleHeight() {
            return 40 * mDensity;
        }

        private float weekdayHeight() {
            return 24 * mDensity;
        }

        private float cellHeight() {
            return 40 * mDensity;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Zero before a month is set. A 6-week month at density 2 is 80 + 48 + 480 = 608 px.
            int height = mMonth == null ? 0 : Math.round(titleHeight() + weekdayHeight() + weeks() * cellHeight());
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mMonth == null) {
                return;
            }
            float cellWidth = getWidth() / 7f;
            // The ascent is negative, so subtracting half of ascent plus descent centres the text
            // on its line.
            canvas.drawText(mTitleFormat.format(mMonth.getTime()), getWidth() / 2f,
                    titleHeight() / 2f - (mTitlePaint.ascent() + mTitlePaint.descent()) / 2f, mTitlePaint);

            // This array is indexed by DAY_OF_WEEK from 1, so element 0 is not used.
            String[] weekdays = new DateFormatSymbols(mLocale).getShortWeekdays();
            for (int i = 0; i < 7; i++) {
                // Turns the column into a weekday. With weeks starting on Monday (2), column 0
                // gives 2 and column 6 gives (1 + 6) % 7 + 1 = 1, Sunday.
                int weekday = (mMonth.getFirstDayOfWeek() - 1 + i) % 7 + 1;
                canvas.drawText(weekdays[weekday], cellWidth * (i + 0.5f),
                        titleHeight() + weekdayHeight() / 2f - (mWeekdayPaint.ascent() + mWeekdayPaint.descent()) / 2f, mWeekdayPaint);
            }

            // Cloned so the shared month is not changed.
            Calendar day = (Calendar) mMonth.clone();
            int blanks = leadingBlanks();
            int days = mMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Half the shorter side of a cell, less 2 dp, so neighbouring circles do not touch.
            float radius = Math.min(cellWidth, cellHeight()) / 2f - 2 * mDensity;
            for (int d = 1; d <= days; d++) {
                day.set(Calendar.DAY_OF_MONTH, d);
                // Cell number in the grid: column index % 7, row index / 7.
                int index = blanks + d - 1;
                float centerX = cellWidth * (index % 7 + 0.5f);
                float top = titleHeight() + weekdayHeight() + (index / 7) * cellHeight();
                float centerY = top + cellHeight() / 2f;
                boolean selected = isDaySelected(day);
                if (selected) {
                    mCell.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
                    canvas.drawOval(mCell, mSelectedPaint);
                }
                // A selected day is white on the accent circle; an unselected day is in full
                // colour when it can be picked and faded otherwise.
                mDayPaint.setColor(selected ? mSelectedTextColor : isSelectable(day) ? mTextColor : mDisabledColor);
                canvas.drawText(String.valueOf(d), centerX, centerY - (mDayPaint.ascent() + mDayPaint.descent()) / 2f, mDayPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mMonth == null) {
                return false;
            }
            // Taking the down event is what makes the view receive the matching up event.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                return true;
            }
            if (event.getActionMasked() != MotionEvent.ACTION_UP) {
                return super.onTouchEvent(event);
            }
            float gridTop = titleHeight() + weekdayHeight();
            // Taps on the title or the weekday row are taken but do nothing.
            if (event.getY() < gridTop) {
                return true;
            }
            int column = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) ((event.getY() - gridTop) / cellHeight());
            // The column is clamped to 0..6 because a touch at the right edge gives 7. With 6
            // blanks, row 0 and column 6 give 0 + 6 - 6 + 1 = 1. Blank cells give numbers outside
            // 1 to the month length and are ignored.
            int d = row * 7 + Math.min(6, Math.max(0, column)) - leadingBlanks() + 1;
            if (d >= 1 && d <= mMonth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                Calendar day = (Calendar) mMonth.clone();
                day.set(Calendar.DAY_OF_MONTH, d);
                onDayTapped(day);
            }
            return true;
        }
    }
}
