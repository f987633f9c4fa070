/*
 * View-side contract that EconomicRecentModel calls back into, on top of IBasePresenter. It covers
 * the parent message channel, the list adapter, the empty state, the swipe spinner, and drawing
 * the date icon, flag and volatility.
 */
package common.features.economiccalendar.economicRecentAndNext;

import android.widget.ImageView;
import android.widget.TextView;

import common.features.base.IBasePresenter;

import ui.MSFCommonAdapter;

public interface IEconomicRecentViewPresenter extends IBasePresenter {
    AllEconomicCalendarFragment.ISendMessage getIMessage();
    void setIconDate(TextView view);
    void initDataToAdapter(MSFCommonAdapter economicAdapter);
    void showEmptyData(boolean isEmpty);
    public void hideSwipeToRefresh();
    void showSwipeToRefresh();
    void setImageFlag(String internationalCode, ImageView flagView);
    void setVolatility(int volatility, ImageView volatilityView, TextView volatilityText);
}
