package utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivibex.phillip.R;
import com.brivibex.poems.pmpsettings.Market;
import com.google.gson.Gson;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

import common.features.profit_and_loss.util.PNLUtil;
import common.utils.PoemsMobileUtils;
import connection.ConnectionDetails;

/**
 * Shared helpers of the app: the session values the requests carry (account number, session id,
 * device id, API key and version headers, live or demo), the store of streaming server URLs,
 * number formats and input limits of prices and amounts, colours of price changes, screen sizes
 * and the device checks made at start.
 */
public class PoemsUtils {

    private static final String IS_LIVE_ACCOUNT = "IS_LIVE_ACCOUNT";
    private static final String ACCOUNT_NO = "ACCOUNT_NO";
    private static final String SESSION_ID = "SESSION_ID";
    private static final String DEVICE_ID = "DEVICE_ID";
    private static final String STREAMING_MARKET_PREFIX = "STREAMING_MARKET_";
    private static final String KEY_SEPARATOR = "-";
    /**
     * Share of the screen width taken by the fixed first column of the phone tables, and of the
     * tablet's content pane, which leaves the menu column a third of the screen.
     */
    private static final float FIXED_COLUMN_SHARE = 0.35f;
    private static final float TABLET_CONTENT_SHARE = 2f / 3f;
    /**
     * Chinese labels are set this much smaller, so they fit where the English ones do.
     */
    private static final float CHINESE_TEXT_SCALE = 0.85f;

    /**
     * Digits before and after the decimal point that a price or amount field takes.
     */
    public static class FilterOption {
        public int precision;
        public int scale;

        public FilterOption(int precision, int scale) {
            this.precision = precision;
            this.scale = scale;
        }
    }

    // ---------------------------------------------------------------------------------------
    // Session and headers

    /**
     * True unless a demo login has set the account type to demo. Every launch starts live.
     */
    public static boolean isLiveAccount(Context context) {
        Object isLive = AppCache.getInstance(context).get(IS_LIVE_ACCOUNT);
        return !(isLive instanceof Boolean) || (Boolean) isLive;
    }

    /**
     * The account number of the login, or "" before a login (it goes into a request header,
     * which cannot be null).
     */
    public static String getAccountNo(Context context) {
        Object accountNo = AppCache.getInstance(context).get(ACCOUNT_NO);
        return accountNo != null ? accountNo.toString() : "";
    }

    /**
     * The session id the presession reply gave, or "" before it has come.
     */
    public static String getSessionId(Context context) {
        Object sessionId = AppCache.getInstance(context).get(SESSION_ID);
        return sessionId != null ? sessionId.toString() : "";
    }

