package app.clickcollect.params

import app.auth.model.JsonBean
import d3.Expose
import d3.SerializedName

/**
 * Request body with one field, written under the key TARGET.
 */
class TargetRequest(target: String) : JsonBean() {
    @Expose
    @SerializedName("TARGET")
    private val target: String = target
}
