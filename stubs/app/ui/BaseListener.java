package app.ui;

/**
 * Stand-in for the Google Mobile Ads ad listener (obfuscated in the app), not the real SDK: as in
 * the SDK, every event handler does nothing unless a subclass overrides it.
 */
public abstract class BaseListener {
    /** The ad has loaded. */
    public void B() {
    }

    /** The ad failed to load. */
    public void r(ListenerEvent event) {
    }
}
