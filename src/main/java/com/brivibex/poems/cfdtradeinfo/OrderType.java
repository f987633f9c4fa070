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

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderTypeDisplay() {
        return orderTypeDisplay;
    }

    public void setOrderTypeDisplay(String orderTypeDisplay) {
        this.orderTypeDisplay = orderTypeDisplay;
    }

    public List<Duration> getDuration() {
        return duration;
    }

    public void setDuration(List<Duration> duration) {
        this.duration = duration;
    }

    public List<Operator> getOperator() {
        return operator;
    }

    public void setOperator(List<Operator> operator) {
        this.operator = operator;
    }

    public List<TriggerType> getTriggerTypes() {
        return triggerTypes;
    }

    public void setTriggerTypes(List<TriggerType> triggerTypes) {
        this.triggerTypes = triggerTypes;
    }

    public LimitSpread getLimitSpread() {
        return limitSpread;
    }

    public void setLimitSpread(LimitSpread limitSpread) {
        this.limitSpread = limitSpread;
    }

    public TrailingStep getTrailingStep() {
        return trailingStep;
    }

    public void setTrailingStep(TrailingStep trailingStep) {
        this.trailingStep = trailingStep;
    }
}
