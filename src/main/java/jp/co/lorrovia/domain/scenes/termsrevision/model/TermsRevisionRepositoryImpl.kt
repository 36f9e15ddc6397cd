/*
 * Records when each terms type was agreed to and works out which terms revisions still need the
 * user's agreement. recordAgreement stores a yyyyMMddHHmmss timestamp in one of four local slots
 * chosen by type. getPendingRevisions reads the same slots back by type, so the two when blocks
 * must map each type to the same slot. Unless localOnly is set, revisions are refreshed from the
 * remote source into the local store before filtering.
 */
package jp.co.lorrovia.domain.scenes.termsrevision.model

import javax.inject.Inject
import app.config2.IntervalPresets
import java.time.OffsetDateTime
import jp.co.lorrovia.utils.DateHolder
import app.auth.MemberCardView
import app.campaign.store.CampaignListSource
import app.campaign.store.CampaignStore
import app.terms.TermsRevision
import app.terms.TermsType
import terms.TermsRepository

/**
 * 規約改定情報を管理するRepositoryの実装。
 * ローカルとリモートのデータソースを使用して、未同意の規約を取得します。
 *
 * 特徴:
 * - ローカルとリモートのデータソースを組み合わせて動作します。
 * - 会員認証状態に基づいて、表示すべき規約をフィルタリングします。
 * - 同意記録を規約の種類ごとにローカルに保存します。
 */
class TermsRevisionRepositoryImpl @Inject constructor(
    /**
     * ローカルのデータソース
     */
    private val local: CampaignStore,

    /**
     * リモートのデータソース
     */
    private val remote: CampaignListSource,

    /**
     * 会員認証状態を管理するモデル
     */
    private val userDataModel: MemberCardView,
) : TermsRepository {

    override fun recordAgreement(type: TermsType) {
        // Throws IllegalStateException, storing nothing, when the timestamp cannot be formatted.
        val agreeDate = DateHolder.DateTimeUtils.formatOrNull("yyyyMMddHHmmss", OffsetDateTime.now())
            ?: throw IllegalStateException()
        when(type) {
            TermsType.AppTerms -> local.setUserId(agreeDate)
            TermsType.VelraLixTerms -> local.setSessionId(agreeDate)
            TermsType.LidTerms -> local.setToken(agreeDate)
            TermsType.LidPrivacyPolicy -> local.setDeviceId(agreeDate)
        }
    }

    override suspend fun getPendingRevisions(localOnly: Boolean): List<TermsRevision> {

        // リモートからデータを取得
        if (!localOnly && local.isRegistered(IntervalPresets.HourlyAeIntervals.hourlyAeInterval)) {
            // Any failure in fetching, saving or registering is swallowed and the cached list
            // below is used; register runs only after a successful save.
            runCatching {
                val campaigns = remote.fetchCampaigns()
                local.saveCampaigns(campaigns)
                local.register(IntervalPresets.HourlyAeIntervals.hourlyAeInterval)
            }.onFailure {
                // 失敗時はローカルのデータをそのまま使用する
            }
        }

        // ローカルからデータを取得
        val revisions = local.loadCampaigns().orEmpty()

        // 表示用データ
        return revisions.filter { revision ->
            val type = TermsType.fromCode(revision.type)
            val agreeDate = when(type) {
                TermsType.AppTerms -> local.userId
                TermsType.VelraLixTerms -> local.sessionId
                TermsType.LidTerms -> local.token
                TermsType.LidPrivacyPolicy -> local.deviceId
                else -> null
            }
            val isVerified = userDataModel.isVerified
            // Drops revisions with an unknown type code, and hides types that need agreement from
            // members who are not verified.
            val isValid = if (type == null || (type.needsAgreement && !isVerified)) {
                false
            } else {
                val uri = revision.url
                val date = revision.revisionDatetime
                if (uri.isNullOrEmpty() || date == null) {
                    false
                } else {
                    val revisionDate = DateHolder.DateTimeUtils.parseDateTime(date,
                        "yyyyMMddHHmmss",
                        true) ?: return@filter false

                    val now = DateHolder.DateTimeUtils.epochToOffsetDateTime(System.currentTimeMillis())
                    // Revisions dated after the current time are not shown yet.
                    if (now < revisionDate) {
                        false
                    } else {
                        // With no stored agreement the revision is pending; otherwise it stays
                        // pending only if the agreement is older than the revision, and an
                        // unparseable stored agreement throws instead of being skipped.
                        agreeDate?.let { agreeDate ->
                            val myDate = DateHolder.DateTimeUtils.parseDateTime(agreeDate,
                                "yyyyMMddHHmmss",
                                true) ?: throw IllegalArgumentException()

                            myDate < revisionDate
                        } ?: true
                    }
                }
            }
            isValid
        }
    }

}
