package app.ui;

/** The state checks of {@link Checks} under the name SampleTableCursor uses. */
final class StateChecks extends Checks {
    private StateChecks() {
    }
}
