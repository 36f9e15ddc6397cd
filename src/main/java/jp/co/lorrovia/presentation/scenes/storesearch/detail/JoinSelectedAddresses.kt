/*
 * Appends each selected string followed by a comma, so selecting A and B gives "A,B,".
 */
package jp.co.lorrovia.presentation.scenes.storesearch.detail

/** 選択されている項目の文字列をカンマ区切りで追加する。 */
internal class JoinSelectedAddresses(private val builder: StringBuilder) : Function2<Boolean?, String, Unit> {
    override fun invoke(selected: Boolean?, str: String) {
        if (selected == true) {
            builder.append(str).append(",")
        }
    }
}
