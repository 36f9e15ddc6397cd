/*
 * Runtime-visible marker carrying Factory and MarkerAlias, with a nested handler.
 */
package app.marker;

import app.meta.MarkerAlias;
import app.meta.MarkerHandler;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Factory
@Documented
@Retention(RetentionPolicy.RUNTIME)
@MarkerAlias
public @interface Singleton {

  /**
   * Implicitly public static, as an annotation member.
   */
  class SingletonProvider implements MarkerHandler<Singleton> {}
}
