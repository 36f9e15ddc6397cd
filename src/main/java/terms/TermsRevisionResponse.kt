/*
 * Gson model of a terms revisions response: a list whose items and their type, title, url and
 * revision time are all nullable, so readers must null-check each.
 */
package terms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TermsRevisionResponse(
    @SerializedName("terms_revisions")
    @Expose
    val termsRevisions: List<TermsRevisionItem?>
){
    data class TermsRevisionItem(
    @SerializedName("type")
    @Expose
    val type: String?,
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("url")
    @Expose
    val url: String?,
    @SerializedName("revision_datetime")
    @Expose
    val revisionDatetime: String?
)
}
