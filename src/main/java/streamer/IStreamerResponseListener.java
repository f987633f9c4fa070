/*
 * Declares what a stream consumer must handle: parsed updates as StreamerParser lists, raw JSON
 * strings, query results, login success or failure, confirmations, debug messages, exceptions, and
 * close or logout events. Most methods identify the connection by product, market and a
 * delayed-streaming flag. The implementer also supplies its subscribed topics and the connection
 * key that a topic belongs to.
 */
package streamer;

import com.renvivo.pmp.bean.QueryReturnValues;

import java.util.List;

public interface IStreamerResponseListener {
    void handleStreamResponse(List<StreamerParser> response);
    void handleJSONStreamResponse(List<String> response);
    List<String> getSubScribedTopics();
    void handleExceptionResponse(String exceptionStatus,String product,String market, boolean isDelayedStreaming);
    void handleCloseConnection(String product, String market, boolean isDelayedStreaming);
    void loginerror();
    void handleQueryResponse(QueryReturnValues[] values);
    void updateStreamingResponseToUI();
    void loginSuccessFull(String product, String market, boolean isDelayedStreaming, String url);
    void loginFailureFull(String product, String market, boolean isDelayedStreaming, String currentComponent);
    void handleConfirmCallBackResponse(String requestType, int seqNum,String product, String market, boolean isDelayedStreaming);
    void handleDebugResponse(String msg);
    String getTheKeyForWhichTopicBelongsTo(String topic);
    void handleLogoutStreamingConnection(String product,String market,boolean isDelayedStreaming);
    void unsubscribeFromStreaming(String product,String market,boolean isDelayedStreaming);
    void handleExceptionResponseWhenSubscribe(String exceptionStatus, String product, String market, boolean isDelayedStreaming);
}
