/*
 * Marker for type usages, kept only in source and never compiled.
 */
package app.annotations2

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class TypeArgumentMarker
