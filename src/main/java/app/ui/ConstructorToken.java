package app.ui;

/** Marks the builder constructors that a message calls; it carries nothing. */
final class ConstructorToken {
    private ConstructorToken() {
    }
}
