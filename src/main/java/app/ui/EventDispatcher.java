package app.ui;

/** Hands events on to their receivers. */
public interface EventDispatcher {
}
