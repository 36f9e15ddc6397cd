package app.belvetix

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * iBeaconのIDです。
 */
class BeaconId(
    @Expose
    @SerializedName("UUID")
    private val uuid: String,
    @Expose
    @SerializedName("MAJOR_ID")
    private val majorId: String,
    @Expose
    @SerializedName("MINOR_ID")
    private val minorId: String,
) : JsonBean()
