/*
 * Runtime-visible, documented MetaMarker annotation that nests its own handler type.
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
public @interface Entrypoint {

  /**
   * Implicitly public and static, as a member of an annotation type.
   */
  class EntrypointProvider implements MarkerHandler<Entrypoint> {}
}
