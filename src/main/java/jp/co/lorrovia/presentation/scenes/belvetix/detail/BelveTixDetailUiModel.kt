package jp.co.lorrovia.presentation.scenes.belvetix.detail

import android.view.View
import app.analytics.BelveTix
import app.analytics.Store
import jp.co.lorrovia.android.R
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.ButtonUiModel
import jp.co.lorrovia.presentation.view.TextUiModel

data class BelveTixDetailUiModel(
    val footerButton: ButtonUiModel,
    val footerButtonVisibility: Int,
    val stampPeriod: TextUiModel,
    val applicationPeriod: TextUiModel,
    val stampStock: TextUiModel,
    val title: TextUiModel,
    val exTextMypageUp: TextUiModel,
    val exTextMypageUnder: TextUiModel,
    val tagContainerVisibility: Int,
    val newTagVisibility: Int
) {
    /**
     * Placeholder shown before data arrives. The footer uses the invalid label, is disabled and
     * hidden, periods are blank, stock shows a hyphen, and tags are hidden.
     */
    constructor() : this(
        footerButton = ButtonUiModel(
            TextUiModel(R.string.stamp_rally_detail_btn_get_stamp_invalid),
            false
        ),
        footerButtonVisibility = View.GONE,
        stampPeriod = TextUiModel(R.string.stamp_rally_detail_stamp_duration_format, "", ""),
        applicationPeriod = TextUiModel(R.string.stamp_rally_detail_stamp_duration_format, "", ""),
        stampStock = TextUiModel(R.string.hyphen),
        title = TextUiModel(""),
        exTextMypageUnder = TextUiModel(""),
        exTextMypageUp = TextUiModel(""),
        tagContainerVisibility = View.GONE,
        newTagVisibility = View.GONE
    )

    companion object Factory {
        fun create(belveTix: BelveTix, member: Store?): BelveTixDetailUiModel {
            // A null member counts as unavailable.
            val available = member != null && member.isAvailable
            // The label depends only on stamp availability, while enabling also needs an available
            // member. For example, stamps available with a null member gives the get-stamp label
            // on a disabled button.
            val isStampAvailable = belveTix.isStampAvailable(false)
            val newTagVisible = belveTix.isNewTag()
            // Missing dates and texts become empty strings. Both periods begin at startDate.
            return BelveTixDetailUiModel(
                footerButton = ButtonUiModel(
                    TextUiModel(
                        when (isStampAvailable) {
                            true -> R.string.stamp_rally_detail_btn_get_stamp
                            false -> R.string.stamp_rally_detail_btn_get_stamp_invalid
                        }
                    ),
                    enabled = available && isStampAvailable
                ),
                footerButtonVisibility = when {
                    // The footer shows only when tagLabel and tagImageUrl are both non-blank.
                    belveTix.tagLabel.isNullOrBlank() || belveTix.tagImageUrl.isNullOrBlank() -> View.GONE
                    else -> View.VISIBLE
                },
                stampPeriod = TextUiModel(
                    R.string.stamp_rally_detail_stamp_duration_format,
                    belveTix.startDate ?: "",
                    belveTix.stampEndDate ?: ""
                ),
                applicationPeriod = TextUiModel(
                    R.string.stamp_rally_detail_stamp_duration_format,
                    belveTix.startDate ?: "",
                    belveTix.applicationEndDate ?: ""
                ),
                stampStock = member?.stockCount?.let {
                    // Shown with comma grouping. A null member or stockCount falls back to a
                    // hyphen.
                    TextUiModel(R.string.numbers_with_commas, it)
                } ?: TextUiModel(R.string.hyphen),
                title = TextUiModel(belveTix.title ?: ""),
                exTextMypageUnder = TextUiModel(belveTix.exTextMypageUnder ?: ""),
                exTextMypageUp = TextUiModel(
                    belveTix.exTextMypageUp ?: ""
                ),
                tagContainerVisibility = newTagVisible.toVisibility(),
                newTagVisibility =  newTagVisible.toVisibility()
            )
        }
    }
}
