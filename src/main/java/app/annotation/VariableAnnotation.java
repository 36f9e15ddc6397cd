/*
 * Runtime-retained marker for fields, parameters and locals. Reflection can read it on fields and
 * parameters, but uses on local variables are not kept in class files.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE})
@AnnotationTypeMarker
public @interface VariableAnnotation {
}
