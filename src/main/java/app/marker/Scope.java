/*
 * Runtime-visible MetaMarker annotation, carried by ComponentEntry and Qualified, with no members.
 */
package app.marker;

import app.meta.MetaMarker;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@MetaMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Scope {}
