package common.features.quotes.marketdepth;

/**
 * Passes a trade action picked on the market depth (a tap on a buy or sell level) to the quote
 * screen, which opens the trade screen with it.
 */
public interface IDepthToQuoteTrade {

    /**
     * The price picked, as text.
     */
    void setTradeValue(String value);

    /**
     * The market of the counter to trade.
     */
    void setTradeMarket(String market);

    /**
     * 1 to buy (an ask was picked), 2 to sell (a bid was picked).
     */
    void setTradeAction(int action);
}
