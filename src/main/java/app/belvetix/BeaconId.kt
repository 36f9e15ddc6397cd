package app.belvetix

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c

/**
 * iBeaconのIDです。
 */
class BeaconId(
    @a_2
    @c("UUID")
    private val uuid: String,
    @a_2
    @c("MAJOR_ID")
    private val majorId: String,
    @a_2
    @c("MINOR_ID")
    private val minorId: String,
) : JsonBean()
