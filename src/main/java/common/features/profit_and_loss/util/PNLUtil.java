/*
 * Static helpers for the P&L screens. They store the column layout as Gson JSON of an ordered map
 * of column code to visibility, under one shared key. They also store a per-account agreement flag
 * and a per-account options list, keyed by suffixing the account number. The same fixed set of
 * column codes (NAME, UNREALIZE, STOCK and so on) drives the header labels, row cell text,
 * subtotal text and cell alignment. getColumns returns the full stored order, and getColumnsToShow
 * reduces it to an index-to-name map of visible columns only.
 */
package common.features.profit_and_loss.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brivibex.core.R;
import com.brivibex.poems.listpnl.List;
import com.brivibex.poems.listpnl.ListExchange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import requests.pnl.model.Option;

import utils.MSFSharedPreference;
import utils.PoemsUtils;

public class PNLUtil {

    /**
     * Unlike the agreement flag and the options, this key has no account number, so the column
     * layout is shared by all accounts on the device.
     */
    public static final String PNL_COLUMNS = "PNL_COLUMNS";
    public static final String PROFITNLOSS = "ProfitnLoss";

    public static void storePNLAgreed(Context cntxt, boolean isAgreed) {

        // Appending the account number gives each account its own agreement flag.
        new MSFSharedPreference(cntxt).putBoolean(PROFITNLOSS + PoemsUtils.getAccountNo(cntxt), isAgreed);
    }

    public static boolean isPNLAgreed(Context cntxt) {

        MSFSharedPreference preference = new MSFSharedPreference(cntxt);

        // When no flag exists for the current account, the method returns false, so an account
        // counts as not agreed until storePNLAgreed is called.
        if (preference.containsKey(PROFITNLOSS + PoemsUtils.getAccountNo(cntxt))) {

            return preference.getBoolean(PROFITNLOSS + PoemsUtils.getAccountNo(cntxt));
        } else {
            return false;
        }
    }


    /**
     * Returns how many columns are visible. If nothing is stored yet, the default layout is saved
     * first.
     */
    public static int getColumnSize(Context context) {
        int size = 0;

        LinkedHashMap<Integer, String> column = PNLUtil.getColumnsToShow(context);
        if (column == null) {

            // No stored columns yet: store the default set, all visible
            LinkedHashMap<String, Boolean> map = new LinkedHashMap<>();
            // This is the default display order. Every column starts visible and NAME comes first,
            // so the edit dialog pins NAME.
            map.put("NAME", true);
            map.put("UNREALIZE", true);
            map.put("STOCK", true);
            map.put("TRADED", true);
            map.put("OPEN_QTY", true);
            map.put("OPEN_QTY_COST", true);
            map.put("AVERAGE_PRICE", true);
            map.put("CURRENT_PRICE", true);
            map.put("MARKET_VALUE", true);
            map.put("REALIZED", true);
            PNLUtil.storeColumns(context, map);
            // The map is read back from storage rather than counted from map, so the result uses
            // the same path as later calls.
            column = PNLUtil.getColumnsToShow(context);
        }

        // Only visible columns are counted. For example, ten stored columns with two hidden give
        // 8.
        size = column.size();
        return size;
    }

