package app.ui;

import java.lang.reflect.Field;

/** Stand-in for the virtual core's mirror of a hidden field, not the real framework. */
public final class MirrorField<T> {
    private final Field field;

    MirrorField(Field field) {
        this.field = field;
    }

    /** The value of the static field. */
    @SuppressWarnings("unchecked")
    public T get() {
        try {
            return (T) field.get(null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
