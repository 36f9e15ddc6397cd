package app.exception

/**
 * Carries no message or cause; callers tell it apart only by its type.
 */
class SessionException : Throwable()
