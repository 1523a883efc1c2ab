/*
 * Runtime-retained annotation whose with element names a factory class; when it is omitted, it
 * defaults to the BindingFactory interface itself.
 */
package app.binding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BindingTarget {
    Class with() default BindingFactory.class;
}
