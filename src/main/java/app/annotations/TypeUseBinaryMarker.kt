/*
 * Type-use annotation stored in compiled output but invisible to runtime reflection.
 */
package app.annotations

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
annotation class TypeUseBinaryMarker
