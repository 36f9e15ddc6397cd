/*
 * CodedException subclass for parse errors, with no message or cause.
 */
package app.error

class ParseException2 : CodedException()
