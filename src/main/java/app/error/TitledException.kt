/*
 * messageText copies the constructor message and title stays null. Because toString is final,
 * every subclass prints both fields the same way.
 */
package app.error

open class TitledException(message: String? = null) : AppException(message, null) {
  val title: String? = null
  val messageText: String? = message

  final override fun toString(): String {
    return "${javaClass.simpleName} (title=$title, message=$message)"
  }
}
