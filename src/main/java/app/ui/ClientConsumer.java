package app.ui;

/** A {@link ValueConsumer} of API clients. */
public interface ClientConsumer extends ValueConsumer {
}
