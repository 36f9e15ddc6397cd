/*
 * Gson-mapped pair of a string and an integer, read from the keys LID_SYS and INDEX.
 */
package app.velralix.data

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal class LidIndex(
    @Expose
    @SerializedName("LID_SYS")
    private val cytaNix: String,

    @Expose
    @SerializedName("INDEX")
    private val index: Int
) : JsonBean()
