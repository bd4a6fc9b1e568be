package app.ui;

import java.lang.reflect.Method;

/**
 * Stand-in for the virtual core's hook of the user-restriction calls, not the real framework:
 * they are asked for the host's user instead of the clone's (see MethodArgUtils) and forwarded.
 */
public class UserRestrictionMethodProxy extends MethodProxy {
    public UserRestrictionMethodProxy(String methodName) {
        super(methodName);
    }

    @Override
    public Object call(Object who, Method method, Object... args) throws Throwable {
        MethodArgUtils.fixArgs(args);
        return super.call(who, method, args);
    }
}
