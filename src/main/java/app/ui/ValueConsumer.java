package app.ui;

import java.util.function.Consumer;

/** Accepts one value; EventConsumer and ClientConsumer are other names for it. */
public interface ValueConsumer extends Consumer<Object> {
}
