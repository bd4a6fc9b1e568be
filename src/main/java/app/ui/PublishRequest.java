package app.ui;

/** The request a {@link Publisher} is given with a publish call. */
public interface PublishRequest {
}
