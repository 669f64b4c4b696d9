/*
 * Marks a field with a view id; runtime retention lets BindUtils.InjectView read it and assign the
 * view it finds.
 */
package lib.goaltall.core.ioc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述：view创建
 */

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface LibView {
    int value();
}