    public static String getValueForCell(Context cntxt, String data) {

        String value = "";
        // A switch on a null string throws NullPointerException, and an unknown code returns the
        // empty string.
        switch (data) {

            case "NAME":
                value = cntxt.getString(R.string.PNL_HEADER_NAME);
                break;
            case "UNREALIZE":
                value = cntxt.getString(R.string.PNL_HEADER_UNREALIZE);
                break;
            case "STOCK":
                value = cntxt.getString(R.string.PNL_HEADER_STOCK_CODE);
                break;
            case "TRADED":
                value = cntxt.getString(R.string.PNL_HEADER_TRADE_CURRENCY);
                break;
            case "OPEN_QTY_COST":
                value = cntxt.getString(R.string.PNL_HEADER_OPEN_QTY);
                break;
            case "AVERAGE_PRICE":
                value = cntxt.getString(R.string.PNL_HEADER_AVERAGE_PRICE);
                break;
            case "CURRENT_PRICE":
                value = cntxt.getString(R.string.PNL_HEADER_CURRENT_PRICE);
                break;
            case "MARKET_VALUE":
                value = cntxt.getString(R.string.PNL_HEADER_MARKET_VALUE);
                break;
            case "REALIZED":
                value = cntxt.getString(R.string.PNL_HEADER_REALIZED);
                break;
            case "OPEN_QTY":
                value = cntxt.getString(R.string.PNL_DETAIL_TITLE_OPEN_QTY);

        }
        return value;
    }

    /**
     * Gives the cell text of one row for one column code. A null field shows "-", and an unknown
     * code gives an empty string.
     */
    public static String getValueDataInvest(String columnName, List data) {

        String text = "";
        switch (columnName) {

            case "NAME":
                text = (data.getName() != null ? data.getName() : "-");
                break;
            case "UNREALIZE":
                text = (data.getUnrealizedPL() != null ? data.getUnrealizedPL() : "-");
                break;
            case "STOCK":
                text = (data.getFdCode() != null ? data.getFdCode() : "-");
                break;
            case "TRADED":
                text = (data.getTradedCurr() != null ? data.getTradedCurr() : "-");
                break;
            case "OPEN_QTY_COST":
                text = (data.getOpenQtyCost() != null ? data.getOpenQtyCost() : "-");
                break;
            case "AVERAGE_PRICE":
                text = (data.getAvgPrice() != null ? data.getAvgPrice() : "-");
                break;
            case "CURRENT_PRICE":
                text = (data.getCurrPrice() != null ? data.getCurrPrice() : "-");
                break;
            case "MARKET_VALUE":
                text = (data.getMarketVal() != null ? data.getMarketVal() : "-");
                break;
            case "REALIZED":
                text = (data.getRealizePL() != null ? data.getRealizePL() : "-");
                break;
            case "OPEN_QTY":
                text = (data.getOpenQty() != null ? data.getOpenQty() : "-");

        }
        return text;
    }

    public static int getAlign(String columnName) {
        // Any code not listed, including null, stays centered.
        int align = Gravity.CENTER;

        if (columnName != null) {
            switch (columnName) {
                case "UNREALIZE":
                case "OPEN_QTY_COST":
                case "OPEN_QTY":
                case "AVERAGE_PRICE":
                case "CURRENT_PRICE":
                case "MARKET_VALUE":
                case "REALIZED":
                    // These are the numeric columns, and they are right-aligned.
                    align = Gravity.RIGHT;
                    break;
                default:
            }
        }
        return align;
    }

    /**
     * Only NAME, UNREALIZE, OPEN_QTY_COST, MARKET_VALUE and REALIZED produce subtotal text, so
     * every other column gets an empty subtotal cell. NAME puts the subtotal currency, or "-",
     * into the SUB_TOTAL_EXCHANGE format string.
     */
    public static String getValueSubTotalDataData(Context context, String columnName, ListExchange data) {

        String text = "";
        switch (columnName) {

            case "NAME":
                text = context.getString(R.string.SUB_TOTAL_EXCHANGE, (data.getSubTotalCurrency() != null ? data.getSubTotalCurrency() : "-"));
                break;
            case "UNREALIZE":
                text = (data.getUnrealizedPLTotal() != null ? data.getUnrealizedPLTotal().toString() : "-");
                break;
            case "OPEN_QTY_COST":
                text = (data.getOpenQtyCostTotal() != null ? data.getOpenQtyCostTotal().toString() : "-");
                break;
            case "MARKET_VALUE":
                text = (data.getMarktValueTotal() != null ? data.getMarktValueTotal().toString() : "-");
                break;
            case "REALIZED":
                text = (data.getRealizedPLTotal() != null ? data.getRealizedPLTotal().toString() : "-");
        }
        return text;
    }

