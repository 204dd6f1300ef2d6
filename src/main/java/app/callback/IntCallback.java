/*
 * Single-method callback that delivers one integer result to its caller.
 */
package app.callback;

public interface IntCallback {
    void onResult(int result);
}
