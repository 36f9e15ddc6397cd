/*
 * Marker for type usages, written to compiled output but not visible through reflection.
 */
package app.annotations2

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
annotation class TypeUseMarker
