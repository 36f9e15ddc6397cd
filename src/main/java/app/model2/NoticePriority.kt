/*
 * Ranks notice priority by code string, and byCode maps a code such as "2" back to SPECIAL.
 */
package app.model2

/**
 * NOTICE 優先度ランク
 */
enum class NoticePriority(val code: String) {
    MOST_IMPORTANT("1"),

    SPECIAL("2"),

    NORMAL("3"),

    NONE("");

    companion object NoticePriorityLookup {
        // コードからの逆引き
        val byCode = values().associateBy(NoticePriority::code)
    }
}
