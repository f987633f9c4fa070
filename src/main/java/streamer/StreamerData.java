/*
 * Holds the subscription state for one connection under a string key: its response listener, its
 * topic list, and two two-level concurrent maps of StreamerInput lists. One map records
 * subscriptions that failed without login; the other records symbols currently streaming. Getters
 * hand out the live collections, so callers change them in place, while setters replace a whole
 * collection at once.
 */
package streamer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class StreamerData {
    /**
     * A plain ArrayList, so unlike the two maps it needs outside synchronization if several
     * threads touch it.
     */
    List<String> pmpTopics = new ArrayList<>();
    /**
     * ConcurrentHashMap rejects null keys and values, so each level needs a non-null string key
     * and the inner lists must not be null.
     */
    ConcurrentHashMap<String, ConcurrentHashMap<String, List<StreamerInput>>> failedWithoutLoginTopics
            = new ConcurrentHashMap<>();
    ConcurrentHashMap<String, ConcurrentHashMap<String, List<StreamerInput>>> streamingSymbol
            = new ConcurrentHashMap<>();
    IStreamerResponseListener streamerResponseListener;
    String key;

    public IStreamerResponseListener getStreamerResponseListener() {
        return streamerResponseListener;
    }

    public void setStreamerResponseListener(IStreamerResponseListener streamerResponseListener) {
        this.streamerResponseListener = streamerResponseListener;
    }

    public List<String> getPmpTopics() {
        return pmpTopics;
    }

    public void setPmpTopics(List<String> pmpTopics) {
        this.pmpTopics = pmpTopics;
    }

    public ConcurrentHashMap<String, ConcurrentHashMap<String, List<StreamerInput>>> getStreamingSymbol() {
        return streamingSymbol;
    }

    public void setStreamingSymbol(ConcurrentHashMap<String, ConcurrentHashMap<String, List<StreamerInput>>> streamingSymbol) {
        this.streamingSymbol = streamingSymbol;
    }

    public ConcurrentHashMap<String, ConcurrentHashMap<String, List<StreamerInput>>> getFailedWithoutLoginTopics() {
        return failedWithoutLoginTopics;
    }

    public void setFailedWithoutLoginTopics(ConcurrentHashMap<String, ConcurrentHashMap<String, List<StreamerInput>>> failedWithoutLoginTopics) {
        this.failedWithoutLoginTopics = failedWithoutLoginTopics;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Prints the full maps and the listener's own toString, so the output grows with the number of
     * subscriptions.
     */
    @Override
    public String toString() {
        return "StreamerData{" +
                "key='" + key + '\'' +
                ", streamerResponseListener=" + streamerResponseListener +
                ", pmpTopics=" + pmpTopics +
                ", failedWithoutLoginTopics=" + failedWithoutLoginTopics +
                ", streamingSymbol=" + streamingSymbol +
                '}';
    }
}