    /**
     * The Android id of the device. A device that has none gets a random id, made once and
     * kept, so the server always sees the same device.
     */
    public static String getAndroidDeviceID(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (deviceId != null && !deviceId.isEmpty()) {
            return deviceId;
        }
        MSFSharedPreference preference = new MSFSharedPreference(context);
        deviceId = preference.getStringValue(DEVICE_ID);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            preference.putString(DEVICE_ID, deviceId);
            preference.close();
        }
        return deviceId;
    }

    /**
     * Maker and model, e.g. "Acme Phone 5", sent when the device registers as a token.
     */
    public static String getAndroidDeviceName(Context context) {
        String manufacturer = Build.MANUFACTURER != null ? Build.MANUFACTURER : "";
        String model = Build.MODEL != null ? Build.MODEL : "";
        if (model.toLowerCase(Locale.US).startsWith(manufacturer.toLowerCase(Locale.US))) {
            return model;
        }
        return (manufacturer + " " + model).trim();
    }

    /**
     * The Android version of the device, e.g. "10", sent with the requests.
     */
    public static String getOSVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static String getApiKey() {
        return nonNull(ConnectionDetails.getInstance().getmApiKey());
    }

    public static String getDemoApiKey() {
        return nonNull(ConnectionDetails.getInstance().getmDemoApiKey());
    }

    public static String getVersionNo() {
        return nonNull(ConnectionDetails.getInstance().getmVersionNo());
    }

    public static String getDemoVersionNo() {
        return nonNull(ConnectionDetails.getInstance().getmDemoVersionNo());
    }

    private static String nonNull(String value) {
        return value != null ? value : "";
    }

    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    // ---------------------------------------------------------------------------------------
    // Device checks

    /**
     * Signs of a rooted device: a build signed with test keys, a su binary in one of the usual
     * places, or a superuser app installed.
     */
    public static boolean isDeviceRooted() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Signs of an emulator in the build properties.
     */
    public static boolean isEmulator() {
        String fingerprint = nonNull(Build.FINGERPRINT);
        String model = nonNull(Build.MODEL);
        String product = nonNull(Build.PRODUCT);
        return fingerprint.startsWith("generic")
                || fingerprint.startsWith("unknown")
                || model.contains("google_sdk")
                || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || nonNull(Build.MANUFACTURER).contains("Genymotion")
                || (nonNull(Build.BRAND).startsWith("generic") && nonNull(Build.DEVICE).startsWith("generic"))
                || product.equals("google_sdk")
                || product.startsWith("sdk")
                || nonNull(Build.HARDWARE).contains("goldfish")
                || nonNull(Build.HARDWARE).contains("ranchu");
    }

    // ---------------------------------------------------------------------------------------
    // Streaming

    /**
     * Key of a streaming connection: product, market and delayed flag joined by "-", e.g.
     * "ST-SG-false". The streamer splits it on "-" again, so product and market hold no "-".
     */
    public static String createKeyForConnection(String product, String market, boolean isDelayedStreaming) {
        return product + KEY_SEPARATOR + market + KEY_SEPARATOR + isDelayedStreaming;
    }

    /**
     * "*" marks a delayed price.
     */
    public static boolean isDelayed(String delayIndicator) {
        return PoemsMobileUtils.isDelayed(delayIndicator);
    }

    /**
     * The market code under which the streaming URLs of a counter's market are stored; the
     * counters carry the same codes (SG, HK, H2, US...), trimmed of spaces. Null when the market
     * is unknown.
     */
    public static String getMarket(String market) {
        if (market == null || market.trim().isEmpty()) {
            return null;
        }
        return market.trim();
    }

    /**
     * Keeps the streaming server URLs of a product and market from the PMP settings reply, in the
     * settings file, so they are still there when the streamer reconnects later.
     */
    public static void storeStreamingMarket(Context context, String product, String market, Market marketUrls) {
        MSFSharedPreference preference = new MSFSharedPreference(context);
        preference.putString(STREAMING_MARKET_PREFIX + product + KEY_SEPARATOR + market, new Gson().toJson(marketUrls));
        preference.close();
    }

    /**
     * The URLs stored for a product and market, or null when the server sent none for them.
     */
    public static Market getStoredMarket(Context context, String product, String market) {
        String json = new MSFSharedPreference(context).getStringValue(STREAMING_MARKET_PREFIX + product + KEY_SEPARATOR + market);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, Market.class);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
            return null;
        }
    }

    /**
     * A streamed field that holds no figure yet: null, blank, or text without a digit such as
     * "-" or "--".
     */
    public static boolean isLoadingValue(String value) {
        if (value == null || value.trim().isEmpty()) {
            return true;
        }
        for (int i = 0; i < value.length(); i++) {
            if (Character.isDigit(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    // ---------------------------------------------------------------------------------------
    // Numbers

    /**
     * Whether Double.parseDouble takes the text. Null is not a number.
     */
    public static boolean isDouble(String input) {
        if (input == null) {
            return false;
        }
        try {
            Double.parseDouble(input);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Cuts the price to the given number of decimals towards negative infinity and drops trailing
     * zeros: at 3 places 1.2399 gives "1.239", and 2.500 gives "2.5".
     */
    public static String roundOffPMP(int decimals, double price) {
        return BigDecimal.valueOf(price).setScale(decimals, RoundingMode.FLOOR).stripTrailingZeros().toPlainString();
    }

    /**
     * Rounds half up to the given number of decimals and keeps them: at 2 places 12.345 gives
     * "12.35" and 3 gives "3.00". No thousands separators, so the text parses back.
     */
    public static String roundOff(int decimals, double value) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * US thousands separators and the decimals the value has, trailing zeros dropped:
     * "1234.5000" gives "1,234.5". Existing commas are allowed. Text that is not a number comes
     * back unchanged.
     */
    public static String thousandSeparatorWithTrailingZero(String amount) {
        if (amount == null) {
            return null;
        }
        try {
            return PoemsMobileUtils.thousandSeparatorWithTrailingZero(amount.trim());
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /**
     * The sign of current minus previous: above 0 when the price went up, below 0 when it went
     * down, 0 when it is the same or either side is no number. Commas and "%" are ignored.
     */
    public static int updateValuesAccordingToPrevAndCurrent(String previous, String current) {
        BigDecimal previousValue = toNumber(previous);
        BigDecimal currentValue = toNumber(current);
        if (previousValue == null || currentValue == null) {
            return 0;
        }
        return currentValue.compareTo(previousValue);
    }

    /**
     * The value as a number, or null when it is none. Commas, "%" and a leading "+" are ignored.
     */
    private static BigDecimal toNumber(String value) {
        if (value == null) {
            return null;
        }
        String plain = value.replace(",", "").replace("%", "").replace("+", "").trim();
        if (plain.isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(plain);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The FX spread in ticks: (ask - bid) / tick size, to one decimal, e.g. bid 1.3501, ask
     * 1.3504 and tick 0.0001 give "3". Null when a value is missing or no number, or the tick is 0.
     */
    public static String getSpreadValue(String bid, String ask, String tickSize) {
        BigDecimal bidValue = toNumber(bid);
        BigDecimal askValue = toNumber(ask);
        BigDecimal tick = toNumber(tickSize);
        if (bidValue == null || askValue == null || tick == null || tick.signum() == 0) {
            return null;
        }
        return askValue.subtract(bidValue).divide(tick, 1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * The CFD FX spread in units of the spread size: (ask - bid) / spread size, shown with one
     * decimal. Without a usable spread size the unit is the last decimal place of the price
     * (decimal position 4 gives 0.0001). Null when bid or ask is missing or no number.
     */
    public static String getSpreadValueCFDFX(String bid, String ask, String spreadSize, String decimalPosition) {
        BigDecimal bidValue = toNumber(bid);
        BigDecimal askValue = toNumber(ask);
        if (bidValue == null || askValue == null) {
            return null;
        }
        BigDecimal unit = toNumber(spreadSize);
        if (unit == null || unit.signum() <= 0) {
            BigDecimal decimals = toNumber(decimalPosition);
            if (decimals == null) {
                return null;
            }
            unit = BigDecimal.ONE.movePointLeft(decimals.intValue());
        }
        return askValue.subtract(bidValue).divide(unit, 1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Digits allowed before and after the point in a field.
     */
    public static FilterOption applyFilter(int precision, int scale) {
        return new FilterOption(precision, scale);
    }

    /**
     * Digits allowed in a price or amount of a product: stocks and CFDs 12 and 4, futures 6 and 10,
     * FX 6 and 5, unit trust amounts 12 and 2.
     */
    public static FilterOption applyFilter(String product) {
        if (product == null) {
            return new FilterOption(Constants.TRADE_BEFORE_PRECISION_ST, Constants.TRADE_AFTER_PRECISION_ST);
        }
        switch (product.toUpperCase(Locale.US)) {
            case "FT":
                return new FilterOption(Constants.TRADE_BEFORE_PRECISION_FT, Constants.TRADE_AFTER_PRECISION_FT);
            case "FX":
            case "FXMN":
            case "NFX":
                return new FilterOption(Constants.TRADE_BEFORE_PRECISION_FT, Constants.TRADE_AFTER_PRECISION_CFDFX);
            case "UT":
            case "UTRSP":
                return new FilterOption(Constants.TRADE_BEFORE_PRECISION_ST, 2);
            default:
                return new FilterOption(Constants.TRADE_BEFORE_PRECISION_ST, Constants.TRADE_AFTER_PRECISION_ST);
        }
    }

    /**
     * Input filters that keep a price field of the product to its digits (see applyFilter).
     */
    public static InputFilter[] applyInputFilter(String product) {
        FilterOption option = applyFilter(product);
        return new InputFilter[]{new DecimalDigitsInputFilter(option.precision, option.scale)};
    }

    /**
     * As above for a product on a market; CFDs on the FX market take 5 decimals.
     */
    public static InputFilter[] applyInputFilter(String product, String market) {
        FilterOption option = applyFilter(product);
        if ("CFD".equalsIgnoreCase(product) && "FX".equalsIgnoreCase(market)) {
            option.scale = Constants.TRADE_AFTER_PRECISION_CFDFX;
        }
        return new InputFilter[]{new DecimalDigitsInputFilter(option.precision, option.scale)};
    }

    /**
     * Refuses an edit that would leave more digits before or after the point than allowed.
     */
    private static class DecimalDigitsInputFilter implements InputFilter {
        private final Pattern mPattern;

        DecimalDigitsInputFilter(int precision, int scale) {
            mPattern = Pattern.compile("[0-9]{0," + precision + "}(\\.[0-9]{0," + scale + "})?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            return mPattern.matcher(result.replace(",", "")).matches() ? null : "";
        }
    }

    /**
     * Joins the texts with "," (e.g. column names handed to an edit dialog).
     */
    public static String convertArrayListAsString(List<String> values) {
        return TextUtils.join(",", values);
    }

    // ---------------------------------------------------------------------------------------
    // Colours

    /**
     * The colour a theme attribute resolves to in the context's theme, e.g.
     * android.R.attr.textColorSecondary; -1 (white) when the theme does not set it.
     */
    public static int getCustomDefinedColor(Context context, int attribute) {
        return PoemsMobileUtils.getCustomDefinedColor(context, attribute);
    }

    /**
     * Green for a rise, red for a fall, black for no change or no number (callers replace black
     * by the colour of their background).
     */
    public static int updateColorBasedOnChange(Context context, String change) {
        BigDecimal value = toNumber(change);
        if (value == null || value.signum() == 0) {
            return ContextCompat.getColor(context, R.color.colorBlack);
        }
        return ContextCompat.getColor(context, value.signum() > 0 ? R.color.colorGreen_dark : R.color.colorRed_dark);
    }

    /**
     * As updateColorBasedOnChange, in the lighter green and red that show on the dark quote
     * header.
     */
    public static int updateColorBasedOnChangeForHeader(Context context, String change) {
        BigDecimal value = toNumber(change);
        if (value == null || value.signum() == 0) {
            return ContextCompat.getColor(context, R.color.colorBlack);
        }
        return ContextCompat.getColor(context, value.signum() > 0 ? R.color.colorGreen_light : R.color.colorRed_light);
    }

    /**
     * Red for a negative market value, black otherwise.
     */
    public static int updateColorBasedOnMarketValue(Context context, String marketValue) {
        BigDecimal value = toNumber(marketValue);
        if (value != null && value.signum() < 0) {
            return ContextCompat.getColor(context, R.color.colorRed_dark);
        }
        return ContextCompat.getColor(context, R.color.colorBlack);
    }

    /**
     * 100 for a fall, 200 for a rise, 0 for no change. Throws NumberFormatException for text that
     * is no number.
     */
    public static int updateColorBasedOnChangeValue(String change) {
        double value = Double.parseDouble(change.replace(",", "").replace("%", "").trim());
        if (value < 0) {
            return 100;
        } else if (value > 0) {
            return 200;
        }
        return 0;
    }

    /**
     * Red for a negative amount, else the theme's text colour; null counts as not negative.
     */
    public static int isNegativeNumber(Context context, String amount) {
        BigDecimal value = toNumber(amount);
        if (value != null && value.signum() < 0) {
            return ContextCompat.getColor(context, R.color.colorRed_dark);
        }
        return PoemsMobileUtils.getPrimaryColor(context);
    }

    // ---------------------------------------------------------------------------------------
    // Screen and views

    public static DisplayMetrics getScreenSize() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /**
     * Converts dp to pixels at the screen's density.
     */
    public static float getTypeValue(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Width in dp of the fixed first column of the phone tables.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(metrics.widthPixels / metrics.density * FIXED_COLUMN_SHARE);
    }

    /**
     * Width in dp of the fixed first column of the tables in the tablet's content pane.
     */
    public static int getScreenWidthTab(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(metrics.widthPixels / metrics.density * TABLET_CONTENT_SHARE * FIXED_COLUMN_SHARE);
    }

    /**
     * Height of the system status bar in pixels, 0 when the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static void setTextSizeForChinese(TextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * CHINESE_TEXT_SCALE);
    }

    public static void setBackgroundDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    // ---------------------------------------------------------------------------------------
    // Text

    public static Spanned fromHTML(String html) {
        return PNLUtil.fromHtml(html);
    }

    /**
     * HTML whose line breaks are written as "\n" (a backslash and an n, or a real newline).
     */
    public static Spanned fromHTMLTag(String html) {
        return fromHTML(html == null ? "" : html.replace("\\n", "<br>").replace("\n", "<br>"));
    }

    /**
     * Undoes the URL encoding of a link the server sent encoded (e.g. the eNETS end URLs).
     */
    public static String getDecodedURL(Context context, String url) {
        if (url == null) {
            return null;
        }
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
            return url;
        }
    }

    /**
     * The meaning of the remark codes of a counter (e.g. "XD" gives "Ex-Dividend"), one per line.
     * Codes may be separated by commas, spaces or slashes; an unknown code is shown as it is.
     */
    public static String getMessageForRemark(Context context, String remark) {
        if (remark == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String code : remark.trim().split("[,/\\s]+")) {
            if (code.isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append(remarkText(code));
        }
        return builder.toString();
    }

    private static String remarkText(String code) {
        String[][] remarks = {
                {Constants.REMARK_BI_ID, Constants.REMARK_BI}, {Constants.REMARK_CA_ID, Constants.REMARK_CA},
                {Constants.REMARK_CB_ID, Constants.REMARK_CB}, {Constants.REMARK_CD_ID, Constants.REMARK_CD},
                {Constants.REMARK_CI_ID, Constants.REMARK_CI}, {Constants.REMARK_CIRB_ID, Constants.REMARK_CIRB},
                {Constants.REMARK_CIRH_ID, Constants.REMARK_CIRH}, {Constants.REMARK_CO_ID, Constants.REMARK_CO},
                {Constants.REMARK_CR_ID, Constants.REMARK_CR}, {Constants.REMARK_CT_ID, Constants.REMARK_CT},
                {Constants.REMARK_CW_ID, Constants.REMARK_CW}, {Constants.REMARK_DL_ID, Constants.REMARK_DL},
                {Constants.REMARK_H_ID, Constants.REMARK_H}, {Constants.REMARK_IMM_ID, Constants.REMARK_IMM},
                {Constants.REMARK_J_ID, Constants.REMARK_J}, {Constants.REMARK_MCE_ID, Constants.REMARK_MCE},
                {Constants.REMARK_PA_ID, Constants.REMARK_PA}, {Constants.REMARK_PL_ID, Constants.REMARK_PL},
                {Constants.REMARK_SC_ID, Constants.REMARK_SC}, {Constants.REMARK_SUSP_ID, Constants.REMARK_SUSP},
                {Constants.REMARK_WI_ID, Constants.REMARK_WI}, {Constants.REMARK_XA_ID, Constants.REMARK_XA},
                {Constants.REMARK_XB_ID, Constants.REMARK_XB}, {Constants.REMARK_XD_ID, Constants.REMARK_XD},
                {Constants.REMARK_XE_ID, Constants.REMARK_XE}, {Constants.REMARK_XI_ID, Constants.REMARK_XI},
                {Constants.REMARK_XO_ID, Constants.REMARK_XO}, {Constants.REMARK_XR_ID, Constants.REMARK_XR}};
        for (String[] remark : remarks) {
            if (remark[0].equalsIgnoreCase(code)) {
                return remark[1];
            }
        }
        return code;
    }

    /**
     * Rewrites a date of the server in the given pattern. The server's forms tried are
     * "yyyyMMdd HH:mm:ss.SSS", "yyyyMMdd HH:mm:ss", "yyyy-MM-dd HH:mm:ss" and "yyyyMMddHHmmss";
     * a date in none of them comes back unchanged.
     */
    public static String convertDateToFormattedString(String date, String pattern) {
        if (date == null) {
            return null;
        }
        String[] serverPatterns = {"yyyyMMdd HH:mm:ss.SSS", "yyyyMMdd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyyMMddHHmmss"};
        for (String serverPattern : serverPatterns) {
            SimpleDateFormat parser = new SimpleDateFormat(serverPattern, Locale.US);
            parser.setLenient(false);
            try {
                Date parsed = parser.parse(date.trim());
                return new SimpleDateFormat(pattern, Locale.US).format(parsed);
            } catch (ParseException e) {
                // try the next form
            }
        }
        return date;
    }
}
