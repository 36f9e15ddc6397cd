/*
 * Gson model with five exposed strings serialized under the keys uid, device, osver, appver and
 * pid/did, where pointCardId maps to the last.
 */
package eldario

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EldaRioTokenUserAgent(
    @SerializedName("uid")
    @field:Expose
    val uid: String,
    @SerializedName("device")
    @field:Expose
    val device: String,
    @SerializedName("osver")
    @field:Expose
    val osVer: String,
    @SerializedName("appver")
    @field:Expose
    val appVer: String,
    @SerializedName("pid/did")
    @field:Expose
    val pointCardId: String
)
