package app.ui;

/** A {@link ValueConsumer} of events. */
public interface EventConsumer extends ValueConsumer {
}
