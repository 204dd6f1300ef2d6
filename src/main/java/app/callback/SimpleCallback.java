/*
 * Base callback with empty start and stop hooks; subclasses override only the ones they need.
 */
package app.callback;

/**
 * 描述:最简单的回调类
 */
public abstract class SimpleCallback {
    public void onStart() {
    }

    public void onStop() {
    }

}
