package app.ui;

/** The listener a {@link Publisher} is given with a publish call. */
public interface PublishListener {
}
