/*
 * Carries two nullable strings that serialize under the keys KAI_ID and KAI_KIND.
 */
package app.point.member

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PointMemberCard(
    @Expose @SerializedName("KAI_ID") private val pointMemberId: String?,
    @Expose @SerializedName("KAI_KIND") private val pointCardType: String?): JsonBean() {

}
