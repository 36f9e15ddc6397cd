/*
 * Holds an ID type with Japanese and English names, each nullable.
 */
package auth.credential

data class IdentificationParameter(
    val idType: String?,
    val nameJpn: String?,
    val nameEng: String?
)
