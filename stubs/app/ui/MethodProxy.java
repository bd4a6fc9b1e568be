package app.ui;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for the virtual core's hook of one service method, not the real framework: it
 * answers the calls of the method with its name; by default it forwards them to the real service.
 */
public class MethodProxy {
    private final String methodName;

    public MethodProxy(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    /** Forwards the call to who, the real service interface. */
    public Object call(Object who, Method method, Object... args) throws Throwable {
        try {
            return method.invoke(who, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
