package mirror;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the virtual core's mirror annotation, not the real framework: on a mirror's
 * method or constructor field, the parameter types of the hidden member it stands for.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MethodParams {
    Class<?>[] value();
}
