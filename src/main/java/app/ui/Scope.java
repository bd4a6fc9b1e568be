package app.ui;

/** A scope a component's instances live in. */
public interface Scope {
}
