package app.ui;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Stand-in for the virtual core's mirror of a hidden method, not the real framework. */
public final class MirrorMethod<T> {
    final Method method;

    MirrorMethod(Method method) {
        this.method = method;
    }

    /** Calls the method on receiver (null for a static method). */
    @SuppressWarnings("unchecked")
    public T call(Object receiver, Object... args) {
        try {
            return (T) method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
