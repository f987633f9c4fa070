/*
 * Part of the stand-in for the app's REST server (no such server is to be had).
 */
package standin.rest;

/**
 * Answers one path of the server.
 */
public interface RestHandler {

    RestReply handle(RestRequest request) throws Exception;
}
