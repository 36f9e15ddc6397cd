/*
 * Contract that turns a URL string into a DeepLinkAction, or returns null.
 */
package app.util

interface UrlHandlerFactory {

    fun create(url: String): DeepLinkAction?
}
