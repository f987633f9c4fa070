/*
 * Part of the stand-in for the app's REST server (no such server is to be had).
 */
package standin.rest;

import java.util.ArrayList;
import java.util.List;

import standin.rest.routes.AccountsRoutes;
import standin.rest.routes.LoginRoutes;
import standin.rest.routes.MarketRoutes;
import standin.rest.routes.NewsRoutes;
import standin.rest.routes.AccessRoutes;
import standin.rest.routes.QuotesRoutes;
import standin.rest.routes.SessionRoutes;
import standin.rest.routes.TradingRoutes;

/**
 * The one list of the parts' routes. A part adds one line for its own RestRoutes class.
 */
final class AllRoutes {

    private AllRoutes() {
    }

    static List<RestRoutes> create() {
        List<RestRoutes> routes = new ArrayList<>();
        // base: presession, server time and the web pages whose links presession hands out
        routes.add(new SessionRoutes());
        // base: login, the main screen's start, logout
        routes.add(new LoginRoutes());
        // market: watchlists, search, top movers, indices, time and sales, stock discover, pre-login prices
        routes.add(new MarketRoutes());
        // news: alerts, price alerts, inbox, announcements, push devices, news, economic calendar
        routes.add(new NewsRoutes());
        // trading: order tickets, validate and submit, the UT basket, order status, FX invest
        routes.add(new TradingRoutes());
        // access: Touch ID, digital token, particulars, password, settings, Google links, help
        routes.add(new AccessRoutes());
        // quotes: counter info, market depth, stock analytics, fund info, counter news, chart data
        routes.add(new QuotesRoutes());
        // accounts: portfolio, profit and loss, histories, e-statements, online forms, savings plans
        routes.add(new AccountsRoutes());
        return routes;
    }
}
