/*
 * Property annotation that the compiler drops, so it never reaches compiled output.
 */
package app.annotations

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class SourceOnlyMarker
