package app.ui;

/** A source bound to the execution context its work runs in. */
public final class BoundSource<T> {
    public final T source;
    public final ExecutionContext context;

    public BoundSource(T source, ExecutionContext context) {
        this.source = source;
        this.context = context;
    }
}
