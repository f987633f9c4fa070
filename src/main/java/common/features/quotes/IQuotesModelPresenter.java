/*
 * Operations the quotes screen asks of its model-side presenter: building and refreshing the view
 * pager for a counter, checking futures market depth, reporting whether a market streams or the
 * account gets live prices, and pushing FX quotes into the pager.
 */
package common.features.quotes;

import com.brivibex.poems.searchgetsearchlist.CounterList;

import ui.MSFCommonViewPagerAdapter;

public interface IQuotesModelPresenter
{
    void checkForFUTMarketDepth(CounterList counterList, int position);

    void refreshViewPagerAdapter(CounterList counter);

    MSFCommonViewPagerAdapter getAdapter();

    void sendCounterNameToInfor(String Isin);

    void setupViewPager(CounterList counterList);

    boolean isStreamingMarket(String marketCode);

    boolean isLivePriceAccount();

    /**
     * The FX quote values arrive already formatted as strings rather than as numbers.
     */
    void updatePagerForFX(CounterList counter, String currencyCode, String bidPrice, String askPrice, String change, String change_Percentage);
}
