/*
 * Part of the stand-in for the app's REST server (no such server is to be had): the announcements
 * the login screen shows before login (news part).
 */
package standin.rest.routes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import standin.rest.RestReply;
import standin.rest.RestRequest;
import standin.rest.RestRoutes;
import standin.rest.RestServer;

/**
 * GET global/alert/prelogin/announcement lists the published announcements, newest first, by id
 * and title; GET global/alert/prelogin/announcement/{announcementID} gives one with its time and
 * content. The server has two published.
 */
public class AnnouncementRoutes implements RestRoutes {

    private final List<Map<String, String>> mAnnouncements = new CopyOnWriteArrayList<>();
    private final AtomicInteger mNextId = new AtomicInteger(1);

    public AnnouncementRoutes() {
        publish("Scheduled maintenance", "Online services will be unavailable on Sunday from 01:00 to 05:00.");
        publish("Price alerts", "Set price alerts on any counter and receive them on your phone.");
    }

    @Override
    public void register(RestServer server) {
        server.get("global/alert/prelogin/announcement", this::list);
        server.get("global/alert/prelogin/announcement/{announcementID}", this::detail);
    }

    /**
     * Publishes an announcement now.
     */
    private void publish(String title, String content) {
        Map<String, String> announcement = new LinkedHashMap<>();
        announcement.put("announcementID", String.valueOf(mNextId.getAndIncrement()));
        announcement.put("title", title);
        announcement.put("time", new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.ENGLISH).format(new Date()));
        announcement.put("content", content);
        mAnnouncements.add(0, announcement);
    }

    private RestReply list(RestRequest request) {
        List<Map<String, String>> items = new ArrayList<>();
        for (Map<String, String> announcement : mAnnouncements) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("announcementID", announcement.get("announcementID"));
            item.put("title", announcement.get("title"));
            items.add(item);
        }
        return RestReply.success().put("announcements", items);
    }

    private RestReply detail(RestRequest request) {
        for (Map<String, String> announcement : mAnnouncements) {
            if (announcement.get("announcementID").equals(request.pathParam("announcementID"))) {
                return RestReply.success().put("title", announcement.get("title"))
                        .put("time", announcement.get("time")).put("content", announcement.get("content"));
            }
        }
        return RestReply.failure("-1", "No such announcement.");
    }
}
