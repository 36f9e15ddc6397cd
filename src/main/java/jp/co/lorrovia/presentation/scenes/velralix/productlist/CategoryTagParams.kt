/*
 * Fills Firebase parameters for a category tag tap. The item id is "sporder_tag_" plus the tag, so
 * "all" gives "sporder_tag_all" and null gives "sporder_tag_".
 */
package jp.co.lorrovia.presentation.scenes.velralix.productlist

import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * タグ選択フィールドパラメーター
 *
 * @param tag タグ名
 */
internal class CategoryTagParams(private val tag: String?) : Function1<ParametersBuilder, Unit> {
    override fun invoke(it: ParametersBuilder) {
        with(it) {
            param("content_type", "sporder_list")
            param("item_id", "sporder_tag_%s".format(tag.orEmpty()))
        }
    }
}
