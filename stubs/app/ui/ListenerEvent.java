package app.ui;

/** Stand-in for the Google Mobile Ads load error passed to {@link BaseListener#r}, not the real SDK. */
public class ListenerEvent {
}
