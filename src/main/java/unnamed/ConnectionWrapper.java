/*
 * Adapts an ActiveCall and its ExchangeRequest to a set of connection and exchange events. The
 * real work happens on the shared ActiveCall: attaching one exchange, managing its listener list,
 * exposing its socket and reuse flag, and removing routes from the client's route database. Every
 * on-prefixed callback either does nothing or only null-checks its arguments, and isNonGetRequest
 * reads the request method.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.util.LinkedHashSet;
import java.util.List;

public final class ConnectionWrapper {
    public final ActiveCall connection;
    public final ExchangeRequest request;
    public ConnectionWrapper(
        ActiveCall connection,
        Attributes attributes,
        ExchangeRequest request) {
        this.connection = connection;
        this.request = request;
    }
    /**
     * Removes the route while holding the route database's lock, so other code that synchronizes
     * on the same object sees a consistent set.
     */
    public final void releaseRequest(ConnectionRoute route) {
        // getClass() here only forces a NullPointerException for a null route.
        route.getClass();
        RouteRegistry routeDatabase = connection.client.routeDatabase;
        synchronized (routeDatabase) {
            ((LinkedHashSet)routeDatabase.routes).remove(route);
        }
    }
    public final void validateRequest(ConnectionRoute route) {
        route.getClass();
        route.address.getClass();
    }
    public final boolean isNonGetRequest() {
        // True for every method that Identity.equalsIgnoreCase does not match to "GET".
        return !Identity.equalsIgnoreCase(request.requestLine.method, "GET");
    }
    /** Attaches the given connection; fails the check if one is already attached. */
    public final void attachExchange(CallConnection streams) {
        streams.getClass();
        ActiveCall connection = this.connection;
        if (connection.exchange == null) {
            connection.exchange = streams;
            // The handle records the exchangeId that is current at attach time, which gives the
            // streams object a link back to this call.
            streams.streams.add(new ExchangeHandle(connection, connection.exchangeId));
        } else {
            ParsingUtil.failCheck("Check failed.");
        }
    }
    public final void onFailure(ConnectionRoute route, IOException failure) {
        route.getClass();
        route.address.getClass();
    }
    public final Socket getSocket() {
        return connection.socket();
    }
    public final void removeListener(Listener listener) {
        connection.listeners.remove(listener);
    }
    public final void checkExchange(CallConnection streams) {
        streams.getClass();
    }
    public final void onExchangeHeaders(CallConnection streams) {
    }
    public final void onStatusLine(String statusLine) {
    }
    public final void onResponseHeaders(String httpVersion, List headerNames) {
    }
    public final void onExchangeBody(CallConnection streams) {
    }
    public final void onExchangeTrailers(CallConnection streams) {
    }
    public final void onExchangeEnd(CallConnection streams) {
        streams.getClass();
    }
    public final CallConnection getExchange() {
        return connection.exchange;
    }
    public final void onExchangeStart(CallConnection streams) {
    }
    public final boolean isReusable() {
        return connection.reusable;
    }
    public final void onIdle() {
    }
    public final void onBusy() {
    }
    public final void addListener(Listener listener) {
        connection.listeners.add(listener);
    }
}
