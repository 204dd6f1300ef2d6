/*
 * Gives a flow's fragments one way to ask the activity hosting them to change step; TyRepay
 * implements it.
 */
package app.callback;

/**
 * Asks the host activity to show the given step of its flow.
 */
public interface SwitchCallback {
    void switchTo(int step);
}
