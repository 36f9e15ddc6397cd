/*
 * TitledException whose message is the ErrorBody's errorMessage, or null when there is no body.
 */
package app.error

class ErrorResponseException(val errorBody: ErrorBody? = null) : TitledException(errorBody?.errorMessage)
