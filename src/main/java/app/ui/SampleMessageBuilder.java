/*
 * Builds a SampleMessage, starting from its default instance through LiteMessageBuilder's
 * constructor.
 */
package app.ui;

/** Builds a {@link SampleMessage}. */
public final class SampleMessageBuilder extends LiteMessageBuilder<SampleMessage, SampleMessageBuilder> implements MessageLike {
    SampleMessageBuilder(ConstructorToken token) {
        super(SampleMessage.DEFAULT_INSTANCE);
    }
}
