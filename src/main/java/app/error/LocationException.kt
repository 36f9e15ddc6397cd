/*
 * AppException for location errors, carrying no message or cause.
 */
package app.error

class LocationException : AppException()
