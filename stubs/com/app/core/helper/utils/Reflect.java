package com.app.core.helper.utils;

/**
 * Stand-in for the virtual core's reflection helper, not the real framework: only the wrapper
 * lookup its callers use.
 */
public final class Reflect {
    private Reflect() {
    }

    /** The wrapper type of a primitive type, any other type itself, null for null. */
    public static Class<?> wrapper(Class<?> type) {
        if (type == null || !type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) return Boolean.class;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }
}
