/*
 * Produces the labels, cell text and column layout for a table of History records. Which columns
 * appear, and in what order, is kept in shared preferences under "ENET_COLUMNS" as a JSON map from
 * column key to a visible flag. storeColumns writes that map, getColumns reads it back, and
 * getColumnsToShow turns the visible entries into position-to-key pairs. getColumnSize seeds or
 * replaces the map before counting, so call it before relying on getColumnsToShow returning
 * non-null. Each position's key is then passed to getValueForCell for the header and to
 * getValueData for a row's text.
 */
package common.features.onlineforms.funding.history;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brivibex.core.R;
import com.brivibex.poems.enetshistory.History;

import java.util.LinkedHashMap;
import java.util.Map;

import utils.MSFSharedPreference;

public class ENetsHitoryUtil {

    /* will return header value against column */
    public static String getValueForCell(Context cntx ,String columnKey){

        // Keys outside the nine handled below fall through and give an empty header.
        String header = "";
        switch (columnKey){
            case "DATE_TIME":{
                header = cntx.getString(R.string.E_NETS_HEADER_DATE_TIME);
                break;
            }
            case "PAYMENT_MODE":{
                header = cntx.getString(R.string.E_NETS_HEADER_PAYMENT_MODE);
                break;
            }
            case "TRADING_ACCOUNT_NO":{
                header = cntx.getString(R.string.E_NETS_HEADER_TRADING_ACCOUNT_NO);
                break;
            }
            case "AMOUNT":{
                header = cntx.getString(R.string.E_NETS_HEADER_AMOUNT);
                break;
            }
            case "COMPLETE_DATE":{
               header = cntx.getString(R.string.E_NETS_HEADER_COMPLETE_DATE);
                break;
            }
            case "REFERENCE":{
               header =  cntx.getString(R.string.E_NETS_HEADER_REFERENCE);
                break;
            }
            case "MERCHANT_REFERENCE":{
                header = cntx.getString(R.string.E_NETS_HEADER_MERCHANT_REFERENCE);
                break;
            }
            case "STATUS":{
                header = cntx.getString(R.string.E_NETS_HEADER_STATUS);
                break;
            }
            case "LEDGER":{
                header = cntx.getString(R.string.E_NETS_HEADER_LEDGER);
                break;
            }

        }
        return header;
    }

    //returns number of columns to shown
    public static int getColumnSize(Context cntx){
        LinkedHashMap<Integer,String> columns = getColumnsToShow(cntx);
        // Nine defaults, all visible, in the display order that is written to storage when a reset
        // is needed.
        LinkedHashMap<String,Boolean> enetColumns = new LinkedHashMap<>();
        enetColumns.put("DATE_TIME",true);enetColumns.put("PAYMENT_MODE",true);enetColumns.put("TRADING_ACCOUNT_NO",true);
        enetColumns.put("AMOUNT",true);enetColumns.put("LEDGER",true);enetColumns.put("COMPLETE_DATE",true);
        enetColumns.put("REFERENCE",true);enetColumns.put("MERCHANT_REFERENCE",true);enetColumns.put("STATUS",true);
        // Reset when nothing is stored yet, or when the number of visible columns differs from
        // nine; so a stored map with eight true and one false gives size 8 and is replaced by all
        // nine visible.
        if (columns == null){
            storeColumns(cntx,enetColumns);
            // Re-read through getColumnsToShow so the returned count comes from storage rather
            // than from the local defaults.
            columns = getColumnsToShow(cntx);
        } else if (columns.size() != enetColumns.size()){
            storeColumns(cntx,enetColumns);
            columns = getColumnsToShow(cntx);
        }
        return columns.size();
    }


    public static void storeColumns(Context cntx , LinkedHashMap<String,Boolean> enetColumns){
        SharedPreferences mSharedPreferences = new MSFSharedPreference(cntx).getmSharedPreference();
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        Gson gson = new Gson();
        // Gson writes the map as a JSON object in its insertion order, and that order fixes the
        // column order on screen.
        String json = gson.toJson(enetColumns);
        editor.putString("ENET_COLUMNS", json);
        editor.apply();
    }

    public static LinkedHashMap<String,Boolean> getColumns(Context cntx){
        SharedPreferences mSharedPreferences = new MSFSharedPreference(cntx).getmSharedPreference();
        Gson gson = new Gson();
        // Stays null when no JSON is stored, so callers must handle a null map.
        LinkedHashMap<String,Boolean> enetColumns = null;
        // The TypeToken below makes Gson rebuild a LinkedHashMap, so keys come back in the stored
        // order.
        String json = mSharedPreferences.getString("ENET_COLUMNS", null);
        if (json!= null)
            enetColumns = gson.fromJson(json, new TypeToken<LinkedHashMap<String, Boolean>>() {
        }.getType());
        return enetColumns;
    }

    //return columns to show currently.
    public static LinkedHashMap<Integer,String> getColumnsToShow(Context cntx){
        LinkedHashMap<String,Boolean> columns = getColumns(cntx);
        if (columns == null)
            return null;
        LinkedHashMap<Integer,String> enetColumns = new LinkedHashMap<>();
        // Hidden entries are skipped without using up an index, so positions stay contiguous:
        // {DATE_TIME:true, PAYMENT_MODE:false, AMOUNT:true} becomes {0:DATE_TIME, 1:AMOUNT}.
        int index = 0;
        for(Map.Entry<String, Boolean> entry : columns.entrySet()) {
            if (entry.getValue()){
                enetColumns.put(index , entry.getKey());
                index ++;
            }
        }
        return enetColumns;
    }



    public static String getValueData(String key, History rowData) {
        // A field that is null shows as "-", while an unknown key falls through to the empty
        // string at the end.
        switch (key){
            case "DATE_TIME":{
                return rowData.getSubmittedTime() !=null? rowData.getSubmittedTime() : "-";
            }
            case "AMOUNT":{
                return rowData.getAmount() !=null? rowData.getAmount() : "-" ;
            }
            case "COMPLETE_DATE":{
                return rowData.getCompletedTime() !=null? rowData.getCompletedTime() : "-";
            }
            case "PAYMENT_MODE":{
                return rowData.getPaymentMode() !=null? rowData.getPaymentMode() : "-" ;
            }
            case "TRADING_ACCOUNT_NO":{
                return rowData.getAccountNo() !=null? rowData.getAccountNo() : "-" ;
            }
            case "STATUS":{
                return rowData.getStatus() !=null? rowData.getStatus() : "-";
            }
            case "REFERENCE":{
                return rowData.getNetsTxnRef() !=null? rowData.getNetsTxnRef() : "-";
            }
            case "MERCHANT_REFERENCE":{
                return rowData.getMerchantTxnRef() !=null? rowData.getMerchantTxnRef() : "-";
            }
            case "LEDGER":{
                return rowData.getLedger() !=null? rowData.getLedger() : "-";
            }
        }
        return "";
    }
}
