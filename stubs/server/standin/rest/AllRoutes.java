/*
 * Part of the stand-in for the app's REST server (no such server is to be had).
 */
package standin.rest;

import java.util.ArrayList;
import java.util.List;

import standin.rest.routes.AnnouncementRoutes;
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
        // news: the announcements of the login screen
        routes.add(new AnnouncementRoutes());
        // trading: order tickets, validate and submit, the UT basket, order status, FX invest
        routes.add(new TradingRoutes());
        return routes;
    }
}
