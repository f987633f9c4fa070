/*
 * Wraps the list of events. The getter returns the live ArrayList, so a caller adding or removing
 * entries changes this response.
 */
package com.brivibex.poems.economiceventdate;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Economic calendar events of the requested period.
 */
public class EconomicEventDateResponse extends BaseResponse {

    private List<EventDate> eventDates = new ArrayList<EventDate>();

    public List<EventDate> getEventDates() {
        return eventDates;
    }
}
