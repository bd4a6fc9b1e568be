package app.ui;

import java.util.concurrent.Executor;

/** Where work runs. */
public interface ExecutionContext extends Executor {
}
