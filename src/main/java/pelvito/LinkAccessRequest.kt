/*
 * Wraps one access token, which Gson writes under the access_token key.
 */
package pelvito

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LinkAccessRequest(
    @Expose
    @SerializedName("access_token")
    private val accessToken: String
) : JsonBean()
