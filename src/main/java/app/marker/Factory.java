/*
 * Runtime-visible, documented MetaMarker annotation with no members; Singleton carries it.
 */
package app.marker;

import app.meta.MetaMarker;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@MetaMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Factory {}
