/*
 * Carries one target string, exposed to Gson under the key TARGET.
 */
package app.clickcollect.params

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TargetRequest(target: String) : JsonBean() {
    @Expose
    @SerializedName("TARGET")
    private val target: String = target
}
