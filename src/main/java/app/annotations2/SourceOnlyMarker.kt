/*
 * Property marker that exists only in source and is dropped at compilation.
 */
package app.annotations2

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class SourceOnlyMarker
