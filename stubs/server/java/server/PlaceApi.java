// Part of the stand-in server for the app's backend, used by tests and the start command.
package server;

/** Places (nations, provinces, cities), geocoding and address predictions, favourites and the life posts' list. */
public class PlaceApi {
    private final StubServer s;

    PlaceApi(StubServer s) {
        this.s = s;
    }
}
