/*
 * Single-method callback that delivers three string results in one call.
 */
package app.callback;

public interface TripleStringCallback {
    void onResult(String result, String result2, String result3);
}
