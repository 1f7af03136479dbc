// Part of the stand-in server for the app's backend, used by tests and the start command.
package server;

/** Publishing rental listings and life posts, picture uploads. */
public class PublishApi {
    private final StubServer s;

    PublishApi(StubServer s) {
        this.s = s;
    }
}
