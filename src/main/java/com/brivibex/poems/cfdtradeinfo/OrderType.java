/*
 * Describes one order type by code and display text. It lists the validity choices, condition
 * operators and trigger types the type allows, and may carry limit spread and trailing step bands.
 * The three lists start empty. limitSpread and trailingStep have no initialiser and stay null
 * unless filled, so check them before reading min, max or size.
 */
package com.brivibex.poems.cfdtradeinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One CFD order type with the validities, triggers and operators it allows.
 */
public class OrderType {
    private String orderType;
    private String orderTypeDisplay;
    private List<Duration> duration = new ArrayList<Duration>();
    private List<Operator> operator = new ArrayList<Operator>();
    private List<TriggerType> triggerTypes = new ArrayList<TriggerType>();
    private LimitSpread limitSpread;
    private TrailingStep trailingStep;

    public String getOrderType() {
        return orderType;
    }

    public String getOrderTypeDisplay() {
        return orderTypeDisplay;
    }

    public List<Duration> getDuration() {
        return duration;
    }

    public List<Operator> getOperator() {
        return operator;
    }

    public List<TriggerType> getTriggerTypes() {
        return triggerTypes;
    }

    public LimitSpread getLimitSpread() {
        return limitSpread;
    }

    public TrailingStep getTrailingStep() {
        return trailingStep;
    }
}
