/*
 * Method-only marker that is documented, kept in class files but not at runtime, and itself tagged
 * @AnnotationTypeMarker.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
@AnnotationTypeMarker
public @interface MethodMarker {
}