    public static void storeColumns(Context cntxt, LinkedHashMap<String, Boolean> columns) {


        MSFSharedPreference preference = new MSFSharedPreference(cntxt);

        SharedPreferences.Editor editor = preference.getmSharedPreference().edit();

        Gson gson = new Gson();
        // Gson writes a LinkedHashMap as a JSON object in iteration order, so the column order
        // survives the round trip.
        String jsonString = gson.toJson(columns);
        editor.putString(PNL_COLUMNS, jsonString);

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getColumns call right after already sees the new value.
        editor.apply();
    }

    public static LinkedHashMap<String, Boolean> getColumns(Context cntxt) {

        LinkedHashMap<String, Boolean> columns = null;

        MSFSharedPreference preference = new MSFSharedPreference(cntxt);

        // A null default marks "never stored". Callers use it to seed defaults (getColumnSize) or
        // to return null (getColumnsToShow).
        String pnlColumns = preference.getmSharedPreference().getString(PNL_COLUMNS, null);

        if (pnlColumns != null) {

            Gson gson = new Gson();
            // The TypeToken makes Gson build a LinkedHashMap<String, Boolean> in JSON order
            // instead of a generic map.
            columns = gson.fromJson(pnlColumns, new TypeToken<LinkedHashMap<String, Boolean>>() {

            }.getType());
        }
        return columns;

    }

    /**
     * Maps contiguous display indices to visible column codes. Hidden entries are skipped without
     * using an index, so {NAME:true, STOCK:false, TRADED:true} gives {0:NAME, 1:TRADED}. The
     * method returns null when no layout is stored.
     */
    public static LinkedHashMap<Integer, String> getColumnsToShow(Context cntxt) {

        LinkedHashMap<Integer, String> linkedHashMap = null;
        LinkedHashMap<String, Boolean> colms = PNLUtil.getColumns(cntxt);
        if (colms == null) {
            return null;
        }
        linkedHashMap = new LinkedHashMap<>();
        int counter = 0;

        Iterator it = colms.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            if ((Boolean) pair.getValue()) {
                linkedHashMap.put(counter, (String) pair.getKey());
                counter++;
            }
        }
        return linkedHashMap;
    }

    public static void storeOptions(Context cntxt, ArrayList<Option> options) {

        MSFSharedPreference preference = new MSFSharedPreference(cntxt);

        SharedPreferences.Editor editor = preference.getmSharedPreference().edit();

        Gson gson = new Gson();
        String jsonString = gson.toJson(options);
        // Options are stored per account, so each account keeps its own list.
        editor.putString(PNL_OPTIONS + PoemsUtils.getAccountNo(cntxt), jsonString);
        editor.apply();
    }

    public static final String PNL_OPTIONS = "PNL_OPTIONS";

    /**
     * Returns null when the current account has no options stored yet.
     */
    public static ArrayList<Option> getOptions(Context cntxt) {

        ArrayList<Option> options = null;

        MSFSharedPreference preference = new MSFSharedPreference(cntxt);

        String pnlColumns = preference.getmSharedPreference().getString(PNL_OPTIONS + PoemsUtils.getAccountNo(cntxt), null);

        if (pnlColumns != null) {
            Gson gson = new Gson();

            options = gson.fromJson(pnlColumns, new TypeToken<ArrayList<Option>>() {
            }.getType());

        }
        return options;

    }

    /**
     * The one-argument Html.fromHtml is deprecated from N onward and is called only below N, so
     * the warning is suppressed.
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        if (html == null) {
            // return an empty spannable if the html is null
            return new SpannableString("");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY is the behaviour that was used for versions below android N
            // we are using this flag to give a consistent behaviour
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }
}
