/*
 * Bottom sheet that lists the seller admin sign as header and text rows. newInstance puts the sign
 * and the entry point into the arguments bundle. onCreateView attaches the Groupie adapter, which
 * already holds one Section, to the recycler view. onViewCreated reads both values back, fills
 * that section and keeps the values in fields. onResume then logs an impression only when both
 * values were found.
 */
package jp.co.lorrovia.presentation.scenes.velralix.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.RecyclerListBinding
import jp.co.lorrovia.domain.scenes.velralix.alcoholsales.entity.AlcoholSellerAdminSign
import jp.co.lorrovia.presentation.scenes.BindingBottomSheetFragment
import jp.co.lorrovia.presentation.view.DividerItemDecoration2

class VelraLixAlcoholSellerAdminSignFragment : BindingBottomSheetFragment<RecyclerListBinding>(0.9F) {

    companion object {
        /**
         * Bundle keys that newInstance writes and onViewCreated reads, so the two must stay the
         * same.
         */
        private const val ARG_SIGN = "a"
        private const val ARG_ENTRY_POINT = "b"
        val TAG: String = VelraLixAlcoholSellerAdminSignFragment::class.java.name

        /**
         * entryPoint may be null; then the sheet still shows its rows but onResume logs nothing.
         */
        fun newInstance(
            entryPoint: String?,
            adminSign: AlcoholSellerAdminSign
        ) = VelraLixAlcoholSellerAdminSignFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_SIGN, adminSign)
                putString(ARG_ENTRY_POINT, entryPoint)
            }
        }
    }

    /**
     * The only group in adapter; rows change only through section.update in onViewCreated.
     */
    private val section = Section()

    private val adapter = GroupAdapter<GroupieViewHolder>().apply { add(section) }

    /**
     * Stays null when the bundle has no sign, which leaves the list empty and suppresses the
     * impression event.
     */
    private var alcoholSellerAdminSign: AlcoholSellerAdminSign? = null

    private var entryPoint: String? = null

    override fun inflateBinding(inflater: LayoutInflater): RecyclerListBinding =
        DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bottom_sheet_dialog_click_and_collect_alcohol_seller_admin_sign,
            null,
            false
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            // This runs inside also, after super.onCreateView has produced the view, so the
            // binding's recycler view is ready to wire up.
            binding.recyclerView.also { recyclerView ->
                recyclerView.adapter = adapter
                // The rows added later are VelraLixAlcoholSellerAdminSignBindableItem, which
                // implement DividerItemDecoration2.DividedItem.
                recyclerView.addItemDecoration(DividerItemDecoration2(requireContext(), 0, 30))
            }
            // dialog may be null, and then no dim is set; 0.4F dims what lies behind the sheet to
            // 40 percent.
            dialog?.window?.setDimAmount(0.4F)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { bundle ->
            alcoholSellerAdminSign = BundleCompat.getParcelable(bundle, ARG_SIGN, AlcoholSellerAdminSign::class.java)
            // Rows are paired by position: summary line i goes under header i. With 3 lines and 5
            // headers, only 3 rows appear.
            alcoholSellerAdminSign?.let { model ->
                val headerArray = resources.getStringArray(R.array.click_and_collect_alcohol_seller_admin_sign_headers)
                // Lines without a matching header are left out
                section.update(
                    model.getSummaryLines().zip(headerArray) { text, header ->
                        VelraLixAlcoholSellerAdminSignBindableItem(
                            VelraLixAlcoholUiItemModel(header, text)
                        )
                    }
                )
            }
            // Read even when the sign is missing, but onResume still skips logging then.
            entryPoint = bundle.getString(ARG_ENTRY_POINT)
        }
    }

    override fun onResume() {
        super.onResume()
        // Both fields are set only in onViewCreated, which runs before onResume; the !! below rely
        // on this check.
        if (alcoholSellerAdminSign != null && entryPoint != null) {
            // Googleアナリティクスイベント 「impression」
            logAnalyticsEvent("impression") {
                param("content_type", entryPoint!!)
                // For a seller name ShopA the item_id is liquor_manage_ShopA.
                param("item_id", "liquor_manage_${alcoholSellerAdminSign!!.sellerName}")
            }
        }
    }
}
