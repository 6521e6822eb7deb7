/*
 * Handles incoming string data and reports a result through the given callback.
 */
package app.callback;

public interface ResponseDispatcher {
    void handle(String data, ResponseCallback callback);
}
