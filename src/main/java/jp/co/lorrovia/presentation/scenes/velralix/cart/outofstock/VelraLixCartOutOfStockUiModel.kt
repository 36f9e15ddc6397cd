/*
 * Parcelable UI model for the out-of-stock sheet, holding three text models that are written and
 * read in a fixed order. The companion also turns basket items into the bulleted product list
 * text.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.outofstock

import android.os.Parcel
import android.os.Parcelable
import app.annotations2.ClassMarker
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem
import jp.co.lorrovia.presentation.view.TextUiModel
import kotlinx.parcelize.parcelableCreator

@ClassMarker
data class VelraLixCartOutOfStockUiModel(
    val title: TextUiModel,
    val notice: TextUiModel,
    val productNames: TextUiModel,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written as title, notice, productNames, and createFromParcel must read them back
     * in that same order, or the values end up in the wrong fields.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        title.writeToParcel(parcel, flags)
        notice.writeToParcel(parcel, flags)
        productNames.writeToParcel(parcel, flags)
    }

    companion object ProductNameFormatter {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VelraLixCartOutOfStockUiModel> {
            // Each field is rebuilt with the TextUiModel creator, which reads exactly what
            // TextUiModel.writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel) = VelraLixCartOutOfStockUiModel(
                title = parcelableCreator<TextUiModel>().createFromParcel(parcel),
                notice = parcelableCreator<TextUiModel>().createFromParcel(parcel),
                productNames = parcelableCreator<TextUiModel>().createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<VelraLixCartOutOfStockUiModel?> = arrayOfNulls(size)
        }

        /**
         * Each item becomes a line "・" plus its product name, and lines are joined by newlines:
         * items "A" and "B" give "・A\n・B". An empty list gives "".
         */
        fun format(items: List<VelraLixBasketItem>): String = items
            .joinToString("\n") { "・${it.productName}" }
    }
}
