// Part of the stand-in server for the app's backend, used by tests and the start command.
package server;

/** Listings and services on the map, reverse geocoding. */
public class MapApi {
    private final StubServer s;

    MapApi(StubServer s) {
        this.s = s;
    }
}
