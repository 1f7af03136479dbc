// Part of the stand-in server for the app's backend, used by tests and the start command.
package server;

/** Profile: member info, profile edit, certification, password, member status, feedback and cooperation. */
public class ProfileApi {
    private final StubServer s;

    ProfileApi(StubServer s) {
        this.s = s;
    }
}
