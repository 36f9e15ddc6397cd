package app.markers

/**
 * Marks a framework callback override (e.g. an activity's onCreate). It carries no behaviour.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class CallbackMarker
