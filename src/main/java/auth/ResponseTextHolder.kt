/*
 * Saves the raw response text passed to validate so callers can read it back later through
 * getResponseText.
 */
package auth

import app.converter.ParsedResponse
import com.google.gson.annotations.Expose

abstract class ResponseTextHolder : ParsedResponse {

    @Expose(deserialize = false, serialize = false)
    private var responseText: String? = null

    override fun validate(response: String?) {
        responseText = response
    }

    fun getResponseText(): String? = responseText
}
