/*
 * Part of the stand-in for the app's REST server (no such server is to be had).
 */
package standin.rest;

/**
 * A session opened by presession: its id, the random number the client mixes into what it
 * encrypts, the device and server (live or demo) it belongs to, and the account once a login
 * has succeeded on it.
 */
public final class Session {

    private final String mId;
    private final String mRandomNo;
    private final String mDeviceId;
    private final boolean mDemo;
    private final long mCreatedMillis;
    private volatile String mAccountNo;
    private volatile long mLastUsedMillis;

    Session(String id, String randomNo, String deviceId, boolean demo, long createdMillis) {
        mId = id;
        mRandomNo = randomNo;
        mDeviceId = deviceId;
        mDemo = demo;
        mCreatedMillis = createdMillis;
        mLastUsedMillis = createdMillis;
    }

    public String getId() {
        return mId;
    }

    public String getRandomNo() {
        return mRandomNo;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public boolean isDemo() {
        return mDemo;
    }

    public long getCreatedMillis() {
        return mCreatedMillis;
    }

    /**
     * The account logged in on this session, or null before a login.
     */
    public String getAccountNo() {
        return mAccountNo;
    }

    public void setAccountNo(String accountNo) {
        mAccountNo = accountNo;
    }

    public long getLastUsedMillis() {
        return mLastUsedMillis;
    }

    public void setLastUsedMillis(long lastUsedMillis) {
        mLastUsedMillis = lastUsedMillis;
    }
}
