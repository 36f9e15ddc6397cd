package app.eventorder

/**
 * All five fields are non-null strings and none has a default.
 */
data class EventOrderIntroduction(
    /** タイトル */
    val title: String,
    /** 画像URL */
    val imageUrl: String,
    /** 説明文 */
    val caption: String,
    /** 遷移先URL */
    val url: String,
    /** イベント注文URL */
    val eventDefaultUrl: String,
)
