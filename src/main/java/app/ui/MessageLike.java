package app.ui;

/** A lite message or its builder. */
public interface MessageLike {
}
