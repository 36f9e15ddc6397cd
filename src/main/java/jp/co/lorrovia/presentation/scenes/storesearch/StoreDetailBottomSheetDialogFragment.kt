/*
 * Shows a store's details in a bottom sheet. The store arrives as the Serializable argument "a".
 * setupDialog inflates the binding and fills in the logo, service icons, address, phone and
 * opening hours, then logs an analytics screen view and wires the detail button. stripLeadingZero
 * trims the hour strings used in the opening hours text.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.Keep
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.StoreDetailBottomSheetBinding
import jp.co.lorrovia.presentation.scenes.ActivityBase
import jp.co.lorrovia.presentation.scenes.velralix.top.DispatchClickListener
import app.location.ShopInfo
import store.search.StoreService

class StoreDetailBottomSheetDialogFragment : BottomSheetDialogFragment() {
    companion object {
        val TAG = StoreDetailBottomSheetDialogFragment::class.java.name
    }

    /**
     * Assigned only in setupDialog, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: StoreDetailBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // 背景の暗さを設定
        dialog.window?.setDimAmount(0.1f)

        return dialog
    }


    @Keep
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_bottom_sheet_dialog_store_detail, null, false)
        dialog.setContentView(binding.root)

        // If the arguments are missing, or the "a" entry is absent or not a ShopInfo, nothing is
        // bound and only the detail button listener is set.
        arguments?.let {
            // API 33 and later use the typed getter. Older releases cast with as?, which yields
            // null for a wrong type.
            @Suppress("DEPRECATION")
            val store = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("a", ShopInfo::class.java)
            } else {
                it.getSerializable("a") as? ShopInfo
            }

            if (store != null) {
                binding.storeInfo = store

                // ロゴ設定
                binding.shopLogo.setImageResource(
                    if(store.isOpen){
                        // The first true flag picks the logo, checked in the order isOpen,
                        // isTaxFree, hasParking. If none is true, the same logo as isOpen is used.
                        R.drawable.ic_shoplogo_lawson
                    }else if(store.isTaxFree){
                        R.drawable.ic_shoplogo_nl
                    }else if(store.hasParking){
                        R.drawable.ic_shoplogo_ls100
                    }else{
                        R.drawable.ic_shoplogo_lawson
                    }
                )

                // A new adapter is attached each time the dialog is set up, then filled once by
                // submitList below.
                val serviceIconAdapter = ServiceIconAdapter(requireContext())
                binding.serviceList.adapter = serviceIconAdapter

                // StoreService.parseFlag parses each flag from a store field. Only ifRegiless is
                // read directly, from isAvailable.
                var ifATM = StoreService.parseFlag(store.postalCode)
                var ifBeer = StoreService.parseFlag(store.description)
                var ifTabaco = StoreService.parseFlag(store.company)
                var ifGeneralDrug = StoreService.parseFlag(store.memo)
                var ifEV = StoreService.parseFlag(store.service)
                var ifIron = StoreService.parseFlag(store.note)
                var ifHotMeal = StoreService.parseFlag(store.city)
                var ifBakedSweetPotato = StoreService.parseFlag(store.title)
                var ifParkingArea = StoreService.parseFlag(store.category)
                var ifCFZVegetable = StoreService.parseFlag(store.route)
                var ifMobileSales = StoreService.parseFlag(store.brand)
                var ifHalalFoods = StoreService.parseFlag(store.station)
                var ifTaxFree = StoreService.parseFlag(store.subtitle)
                var ifRegiless = store.isAvailable
                var ifEatInSpace = StoreService.parseFlag(store.shopType)
                var ifToilet = StoreService.parseFlag(store.mapUrl)
                var ifSmari = StoreService.parseFlag(store.ward)
                var ifCopy = StoreService.parseFlag(store.chain)
                var ifDelivery = StoreService.parseFlag(store.genre)
                var ifMuji = StoreService.parseFlag(store.distance)

                // Icons are added in the order of the checks below, not the order the flags were
                // parsed, so this sequence sets the on-screen order. If no flag is set, the list
                // stays empty.
                val items = mutableListOf<ServiceIconItem>()

                if (ifATM) { items.add(ServiceIconItem(R.drawable.ic_service_atm)) }
                if (ifParkingArea) { items.add(ServiceIconItem(R.drawable.ic_service_parking)) }
                if (ifEV) { items.add(ServiceIconItem(R.drawable.ic_service_charg)) }
                if (ifRegiless) { items.add(ServiceIconItem(R.drawable.ic_service_selfpay)) }
                if (ifEatInSpace) { items.add(ServiceIconItem(R.drawable.ic_service_eatin)) }
                if (ifToilet) { items.add(ServiceIconItem(R.drawable.ic_service_toilet)) }
                if (ifBeer) { items.add(ServiceIconItem(R.drawable.ic_service_drink)) }
                if (ifTabaco) { items.add(ServiceIconItem(R.drawable.ic_service_tabacco)) }
                if (ifGeneralDrug) { items.add(ServiceIconItem(R.drawable.ic_service_medicine)) }
                if (ifMuji) { items.add(ServiceIconItem(R.drawable.ic_service_muji)) }
                if (ifHotMeal) { items.add(ServiceIconItem(R.drawable.ic_service_kitchen)) }
                if (ifBakedSweetPotato) { items.add(ServiceIconItem(R.drawable.ic_service_yakiimo)) }
                if (ifCFZVegetable) { items.add(ServiceIconItem(R.drawable.ic_service_book)) }
                if (ifHalalFoods) { items.add(ServiceIconItem(R.drawable.ic_service_halalfoods)) }
                if (ifDelivery) { items.add(ServiceIconItem(R.drawable.ic_service_ubereats)) }
                if (ifSmari) { items.add(ServiceIconItem(R.drawable.ic_service_smari)) }
                if (ifCopy) { items.add(ServiceIconItem(R.drawable.ic_service_copy)) }
                if (ifIron) { items.add(ServiceIconItem(R.drawable.ic_service_cleaning)) }
                if (ifTaxFree) { items.add(ServiceIconItem(R.drawable.ic_service_taxfree)) }
                if (ifMobileSales) { items.add(ServiceIconItem(R.drawable.ic_service_mobilesales)) }

                // ListAdapter diffs the submitted list against the previous one on a background
                // thread before updating rows.
                serviceIconAdapter.submitList(items)

                // 住所設定
                binding.address.text = getString(R.string.store_detail_bottom_sheet_label_address, store.address)
                // 電話番号設定 (the detail button dials it)
                binding.phoneNumberText.text = store.tel

                // 営業時間設定
                val openingHours = if (store.isNew) {
                    // When isNew is true, the open_24_hours string replaces both times.
                    getString(R.string.store_detail_bottom_sheet_open_24_hours)
                } else {
                    // Otherwise region and floor are formatted into the opening hours string with
                    // one leading zero stripped, so 07:00 and 23:00 become 7:00 and 23:00.
                    getString(
                        R.string.store_detail_bottom_sheet_txt_opening_hours,
                        stripLeadingZero(store.region),
                        stripLeadingZero(store.floor),
                    )
                }
                // The result is wrapped once more in the labelled opening hours string.
                binding.openingHours.text = getString(R.string.store_detail_bottom_sheet_label_opening_hours, openingHours)

                // Firebase イベント通知
                (activity as? ActivityBase)?.firebaseAnalytics?.let {
                    // Logged only when the host activity is an ActivityBase with a
                    // FirebaseAnalytics instance. The screen name ends with the store code, so
                    // code 123 gives searchstore_storedetail_123.
                    it.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                        param(FirebaseAnalytics.Param.SCREEN_NAME, "searchstore_storedetail_" + store.storeCode)
                    }
                }
            }
        }

        // ボタンのクリック処理
        binding.detailButton.setOnClickListener(DispatchClickListener(this, 0x0001d))
    }
}

/**
 * 07:00 → 7:00 のように先頭の0を取り除く
 */
internal fun stripLeadingZero(stringValue: String?): String? {
    // Removes one leading zero unless the string starts with 0:, so 07:00 becomes 7:00, 0:30
    // stays, and 00:00 becomes 0:00. Null is returned as is because the safe-call comparison is
    // false.
    if (stringValue?.startsWith("0") == true && !stringValue.startsWith("0:")) {
        return stringValue.substring(1, stringValue.length)
    }
    return stringValue
}
