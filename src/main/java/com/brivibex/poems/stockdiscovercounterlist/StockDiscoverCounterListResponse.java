/*
 * Holds the result of a counter list query on top of BaseResponse: the matching counters, the
 * disclaimer texts and a flag saying whether a disclaimer is needed.
 */
package com.brivibex.poems.stockdiscovercounterlist;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class StockDiscoverCounterListResponse extends BaseResponse {

    private List<CounterList> counterList;
    private List<String> disclaimers;

    public List<CounterList> getCounterList() {
        return counterList;
    }

    public List<String> getDisclaimers() {
        return disclaimers;
    }

    public Boolean getNeedDisclaimer() {
        return needDisclaimer;
    }

    /**
     * Boxed Boolean with no default, so it is null until set, and unboxing it directly in a
     * condition would throw NullPointerException.
     */
    private Boolean needDisclaimer;

    /**
     * Both lists start empty so callers can iterate before any data is set; a later setter can
     * still replace them with null.
     */
    public StockDiscoverCounterListResponse() {
        this.counterList = new ArrayList<>();
        this.disclaimers = new ArrayList<>();
    }

    public void setCounterList(List<CounterList> counterList) {
        this.counterList = counterList;
    }

    public void setDisclaimers(List<String> disclaimers) {
        this.disclaimers = disclaimers;
    }

    public void setNeedDisclaimer(Boolean needDisclaimer) {
        this.needDisclaimer = needDisclaimer;
    }
}
