// Part of the stand-in server for the app's backend, used by tests and the start command.
package server;

/** Overseas board: posts, comments, replies, my messages and comments, notices. */
public class BoardApi {
    private final StubServer s;

    BoardApi(StubServer s) {
        this.s = s;
    }
}
