/*
 * Type-use annotation that exists only in source and is dropped on compilation.
 */
package app.annotations

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class TypeUseSourceMarker
