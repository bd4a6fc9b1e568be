/*
 * Method handler that ignores the call and returns a zero-like value chosen from the invoked
 * method's return type.
 */
package app.ui;

import com.app.core.helper.utils.Reflect;

import java.lang.reflect.Method;

public class DefaultValueHandler extends MethodProxy {

    public DefaultValueHandler(String name) {
        super(name);
    }

    public Object defaultReturnValue(Object proxy, Method method, Object... args) {
        Class<?> returnType = Reflect.wrapper(method.getReturnType());
        // When the wrapper lookup gives null, the result is a boxed Integer 0, whatever the
        // declared type.
        if (returnType == null) {
            return 0;
        }
        // Primitive return types get their own zero, since returning null for them would fail when
        // unboxed. For example, a method declared long returns 0L. A reference type that gets past
        // the null check returns null.
        if (method.getReturnType().isPrimitive()) {
            if (Boolean.class == returnType)
                return false;
            if (Integer.class == returnType)
                return 0;
            if (Long.class == returnType)
                return 0L;
            if (Short.class == returnType)
                return (short) 0;
            if (Byte.class == returnType)
                return (byte) 0;
            if (Double.class == returnType)
                return 0d;
            if (Float.class == returnType)
                return 0f;
            if (Character.class == returnType)
                return (char) 0;
        }
        return null;
    }

    @Override
    public Object call(Object proxy, Method method, Object... args) throws Throwable {
        return defaultReturnValue(proxy, method, args);
    }

}
