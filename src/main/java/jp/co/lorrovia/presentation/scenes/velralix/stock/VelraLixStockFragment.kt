/*
 * Shows the stock status of one product. onCreate reads the order group and product from the
 * arguments and starts loading in the view model. onViewCreated then binds the view model's
 * LiveData to two sections of one adapter: status first, per-store stock below. onResume logs a
 * screen view named after the product's display name. Loading starts before the view exists, so
 * results reach the screen through the observers.
 */
package jp.co.lorrovia.presentation.scenes.velralix.stock

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import clickcollect.VelraLixOrder
import clickcollect.PointHistoryItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.RecyclerListBinding2
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.GroupAdapterListObserver
import jp.co.lorrovia.utils.EventObserver

/**
 * 商品在庫画面Fragment
 */
class VelraLixStockFragment : BaseSceneFragment() {
    companion object

    /**
     * 商品在庫画面ViewModel
     */
    private val viewModel by viewModels<VelraLixStockViewModel>()

    /**
     * 在庫状況情報のセクション
     */
    private val statusAdapter = Section()

    /**
     * 店舗ごとの商品在庫のセクション
     */
    private val stockAdapter = Section()

    /**
     * RecyclerViewに設定するアダプター
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        // The sections are added in this order, so status rows render above stock rows.
        add(statusAdapter)
        add(stockAdapter)
    }

    /**
     * XMLレイアウトと変数の橋渡し
     */
    private lateinit var binding: RecyclerListBinding2

    /**
     * onCreate
     *
     * @param   savedInstanceState  savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loading starts only when arguments are present, but either value may still be null if
        // its key is missing or fails the type check, and both are passed on as they are.
        arguments?.let { argumentExtra ->
            val group = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                argumentExtra.getSerializable("GROUP", VelraLixOrder::class.java)
            } else {
                @Suppress("DEPRECATION")
                argumentExtra.getSerializable("GROUP") as? VelraLixOrder
            }
            val product = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                argumentExtra.getSerializable("PRODUCT", PointHistoryItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                argumentExtra.getSerializable("PRODUCT") as? PointHistoryItem
            }
            // This call sits in onCreate rather than onViewCreated, so a recreated view reuses the
            // data already loaded instead of fetching again.
            viewModel.loadStocks(group, product)
        }
    }

    /**
     * onCreateView
     *
     * @param   inflater            LayoutInflater
     * @param   view                view
     * @param   savedInstanceState  savedInstanceState
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        view: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_click_and_collect_stock,
            view,
            false
        )
        // Using the view lifecycle owner stops binding updates once the view is destroyed, even
        // though the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * onResume
     */
    override fun onResume() {
        super.onResume()
        var product: PointHistoryItem? = null
        // The product is read again here because onResume runs on every return to the screen and
        // the name is needed for logging.
        if (arguments != null) {
            product = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable("PRODUCT", PointHistoryItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getSerializable("PRODUCT") as? PointHistoryItem
            }
            val storeName = product?.storeName
        }
        val displayName = product?.displayName
        // When there is no product or no display name, the suffix is empty. For example, a product
        // named "A" logs sporder_stock_status_A.
        val itemName = "sporder_stock_status_${displayName ?: ""}"
        logFirebaseEvent("screen_view", "screen_name", itemName)
    }

    /**
     * onViewCreated
     *
     * @param   view                view
     * @param   savedInstanceState  savedInstanceState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // エラー
        viewModel.error.observe(
            viewLifecycleOwner,
            EventObserver(
                ShowErrorLambda(this@VelraLixStockFragment)
            )
        )

        // 在庫状況情報
        viewModel.items.observe(
            viewLifecycleOwner,
            GroupAdapterListObserver(
                statusAdapter,
                9
            )
        )

        // 店舗ごとの商品在庫情報
        viewModel.footer.observe(
            viewLifecycleOwner,
            GroupAdapterListObserver(
                stockAdapter,
                10
            )
        )

        // The adapter already holds both sections, so the lists the observers put into those
        // sections appear in this RecyclerView.
        binding.recyclerView.adapter = groupAdapter
    }
}
