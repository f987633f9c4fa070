package streamer;

import com.renvivo.pmp.bean.QueryReturnValues;

import java.util.List;

/**
 * Receiver for streaming results and connection events. Every method is abstract, so each
 * implementation must provide all of them, even ones it leaves empty.
 */
public interface IStreamerResponseListener {
    void handleStreamResponse(List<StreamerParser> response);
    void handleJSONStreamResponse(List<String> response);
    List<String> getSubScribedTopics();
    void handleExceptionResponse(String code,String msg,String ptype, boolean isFamily);
    void handleCloseConnection(String ptype, String msg, boolean isFamily);
    void loginerror();
    void handleQueryResponse(QueryReturnValues[] values);
    void updateStreamingResponseToUI();
    void loginSuccessFull(String msg, String code, boolean status, String token);
    void loginFailureFull(String msg, String code, boolean status, String token);
    void handleConfirmCallBackResponse(String msg, int code,String ptype, String token, boolean status);
    void handleDebugResponse(String msg);
    String getTheKeyForWhichTopicBelongsTo(String topic);
    void handleLogoutStreamingConnection(String code,String msg,boolean status);
    void unsubscribeFromStreaming(String code,String msg,boolean status);
    void handleExceptionResponseWhenSubscribe(String code, String msg, String ptype, boolean isFamily);
}
