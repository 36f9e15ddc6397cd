/*
 * Runtime-visible, documented marker carrying Binding, which itself carries Tracked, plus
 * MarkerDefault.
 */
package app.marker;

import app.meta.MarkerDefault;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Binding
@MarkerDefault
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SharedScope {}
