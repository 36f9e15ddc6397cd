/*
 * AppException for permission errors, holding no fields or message.
 */
package app.error

class PermissionException : AppException()
