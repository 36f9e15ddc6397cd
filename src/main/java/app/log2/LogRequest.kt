/*
 * Wraps a list of log entries in a JsonBean that Gson writes under the LOG key.
 */
package app.log2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.auth.model.JsonBean

class LogRequest(lid: List<LogEntry>) : JsonBean() {
    @SerializedName("LOG")
    @Expose
    private val lid: List<LogEntry> = lid
}
