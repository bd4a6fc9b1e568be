package app.ui;

/** The callback a {@link Publisher} is given with a publish call. */
public interface PublishCallback {
}
