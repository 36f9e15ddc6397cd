/*
 * Runtime-visible, documented marker carrying Tracked and MarkerDefault, both readable through
 * reflection.
 */
package app.marker;

import app.meta.MarkerDefault;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Tracked
@MarkerDefault
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Grouped {}
