// Part of the stand-in server for the app's backend, used by tests and the start command.
package server;

/** Life posts: the life tab's services, detail, butlers, deleting one's own posts. */
public class LifeApi {
    private final StubServer s;

    LifeApi(StubServer s) {
        this.s = s;
    }
}
