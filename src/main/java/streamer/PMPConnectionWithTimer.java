/*
 * Extends the streaming library's PMPConnection with plain bookkeeping fields that callers read
 * and write: an activity timestamp, the connected URL, and connection-required and logout-required
 * flags. It keeps its own reference to the listener so that logout can mark both itself and that
 * listener as logged out.
 */
package streamer;

import com.renvivo.pmp.common.PMPException;
import com.renvivo.pmp.core.PMPConnection;
import com.renvivo.pmp.listener.BaseListener;

import java.net.Proxy;

public class PMPConnectionWithTimer extends PMPConnection {
    private long activeFromTimer;
    private String urlConnected;
    private boolean isConnectionRequired = false;
    private boolean isLogOutRequired = false;
    private BaseListener eventListener;

    /**
     * The listener handed to the superclass is also kept here for use in logout.
     */
    public PMPConnectionWithTimer(String url, Proxy isProxy, BaseListener baseListener,int webSocketCloseTime) throws PMPException {
        super(url, isProxy, baseListener, webSocketCloseTime);
        eventListener = baseListener;
    }

    public long getActiveFromTimer() {
        return activeFromTimer;
    }

    public void setActiveFromTimer(long activeFromTimer) {
        this.activeFromTimer = activeFromTimer;
    }

    public String getUrlConnected(){
        return urlConnected;
    }

    public void setUrlConnected(String urlConnected){
        this.urlConnected = urlConnected;
    }

    public boolean isConnectionRequired() {
        return isConnectionRequired;
    }

    public void setConnectionRequired(boolean connectionRequired) {
        isConnectionRequired = connectionRequired;
    }

    @Override
    public void logout() {
        // The library logout runs first. The flags are set only when a listener was given, and
        // that listener must be a ClientCallBackReturnBeanSample or the cast throws
        // ClassCastException.
        super.logout();
        if(eventListener != null){
            setLogOutRequired(true);
            ((ClientCallBackReturnBeanSample)eventListener).setLoggedOut(true);
        }
    }

    public BaseListener getEventListener() {
        return eventListener;
    }

    public boolean isLogOutRequired() {
        return isLogOutRequired;
    }

    public void setLogOutRequired(boolean logOutRequired) {
        isLogOutRequired = logOutRequired;
    }
}
