/*
 * Wraps the sporder object of a miscellaneous info reply, whose dialog_body HTML string Gson maps
 * to taxRateNoteHTMLBody.
 */
package app.misc.info

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MiscInfoResponse(
        @SerializedName("sporder")
        @Expose
        val sporder: VelraLixMiscInfo
) {
    data class VelraLixMiscInfo(
            @SerializedName("dialog_body")
            @Expose
            val taxRateNoteHTMLBody: String
    )
}
