/*
 * Base for subscriber metadata handed to the EventBus library. It keeps the subscriber class, an
 * optional class describing the superclass's info, and a flag for superclass checking. Subclasses
 * turn method names into SubscriberMethod objects through the createSubscriberMethod helpers,
 * which look each method up reflectively on the stored class. The shorter helpers fill in the
 * defaults before the lookup: POSTING mode, priority 0 and not sticky.
 */
package app.ui;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SubscriberInfo;

public abstract class AbstractSubscriberInfo implements SubscriberInfo {
    private final boolean checkSuperclass;
    private final Class subscriberClass;
    private final Class<? extends SubscriberInfo> superSubscriberInfoClass;

    protected AbstractSubscriberInfo(Class subscriberClass, Class<? extends SubscriberInfo> superSubscriberInfoClass, boolean checkSuperclass) {
        this.subscriberClass = subscriberClass;
        this.superSubscriberInfoClass = superSubscriberInfoClass;
        this.checkSuperclass = checkSuperclass;
    }

    @Override
    public SubscriberInfo getSuperSubscriberInfo() {
        // A fresh instance of the super info class is built through its no-arg constructor on
        // every call, and a null class ends the chain with null.
        Class<? extends SubscriberInfo> cls = this.superSubscriberInfoClass;
        if (cls == null) {
            return null;
        }
        // Reflection failures are rethrown unchecked because the interface method declares no
        // checked exceptions.
        try {
            return cls.newInstance();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean shouldCheckSuperclass() {
        return this.checkSuperclass;
    }

    @Override
    public Class getSubscriberClass() {
        return this.subscriberClass;
    }

    protected SubscriberMethod createSubscriberMethod(String methodName, Class<?> eventType) {
        return createSubscriberMethodWithParams(methodName, eventType, ThreadMode.POSTING, 0, false);
    }

    protected SubscriberMethod createSubscriberMethod(String methodName, Class<?> eventType, ThreadMode threadMode) {
        return createSubscriberMethodWithParams(methodName, eventType, threadMode, 0, false);
    }

    protected SubscriberMethod createSubscriberMethodWithParams(String methodName, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        try {
            // getDeclaredMethod finds only methods declared on this exact class that take a single
            // parameter of exactly eventType, so inherited methods are not found. When no match
            // exists, the lookup fails with an EventBusException.
            Method declaredMethod = this.subscriberClass.getDeclaredMethod(methodName, eventType);
            return new SubscriberMethod(declaredMethod, eventType, threadMode, priority, sticky);
        } catch (NoSuchMethodException e) {
            throw new EventBusException("Could not find subscriber method in " + this.subscriberClass + ". Maybe a missing ProGuard rule?", e);
        }
    }
}
