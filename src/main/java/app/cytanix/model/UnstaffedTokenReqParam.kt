/*
 * Request body holding one value, which Gson serializes under the LID_SYS key.
 */
package app.cytanix.model

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UnstaffedTokenReqParam(
    @Expose
    @SerializedName("LID_SYS")
    private val cytaNix: String
) : JsonBean()
