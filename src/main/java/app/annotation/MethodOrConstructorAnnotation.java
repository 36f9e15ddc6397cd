/*
 * Marker for methods and constructors, and with no @Retention it defaults to class-file retention.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target ({ElementType.METHOD, ElementType.CONSTRUCTOR })
public @interface MethodOrConstructorAnnotation {
}
