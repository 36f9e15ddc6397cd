/*
 * Source-only annotation for classes and properties that may be placed several times on one
 * element.
 */
package app.annotations

@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@Repeatable
annotation class RepeatableTag
