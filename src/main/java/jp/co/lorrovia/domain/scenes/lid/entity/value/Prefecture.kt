package jp.co.lorrovia.domain.scenes.lid.entity.value

import java.io.Serializable

/**
 * A prefecture by its JIS X 0401 code (1-47); code 0 means none chosen. toString gives the
 * prefecture's name, or "" for none or an unknown code.
 */
class Prefecture(
    val code: Int
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Prefecture) return false
        return code == other.code
    }

    override fun hashCode(): Int = code

    override fun toString(): String = prefectureMap[code] ?: ""

    companion object {
        /** Code to name, in code order. */
        val prefectureMap: Map<Int, String> = listOf(
            "北海道", "青森県", "岩手県", "宮城県", "秋田県", "山形県", "福島県",
            "茨城県", "栃木県", "群馬県", "埼玉県", "千葉県", "東京都", "神奈川県",
            "新潟県", "富山県", "石川県", "福井県", "山梨県", "長野県", "岐阜県",
            "静岡県", "愛知県", "三重県", "滋賀県", "京都府", "大阪府", "兵庫県",
            "奈良県", "和歌山県", "鳥取県", "島根県", "岡山県", "広島県", "山口県",
            "徳島県", "香川県", "愛媛県", "高知県", "福岡県", "佐賀県", "長崎県",
            "熊本県", "大分県", "宮崎県", "鹿児島県", "沖縄県"
        ).mapIndexed { index, name -> index + 1 to name }.toMap()
    }
}
