/*
 * Holds one log record that Gson serializes under the ACTION and OPERATION_TIME keys.
 */
package app.log2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LogEntry(
    @Expose @SerializedName("ACTION") private val action: String,
    @Expose @SerializedName("OPERATION_TIME") private val operationTime: String)
