/*
 * Static helpers for the trading screens. They colour and label TextViews for products, order
 * statuses, actions and amounts according to the current theme. They also format, round and mask
 * strings, and map settings-list positions to titles and new fragment instances. Several colour
 * helpers resolve a theme attribute and fall back to -1. The only state kept across calls is the
 * static ArgbEvaluator and the most recent ObjectAnimator used for streaming flashes. Other
 * helpers read session values cached in AppCache (such as PUBLIC_KEY, RANDOM_NO, TOTP_OPT_IN), so
 * those must be cached before the helpers that read them run.
 */
package common.utils;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brivibex.core.R;
import com.brivibex.poems.searchgetsearchlist.CounterList;
import com.sg.phillip.philliptotp.otp.OtpProvider;
import com.sg.phillip.philliptotp.otp.OtpSourceException;
import com.sunnic.e2ee.client.SncE2EEClient;

import common.features.alerts.pricealerts.alertsetting.AlertSettingsFragment;
import common.features.charts.ChartFragment;
import common.features.charts.chartsettings.ChartSettingsOptionsFragment;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.fxinvest.FXInvestFragment;
import common.features.news.newsSetting.NewsSettingFragment;
import common.features.poemstoken.OTPPDFViewFragment;
import common.features.poemstoken.generateandsaveOTP.localdb.DBHelper;
import common.features.poemstoken.generateandsaveOTP.model.LinkedAccount;
import common.features.poemstoken.generateandsaveOTP.utils.PoemsTokenUtils;
import common.features.poemstoken.main.DigitalTokenFragment;
import common.features.poemstoken.updateparticulars.UpdateParticularsFragment;
import common.features.prelogin.PreLoginActivity;
import common.features.quotes.QuotesFragment;
import common.features.quotes.marketdepth.MarketDepthFragment;
import common.features.quotes.quotesdetails.QuotesDetailsFragment;
import common.features.quotes.quotesheader.QuotesHeaderFragment;
import common.features.settingapppreference.AppPreferenceFragment;
import common.features.settingapppreference.AppPreferenceGetData;
import common.features.settingloginandpassword.LoginandPasswordFragment;
import common.features.topmovers.TopMoversFragment;
import common.features.watchlist.WatchlistFragment;
import common.ui.MSFDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.ECGenParameterSpec;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import requests.response.watchlistdata.WatchlistCounter;

import ui.DashedUnderlineSpan;

import utils.AppCache;
import utils.Constants;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

/**
 * Has only static members, so the two animation fields below are shared by every caller.
 */
public class PoemsMobileUtils {

    /**
     * Created by the first setStreamAnimation call and reused for every later animation, since an
     * ArgbEvaluator keeps no per-animation state.
     */
    static ArgbEvaluator argbEvaluator;
    /**
     * Overwritten by each setStreamAnimation call, so it only refers to the most recently started
     * flash; earlier animators keep running on their own.
     */
    static ObjectAnimator streamAnimator;
    /**
     * Lock-out period used by preventMultiClick before a view becomes clickable again.
     */
    private final static long DELAY_IN_MS = 1500;

    /**
     * Parses the stored language preference string as a number; a non-numeric stored value makes
     * parseInt throw NumberFormatException to the caller. isChinese reads the same preference but
     * compares it as text.
     */
    public static int getLanguage(Context context) {
        String lang = AppPreferenceGetData.getLanguageValues(false, context);
        return Integer.parseInt(lang);
    }

    /**
     * Sets a product badge's background colour and, when productName is null, a default label. A
     * non-null productName always becomes the text first, so callers can override the label while
     * the colour still follows the product code. A null product or textView makes the call a
     * no-op. Codes match case-insensitively, and an unrecognised code leaves the background
     * untouched.
     */
    public static void setProductIcon(Context context, String product, String productName,
                                      TextView textView) {
        if (product == null || textView == null) {
            return;
        }

        if (productName != null)
            textView.setText(productName);

        if (product.equalsIgnoreCase("CFD")) {
            textView.setBackgroundColor(ContextCompat.getColor(context,
                    R.color.colorProductIcon_CFD));
            if (productName == null) {
                textView.setText("CFD");
            }
        } else if (product.equalsIgnoreCase("CFDDMA")) {
            textView.setBackgroundColor(ContextCompat
                    .getColor(context, R.color.colorProductIcon_CFDMA));
            if (productName == null) {
                // This two-line label with CRLF is one of the values isCFDORDMAProduct accepts, so
                // a label read back from this badge still classifies as CFD DMA.
                textView.setText("CFD\r\nDMA");
            }
        } else if (product.equalsIgnoreCase("FXMN")) {
            textView.setBackgroundColor(ContextCompat
                    .getColor(context, R.color.colorProductIcon_FX_Yellow));
            if (productName == null) {
                textView.setText("Mini\r\nFX");
            }
        } else if (product.equalsIgnoreCase("FX")) {
            textView.setBackgroundColor(ContextCompat
                    .getColor(context, R.color.colorProductIcon_FX_Red));
            if (productName == null) {
                textView.setText("REG\r\nFX");
            }
        } else if (product.equalsIgnoreCase("FT")) {
            textView.setBackgroundColor(ContextCompat
                    .getColor(context, R.color.colorProductIcon_FUT));
            if (productName == null) {
                textView.setText("FUT");
            }
        } else if (product.equalsIgnoreCase("ST") || product.equalsIgnoreCase("EQ") || product.equalsIgnoreCase("ETF")) {
            if (product.equalsIgnoreCase("EQ") || (productName != null
                    && productName.equalsIgnoreCase("EQ"))) {
                textView.setBackgroundColor(ContextCompat
                        .getColor(context, R.color.colorProductIcon_EQ));
                if (productName == null) {
                    textView.setText("EQ");
                }
            } else if (product.equalsIgnoreCase("ETF")
                    || (productName != null && productName.equalsIgnoreCase("ETF"))) {
                textView.setBackgroundColor(ContextCompat
                        .getColor(context, R.color.colorProductICon_ETF));
                if (productName == null) {
                    textView.setText("ETF");
                }
            }

        } else if (product.equalsIgnoreCase("NFX")) {
            textView.setBackgroundColor(ContextCompat
                    .getColor(context, R.color.colorProductIcon_NFX));
        } else if (product.equalsIgnoreCase("UT")) {
            textView.setBackgroundColor(ContextCompat
                    .getColor(context, R.color.colorProductIcon_UT));
            if (productName == null) {
                textView.setText("UT");
            }
        } else if (product.equalsIgnoreCase("SBP")) {
            textView.setBackgroundColor(ContextCompat
                    .getColor(context, R.color.colorProductICon_SBP));
            if (productName == null) {
                textView.setText("SBP");
            }
        } else if (product.equalsIgnoreCase("UTRSP")) {
            textView.setBackgroundColor(ContextCompat
                    .getColor(context, R.color.colorProductICon_RSP));
            if (productName == null) {
                textView.setText("UTRSP");
            }
        }
    }

    /**
     * Only a "*" indicator means delayed; null or any other value means live.
     */
    public static boolean isDelayed(String delayIndicator) {
        return delayIndicator != null && delayIndicator.equalsIgnoreCase("*");
    }

