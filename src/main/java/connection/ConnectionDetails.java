package connection;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

import utils.MSFLog;

/**
 * The server settings shipped with the app in assets/connection.properties: the live and demo
 * REST base URLs, the chat bot page, the API keys and version numbers the clients send in
 * their headers, and the login of the streaming server.
 *
 * The application loads the file when it starts (load). Until then, or when a value is missing,
 * the getters return null and DataManager falls back to the base URL cached by the splash.
 */
public class ConnectionDetails {

    private static final String SETTINGS_FILE = "connection.properties";
    private static final String PORT_KEY = "rest.port";
    private static ConnectionDetails mInstance;

    private String mBase_URL;
    private String mDemoBase_URL;
    private String mChatBot_URL;
    private String mApiKey;
    private String mDemoApiKey;
    private String mVersionNo;
    private String mDemoVersionNo;
    private String mStreamerUserId;
    private String mStreamerPassword;

    private ConnectionDetails() {
    }

    public static synchronized ConnectionDetails getInstance() {
        if (mInstance == null) {
            mInstance = new ConnectionDetails();
        }
        return mInstance;
    }

    /**
     * Reads the settings file from the app's assets. A rest.port system property, when set,
     * replaces the port of the file, the same way the REST stand-in does.
     */
    public void load(Context context) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(SETTINGS_FILE)) {
            properties.load(in);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
            return;
        }
        String port = System.getProperty(PORT_KEY, properties.getProperty(PORT_KEY, ""));
        mBase_URL = resolve(properties.getProperty("base.url"), port);
        mDemoBase_URL = resolve(properties.getProperty("demo.base.url"), port);
        mChatBot_URL = resolve(properties.getProperty("chatbot.url"), port);
        mApiKey = properties.getProperty("apikey");
        mDemoApiKey = properties.getProperty("demo.apikey");
        mVersionNo = properties.getProperty("versionNo");
        mDemoVersionNo = properties.getProperty("demo.versionNo");
        mStreamerUserId = properties.getProperty("streamer.user");
        mStreamerPassword = properties.getProperty("streamer.password");
    }

    /**
     * Puts the port into the URL. Empty values count as absent.
     */
    private static String resolve(String url, String port) {
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        return url.trim().replace("${" + PORT_KEY + "}", port.trim());
    }

    public String getmBase_URL() {
        return mBase_URL;
    }

    public String getmDemoBase_URL() {
        return mDemoBase_URL;
    }

    public String getmChatBot_URL() {
        return mChatBot_URL;
    }

    public String getmApiKey() {
        return mApiKey;
    }

    public String getmDemoApiKey() {
        return mDemoApiKey;
    }

    public String getmVersionNo() {
        return mVersionNo;
    }

    public String getmDemoVersionNo() {
        return mDemoVersionNo;
    }

    public String getmStreamerUserId() {
        return mStreamerUserId;
    }

    public String getmStreamerPassword() {
        return mStreamerPassword;
    }
}
