package app.ui;

import java.lang.reflect.Method;

/** Stand-in for the virtual core's hook that answers a method with a fixed value, not the real framework. */
public class StaticResultMethodProxy extends MethodProxy {
    private final Object result;

    public StaticResultMethodProxy(String methodName, Object result) {
        super(methodName);
        this.result = result;
    }

    @Override
    public Object call(Object who, Method method, Object... args) {
        return result;
    }
}
