/*
 * Marker annotation for classes, kept in compiled output but invisible to reflection.
 */
package app.annotations2

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ClassMarker
