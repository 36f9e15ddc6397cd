/*
 * Maps the string codes "1" and "2" to categories.
 */
package clickcollect

enum class ItemCategory(val code: String) {

    FF("1"),
    Alcohol("2");

    companion object Lookup {

        private val byCode: Map<String, ItemCategory> = values().associateBy { it.code }

        /**
         * fromCode("2") gives Alcohol; a null or unknown code such as "3" gives null.
         */
        fun fromCode(code: String?): ItemCategory? = code?.let { byCode[it] }

    }

}
