/*
 * Part of the stand-in for the app's REST server (no such server is to be had).
 */
package standin.rest;

/**
 * A session opened by presession: its id, the random number the client mixes into what it
 * encrypts, and, once a login has passed, the account logged in; logout closes it.
 */
public final class Session {

    private final String mId;
    private final String mRandomNo;
    private volatile String mAccountNo;
    private volatile boolean mClosed;

    Session(String id, String randomNo) {
        mId = id;
        mRandomNo = randomNo;
    }

    public String getId() {
        return mId;
    }

    public String getRandomNo() {
        return mRandomNo;
    }

    public String getAccountNo() {
        return mAccountNo;
    }

    /**
     * Marks the session as logged in to the account.
     */
    public void logIn(String accountNo) {
        mAccountNo = accountNo;
    }

    public boolean isClosed() {
        return mClosed;
    }

    public void close() {
        mClosed = true;
    }
}
