package app.ui;

import com.px7.core.client.core.XCore;

import java.lang.reflect.Method;

/**
 * Stand-in for the virtual core's hook of the application-restriction calls, not the real
 * framework: the clone's package (the first String argument) is replaced with the host's, since
 * the system knows only the host, and the call is forwarded.
 */
public class ApplicationRestrictionsMethodProxy extends MethodProxy {
    public ApplicationRestrictionsMethodProxy(String methodName) {
        super(methodName);
    }

    @Override
    public Object call(Object who, Method method, Object... args) throws Throwable {
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof String) {
                args[i] = XCore.get().getContext().getPackageName();
                break;
            }
        }
        return super.call(who, method, args);
    }
}