    /**
     * Shows the status text and picks its colour by testing substrings in this order: done;
     * received; rejected, withdrawn, expired or cancel; pending or partial; then a theme default.
     * The order settles overlaps: "Partially Done" contains "done" and turns green before the
     * partial rule is reached. status must be non-null, because equalsIgnoreCase is called on it.
     */
    public static void applyStatusColor(String status, TextView textView, Context context) {
        textView.setText(status);
        // The typeface is reset first so that only the Received branch ends up bold, even when the
        // same view is styled again with another status.
        textView.setTypeface(null, Typeface.NORMAL);
        if (status.equalsIgnoreCase("Done") ||
                status.toLowerCase().contains("Done".toLowerCase())) {
            textView.setTextColor(ContextCompat.getColor(context,
                    com.brivibex.phillip.R.color.colorGreen_dark));
        } else if (status.toLowerCase().contains("Received".toLowerCase())) {
            textView.setTypeface(null, Typeface.BOLD);
            // Received and the fallback both use white in the dark theme and secondary black
            // otherwise; they differ only in weight.
            if (ThemeChanger.getsTheme(context) == Constants.THEME_DARK) {
                textView.setTextColor(ContextCompat.getColor(context,
                        R.color.colorWhite));
            } else {
                textView.setTextColor(ContextCompat.getColor(context,
                        R.color.textColorSecondaryBlack));
            }
        } else if (status.toLowerCase().contains("Rejected".toLowerCase()) ||
                status.equalsIgnoreCase("Withdrawn") ||
                status.equalsIgnoreCase("Expired") ||
                status.toLowerCase().contains("Withdrawn".toLowerCase()) ||
                status.toLowerCase().contains("Cancel".toLowerCase())) {
            textView.setTextColor(ContextCompat.getColor(context,
                    com.brivibex.phillip.R.color.colorRed_dark));
        } else if (status.toLowerCase().contains("Pending".toLowerCase())
                || "Partial withdrawn".equalsIgnoreCase(status)
                || status.toLowerCase().contains("Partial".toLowerCase())) {
            textView.setTextColor(ContextCompat.getColor(context,
                    R.color.search_gray_text));
        } else {
            if (ThemeChanger.getsTheme(context) == Constants.THEME_DARK) {
                textView.setTextColor(ContextCompat.getColor(context,
                        R.color.colorWhite));
            } else {
                textView.setTextColor(ContextCompat.getColor(context,
                        R.color.textColorSecondaryBlack));
            }
        }
    }

    /**
     * Colours an action by comparing it with fixed English words; a null or unknown action falls
     * to the theme-dependent default. setActionColor applies the same colours but matches
     * localized string resources.
     */
    public static void applyActionColor(String action, TextView textView, Context context) {

        if ("BUY".equalsIgnoreCase(action)) {
            textView.setTextColor(ContextCompat.getColor(context,
                    com.brivibex.phillip.R.color.colorGreen_dark));
        } else if ("SELL".equalsIgnoreCase(action)) {
            textView.setTextColor(ContextCompat.getColor(context,
                    com.brivibex.phillip.R.color.colorRed_dark));
        } else if ("SHORT SELL".equalsIgnoreCase(action)) {
            textView.setTextColor(ContextCompat.getColor(context,
                    R.color.colorOrange));
        } else if ((action != null && "SWITCH IN".equalsIgnoreCase(action)) ||
                (action != null && "SWITCH OUT".equalsIgnoreCase(action))) {
            textView.setTextColor(ContextCompat.getColor(context,
                    R.color.colorOrange));
        } else {
            if (ThemeChanger.getsTheme(context) == Constants.THEME_DARK) {
                textView.setTextColor(ContextCompat.getColor(context,
                        R.color.colorBgLight));
            } else {
                textView.setTextColor(ContextCompat.getColor(context,
                        R.color.colorDgDark));
            }
        }

    }

    /**
     * Asks the input method to show the keyboard for the field, then moves focus to it.
     * SHOW_IMPLICIT marks the request as one the user did not explicitly make.
     */
    public static void showKeyBoard(Context context, EditText focusableEditText) {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(focusableEditText, InputMethodManager.SHOW_IMPLICIT);

        if (focusableEditText != null) {
            focusableEditText.requestFocus();
        }
    }

    /**
     * Hides the keyboard using the view's window token; a null view does nothing. Flags 0 put no
     * restriction on the hide.
     */
    public static void hideKeyBoard(Context context, View view) {
        if (view != null) {
            InputMethodManager imm =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Formats an amount string in US style with comma grouping and exactly two decimals; existing
     * commas are removed before parsing. The value is first scaled to 4 places, rounding toward
     * positive infinity, and the pattern then prints 2 places with DecimalFormat's default
     * half-even rounding. For example, "1234567.891" becomes 1234567.8910 and prints as
     * "1,234,567.89". A null or non-numeric amount is logged and yields "".
     */
    public static String thousandSeparator(String amount) {

        try {
            DecimalFormat formatter = (DecimalFormat) NumberFormat
                    .getNumberInstance(Locale.US);
            formatter.applyPattern("###,##0.00");
            return formatter.format((amount.contains(",") ? new BigDecimal(amount.replace(",", "")) : new BigDecimal(amount)).setScale(4, BigDecimal.ROUND_CEILING));
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return "";
    }

    /**
     * Formats an amount with comma grouping and only the decimals it really has, up to 15. Digits
     * past 15 places are cut off, not rounded, and trailing zeros are stripped: "1234.5000" prints
     * "1,234.5" and "1,000" prints "1,000". There is no catch here, so null or non-numeric input
     * throws to the caller.
     */
    public static String thousandSeparatorWithTrailingZero(String amount) {
        DecimalFormat formater = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        formater.applyPattern("###,###.#");
        formater.setMaximumFractionDigits(15);
        return formater.format((amount.contains(",") ? new BigDecimal(amount.replace(",", "")) : new BigDecimal(amount)).setScale(15, RoundingMode.DOWN).stripTrailingZeros());
    }

    /**
     * Resolves the theme's textColorPrimary into a TypedValue, then reads that attribute through
     * obtainStyledAttributes using the resolved data as the style resource; -1 is returned when no
     * colour is found. The TypedArray is recycled before returning, as the framework requires.
     */
    public static int getPrimaryColor(Context c) {
        TypedValue typedValue = new TypedValue();
        c.getTheme().resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);

        TypedArray a = c.obtainStyledAttributes(typedValue.data, new int[]{
                android.R.attr.textColorPrimary
        });
        int primaryColor = a.getColor(0, -1);
        a.recycle();
        return primaryColor;
    }

    /**
     * Reads the cached account type. Any failure, including a cached value that is not a String,
     * is logged and null is returned.
     */
    public static String getAccountType(Context context) {
        try {
            return (String) AppCache.getInstance(context).get("ACCOUNT_TYPE");
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return null;
    }

    /**
     * Decodes the drawable resource into a bitmap and returns a copy rotated by degree, with
     * filtering on. createBitmap sizes the result to the rotated bounds, so 90 degrees swaps width
     * and height. The resource must be decodable by BitmapFactory, which returns null for XML
     * drawables.
     */
    public static Drawable rotateImage(Context context, int id, float degree) {
        Bitmap myBitmap = BitmapFactory.decodeResource(context.getResources()
                , id);

        Matrix mat = new Matrix();
        mat.preRotate(degree);

        Bitmap bMapRotate = Bitmap.createBitmap(myBitmap, 0, 0, myBitmap.getWidth(),
                myBitmap.getHeight(), mat, true);

        return new BitmapDrawable(context.getResources(), bMapRotate);
    }

    /**
     * Same lookup as getPrimaryColor but for textColorSecondary, with -1 as the fallback.
     */
    public static int getThemeBasedDefaultTextColorSecondary(Context c) {
        TypedValue typedValue = new TypedValue();
        c.getTheme().resolveAttribute(android.R.attr.textColorSecondary, typedValue, true);

        TypedArray a = c.obtainStyledAttributes(typedValue.data, new int[]{
                android.R.attr.textColorSecondary
        });
        int secondaryColor = a.getColor(0, -1);
        a.recycle();
        return secondaryColor;
    }

    /**
     * Encrypts the PIN with SncE2EEClient using the PUBLIC_KEY and RANDOM_NO values cached in
     * AppCache, so both must be cached before this runs. Any exception is logged and null is
     * returned, so callers must handle null.
     */
    public static String encryptPIN(Context context, String pin) {
        String encryptPIN = null;
        SncE2EEClient sncE2EEClient = new SncE2EEClient();
        try {
            encryptPIN = sncE2EEClient.encryptPIN1((String)
                            AppCache.getInstance(context).get("PUBLIC_KEY")
                    , (String) AppCache.getInstance(context).get("RANDOM_NO"), pin);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return encryptPIN;
    }


    /**
     * Copies a watchlist counter into a CounterList and returns null when the counter has no price
     * list. Product, counter ID, delay indicator, name, topic and product icon are read from the
     * price list. Code, market and the exchange fields come from the counter itself.
     */
    public static CounterList from(WatchlistCounter counter) {
        if (counter.getPriceList() == null) {
            return null;
        }
        CounterList counterList = new CounterList();
        counterList.setProduct(counter.getPriceList() != null ? counter.getPriceList().getProduct() : counter.getProduct());
        counterList.setCode(counter.getCode());
        counterList.setCounterID(counter.getPriceList() != null ? counter.getPriceList().getCounterID() : counter.getCounterID());
        counterList.setMarket(counter.getMarket());
        counterList.setDelayIndicator(counter.getPriceList() != null ? counter.getPriceList().getDelayIndiciator() : "");
        counterList.setExchange(counter.getExchange());
        counterList.setExchangeDisplay(counter.getExchangeDisplay());
        counterList.setGlobalChartExchange(counter.getGlobalChartExchange());
        counterList.setName(counter.getPriceList() != null ? counter.getPriceList().getCounterName() : counter.getName());
        // Symbol is checked value by value: a null price-list symbol falls back to the counter's
        // own symbol.
        if (counter.getPriceList().getSymbol() != null)
            counterList.setSymbol(counter.getPriceList().getSymbol());

        else counterList.setSymbol(counter.getSymbol());
        counterList.setPmpTopic(counter.getPriceList() != null ? counter.getPriceList().getPmpTopic() : counter.getPmpTopic());
        counterList.setProductIcon(counter.getPriceList() != null ? counter.getPriceList().getProductIcon() : counter.getProductIcon());
        return counterList;
    }

    /**
     * Returns "" instead of throwing when the context is null.
     */
    public static String getString(Context context, @StringRes final int id) {
        if (context == null) {
            return "";
        }
        return context.getString(id);
    }

    /**
     * Writes a price so that a chosen run of its decimals is drawn 1.5 times larger. The fraction
     * is cut to precision digits, and the enlarged span covers fraction characters scale-1 up to
     * scale+length-1 (end excluded). Example: "1.234567" with precision 5, scale 4 and length 2
     * gives fraction "23456" with span [3,5), so "1.23456" shows "56" enlarged. A price without a
     * dot is shown as is; price must be non-null.
     */
    public static void setPips(String price, TextView textView, int precision, int scale, int length) {

        if (price.contains(".")) {
            try {

                String[] prices = price.split("\\.");
                // substring throws when the fraction has fewer than precision digits, and setSpan
                // throws when the span runs past the cut fraction. Either case lands in the catch,
                // which shows the raw price.
                String lastPrice = prices[1].substring(0, precision);
                SpannableString prePriceSpannableValue = new SpannableString(prices[0] + ".");
                SpannableString endPriceSpannableValue = new SpannableString(lastPrice);

                endPriceSpannableValue.setSpan(new RelativeSizeSpan(1.5f), scale - 1, scale + length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(TextUtils.concat(prePriceSpannableValue, endPriceSpannableValue));
            } catch (Exception e) {

                textView.setText(price);
            }
        } else {
            textView.setText(price);
        }

    }

    /**
     * Shows the flag for a currency code, either as the image of an ImageView or as the left
     * compound drawable of any other view. Codes match exactly and case-sensitively, and CNH and
     * CNY share one flag. A null code returns without touching the view. An unknown code makes the
     * view INVISIBLE, which keeps its layout space; only this default branch changes visibility.
     */
    public static void setCurrencyFlags(String currencyCode, View currncyView) {
        if (currencyCode == null) return;
        switch (currencyCode) {
            case "USD":
                // Views that are not ImageViews are cast to TextView, so passing any other View
                // type throws ClassCastException.
                if (currncyView instanceof ImageView)
                    ((ImageView) currncyView).setImageResource(com.brivibex.phillip.R.drawable.flag_usa);
                else {
                    ((TextView) currncyView).setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.flag_usa, 0, 0, 0);
                }
                break;

            case "GBP":
                if (currncyView instanceof ImageView)
                    ((ImageView) currncyView).setImageResource(com.brivibex.phillip.R.drawable.flag_uk);
                else {
                    ((TextView) currncyView).setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.flag_uk, 0, 0, 0);
                }
                break;

            case "EUR":
                if (currncyView instanceof ImageView)
                    ((ImageView) currncyView).setImageResource(com.brivibex.phillip.R.drawable.flag_european);
                else {
                    ((TextView) currncyView).setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.flag_european, 0, 0, 0);
                }
                break;

            case "CAD":
                if (currncyView instanceof ImageView)
                    ((ImageView) currncyView).setImageResource(com.brivibex.phillip.R.drawable.flag_canada);
                else {
                    ((TextView) currncyView).setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.flag_canada, 0, 0, 0);
                }
                break;

            case "HKD":
                if (currncyView instanceof ImageView)
                    ((ImageView) currncyView).setImageResource(com.brivibex.phillip.R.drawable.flag_hong_kong);
                else {
                    ((TextView) currncyView).setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.flag_hong_kong, 0, 0, 0);
                }
                break;

            case "JPY":
                if (currncyView instanceof ImageView)
                    ((ImageView) currncyView).setImageResource(com.brivibex.phillip.R.drawable.flag_japan);
                else {
                    ((TextView) currncyView).setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.flag_japan, 0, 0, 0);
                }
                break;

            case "IDR":
                if (currncyView instanceof ImageView)
                    ((ImageView) currncyView).setImageResource(com.brivibex.phillip.R.drawable.flag_indonesia);
                else {
                    ((TextView) currncyView).setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.flag_indonesia, 0, 0, 0);
                }
                break;

