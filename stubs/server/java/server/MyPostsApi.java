// Part of the stand-in server for the app's backend, used by tests and the start command.
package server;

/** My favourites and my posts. */
public class MyPostsApi {
    private final StubServer s;

    MyPostsApi(StubServer s) {
        this.s = s;
    }
}
