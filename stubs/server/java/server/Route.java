// Part of the stand-in server for the app's backend, used by tests and the start command.
package server;

/** One API endpoint: returns an answer built with StubServer.ok/fail (anything else is wrapped in ok). */
public interface Route {
    Object handle(Req req) throws Exception;
}
