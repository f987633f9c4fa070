package ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Number field that groups the integer part with commas while the user types ("1234567.5" shows
 * as "1,234,567.5") and limits the digits before and after the decimal point. getValue returns the
 * number without the commas, and the numeric value listeners get the same plain text on every
 * change, whether typed or set in code.
 */
public class AutoFormatEditText extends AppCompatEditText {

    private static final char GROUPING = ',';
    private static final char POINT = '.';

    /**
     * Most digits allowed before the decimal point.
     */
    public int precision = 13;
    /**
     * Most digits allowed after the decimal point; 0 allows no decimal point at all.
     */
    public int scale = 2;

    private final List<AutoFormatEditTextWatcher> mValueListeners = new ArrayList<>();
    private boolean mIsFormatting = false;
    private boolean mIsSetting;

    public AutoFormatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFilters(getFilters());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mIsFormatting) {
                    return;
                }
                format(s);
                notifyValueListeners();
            }
        });
    }

    /**
     * Keeps the digit limit in front of whatever filters the caller sets.
     */
    @Override
    public void setFilters(InputFilter[] filters) {
        if (mLimitFilter == null) {
            // Called by the superclass constructor, before this class's fields exist; init sets
            // the filters again.
            super.setFilters(filters);
            return;
        }
        List<InputFilter> all = new ArrayList<>();
        all.add(mLimitFilter);
        if (filters != null) {
            for (InputFilter filter : filters) {
                if (filter != mLimitFilter) {
                    all.add(filter);
                }
            }
        }
        super.setFilters(all.toArray(new InputFilter[0]));
    }

    /**
     * Text the app's code sets shows as given; only typed text is held to the digit limits.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        mIsSetting = true;
        try {
            super.setText(text, type);
        } finally {
            mIsSetting = false;
        }
    }

    /**
     * The text without grouping commas, e.g. "1234567.5" for "1,234,567.5".
     */
    public String getValue() {
        return getText() == null ? "" : strip(getText().toString());
    }

    public void addNumericValueChangedListener(AutoFormatEditTextWatcher listener) {
        if (listener != null && !mValueListeners.contains(listener)) {
            mValueListeners.add(listener);
        }
    }

    public void removeAllNumericValueChangedListeners() {
        mValueListeners.clear();
    }

    private void notifyValueListeners() {
        String value = getValue();
        // A copy, so a listener may add or remove listeners while being told.
        for (AutoFormatEditTextWatcher listener : new ArrayList<>(mValueListeners)) {
            if (value.isEmpty()) {
                listener.onCleared();
            } else {
                listener.onChanged(value);
            }
        }
    }

    /**
     * Regroups the integer part in place. Text that is not a plain number, such as "-" shown as a
     * placeholder, is left as it is. The cursor keeps its distance from the end of the text.
     */
    private void format(Editable editable) {
        String text = editable.toString();
        String plain = strip(text);
        if (!isNumber(plain)) {
            return;
        }
        String formatted = group(plain);
        if (formatted.equals(text)) {
            return;
        }
        int fromEnd = text.length() - Math.max(0, getSelectionEnd());
        mIsFormatting = true;
        try {
            editable.replace(0, editable.length(), formatted);
        } finally {
            mIsFormatting = false;
        }
        int cursor = Math.max(0, Math.min(formatted.length(), formatted.length() - fromEnd));
        setSelection(cursor);
    }

    private static String strip(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != GROUPING) {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * An optional minus, digits, and at most one decimal point; "." and "12." count as numbers
     * being typed.
     */
    private static boolean isNumber(String plain) {
        if (plain.isEmpty()) {
            return false;
        }
        int start = plain.charAt(0) == '-' ? 1 : 0;
        boolean point = false;
        for (int i = start; i < plain.length(); i++) {
            char c = plain.charAt(i);
            if (c == POINT) {
                if (point) {
                    return false;
                }
                point = true;
            } else if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    private static String group(String plain) {
        String sign = plain.startsWith("-") ? "-" : "";
        String unsigned = plain.substring(sign.length());
        int point = unsigned.indexOf(POINT);
        String integer = point >= 0 ? unsigned.substring(0, point) : unsigned;
        String decimals = point >= 0 ? unsigned.substring(point) : "";

        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < integer.length(); i++) {
            if (i > 0 && (integer.length() - i) % 3 == 0) {
                grouped.append(GROUPING);
            }
            grouped.append(integer.charAt(i));
        }
        return sign + grouped + decimals;
    }

    /**
     * Rejects a typed edit whose result would have more integer digits than precision or more
     * decimal digits than scale. Results that are not numbers pass, so placeholders can still be set.
     */
    private final InputFilter mLimitFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (mIsFormatting || mIsSetting) {
                return null;
            }
            String result = strip(dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length()));
            if (!isNumber(result)) {
                return null;
            }
            String unsigned = result.startsWith("-") ? result.substring(1) : result;
            int point = unsigned.indexOf(POINT);
            int integerDigits = point >= 0 ? point : unsigned.length();
            int decimalDigits = point >= 0 ? unsigned.length() - point - 1 : 0;
            if (integerDigits > precision || (point >= 0 && scale <= 0) || decimalDigits > Math.max(scale, 0)) {
                return dest.subSequence(dstart, dend);
            }
            return null;
        }
    };

    /**
     * Told after each change of the text, with the plain number.
     */
    public interface AutoFormatEditTextWatcher {

        void onChanged(String value);

        /**
         * The field became empty.
         */
        void onCleared();
    }
}
