/*
 * Wraps the history entries in a list that starts empty, and the getter returns that same list,
 * not a copy.
 */
package com.brivibex.poems.enetshistory;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;
import java.util.List;

public class ENetsHistoryResponse extends BaseResponse {

    private List<History> history = new ArrayList<History>();

    /**
     * 
     * @return
     *     The history
     */
    public List<History> getHistory() {
        return history;
    }
}
