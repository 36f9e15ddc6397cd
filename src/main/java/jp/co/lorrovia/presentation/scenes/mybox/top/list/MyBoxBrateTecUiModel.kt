/*
 * Turns a barcode and an available status into the strings and visibility that the card row binds.
 * Every value is computed once at construction, and only these derived values take part in
 * equality.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top.list

import android.view.View
import jp.co.lorrovia.domain.scenes.settings.membercard.CardAuthResult
import jp.co.lorrovia.domain.scenes.settings.membercard.BrateTecBarcode

/**
 * ポンタカード画面のUI表示用バインドクラス
 * @param brateTecBarcode
 * @param status
 */
class MyBoxBrateTecUiModel(
    brateTecBarcode: BrateTecBarcode,
    status: CardAuthResult.Available,
) {
    /** 高残高注意表示設定 */
    // Available の場合注意書きの表示可否
    val highBalanceVisibility: Int = if (status.highBalanceCautionUri != null) View.VISIBLE else View.GONE
    // Available の場合注意書き
    val highBalanceCaution: String = status.highBalanceCaution ?: ""

    // 4桁ごとに空白を入れたバーコード番号
    val barcodeNumber: String = buildString {
        // Example: "1234567890" gives "1234 5678 90". An 8-digit number gives "1234 5678 ", with a
        // space after every full group of four, including the last.
        brateTecBarcode.number.forEachIndexed { index, c ->
            append(c)
            if (index > 0 && (index + 1) % 4 == 0) append(" ")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two models built from different inputs are equal when their derived text and visibility
        // match.
        if (javaClass != other?.javaClass) return false

        other as MyBoxBrateTecUiModel

        if (highBalanceVisibility != other.highBalanceVisibility) return false
        if (highBalanceCaution != other.highBalanceCaution) return false
        if (barcodeNumber != other.barcodeNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = highBalanceVisibility
        result = 31 * result + highBalanceCaution.hashCode()
        result = 31 * result + barcodeNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyBoxBrateTecUiModel(highBalanceVisibility=$highBalanceVisibility, highBalanceCaution=$highBalanceCaution, barcodeNumber=$barcodeNumber)"
    }
}
