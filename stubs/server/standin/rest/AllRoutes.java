/*
 * Part of the stand-in for the app's REST server (no such server is to be had).
 */
package standin.rest;

import java.util.ArrayList;
import java.util.List;

import standin.rest.routes.AnnouncementRoutes;
import standin.rest.routes.LoginRoutes;
import standin.rest.routes.QuotesRoutes;
import standin.rest.routes.SessionRoutes;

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
        // news: the announcements of the login screen
        routes.add(new AnnouncementRoutes());
        // quotes: counter info, market depth, stock analytics, fund info, counter news, chart data
        routes.add(new QuotesRoutes());
        return routes;
    }
}
