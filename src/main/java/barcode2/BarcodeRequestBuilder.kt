/*
 * Implements VelraLixSource by turning the member card's memo and the uid from UidLogSource into
 * credential text, and by checking barcodes and identification parameters. Both text builders read
 * memo on each call and return an empty string while it is null.
 */
package barcode2

import app.auth.MemberCardView
import app.campaign.source.UidLogSource
import app.clickcollect.source.VelraLixSource
import javax.inject.Inject
import auth.credential.EmployeeCredential
import auth.credential.IdentificationParameter
import auth.credential.LidCredential
import com.google.gson.GsonBuilder

internal class BarcodeRequestBuilder @Inject constructor(
    private val userDataModel: MemberCardView,
    private val logMonitorLocal: UidLogSource
) : VelraLixSource {

    /**
     * Recomputed on every read: the result is the toString of a LidCredential that pairs memo with
     * the current uid.
     */
    override val baseUrl: String get() {
        val memo = userDataModel.memo ?: return ""
        val params =
            LidCredential(memo, logMonitorLocal.uid)
        // The JSON form is built but not used; the credential's own text is returned
        GsonBuilder().disableHtmlEscaping().create().toJson(params)
        return params.toString()
    }

    /**
     * matches needs the whole string to fit, so only 13-digit codes starting with 29 pass, e.g.
     * 2900000000001 passes while 29000 fails.
     */
    override fun isValidCode(barcode: String): Boolean {
        return barcode.matches("29[0-9]{11}".toRegex())
    }

    /**
     * True only when idType, nameJpn and nameEng are all non-null and non-empty.
     */
    override fun isReservable(parameter: IdentificationParameter): Boolean {
        return parameter.let {
            it.idType.isNullOrEmpty().not() && it.nameJpn.isNullOrEmpty()
                .not() && it.nameEng.isNullOrEmpty().not()
        }
    }

    /**
     * empCode and idType go into the credential unchecked, with memo as cytaNix.
     */
    override fun buildUrl(idType: String, empCode: String): String {
        val memo = userDataModel.memo ?: return ""
        val params = EmployeeCredential(
            empCode = empCode,
            cytaNix = memo,
            idType = idType,
            uid = logMonitorLocal.uid,
        )
        // The JSON form is built but not used; the credential's own text is returned
        GsonBuilder().disableHtmlEscaping().create().toJson(params)
        return params.toString()
    }
}
