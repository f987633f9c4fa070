/*
 * Part of the stand-in for the app's REST server (no such server is to be had).
 */
package standin.rest;

/**
 * Thrown by RestRequest.account for a request without an open, logged-in session; the server
 * answers it with the session-expired code "-42".
 */
public final class SessionExpiredException extends RuntimeException {

    SessionExpiredException() {
        super("Your session has expired. Please log in again.");
    }
}
