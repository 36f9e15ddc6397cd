/*
 * Base class for log records. The type codes are excluded from @Expose-based Gson output, while
 * DEVICE_DATETIME is serialized.
 */
package app.log

import app.analytics.BaseLogger
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

abstract class LogItemBase : BaseLogger {
    @Expose(deserialize = false, serialize = false)
    var typeCode: String? = null

    @Expose(deserialize = false, serialize = false)
    var serviceTypeCode: String? = null
        private set

    @Expose
    @SerializedName("DEVICE_DATETIME")
    private var deviceDatetime: String? = null

    fun setDefaultServiceTypeCode() {
        serviceTypeCode = "001"
    }
}
