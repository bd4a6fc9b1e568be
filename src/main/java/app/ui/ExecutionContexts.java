package app.ui;

/** The execution contexts at hand. */
public final class ExecutionContexts {
    /** Runs work at once on the calling thread. */
    public static final ExecutionContext DEFAULT = Runnable::run;

    private ExecutionContexts() {
    }
}
