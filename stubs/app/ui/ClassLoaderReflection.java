package app.ui;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import mirror.MethodParams;

/**
 * Stand-in for the virtual core's mirror loader, not the real framework: it loads a (hidden)
 * class and binds each static MirrorMethod, MirrorField and MirrorConstructor field of a mirror
 * class to the member of the same name, with the parameter types its MethodParams gives. A
 * missing class is reported as null, a missing member leaves its field null.
 */
public final class ClassLoaderReflection {
    private ClassLoaderReflection() {
    }

    public static Class<?> load(Class<?> mirror, String className) {
        try {
            return load(mirror, Class.forName(className));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static Class<?> load(Class<?> mirror, Class<?> target) {
        for (Field field : mirror.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            MethodParams params = field.getAnnotation(MethodParams.class);
            Class<?>[] types = params == null ? null : params.value();
            try {
                Object bound;
                if (field.getType() == MirrorMethod.class) {
                    bound = new MirrorMethod<>(findMethod(target, field.getName(), types));
                } else if (field.getType() == MirrorField.class) {
                    Field member = target.getDeclaredField(field.getName());
                    member.setAccessible(true);
                    bound = new MirrorField<>(member);
                } else if (field.getType() == MirrorConstructor.class) {
                    bound = new MirrorConstructor<>(target.getDeclaredConstructor(types == null ? new Class<?>[0] : types));
                } else {
                    continue;
                }
                field.setAccessible(true);
                field.set(null, bound);
            } catch (ReflectiveOperationException e) {
                // The member is missing in this version: its mirror field stays null.
            }
        }
        return target;
    }

    private static Method findMethod(Class<?> target, String name, Class<?>[] types) throws NoSuchMethodException {
        for (Class<?> type = target; type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name)
                        && (types == null || java.util.Arrays.equals(method.getParameterTypes(), types))) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        throw new NoSuchMethodException(target.getName() + "." + name);
    }
}
