package terms

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c

/**
 * Every field, and each list element, is nullable, so anything may be missing.
 */
data class TermsRevisionResponse(
    @c("terms_revisions")
    @a_2
    val termsRevisions: List<TermsRevisionItem?>
){
    data class TermsRevisionItem(
    @c("type")
    @a_2
    val type: String?,
    @c("title")
    @a_2
    val title: String?,
    @c("url")
    @a_2
    val url: String?,
    @c("revision_datetime")
    @a_2
    val revisionDatetime: String?
)
}
