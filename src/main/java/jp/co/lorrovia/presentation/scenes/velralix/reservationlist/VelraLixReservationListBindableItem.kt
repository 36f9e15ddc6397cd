/*
 * Renders one reservation row in a groupie list. It binds the row's UI model to the layout, sends
 * taps to the supplied callback with the raw PointCardInfo, and loads the thumbnail with Glide.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationlist

import androidx.databinding.ViewDataBinding
import clickcollect.PointCardInfo
import com.bumptech.glide.Glide
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ReservationListItemBinding
import jp.co.lorrovia.presentation.view.DividerItemDecoration2
import drawable.LawsonProgressDrawable

/**
 * The groupie id comes from item.total, or 0 when total is null, so all rows without a total share
 * id 0.
 */
internal class VelraLixReservationListBindableItem(
    val item: PointCardInfo,
    val uiModel: VelraLixReservationListItemUiModel,
    private val onClick: (PointCardInfo) -> Unit
) : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>(item.total?.toLong() ?: 0), DividerItemDecoration2.DividedItem {

    companion object {
        internal const val VIEW_TYPE = 0
    }

    /**
     * Equality and hashCode look only at uiModel, so two rows with equal models count as the same
     * even if their item or onClick differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VelraLixReservationListBindableItem

        if (uiModel != other.uiModel) return false

        return true
    }

    override fun hashCode(): Int {
        return uiModel.hashCode()
    }

    override fun getLayout() = R.layout.list_item_click_and_collect_reservation_list

    private var progressDrawable: LawsonProgressDrawable? = null

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        with(viewBinding as ReservationListItemBinding) {
            this.viewModel = uiModel
            root.setOnClickListener { onClick(item) }

            // The placeholder drawable is created on the first bind and reused on later binds of
            // this same item.
            val drawable = progressDrawable ?: LawsonProgressDrawable(root.context).also {
                progressDrawable = it
            }
            // While loading, the progress drawable is shown; if the URL is empty or fails to load,
            // the no-image drawable is shown instead.
            Glide.with(iconImage)
                .load(uiModel.thumbnailUrl)
                .placeholder(drawable)
                .error(R.drawable.ic_noimage_large)
                .into(iconImage)
        }
    }
}
