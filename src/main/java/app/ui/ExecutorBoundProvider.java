/*
 * Factory that pairs a SourceData from one provider with an Executor from another and wraps them
 * in a new BoundSource on each get() call.
 */
package app.ui;

import java.util.concurrent.Executor;

public final class ExecutorBoundProvider implements InstanceFactory {
    private final InstanceProvider<SourceData> sourceProvider;
    private final InstanceProvider<Executor> executorProvider;

    public ExecutorBoundProvider(InstanceProvider<SourceData> sourceProvider, InstanceProvider<Executor> executorProvider) {
        this.sourceProvider = sourceProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        SourceData source = this.sourceProvider.get();
        // The executor is fetched once, here, and the method reference forwards each task to its
        // execute method. A null executor throws at this line.
        ExecutionContext context = this.executorProvider.get()::execute;
        NullChecks.checkNotNull(context);
        return new BoundSource<>(source, context);
    }
}
