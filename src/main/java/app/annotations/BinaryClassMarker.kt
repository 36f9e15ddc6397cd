/*
 * Class-level marker annotation kept in compiled output but not visible to reflection at runtime.
 */
package app.annotations

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class BinaryClassMarker
