/*
 * Part of the stand-in for the app's REST server (no such server is to be had).
 */
package standin.rest;

/**
 * A session opened by presession: its id and the random number the client mixes into what it
 * encrypts.
 */
public final class Session {

    private final String mId;
    private final String mRandomNo;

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
}
