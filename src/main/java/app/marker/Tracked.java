/*
 * Runtime-visible MetaMarker annotation carried by Binding, Qualifier and Grouped.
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
public @interface Tracked {
  /**
   * Implicitly public static, as an annotation member.
   */
  class TrackedProvider implements MarkerHandler<Tracked> {}
}
