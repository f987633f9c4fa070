/*
 * Returns a table's columns and rows as two lists that start empty. Nothing here ties the number
 * of columns to the fields of each row.
 */
package com.brivibex.poems.preloginwatchlistcommon;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A pre-login watchlist table: its columns and its counter rows.
 */
public class PreLoginWatchlistCommonResponseResponse extends BaseResponse {

    private List<Column> columns = new ArrayList<Column>();
    /**
     * Both getters return these lists themselves, so edits made by a caller are shared.
     */
    private List<CounterData> counterData = new ArrayList<CounterData>();

    public List<Column> getColumns() {
        return columns;
    }

    public List<CounterData> getCounterData() {
        return counterData;
    }
}
