package app.ui;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/** Stand-in for the virtual core's mirror of a hidden constructor, not the real framework. */
public final class MirrorConstructor<T> {
    private final Constructor<?> constructor;

    MirrorConstructor(Constructor<?> constructor) {
        constructor.setAccessible(true);
        this.constructor = constructor;
    }

    @SuppressWarnings("unchecked")
    public T newInstance(Object... args) {
        try {
            return (T) constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
