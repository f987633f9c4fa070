/*
 * Part of the stand-in for the app's REST server (no such server is to be had).
 */
package standin.rest;

/**
 * The paths one part of the app talks to, with the state they keep. Each part writes one class
 * of its own (in standin.rest.routes) and adds an instance of it to AllRoutes; register is called
 * once when the server starts, and the instance lives as long as the server.
 */
public interface RestRoutes {

    /**
     * Adds the paths with server.get(...) and server.post(...). Paths are relative to the base
     * URL, as in the app's Retrofit interfaces (e.g. "global/onefa/presession"); "{name}" stands
     * for one path segment, read back with RestRequest.pathParam.
     */
    void register(RestServer server);
}
