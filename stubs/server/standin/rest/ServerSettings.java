/*
 * Part of the stand-in for the app's REST server (no such server is to be had): the settings it
 * shares with the app.
 */
package standin.rest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.Properties;

/**
 * The app's own settings file, src/main/assets/connection.properties, read the way
 * connection.ConnectionDetails reads it in the app: the port (and the streaming stand-in's), the base paths of the live and demo
 * servers, and the API keys the clients must send. A rest.port system property replaces the
 * port of the file (for both sides), a pmp.port one the streaming port.
 */
public final class ServerSettings {

    private static final String PORT_KEY = "rest.port";
    private static final String PMP_PORT_KEY = "pmp.port";
    private static final String SETTINGS_FILE = "src/main/assets/connection.properties";

    private final int mPort;
    private final int mPmpPort;
    private final String mLivePath;
    private final String mDemoPath;
    private final String mLiveApiKey;
    private final String mDemoApiKey;

    private ServerSettings(Properties properties) {
        String port = System.getProperty(PORT_KEY, properties.getProperty(PORT_KEY, "")).trim();
        mPort = Integer.parseInt(port);
        mPmpPort = Integer.parseInt(System.getProperty(PMP_PORT_KEY, properties.getProperty(PMP_PORT_KEY, "")).trim());
        mLivePath = path(properties.getProperty("base.url"), port);
        mDemoPath = path(properties.getProperty("demo.base.url"), port);
        mLiveApiKey = properties.getProperty("apikey", "").trim();
        mDemoApiKey = properties.getProperty("demo.apikey", "").trim();
    }

    /**
     * Reads the app's settings file under the project folder (Maven's basedir, or the working
     * folder).
     */
    public static ServerSettings load() throws IOException {
        File file = new File(System.getProperty("basedir", System.getProperty("user.dir")), SETTINGS_FILE);
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        }
        return new ServerSettings(properties);
    }

    /**
     * The path part of a base URL, e.g. "/mobile/" of "http://localhost:${rest.port}/mobile/".
     */
    private static String path(String url, String port) {
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        String path = URI.create(url.trim().replace("${" + PORT_KEY + "}", port)).getPath();
        return path.endsWith("/") ? path : path + "/";
    }

    public int getPort() {
        return mPort;
    }

    /**
     * The port of the streaming (PMP) stand-in, which the PMP settings point the app at.
     */
    public int getPmpPort() {
        return mPmpPort;
    }

    public String getLivePath() {
        return mLivePath;
    }

    public String getDemoPath() {
        return mDemoPath;
    }

    public String getApiKey(boolean demo) {
        return demo ? mDemoApiKey : mLiveApiKey;
    }
}
