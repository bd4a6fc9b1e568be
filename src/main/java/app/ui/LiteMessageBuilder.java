package app.ui;

/** Builds a {@link LiteMessage}, starting from a new mutable instance of its type. */
public abstract class LiteMessageBuilder<M extends LiteMessage<M, B>, B extends LiteMessageBuilder<M, B>> {
    protected final M defaultInstance;
    protected M instance;

    @SuppressWarnings("unchecked")
    protected LiteMessageBuilder(M defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (M) defaultInstance.dynamicMethod(4, null, null);
    }
}
