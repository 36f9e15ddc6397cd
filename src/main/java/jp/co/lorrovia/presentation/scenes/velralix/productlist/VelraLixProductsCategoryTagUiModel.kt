/*
 * Parcelable UI model for a product category tag, pairing a numeric id with an optional name.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VelraLixProductsCategoryTagUiModel(
        val id: Int,
        val categoryName: String?
) : Parcelable
