/*
 * Runtime-visible MetaMarker annotation, carried by Eager and ScopedComponent.
 */
package app.marker;

import app.meta.MarkerHandler;
import app.meta.MetaMarker;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@MetaMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Feature {
  /**
   * Implicitly public static, as an annotation member.
   */
  class FeatureProvider implements MarkerHandler<Feature> {}
}
