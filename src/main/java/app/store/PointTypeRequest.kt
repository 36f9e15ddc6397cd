/*
 * Request body sending one pt string, serialized by Gson under the key pt.
 */
package app.store

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PointTypeRequest(
    @SerializedName("pt")
    @Expose
    private val pt: String
):JsonBean()
