// Part of the stand-in server for the app's backend, used by tests and the start command.
package server;

/** Home: banners, rental listings and B&B beds, their details, hosting forms, the owner's listing actions. */
public class HomeApi {
    private final StubServer s;

    HomeApi(StubServer s) {
        this.s = s;
    }
}
