/*
 * Dependency-injection scope annotation that is documented and readable through reflection at
 * runtime.
 */
package app.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@javax.inject.Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}
