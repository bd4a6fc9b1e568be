package app.ui;

/** Records events. */
public interface EventLogger {
}
