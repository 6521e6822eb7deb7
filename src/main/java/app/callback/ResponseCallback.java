/*
 * Receives the string produced when a ResponseDispatcher handles data.
 */
package app.callback;

public interface ResponseCallback {
    void onResponse(String data);
}
