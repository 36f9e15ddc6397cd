/*
 * Describes an ITF barcode with an optional number and status. The raw number is exposed as the
 * barcode value, along with a short display form taken from fixed positions.
 */
package clickcollect

import barcode4.BarcodeResult
import com.google.zxing.BarcodeFormat
import kotlin.jvm.JvmField

class VelraLixBarcode(@JvmField val barcodeNumber: String?, status: BarcodeStatus?) : BarcodeResult {

    @JvmField
    val status: BarcodeStatus?

    enum class BarcodeStatus {
        Referenceable,
        Collectable,
        Expired
    }

    val displayNumber: String?

    init {
        // Joins the character at index 6 with the characters at indices 9 to 12. For example,
        // "0123456789012345" gives "6-9012". A non-null number shorter than 13 characters throws
        // StringIndexOutOfBoundsException here.
        this.displayNumber = if (barcodeNumber != null) {
            barcodeNumber.substring(6, 7) + "-" + barcodeNumber.substring(9, 13)
        } else {
            null
        }

        this.status = status
    }

    override val format: BarcodeFormat get() {
        return BarcodeFormat.ITF
    }

    override val value: String get() {
        // A null number becomes an empty string, so `value` is never null.
        return if (barcodeNumber != null) barcodeNumber else ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VelraLixBarcode) return false
        if (barcodeNumber != other.barcodeNumber) return false
        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        // A null number or status hashes as 0.
        var result = barcodeNumber.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "VelraLixBarcode(barcodeNumber=" + barcodeNumber + ", status=" + status + ')'
    }
}
