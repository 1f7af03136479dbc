// Part of the stand-in server for the app's backend, used by tests and the start command.
package server;

/** B&B booking, tenants, deposit and bed orders, refunds and payment requests. */
public class OrderApi {
    private final StubServer s;

    OrderApi(StubServer s) {
        this.s = s;
    }
}
