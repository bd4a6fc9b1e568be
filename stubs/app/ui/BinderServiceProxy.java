package app.ui;

import android.os.IBinder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the virtual core's binder service hook, not the real framework: it looks up the
 * system service's binder, turns it into the service interface with asInterface, and builds a
 * proxy of that interface whose calls go to the method proxies added in onBindMethods, others to
 * the real service. It does not install the proxy into the system's service cache.
 */
public abstract class BinderServiceProxy implements InvocationHandler {
    private final Map<String, MethodProxy> methodProxies = new HashMap<>();
    private final Object baseInterface;
    private final Object proxyInterface;

    protected BinderServiceProxy(MirrorMethod<?> asInterface, String serviceName) {
        IBinder binder = getService(serviceName);
        baseInterface = binder == null ? null : asInterface.call(null, binder);
        Class<?> type = asInterface.method.getReturnType();
        proxyInterface = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this);
        onBindMethods();
    }

    private static IBinder getService(String name) {
        try {
            return (IBinder) Class.forName("android.os.ServiceManager").getMethod("getService", String.class).invoke(null, name);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    protected void onBindMethods() {
    }

    protected void addMethodProxy(MethodProxy methodProxy) {
        methodProxies.put(methodProxy.getMethodName(), methodProxy);
    }

    /** The service interface whose calls this proxy answers. */
    public Object getProxyInterface() {
        return proxyInterface;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object[] arguments = args == null ? new Object[0] : args;
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, arguments);
        }
        MethodProxy methodProxy = methodProxies.get(method.getName());
        if (methodProxy != null) {
            return methodProxy.call(baseInterface, method, arguments);
        }
        try {
            return method.invoke(baseInterface, arguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
