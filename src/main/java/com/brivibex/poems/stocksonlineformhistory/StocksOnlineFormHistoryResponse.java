/*
 * Online form history list and a flag. The list starts empty, not null; the flag may be null, so
 * unboxing it to boolean can throw NullPointerException.
 */
package com.brivibex.poems.stocksonlineformhistory;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;
import java.util.List;

public class StocksOnlineFormHistoryResponse extends BaseResponse {

    private List<History> history = new ArrayList<History>();
    private Boolean passwordRequire;

    /**
     * 
     * @return
     *     The history
     */
    public List<History> getHistory() {
        return history;
    }

    /**
     * 
     * @return
     *     The passwordRequire
     */
    public Boolean getPasswordRequire() {
        return passwordRequire;
    }
}
