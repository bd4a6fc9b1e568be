/*
 * Factory that gets the Context from its provider and wraps it in a new ContextClient on each
 * get() call. The provider must be a ContextHolder, or the cast throws.
 */
package app.ui;

import android.content.Context;

public final class ContextProvider implements InstanceFactory {
    private final InstanceProvider<Context> contextProvider;

    public ContextProvider(InstanceProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextHolder) this.contextProvider).getContext();
        return new ContextClient(context);
    }
}
