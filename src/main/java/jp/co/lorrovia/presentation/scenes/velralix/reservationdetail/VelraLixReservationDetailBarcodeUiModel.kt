/*
 * Holds the visibility flags and the texts shown in the reservation detail barcode cell. As a data
 * class it gets equals and copy from its five constructor properties. hashCode and toString are
 * written out by hand.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * とりおき詳細バーコード番号関連Cell用UIModel
 */
internal data class VelraLixReservationDetailBarcodeUiModel(
    val barcodeVisibility: Int,
    val beforeCollectableMessageVisibility: Int,
    val errorMessageVisibility: Int,
    val referenceNumber: TextUiModel,
    val barcodeNumber: TextUiModel
) {

    companion object {}

    /**
     * Folds all five properties in with the usual times-31 step, so objects that are equal under
     * the generated equals still get equal hashes. It starts from the two text models rather than
     * following the constructor order.
     */
    override fun hashCode(): Int {
        var result = referenceNumber.hashCode()
        result = result * 31 + barcodeNumber.hashCode()
        result = result * 31 + barcodeVisibility.hashCode()
        result = result * 31 + beforeCollectableMessageVisibility.hashCode()
        result = result * 31 + errorMessageVisibility.hashCode()
        return result
    }

    /**
     * Lists the fields in the same order as hashCode, not in constructor order.
     */
    override fun toString(): String =
        "VelraLixReservationDetailBarcodeUiModel(referenceNumber=$referenceNumber, " +
            "barcodeNumber=$barcodeNumber, barcodeVisibility=$barcodeVisibility, " +
            "beforeCollectableMessageVisibility=$beforeCollectableMessageVisibility, " +
            "errorMessageVisibility=$errorMessageVisibility)"
}
