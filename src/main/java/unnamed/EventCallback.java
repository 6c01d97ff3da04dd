/*
 * Callback with start, per-event and finish notifications, each event carrying two strings.
 */
package unnamed;

public interface EventCallback {

    void onStart();

    void onEvent(String positionMin1, String lyrics);

    void onFinished();
}
