/*
 * Holds one Context and returns that same reference from both getContext and get.
 */
package app.ui;

import android.content.Context;

/** Provides the context it was made with. */
public final class ContextHolder implements InstanceProvider<Context> {
    private final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Context get() {
        return context;
    }
}
