/*
 * Marker that may appear several times on a class or property; compilation discards it.
 */
package app.annotations2

@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class RepeatableMarker
