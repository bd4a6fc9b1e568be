/*
 * Builder for ProtoMessage that starts from its default instance; both constructors behave
 * identically and ignore the token.
 */
package app.ui;

public final class MessageBuilder extends LiteMessageBuilder<ProtoMessage, MessageBuilder> implements MessageLike {
    private MessageBuilder() {
        super(ProtoMessage.DEFAULT_INSTANCE);
    }

    MessageBuilder(ConstructorToken token) {
        super(ProtoMessage.DEFAULT_INSTANCE);
    }
}
