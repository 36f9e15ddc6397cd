/*
 * Declares an empty class whose only role is to implement PlaceholderSource with that interface's
 * default members.
 */
package app.placeholder

class DefaultHandler : PlaceholderSource
