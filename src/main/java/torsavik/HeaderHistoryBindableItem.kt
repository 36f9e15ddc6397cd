/*
 * List row that shows a point card name, member text and a point-check annotation in the history
 * header layout.
 */
package torsavik

import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.TextTripleBinding
import com.xwray.groupie.databinding.BindableItem

data class HeaderHistoryBindableItem(
    val pointCardName: String,
    val pointCardMember: String,
    val annotationPointCheck: String
) : BindableItem<ViewDataBinding>() {

    override fun getLayout(): Int = R.layout.row_torsavik_history_header

    override fun bind(binding: ViewDataBinding, position: Int) {
        val bnd = binding as TextTripleBinding
        // The fields fill the binding in reverse order: the card name goes to footer and the
        // annotation goes to title.
        bnd.footer = pointCardName
        bnd.subtitle = pointCardMember
        bnd.title = annotationPointCheck
    }
}
