package app.ui;

/** A component kept by the process itself. */
public final class LocalComponent {
}