            case "SGD":
                if (currncyView instanceof ImageView)
                    ((ImageView) currncyView).setImageResource(com.brivibex.phillip.R.drawable.flag_singapore);
                else {
                    ((TextView) currncyView).setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.flag_singapore, 0, 0, 0);
                }
                break;

            case "MYR":
                if (currncyView instanceof ImageView)
                    ((ImageView) currncyView).setImageResource(com.brivibex.phillip.R.drawable.flag_malaysia);
                else {
                    ((TextView) currncyView).setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.flag_malaysia, 0, 0, 0);
                }
                break;

            case "CHF":
                if (currncyView instanceof ImageView)
                    ((ImageView) currncyView).setImageResource(com.brivibex.phillip.R.drawable.flag_switzerland);
                else {
                    ((TextView) currncyView).setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.flag_switzerland, 0, 0, 0);
                }
                break;

            case "CNH":
                if (currncyView instanceof ImageView)
                    ((ImageView) currncyView).setImageResource(com.brivibex.phillip.R.drawable.flag_china);
                else {
                    ((TextView) currncyView).setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.flag_china, 0, 0, 0);
                }
                break;

            case "CNY":
                if (currncyView instanceof ImageView)
                    ((ImageView) currncyView).setImageResource(com.brivibex.phillip.R.drawable.flag_china);
                else {
                    ((TextView) currncyView).setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.flag_china, 0, 0, 0);
                }
                break;

            case "NZD":
                if (currncyView instanceof ImageView)
                    ((ImageView) currncyView).setImageResource(com.brivibex.phillip.R.drawable.flag_new_zealand);
                else {
                    ((TextView) currncyView).setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.flag_new_zealand, 0, 0, 0);
                }
                break;

            case "AUD":
                if (currncyView instanceof ImageView)
                    ((ImageView) currncyView).setImageResource(com.brivibex.phillip.R.drawable.flag_australia);
                else {
                    ((TextView) currncyView).setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.flag_australia, 0, 0, 0);
                }
                break;

            case "TRY":
                if (currncyView instanceof ImageView)
                    ((ImageView) currncyView).setImageResource(com.brivibex.phillip.R.drawable.flag_turkey);
                else {
                    ((TextView) currncyView).setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.flag_turkey, 0, 0, 0);
                }
                break;

            case "THB":
                if (currncyView instanceof ImageView)
                    ((ImageView) currncyView).setImageResource(com.brivibex.phillip.R.drawable.flag_thailand);
                else {
                    ((TextView) currncyView).setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.flag_thailand, 0, 0, 0);
                }
                break;

            default:
                currncyView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Parses a compact yyyyMMdd date and returns the day, abbreviated month and four-digit year,
     * then a comma and the parsed date's epoch milliseconds. Parsing uses the default time zone,
     * so the milliseconds are local midnight, and month names follow the default locale. A
     * ParseException is logged and the single-space default is returned.
     */
    public static String convertDateToString(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date date;
        String str = " ";
        try {
            date = sdf.parse(dateString);
            SimpleDateFormat sdfOutput = new SimpleDateFormat("dd MMM yyyy");
            str = sdfOutput.format(date) + "," + date.getTime();
        } catch (ParseException e1) {
            MSFLog.error(Log.getStackTraceString(e1));
        }

        return str;
    }

    /**
     * General form of getPrimaryColor for any colour attribute; -1 is returned when the attribute
     * yields no colour.
     */
    public static int getCustomDefinedColor(Context c, final int attribute) {
        TypedValue typedValue = new TypedValue();
        c.getTheme().resolveAttribute(attribute, typedValue, true);

        TypedArray a = c.obtainStyledAttributes(typedValue.data, new int[]{
                attribute
        });
        int color = a.getColor(0, -1);
        a.recycle();
        return color;
    }

    /**
     * Draws a dashed underline under the whole text with DashedUnderlineSpan, using faded black
     * (faded white in the dark theme) and stroke, dash, offset and spacing sizes from dimension
     * resources. value must be non-null; an empty string is set as is, with no span.
     */
    public static void applyDottedLine(Context context, String value, TextView textView) {
        if (!value.isEmpty()) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(value);

            int strLength = spannableStringBuilder.length();
            int colorResId = R.color.colorBlack_With_27_Opacity;
            if (ThemeChanger.getsTheme(context) == Constants.THEME_DARK) {
                colorResId = R.color.colorWhite_With_50_Opacity;
            }
            spannableStringBuilder.setSpan(new DashedUnderlineSpan(
                            textView,
                            ContextCompat.getColor(context, colorResId),
                            context.getResources().getDimension(com.brivibex.phillip.R.dimen.dus_stroke_thickness),
                            context.getResources().getDimension(com.brivibex.phillip.R.dimen.dus_dash_path),
                            context.getResources().getDimension(com.brivibex.phillip.R.dimen.dus_offset_y),
                            context.getResources().getDimension(com.brivibex.phillip.R.dimen.dus_spacing_extra)),
                    0, strLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // The view is switched to a software layer before the spanned text is set, and it
            // stays in that layer type for whatever text follows.
            textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            textView.setText(spannableStringBuilder);
        } else {
            textView.setText(value);
        }
    }

    /**
     * Flashes a view's background from changeBg back to defaultBg over 300 ms. The animated
     * property name comes from a string resource, so that resource must name a colour property the
     * view can set. REVERSE is set, but no repeat count is set, so the animation plays once.
     */
    public static void setStreamAnimation(final View view, final Context context, int changeBg, int defaultBg) {
        if(argbEvaluator == null)
            argbEvaluator = new ArgbEvaluator();
        streamAnimator = ObjectAnimator.ofObject(view, context.getString(com.brivibex.phillip.R.string.streaming_background), argbEvaluator, changeBg, defaultBg);
        streamAnimator.setRepeatMode(ValueAnimator.REVERSE);
        streamAnimator.setDuration(300);
        streamAnimator.start();
    }

    /**
     * The same flash, but posted to the handler 10 ms later and lasting 290 ms, so both overloads
     * end about 300 ms after the call. A null handler skips the flash entirely. The try only
     * covers posting; exceptions raised inside run() are not caught here.
     */
    public static void setStreamAnimation(final View view, final Context context,
                                          final int changeBg, final int defaultBg, Handler handler) {
        if(argbEvaluator == null)
            argbEvaluator = new ArgbEvaluator();
        if (handler != null) {

            try {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        streamAnimator = ObjectAnimator.ofObject(view, context.getString(com.brivibex.phillip.R.string.streaming_background), argbEvaluator, changeBg, defaultBg);
                        streamAnimator.setRepeatMode(ValueAnimator.REVERSE);
                        streamAnimator.setDuration(290);
                        streamAnimator.start();
                    }
                }, 10);

            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Writes one of two glyph characters, chosen by isUpTrend, switches the view to the icon
     * typeface through the CommonActivity, and colours it orange in both cases. context must be a
     * CommonActivity and view a TextView, or the casts throw ClassCastException.
     */
    public static void setUpArrow(boolean isUpTrend, View view, Context context) {
        if (isUpTrend) {
            ((TextView) view).setText("8");
            ((CommonActivity) context).setTypefaceForIcon((TextView) view);
        } else {
            ((TextView) view).setText("7");
            ((CommonActivity) context).setTypefaceForIcon((TextView) view);
        }
        ((TextView) view).setTextColor(ContextCompat.getColor(context, R.color.colorOrange));
    }

    /**
     * Colours an amount-due value red or green when it equals the OS_REDCOLOR or OS_GREENCOLOR
     * string (ignoring case). Null or any other value gets secondary white in the dark theme and
     * black otherwise.
     */
    public static void applyAmountDueColor(String value, TextView textView, Context context) {
        if (value != null && value.
                equalsIgnoreCase(context.getResources().
                        getString(com.brivibex.phillip.R.string.OS_REDCOLOR))) {
            textView.setTextColor(ContextCompat.getColor(context,
                    com.brivibex.phillip.R.color.colorRed_dark));
        } else if (value != null && value.
                equalsIgnoreCase(context.getResources().
                        getString(com.brivibex.phillip.R.string.OS_GREENCOLOR))) {
            textView.setTextColor(ContextCompat.getColor(context,
                    com.brivibex.phillip.R.color.colorGreen_dark));
        } else {
            if (ThemeChanger.getsTheme(context) == Constants.THEME_DARK) {
                textView.setTextColor(ContextCompat.getColor(context,
                        R.color.textColorSecondaryWhite));
            } else {
                textView.setTextColor(ContextCompat.getColor(context,
                        com.brivibex.phillip.R.color.colorBlack));
            }
        }

    }

    /**
     * Same colour rules as applyAmountDueColor, but the fallback case also sets the container's
     * rounded background for the theme. The red and green cases leave the container background as
     * it was.
     */
    public static void applyAmountDueColor1(ViewGroup viewGroup, String value, TextView textView, Context context) {
        if (value != null && value.
                equalsIgnoreCase(context.getResources().
                        getString(com.brivibex.phillip.R.string.OS_REDCOLOR))) {
            textView.setTextColor(ContextCompat.getColor(context,
                    com.brivibex.phillip.R.color.colorRed_dark));
        } else if (value != null && value.
                equalsIgnoreCase(context.getResources().
                        getString(com.brivibex.phillip.R.string.OS_GREENCOLOR))) {
            textView.setTextColor(ContextCompat.getColor(context,
                    com.brivibex.phillip.R.color.colorGreen_dark));
        } else {
            if (ThemeChanger.getsTheme(context) == Constants.THEME_DARK) {
                viewGroup.setBackgroundResource(com.brivibex.phillip.R.drawable.rounded_corner_transparent);
                textView.setTextColor(ContextCompat.getColor(context,
                        R.color.textColorSecondaryWhite));
            } else {
                viewGroup.setBackgroundResource(com.brivibex.phillip.R.drawable.rounded_corner_light);
                textView.setTextColor(ContextCompat.getColor(context,
                        com.brivibex.phillip.R.color.colorBlack));
            }
        }

    }

    /**
     * Maps a phone settings-list position to its header title. Positions 2 and 3 both give the app
     * preference title; 0, 1, negatives and anything above 6 return null, so callers must handle
     * null.
     */
    public static String getSettingsTitle(Context context, int pos) {
        String subheading = null;
        switch (pos) {
            case 2:
                subheading = context.getResources().getString(R.string.SETTING_APPPREFERENCE);
                break;
            case 3:
                subheading = context.getResources().getString(R.string.SETTING_APPPREFERENCE);
                break;
            case 4:
                subheading = context.getResources().getString(R.string.SETTING_VOICE_TRADING);
                break;
            case 5:
                subheading = context.getResources().getString(R.string.MENU_ITEM_ALERT);
                break;
            case 6:
                subheading = context.getResources().getString(R.string.NEWS_PRELOGIN);
                break;
        }
        return subheading;
    }

    /**
     * Tablet variant: positions 0 to 3, 5 and 6 have titles, while 4 and any other position return
     * null.
     */
    public static String getSettingsTitleForTablet(Context context, int pos) {
        String subheading = null;
        switch (pos) {
            case 0:
                subheading = context.getResources().getString(R.string.TOTP_POEMS_DIGITAL_TOKEN);
                break;
            case 1:
                subheading = context.getResources().getString(R.string.TOTP_UPDATE_PARTICULARS);
                break;
            case 2:
                subheading = context.getResources().getString(R.string.SETTING_LOGIN_AND_PASSWORDS);
                break;
            case 3:
                subheading = context.getResources().getString(R.string.SETTING_APPPREFERENCE);
                break;
            case 5:
                subheading = context.getResources().getString(R.string.MENU_ITEM_ALERT);
                break;
            case 6:
                subheading = context.getResources().getString(R.string.NEWS_PRELOGIN);
                break;
        }
        return subheading;
    }

    /**
     * Builds a new fragment for a settings position. Positions 0 to 3, 5 and 6 use the same
     * numbering as getSettingsTitleForTablet, and position 4 opens chart settings. Unknown
     * positions return null.
     */
    public static CommonFragment getSettingsChartFragment(int pos, Context context) {
        CommonFragment commonFragment = null;
        switch (pos) {
            case 0:
                // Position 0 opens the token screen only when TOTP_OPT_IN is cached and true;
                // contains is checked first so the boolean cast only runs for a key that exists.
                if (AppCache.getInstance(context).contains("TOTP_OPT_IN") &&
                        (boolean) AppCache.getInstance(context).get("TOTP_OPT_IN")) {
                    commonFragment = new DigitalTokenFragment();
                } else {
                    // Otherwise a PDF view opens with the URL cached under CACHE_TOTPTAC, or an
                    // empty URL when nothing is cached, the terms-of-service title, and
                    // TOTP_FROM_SETTING set to true.
                    commonFragment = new OTPPDFViewFragment();
                    Bundle newBundle = new Bundle();
                    newBundle.putString("url", AppCache.getInstance(context).contains("CACHE_TOTPTAC") ?
                            (String) AppCache.getInstance(context).get("CACHE_TOTPTAC") : "");
                    newBundle.putString("CUSTOM_TITLE", context.getResources().getString(R.string.TOTP_TERMS_OF_SERVICE));
                    newBundle.putBoolean("SHOWTITLE", true);
                    newBundle.putBoolean("TOTP_FROM_SETTING", true);
                    commonFragment.setArguments(newBundle);
                }
                break;
            case 1:
                Bundle bundle = new Bundle();
                bundle.putBoolean("TOTP_FROM_SETTING", true);
                commonFragment = new UpdateParticularsFragment();
                commonFragment.setArguments(bundle);
                break;
            case 2:
                commonFragment = new LoginandPasswordFragment();
                break;
            case 3:
                commonFragment = new AppPreferenceFragment();
                break;
            // Chart settings get FROM_SETTINGS=true in their arguments, as they do in the demo
            // builder.
            case 4:
                ChartSettingsOptionsFragment chartSettingsOptionsFragment = new ChartSettingsOptionsFragment();
                Bundle args = new Bundle();
                args.putBoolean("FROM_SETTINGS", true);
                chartSettingsOptionsFragment.setArguments(args);
                commonFragment = chartSettingsOptionsFragment;
                break;
            case 5:
                commonFragment = new AlertSettingsFragment();
                break;
            // News settings get a marker string and FIRST_TIME=false; every builder here passes
            // the same pair.
            case 6:
                Bundle bundle1 = new Bundle();
                bundle1.putString("SETTING_NEWS_SETTING", "SETTING_NEWS_SETTING");
                bundle1.putBoolean("FIRST_TIME", false);
                commonFragment = new NewsSettingFragment();
                commonFragment.setArguments(bundle1);
                break;
        }
        return commonFragment;
    }

    /**
     * Variant without the chart settings page. Positions 0 to 3 match getSettingsChartFragment,
     * alerts move to 4, news to 5, and 6 returns null. Position 0's PDF page uses the digital
     * token title instead of the terms title.
     */
    public static CommonFragment getSettingsPhllipChartFragment(int pos, Context context) {
        CommonFragment commonFragment = null;
        switch (pos) {
            case 0:
                if (AppCache.getInstance(context).contains("TOTP_OPT_IN") &&
                        (boolean) AppCache.getInstance(context).get("TOTP_OPT_IN")) {
                    commonFragment = new DigitalTokenFragment();
                } else {
                    commonFragment = new OTPPDFViewFragment();
                    Bundle newBundle = new Bundle();
                    newBundle.putString("url", AppCache.getInstance(context).contains("CACHE_TOTPTAC") ?
                            (String) AppCache.getInstance(context).get("CACHE_TOTPTAC") : "");
                    newBundle.putString("CUSTOM_TITLE", context.getResources().getString(R.string.TOTP_POEMS_DIGITAL_TOKEN));
                    newBundle.putBoolean("SHOWTITLE", true);
                    newBundle.putBoolean("TOTP_FROM_SETTING", true);
                    commonFragment.setArguments(newBundle);
                }
                break;
            case 1:
                Bundle bundle = new Bundle();
                bundle.putBoolean("TOTP_FROM_SETTING", true);
                commonFragment = new UpdateParticularsFragment();
                commonFragment.setArguments(bundle);
                break;
            case 2:
                commonFragment = new LoginandPasswordFragment();
                break;
            case 3:
                commonFragment = new AppPreferenceFragment();
                break;
            case 4:
                commonFragment = new AlertSettingsFragment();
                break;
            case 5:
                Bundle bundle1 = new Bundle();
                bundle1.putString("SETTING_NEWS_SETTING", "SETTING_NEWS_SETTING");
                bundle1.putBoolean("FIRST_TIME", false);
                commonFragment = new NewsSettingFragment();
                commonFragment.setArguments(bundle1);
                break;
        }
        return commonFragment;
    }

    /**
     * Demo builder with only four pages: login and password, app preference, chart settings and
     * news at positions 0 to 3. Other positions return null.
     */
    public static CommonFragment getSettingsDemoChartFragment(int pos) {
        CommonFragment commonFragment = null;
        switch (pos) {
            case 0:
                commonFragment = new LoginandPasswordFragment();
                break;
            case 1:
                commonFragment = new AppPreferenceFragment();
                break;
            case 2:
                ChartSettingsOptionsFragment chartSettingsOptionsFragment = new ChartSettingsOptionsFragment();
                Bundle args = new Bundle();
                args.putBoolean("FROM_SETTINGS", true);
                chartSettingsOptionsFragment.setArguments(args);
                commonFragment = chartSettingsOptionsFragment;
                break;

            case 3:
                Bundle bundle1 = new Bundle();
                bundle1.putString("SETTING_NEWS_SETTING", "SETTING_NEWS_SETTING");
                bundle1.putBoolean("FIRST_TIME", false);
                commonFragment = new NewsSettingFragment();
                commonFragment.setArguments(bundle1);
                break;
        }
        return commonFragment;
    }

    /**
     * Like getSettingsDemoChartFragment without chart settings, so news moves to position 2 and
     * position 3 returns null.
     */
    public static CommonFragment getSettingsDemoPhllipChartFragment(int pos) {
        CommonFragment commonFragment = null;
        switch (pos) {
            case 0:
                commonFragment = new LoginandPasswordFragment();
                break;
            case 1:
                commonFragment = new AppPreferenceFragment();
                break;
            case 2:
                Bundle bundle1 = new Bundle();
                bundle1.putString("SETTING_NEWS_SETTING", "SETTING_NEWS_SETTING");
                bundle1.putBoolean("FIRST_TIME", false);
                commonFragment = new NewsSettingFragment();
                commonFragment.setArguments(bundle1);
                break;
        }
        return commonFragment;
    }

    /**
     * Returns the year and month (yyyy-MM) of today shifted by monthCount months. Negative counts
     * go back and Calendar rolls the year, so -1 in January gives December of the previous year.
     */
    public static String getDateByMonth(int monthCount) {
        SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy-MM");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, monthCount);
        return yearMonthFormat.format(cal.getTime());
    }

    /**
     * True for a non-empty string made only of digits once every dot is removed. Signs, spaces,
     * exponents and null all fail.
     */
    public static boolean isDigit(String s) {
        return (s != null && !s.isEmpty()) && TextUtils.isDigitsOnly(s.replace(".",""));
    }

    /**
     * Drops a zero fraction from numeric strings: "12.0" becomes "12" and "12.50" becomes "12.5".
     * Strings isDigit rejects, such as negatives, come back unchanged. Non-integral values use
     * Double's own text, so values of 10^7 and above print in exponent form: "12345678.5" gives
     * "1.23456785E7".
     */
    public static String formatDouble(String number) {
        String value = number;
        if (isDigit(value)) {
            double d = Double.valueOf(Double.parseDouble(value));
            // The long cast truncates, so the equality holds only when d has no fractional part.
            if (d == (long) d)
                value = String.format("%" + "d", (long) d);
            else
                value = String.format("%s", d);
        }
        return value;
    }

    /**
     * Blocks repeat taps by making the view unclickable and not focusable in touch mode for
     * DELAY_IN_MS (1.5 s), then restoring both. A view that is already unclickable returns at
     * once, so a second tap inside the window schedules no extra restore. The restore also calls
     * setEnabled(true), so the view ends up enabled even if it was disabled elsewhere in the
     * meantime.
     */
    public static void preventMultiClick(final View view) {
        if(!view.isClickable()){
            return;
        }
        else {
            view.setClickable(false);
            view.setFocusableInTouchMode(false);
        }
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
                view.setClickable(true);
                view.setFocusableInTouchMode(true);
            }
        }, DELAY_IN_MS);
    }

    /**
     * Recognises the futures and FX codes ignoring case, or the localized futures menu label. A
     * null product gives false, since equalsIgnoreCase(null) is false.
     */
    public static boolean isFuturesProduct(String product, Context context) {
        return (product != null && (product.equalsIgnoreCase("FT")
                || product.equalsIgnoreCase("FX") || product.equalsIgnoreCase("FUT")
                || product.equalsIgnoreCase("FXMN") || product.equalsIgnoreCase("FUT/FX"))
                || context.getResources().getString(R.string.WAT_LIST_CTX_MNU_FUT).equalsIgnoreCase(product));
    }

    /**
     * Accepts CFD, CFDDMA, the CRLF badge label written by setProductIcon, and the localized CFD
     * and CFD DMA menu labels.
     */
    public static boolean isCFDORDMAProduct(String product, Context context) {
        return (product != null && (product.equalsIgnoreCase("CFD") || product.equalsIgnoreCase("CFDDMA")
                || product.equalsIgnoreCase("CFD\r\nDMA")))
                || context.getResources().getString(R.string.WAT_LIST_CTX_MNU_CFD).equalsIgnoreCase(product)
                || context.getResources().getString(R.string.WAT_LIST_CTX_MNU_CFD_DMA).equalsIgnoreCase(product);
    }

    /**
     * Accepts null, because the literal and the resource string are the receivers of
     * equalsIgnoreCase.
     */
    public static boolean isUTProduct(String product, Context context) {
        return "UT".equalsIgnoreCase(product) ||
                context.getResources().getString(R.string.WAT_LIST_CTX_MNU_UT).equalsIgnoreCase(product);
    }

    /**
     * Both EQ and ST match, as does the localized WAT_LIST_CTX_MNU_EQ label.
     */
    public static boolean isSTProduct(String product, Context context) {
        return (product != null && (product.equalsIgnoreCase("EQ")
                || product.equalsIgnoreCase("ST")))
                || context.getResources().getString(R.string.WAT_LIST_CTX_MNU_EQ).equalsIgnoreCase(product);
    }

    /**
     * Matches the code SBP, ignoring case, or the localized PORTFOLIO_SBP label.
     */
    public static boolean isSBPProduct(String product, Context context) {
        return (product != null && (product.equalsIgnoreCase("SBP")
                || product.equalsIgnoreCase("SBP")))
                || context.getResources().getString(R.string.PORTFOLIO_SBP).equalsIgnoreCase(product);
    }

    /**
     * Reads the font size choice stored as a string under the FONT_SIZE resource key and parses
     * it, defaulting to 0 when the key is absent. A stored value that is not an integer throws
     * NumberFormatException.
     */
    public static int getFontPrefer(Context context) {
        MSFSharedPreference sharedPreference = new MSFSharedPreference(context);
        int selectedFontSize;
        if (sharedPreference.containsKey(context.getResources().getString(com.brivibex.phillip.R.string.FONT_SIZE))) {
            selectedFontSize = Integer.parseInt(sharedPreference.getStringValue(context.getResources().getString(com.brivibex.phillip.R.string.FONT_SIZE)));
        } else {
            selectedFontSize = 0;
        }
        return selectedFontSize;
    }

    /**
     * Same colours as applyActionColor, but matched against the localized order-status strings, so
     * it works on translated labels.
     */
    public static void setActionColor(String action, TextView textView, Context context) {

        if (context.getResources().getString(R.string.ORDERSTATUSBUY).equalsIgnoreCase
                (action)) {
            textView.setTextColor(ContextCompat.getColor(context,
                    com.brivibex.phillip.R.color.colorGreen_dark));
        } else if (context.getResources().getString(R.string.ORDERSTATUSSELL).equalsIgnoreCase
                (action)) {
            textView.setTextColor(ContextCompat.getColor(context,
                    com.brivibex.phillip.R.color.colorRed_dark));
        } else if (context.getResources().getString(R.string.ORDERSTATUS_SHORTSELL).equalsIgnoreCase
                (action)) {
            textView.setTextColor(ContextCompat.getColor(context,
                    R.color.colorOrange));
        } else if ((action != null && context.getResources().getString(R.string.ORDERSTATUS_SWITCHEDIN).
                equalsIgnoreCase(action)) ||
                (action != null && context.getResources().getString(R.string.ORDERSTATUS_SWITCHEDOUT).
                        equalsIgnoreCase(action))) {
            textView.setTextColor(ContextCompat.getColor(context,
                    R.color.colorOrange));
        } else {
            if (ThemeChanger.getsTheme(context) == Constants.THEME_DARK) {
                textView.setTextColor(ContextCompat.getColor(context,
                        R.color.colorBgLight));
            } else {
                textView.setTextColor(ContextCompat.getColor(context,
                        R.color.colorDgDark));
            }
        }
    }

    /**
     * Colours only the two UT statuses from Constants; any other status leaves the view's current
     * colour in place.
     */
    public static void setStatusColorTransactionHisotry(String status, TextView textView, Context context) {
        if (Constants.UT_STATUS_GREEN.equalsIgnoreCase(status)) {
            textView.setTextColor(ContextCompat.getColor(context,
                    com.brivibex.phillip.R.color.colorGreen_dark));
        } else if (Constants.UT_STATUS_RED.equalsIgnoreCase(status)) {
            textView.setTextColor(ContextCompat.getColor(context, com.brivibex.phillip.R.color.colorRed_dark));
        }
    }

    /**
     * Creates an EC signing key pair on the secp256r1 curve with SHA-256 digests in
     * AndroidKeyStore under a fixed alias. The private key stays in the keystore, and using it
     * requires user authentication. Nothing is returned and every failure is only logged, so
     * callers cannot tell whether generation succeeded.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void createKeyPair() {
        // Generate a key pair for signing

        KeyPairGenerator keyPairGenerator;
        try {
            keyPairGenerator = KeyPairGenerator.
                    getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore");
            KeyGenParameterSpec generatedKeySpec = new
                    KeyGenParameterSpec.Builder("phillipKey",
                    KeyProperties.PURPOSE_SIGN).setDigests(KeyProperties.DIGEST_SHA256).setAlgorithmParameterSpec(
                    new ECGenParameterSpec("secp256r1")).setUserAuthenticationRequired(true).
                    build();

            keyPairGenerator.initialize(generatedKeySpec);
            keyPairGenerator.generateKeyPair();
        } catch (InvalidAlgorithmParameterException e) {
            MSFLog.error(Log.getStackTraceString(e));
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            MSFLog.error(Log.getStackTraceString(e));
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }

    }

    /**
     * Returns true only when the device has a secure lock screen, USE_FINGERPRINT is granted and
     * at least one fingerprint is enrolled. A missing lock screen or no enrolled fingerprints
     * shows an alert with the settings path and returns false. A missing permission returns false
     * with no alert. getSystemService(Class) and FingerprintManager need API 23, which the
     * TargetApi marks.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean verifyTouchID(Context context) {
        boolean isSetup = false;
        KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
        FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
        if (!keyguardManager.isKeyguardSecure()) {
            MSFDialog.alertDialogOnly(context, context.getString(R.string.TOUCHID_ENABLE),
                    context.getString(R.string.TOUCHID_PATH_MSG) + context.getString(R.string.TOUCHID_SETTINGS_PATH));
        } else if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
            if (!fingerprintManager.hasEnrolledFingerprints()) {
                MSFDialog.alertDialogOnly(context, context.getString(R.string.TOUCHID_ENABLE),
                        context.getString(R.string.TOUCHID_SETTINGS_PATH));
            } else {
                isSetup = true;
            }
        }
        return isSetup;
    }

    /**
     * Opens PreLoginActivity with type TOUCH_ID and the touch ID title as the pre_login_header
     * extra.
     */
    public static void moveToTouchIdRegistration(Context context) {
        Intent intent = new Intent(context, PreLoginActivity.class);
        intent.putExtra("pre_login_header", context.getString(R.string.POEMS_TOUCH_ID_TITLE));
        intent.putExtra("type", "TOUCH_ID");
        context.startActivity(intent);
    }

    /**
     * Same as moveToTouchIdRegistration, but with type TOTP and the digital token title.
     */
    public static void moveToTokenGenerator(Context context) {
        Intent intent = new Intent(context, PreLoginActivity.class);
        intent.putExtra("pre_login_header", context.getString(R.string.TOTP_POEMS_DIGITAL_TOKEN));
        intent.putExtra("type", "TOTP");
        context.startActivity(intent);
    }

    /**
     * Rounds value to decimalSize places by looking only at the one digit just past the cut in
     * Double.toString's text. A digit of 5 or more rounds away from zero; anything lower
     * truncates; trailing zeros are then stripped. Example: 1.2349 at 2 places reads '4' and gives
     * "1.23", while 1.235 reads '5' and gives "1.24".
     */
    public static String roundOffwithDefaultZeros(int decimalSize, double value) {
        String val = String.valueOf(value);
        String resultString;
        BigDecimal roundingValue;
        // Double.toString writes a dot for every finite value, so the empty result only happens
        // for NaN and the infinities.
        if (val.contains(".")) {
            String[] parts = val.split("\\.");
            try {
                // In exponent form the character read may be a sign or a letter. For example,
                // 1.0E-5 at 2 places reads '-' from "0E-5", parseInt throws, and the HALF_UP
                // fallback below is used.
                if (Integer.parseInt(String.valueOf(parts[1].charAt(decimalSize))) >= 5)
                    roundingValue = BigDecimal.valueOf(value).setScale(decimalSize, RoundingMode.UP);
                else
                    roundingValue = BigDecimal.valueOf(value).setScale(decimalSize, RoundingMode.DOWN);
                resultString = roundingValue.stripTrailingZeros().toPlainString();
            }catch (NumberFormatException e){
                resultString = BigDecimal.valueOf(value).setScale(decimalSize, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
            }catch (StringIndexOutOfBoundsException e){
                MSFLog.error(Log.getStackTraceString(e));
                if(value == 0.0){
                    if (decimalSize == 1)
                        resultString = "0.0";
                    else if (decimalSize == 2)
                        resultString = "0.00";
                    else if (decimalSize == 3)
                        resultString = "0.000";
                    else if (decimalSize == 4)
                        resultString = "0.0000";
                    else if(decimalSize == 5)
                        resultString = "0.00000";
                    else if(decimalSize == 6)
                        resultString = "0.000000";
                    else
                        resultString = "0.0";
                }else {
                    resultString = val;
                }
            }
        } else
            resultString = "";

        return resultString;
    }

    /**
     * Uses the same digit-peeking rounding as roundOffwithDefaultZeros but keeps the scale, so a
     * rounded result has exactly decimalSize places: 1.23456 at 3 places reads '5' and gives
     * "1.235". When the fraction is too short, the Double.toString text is returned, for example
     * "1.2" for 1.2 at 4 places and "0.0" for zero.
     */
    public static String roundOffwithDefaultZerosUT(int decimalSize, double value) {
        String val = String.valueOf(value);
        String resultString;
        BigDecimal roundingValue;
        if (val.contains(".")) {
            String[] parts = val.split("\\.");
            try {
                if (Integer.parseInt(String.valueOf(parts[1].charAt(decimalSize))) >= 5)
                    roundingValue = BigDecimal.valueOf(value).setScale(decimalSize, RoundingMode.UP);
                else
                    roundingValue = BigDecimal.valueOf(value).setScale(decimalSize, RoundingMode.DOWN);
                resultString = roundingValue.toPlainString();
            }catch (NumberFormatException e){
                resultString = BigDecimal.valueOf(value).setScale(decimalSize, RoundingMode.HALF_UP).toPlainString();
            }catch (StringIndexOutOfBoundsException e){
                resultString = val;
            }
        } else
            resultString = "";
        return resultString;
    }

    /**
     * True only on API 23 and above when USE_FINGERPRINT is granted and fingerprint hardware is
     * present. Unlike verifyTouchID, it checks neither enrolment nor the lock screen, and it shows
     * no dialog.
     */
    public static boolean  isFingerPrintDevice(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager) context.
                    getSystemService(Context.FINGERPRINT_SERVICE);

            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.
                    USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                return false;

            }
            if(fingerprintManager != null){
                return (fingerprintManager.isHardwareDetected());
            }

        }
        return false;
    }

    /**
     * True when the fragment's child fragment manager holds a QuotesHeaderFragment at any
     * position; a null fragment gives false.
     */
    public static boolean isContainsQuotesHeader(CommonFragment commonFragment) {

        if (commonFragment != null && commonFragment.getChildFragmentManager() != null && commonFragment.
                getChildFragmentManager().getFragments() != null) {
            List<Fragment> fragments = commonFragment.
                    getChildFragmentManager().getFragments();
            if (fragments == null) {
                return false;
            }
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof QuotesHeaderFragment) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the first QuotesHeaderFragment, searched among the fragment's children or, when
     * isDialog is true, among the fragments of the manager the fragment itself belongs to. Returns
     * null when the fragment is null or no header is found.
     */
    public static CommonFragment getQuotesHeader(CommonFragment commonFragment, boolean isDialog) {
        if (commonFragment != null) {
            FragmentManager fragmentManager;
            if(isDialog) {
                fragmentManager = commonFragment.getFragmentManager();
            }else {
                fragmentManager = commonFragment.getChildFragmentManager();
            }
            if (fragmentManager != null && fragmentManager.getFragments() != null) {
                List<Fragment> fragments = fragmentManager.getFragments();
                if (fragments == null) {
                    return null;
                }
                for (int i = 0; i < fragments.size(); i++) {
                    if (fragments.get(i) instanceof QuotesHeaderFragment) {
                        return (CommonFragment) fragments.get(i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns false for watchlist, market depth and top movers, and for a quotes header, details
     * or chart fragment whose parent is QuotesFragment. Everything else returns true, including
     * null and those quotes fragments under any other parent.
     */
    public static boolean isOthersLogoutRequired(CommonFragment commonFragment) {
        if ((commonFragment != null && (commonFragment instanceof WatchlistFragment || commonFragment instanceof MarketDepthFragment))
                || commonFragment instanceof TopMoversFragment
                || (((commonFragment instanceof QuotesHeaderFragment) || (commonFragment instanceof QuotesDetailsFragment)
                || (commonFragment instanceof ChartFragment))
                && (commonFragment.getParentFragment() instanceof QuotesFragment))) {
            return false;
        }else {
            return true;
        }
    }

    /**
     * Only FXInvestFragment counts; null gives false.
     */
    public static boolean isStreamingContaingMainScreen(CommonFragment commonFragment) {
        return commonFragment != null && (commonFragment instanceof FXInvestFragment);
    }

    /**
     * Replaces the first four characters of the account number with four asterisks and keeps the
     * rest, so "12345678" becomes "****5678". An account number shorter than four characters makes
     * substring throw.
     */
    public static String getAccountNumberWithMask(Context context) {
        String accountnumber = PoemsUtils.getAccountNo(context);
        accountnumber = "****" + accountnumber.substring(4);
        return accountnumber;
    }

    public static String getEmailWithMask(String emailID) {
        if (emailID.contains("@")) {
            char replaceChar;
            replaceChar = '*';

            String name = emailID.split("@")[0].substring(0, Math.min(3, emailID.split("@")[0].length()));

            String star = emailID.split("@")[0].substring(Math.min(3, emailID.split("@")[0].length()));

            // replace swaps every occurrence of the character, so by the end of the loop the whole
            // tail is '*', even when characters repeat.
            for (int i = 0; i < star.length(); i++) {
                star = star.replace(star.charAt(i), replaceChar);
            }
            return name + star + "@" + emailID.split("@")[1];
        } else return emailID;
    }

    /**
     * Stars all but the last three characters, so "91234567" becomes "*****567". Exactly three
     * characters come back unmasked, and fewer make substring throw.
     */
    public static String getMobileWithMask(String mobileNumber) {
        String maskedMobNumber = mobileNumber.substring(0, (mobileNumber.length() - 3));
        // As in getEmailWithMask, replace covers every occurrence of the character, so the whole
        // prefix ends up starred.
        for (int i = 0; i < maskedMobNumber.length(); i++) {
            maskedMobNumber = maskedMobNumber.replace(maskedMobNumber.charAt(i), '*');
        }
        return maskedMobNumber + (mobileNumber.substring(mobileNumber.length() - 3, mobileNumber.length()));
    }

    /**
     * Picks a text colour from the sign of a change value after removing % and commas. Negative
     * gives the light red; positive and zero both give textColorPrimary (positive via
     * getCustomDefinedColor, zero via getPrimaryColor), so only losses stand out. Example:
     * "-1,250.5%" parses to -1250.5 and returns red. Empty input keeps the primary colour, and
     * null or unparsable input is logged and also returns it.
     */
    public static int updateColorBasedOnChangeWithoutPositive(Context context, String change) {
        int textColor = getPrimaryColor(context);
        try {
            if (!change.equals("")) {
                double changeValue = Double.parseDouble(change.replace("%", "").replace(",",""));
                if (changeValue > 0) {
                    textColor = getCustomDefinedColor(context, android.R.attr.textColorPrimary);
                } else if (changeValue < 0) {
                    textColor = ContextCompat.getColor(context,
                            com.brivibex.phillip.R.color.colorRed_light);
                } else {
                    textColor = getPrimaryColor(context);
                }
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return textColor;
    }

    /**
     * Alternates row backgrounds: even rows get plain black or white by theme, and odd rows get
     * the theme's sub-header shade.
     */
    public static void changeBackgroundColorForTable(View view, boolean isEven, Context context) {
        if (ThemeChanger.getsTheme(context) == Constants.THEME_DARK) {
            if (isEven) {
                view.setBackgroundColor(ContextCompat.
                        getColor(context, com.brivibex.phillip.R.color.colorBlack));
            } else {
                view.setBackgroundColor(ContextCompat.
                        getColor(context, R.color.colorBlackSubHeaderDarkTheme));
            }
        } else {
            if (isEven) {
                view.setBackgroundColor(ContextCompat.
                        getColor(context, R.color.colorWhite));
            } else {
                view.setBackgroundColor(ContextCompat.
                        getColor(context, R.color.colorBlackSubHeaderLightTheme));
            }
        }
    }

    /**
     * Compares the stored language value with "2" as text, instead of parsing it as getLanguage
     * does.
     */
    public static boolean isChinese(Context context) {
        return AppPreferenceGetData.getLanguageValues(false, context).equals("2");
    }

    /**
     * Based on the isMobile boolean resource, which resource qualifiers can vary by screen size. A
     * null context reports false.
     */
    public static boolean isTablet(Context context) {
        boolean isTablet = false;
        if (context != null) {
            isTablet = !context.getResources().getBoolean(com.brivibex.phillip.R.bool.isMobile);
        }
        return isTablet;
    }

    /**
     * Chooses the holdings title in this order: CFD/DMA or futures products get the positions
     * title; ST on market "T" gets the foreign holdings title; any non-ST product while the
     * language equals JP_LANGUAGE gets the JP holdings title; everything else gets the default.
     * The ST and T checks are case-sensitive, unlike the product helpers.
     */
    public static String getTitleValueForHolding(Context context, String product, String marketCode) {

        if (isCFDORDMAProduct(product, context) || isFuturesProduct(product, context)) {
            return context.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_POSITIONS);
        }else if ("ST".equals(product) && "T".equals(marketCode)) {
            return context.getString(R.string.PORTFOLIO_FOREIGN_HOLDINGS);
        }else if(!"ST".equals(product) && getLanguage(context) == Constants.JP_LANGUAGE ){
            return context.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_HOLDINGS);
        }else {
            return context.getString(R.string.PORTFOLIO_HOLDINGS);
        }
    }

    /**
     * Account-title counterpart of getTitleValueForHolding, in the same order, except that futures
     * are not singled out and fall through to the language test.
     */
    public static String getTitleValueForAccount(Context context, String product, String marketCode) {
        if(isCFDORDMAProduct(product, context)){
            return context.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_ACCOUNT_SUMMARY);
        }else if ("ST".equals(product) && "T".equals(marketCode)) {
            return context.getString(R.string.PORTFOLIO_SCRAP_BOOK);
        }else if(!"ST".equals(product) && getLanguage(context) == Constants.JP_LANGUAGE ){
            return context.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_ACCOUNT_DETAIL_HEADER);
        }
        else {
            return context.getString(R.string.PORTFOLIO_ACCOUNT_DETAIL_HEADER);
        }
    }

    /**
     * Sets the given language as the locale of this Context's Resources configuration, so later
     * string lookups through those Resources use it. Views that are already showing keep their
     * text.
     */
    public static void updateResources(Context context, String language) {
        Locale locale = new Locale(language);

        Resources res = context.getResources();
        // Change locale settings in the app.
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
    }

    /**
     * Delayed only for country "JP" (case-sensitive) together with a "*" indicator.
     */
    public static boolean isJPDelayed(String country, String delayIndicator){
        return "JP".equals(country) &&  isDelayed(delayIndicator);
    }

    /**
     * Generates the current OTP for the account from PoemsUtils.getAccountNo. The number is
     * encoded by OtpProvider and looked up in the DBHelper store, and the stored secret key,
     * account number, the constant 6 and the time from PoemsTokenUtils.getTime go to the provider.
     * Returns "" when no linked account exists or when any exception occurs; errors are printed,
     * not logged through MSFLog.
     */
    public static String getOTPFromSecretKey(Context context){
        String otp = "";
        DBHelper dbHelper =new DBHelper(context);
        try {
            OtpProvider provider = OtpProvider.getInstance(context);
            LinkedAccount account = dbHelper.getAccount(provider.encodeString(PoemsUtils.getAccountNo(context)));
            if(account!=null){
                otp = provider.getPhillipOTP(account.getSecretKey(), account.getAccountNo(), 6, PoemsTokenUtils.getTime(context));
            }
        } catch (OtpSourceException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return otp;
    }

    /**
     * Deletes the linked account stored for the given user name, after encoding the name with
     * OtpProvider.encodeString for both lookup and delete. A missing account is a no-op, and any
     * exception is only printed.
     */
    public static void deleteUserNameFromDB(Context context, String existingUserName) {
        DBHelper dbHelper = new DBHelper(context);
        try {
            OtpProvider provider = OtpProvider.getInstance(context, 30);
            String encodedAccountNo = provider.encodeString(existingUserName);
            LinkedAccount account = dbHelper.getAccount(encodedAccountNo);
            if (account != null) {
                dbHelper.deleteAccount(encodedAccountNo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * When PASSWORD_POLICY_ENFORCE is absent or false, passwords of 8 or more characters are cut
     * to their first 8, so "abcdefghij" becomes "abcdefgh". When the flag is true, or the input is
     * null or shorter, the password comes back unchanged.
     */
    public static String getPassword(Context context, String finalPassword) {
        if((AppCache.getInstance(context).contains("PASSWORD_POLICY_ENFORCE") ?(boolean)
                AppCache.getInstance(context).get("PASSWORD_POLICY_ENFORCE"):false)==false && finalPassword!=null && finalPassword.length()>=8) {
            return finalPassword.substring(0, 8);
        }
        return finalPassword;
    }

    /**
     * Maps 1 to 12 (January to December) to fixed English three-letter names, whatever the locale.
     * Any other number returns "", including 0, which is January in Calendar's zero-based months.
     */
    public static String getNameOfMonth(int monthInt){

        switch (monthInt){
            case 1:
                return "Jan";
            case 2:
                return "Feb";
            case 3:
                return "Mar";
            case 4:
                return "Apr";
            case 5:
                return "May";
            case 6:
                return "Jun";
            case 7:
                return "Jul";
            case 8:
                return "Aug";
            case 9:
                return "Sep";
            case 10:
                return "Oct";
            case 11:
                return "Nov";
            case 12:
                return "Dec";
            default:
                return "";
        }
    }

}
