/*
 * Wraps a UrlHandlerFactory privately and exposes no members, only an empty companion.
 */
package notice.url

import app.util.UrlHandlerFactory

class CustomUrlHolder(
    private val customUrlMatcher: UrlHandlerFactory
) {

    companion object

}
