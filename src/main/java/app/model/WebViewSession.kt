/*
 * Immutable pairing of an auth token with a URL.
 */
package app.model

data class WebViewSession(
    val authToken: String,
    val url: String
)
