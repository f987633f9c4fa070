/*
 * Part of the stand-in for the app's REST server (no such server is to be had): the paths of the
 * start of the app (base part).
 */
package standin.rest.routes;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.rest.RestReply;
import standin.rest.RestRequest;
import standin.rest.RestRoutes;
import standin.rest.RestServer;
import standin.rest.Session;

/**
 * POST global/onefa/presession opens a session: its id, the server's public key and the random
 * number the client encrypts passwords with, the Touch ID switch (on) and the web links the app
 * caches. GET global/settings/serverTime gives the server's time in seconds, from which the app
 * works out the offset its token codes use. The web links point at simple pages under /web/.
 */
public class SessionRoutes implements RestRoutes {

    /**
     * The web pages presession links to: JSON name of the link (Urls of the app) and page title.
     * The chat bot's page is among them too; the app takes its address from its settings.
     */
    private static final String[][] WEB_PAGES = {
            {"accountOpening", "Open a live account"},
            {"appStore", "Update the app"},
            {"cfdaccountOpening", "Open a CFD account"},
            {"chatbot", "Chat with us"},
            {"demoOpening", "Open a demo account"},
            {"facebook", "Facebook"},
            {"faq", "Frequently asked questions"},
            {"forgotPwd", "Forgot password"},
            {"promotion", "Promotions"},
            {"researchURL", "Research"},
            {"termsAndConditions", "Terms and conditions"},
            {"totpFAQ", "Digital token: questions"},
            {"totpLanding", "Digital token"},
            {"totpTNC", "Digital token: terms and conditions"},
            {"twitter", "Twitter"},
            {"youtube", "YouTube"}};

    private volatile String mForcedUpdateMessage;

    @Override
    public void register(RestServer server) {
        server.post("global/onefa/presession", this::presession);
        server.get("global/settings/serverTime", this::serverTime);
        server.get("web/{page}", this::webPage);
    }

    /**
     * Until cleared with null, presession answers "-2" (this version of the app must be updated)
     * with the message, and opens no session; only a test's own call sets it.
     */
    public void setForcedUpdate(String message) {
        mForcedUpdateMessage = message;
    }

    private RestReply presession(RestRequest request) {
        RestServer server = request.server();
        Map<String, String> urls = new LinkedHashMap<>();
        for (String[] page : WEB_PAGES) {
            urls.put(page[0], server.url(RestServer.WEB_PATH + page[0]));
        }
        if (mForcedUpdateMessage != null) {
            return RestReply.failure("-2", mForcedUpdateMessage).put("urls", urls);
        }
        Session session = server.sessions().open();
        return RestReply.success()
                .put("sessionID", session.getId())
                .put("publicKey", server.sessions().publicKey())
                .put("randomNo", session.getRandomNo())
                .put("touchIDEnabled", true)
                .put("urls", urls);
    }

    private RestReply serverTime(RestRequest request) {
        return RestReply.success().put("sTime", String.valueOf(System.currentTimeMillis() / 1000));
    }

    private RestReply webPage(RestRequest request) {
        String name = request.pathParam("page");
        for (String[] page : WEB_PAGES) {
            if (page[0].equals(name)) {
                return RestReply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[1]
                        + "</title></head><body><h1>" + page[1] + "</h1></body></html>");
            }
        }
        return RestReply.httpError(404, "No page " + name);
    }
}
