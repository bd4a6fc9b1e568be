package app.ui;

/** The null checks of {@link Checks} under the name ExecutorBoundProvider uses. */
final class NullChecks extends Checks {
    private NullChecks() {
    }
}
