/*
 * Runtime-visible, documented marker carrying Feature and MarkerAlias, the same pair as Eager.
 */
package app.marker;

import app.meta.MarkerAlias;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Feature
@Documented
@Retention(RetentionPolicy.RUNTIME)
@MarkerAlias
public @interface ScopedComponent {}
