/*
 * Method-only annotation with no elements, kept in class files but not readable by reflection.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target ({ElementType.METHOD})
public @interface MethodAnnotation {
}
