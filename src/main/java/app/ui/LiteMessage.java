package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A lite protocol message. Generated subclasses answer dynamicMethod(method, …) for method = 1 is-initialized
 * flag, 2 set it, 3 message info, 4 new mutable instance, 5 new builder, 6 default instance.
 */
public abstract class LiteMessage<M extends LiteMessage<M, B>, B extends LiteMessageBuilder<M, B>> {
    private static final Map<Class<?>, LiteMessage<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    protected abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    static <T extends LiteMessage<?, ?>> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    static <E> ProtoList<E> emptyList() {
        return new ProtoList<>();
    }

    static Object newMessageInfo(LiteMessage<?, ?> defaultInstance, String info, Object[] objects) {
        return new MessageInfo(defaultInstance, info, objects);
    }

    /** The schema of a message type: its default instance, field info string and field names. */
    static final class MessageInfo {
        final LiteMessage<?, ?> defaultInstance;
        final String info;
        final Object[] objects;

        MessageInfo(LiteMessage<?, ?> defaultInstance, String info, Object[] objects) {
            this.defaultInstance = defaultInstance;
            this.info = info;
            this.objects = objects;
        }
    }
}
