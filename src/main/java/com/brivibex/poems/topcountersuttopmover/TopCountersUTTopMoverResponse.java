/*
 * Reply that carries the unit trust top movers.
 */
package com.brivibex.poems.topcountersuttopmover;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * The unit trust top movers.
 */
public class TopCountersUTTopMoverResponse extends BaseResponse {

    /**
     * Starts empty, so a reply with no rows gives an empty list rather than null.
     */
    private List<UtTopCounter> utTopCounters = new ArrayList<UtTopCounter>();

    public List<UtTopCounter> getUtTopCounters() {
        return utTopCounters;
    }
}
