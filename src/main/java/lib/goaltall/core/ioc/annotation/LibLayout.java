/*
 * Marks a class with a layout id; runtime retention lets BindUtils.InjectLayout read it through
 * reflection.
 */
package lib.goaltall.core.ioc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述：layout创建
 */


@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface LibLayout {

    int value();

}
