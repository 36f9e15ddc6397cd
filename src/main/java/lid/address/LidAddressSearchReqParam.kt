/*
 * Carries the postal code to search for and the client's date-time as text.
 */
package lid.address

data class LidAddressSearchReqParam(
    /**
     * 検索用の郵便番号
     */
    val postCode: String,

    /**
     * クライアント日時
     */
    val currentDateTime: String,
)
