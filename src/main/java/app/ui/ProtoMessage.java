/*
 * A lite message with no fields. One shared default instance is registered with LiteMessage when
 * the class loads, and dynamicMethod answers LiteMessage's requests by number.
 */
package app.ui;

/** A lite message without fields, built by {@link MessageBuilder}. */
public final class ProtoMessage extends LiteMessage<ProtoMessage, MessageBuilder> implements MessageLike {
    static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();

    static {
        LiteMessage.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    private ProtoMessage() {
    }

    @Override
    protected Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Code 4 builds a fresh empty message, while 6 returns the shared one. Code 3 describes it
        // with no fields, and any code not listed gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return LiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new ProtoMessage();
            case 5:
                return new MessageBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
