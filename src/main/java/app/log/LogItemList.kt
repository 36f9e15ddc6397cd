/*
 * Wraps a list of log records so that it serializes as a JSON object holding the list under the
 * key LOG.
 */
package app.log

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LogItemList(logItemBaseList: ArrayList<LogItemBase>) : JsonBean() {
    @Expose
    @SerializedName("LOG")
    private val logItemBaseList: List<LogItemBase>

    init {
        this.logItemBaseList = logItemBaseList
    }
}
