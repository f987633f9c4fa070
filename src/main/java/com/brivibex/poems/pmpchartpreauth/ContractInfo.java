/*
 * Every value is text, so dates, server addresses and topics reach callers unparsed, and callers
 * must parse or validate them. No method here assigns a field, so any absent value reads null.
 * Servers come in six fields: historical minutely, live minutely and historical daily, each alone
 * and with a D suffix. Topics come in three fields, one for each of those kinds, with no D
 * variants. There is no live daily server or topic.
 */
package com.brivibex.poems.pmpchartpreauth;

/**
 * Where the chart bars of a contract come from: its codes, the first dates with history, and the
 * servers and topics of the historical and live, daily and minutely bars.
 */
public class ContractInfo {

    private String contractCode;
    private String exchangeCode;
    /**
     * Both history dates are kept as given, with no format check, so comparing them with other
     * dates needs parsing first.
     */
    private String historyMinDate;
    private String historyDayDate;
    private String serverHisMinutely;
    private String serverHisMinutelyD;
    private String serverLiveMinutely;
    private String serverLiveMinutelyD;
    private String serverHisDaily;
    private String serverHisDailyD;
    private String topicHisMinutely;
    private String topicLiveMinutely;
    private String topicHisDaily;

    public String getContractCode() {
        return contractCode;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public String getHistoryMinDate() {
        return historyMinDate;
    }

    public String getHistoryDayDate() {
        return historyDayDate;
    }

    public String getServerHisMinutely() {
        return serverHisMinutely;
    }

    public String getServerHisMinutelyD() {
        return serverHisMinutelyD;
    }

    public String getServerLiveMinutely() {
        return serverLiveMinutely;
    }

    public String getServerLiveMinutelyD() {
        return serverLiveMinutelyD;
    }

    public String getServerHisDaily() {
        return serverHisDaily;
    }

    public String getServerHisDailyD() {
        return serverHisDailyD;
    }

    public String getTopicHisMinutely() {
        return topicHisMinutely;
    }

    public String getTopicLiveMinutely() {
        return topicLiveMinutely;
    }

    public String getTopicHisDaily() {
        return topicHisDaily;
    }
}
