/*
 * The list starts empty, so a response with no days gives an empty list; the getter returns that
 * same list.
 */
package com.brivibex.poems.pastorderstatusdates;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The days that have order history.
 */
public class PastOrderStatusDatesResponse extends BaseResponse {
    private List<Date> dates = new ArrayList<Date>();

    public List<Date> getDates() {
        return dates;
    }
}
