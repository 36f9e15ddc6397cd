/*
 * Handles taps on the detailed store search screen, and chooses what to do from the constructor's
 * clickAction code rather than from the tapped view. Code 0 logs a select-content event and
 * navigates to prefecture selection. Any other code logs analytics events and reads the fragment
 * view model's toggles once. From those values it builds a StoreService, a StoreType and a display
 * string of the chosen conditions, then writes a StoreSearchConditionsImpl back into the view
 * model's searchCondition. All input comes from that view model and all output goes back to it, so
 * whatever observes searchCondition decides what happens after a search tap.
 */
package jp.co.lorrovia.presentation.scenes.storesearch.detail

import android.view.View

import com.google.firebase.analytics.FirebaseAnalytics

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.navigateTo

import store.search.StoreSearchConditionsImpl
import store.search.StoreService
import store.search.StoreType

/**
 * 店舗詳細検索画面のクリックリスナー
 */
class DetailedStoreSearchClickListener(
        private val fragment: DetailedStoreSearchFragment,
        // 0: 都道府県選択、それ以外: 検索
        private val clickAction: Int
) : View.OnClickListener {
    /**
     * The view argument is never read, so it may be null; the outcome depends only on clickAction
     * and the view model's current values.
     */
    override fun onClick(view: View?) {

        // Only 0 is special: values such as 1, -1 or 99 all fall into the search branch.
        when (clickAction) {
            0 -> {
                // 都道府県
                fragment.logFirebaseEventWithBuilder(
                        FirebaseAnalytics.Event.SELECT_CONTENT,
                        DetailedStoreSearchFragment.PrefectureSelectEvent
                )
                // Apart from the analytics event above, this navigation is the only effect of the
                // prefecture branch; it moves from the detailedStoreSearch destination through the
                // select-prefecture action.
                fragment.navigateTo(
                        fragment.navController,
                        R.id.detailedStoreSearch,
                        R.id.action_detailedStoreSearch_to_selectPrefecture
                )
            }
            else -> {
                // 検索
                fragment.logFirebaseEventWithBuilder(
                        FirebaseAnalytics.Event.SELECT_CONTENT,
                        DetailedStoreSearchFragment.ServiceSelectEvent
                )
                // When no prefecture has been chosen (null), the SEARCH event is skipped, but the
                // SELECT_CONTENT event above has already been logged.
                val selectedPrefecture = fragment.viewModel.prefecture.value
                selectedPrefecture?.let {
                    fragment.logFirebaseEventWithBuilder(
                            FirebaseAnalytics.Event.SEARCH,
                            DetailedStoreSearchFragment.ServiceSearchEvent(fragment)
                    )
                }

                // One ServiceLabelLambda is built per tap and then called once per toggle, with
                // that toggle's possibly null value and its label string. The return values are
                // not kept, so any effect comes from the lambda itself. These calls run before the
                // activity check below.
                val serviceLabels = DetailedStoreSearchFragment.ServiceLabelLambda(
                        fragment
                )
                serviceLabels(
                        fragment.viewModel.storeTypeLawson.value,
                        fragment.getString(R.string.detailed_store_search_store_type_law)
                )
                serviceLabels(
                        fragment.viewModel.storeTypeNaturalLawson.value,
                        fragment.getString(R.string.detailed_store_search_store_type_nl)
                )
                serviceLabels(
                        fragment.viewModel.storeTypeStore100.value,
                        fragment.getString(R.string.detailed_store_search_store_type_store_100)
                )
                serviceLabels(
                        fragment.viewModel.serviceAtm.value,
                        fragment.getString(R.string.detailed_store_search_service_atm)
                )
                serviceLabels(
                        fragment.viewModel.serviceParking.value,
                        fragment.getString(R.string.detailed_store_search_service_parking)
                )
                serviceLabels(
                        fragment.viewModel.serviceElectricVehicleCharger.value,
                        fragment.getString(R.string.detailed_store_search_service_electric_vehicleCharger)
                )
                serviceLabels(
                        fragment.viewModel.serviceSelfpay.value,
                        fragment.getString(R.string.detailed_store_search_service_selfpay)
                )
                serviceLabels(
                        fragment.viewModel.serviceEatIn.value,
                        fragment.getString(R.string.detailed_store_search_service_eat_in)
                )
                serviceLabels(
                        fragment.viewModel.serviceMultipurposeToilet.value,
                        fragment.getString(R.string.detailed_store_search_service_multipurpose_toilet)
                )
                serviceLabels(
                        fragment.viewModel.serviceAlcohol.value,
                        fragment.getString(R.string.detailed_store_search_service_alcohol)
                )
                serviceLabels(
                        fragment.viewModel.serviceCigarette.value,
                        fragment.getString(R.string.detailed_store_search_service_cigarette)
                )
                serviceLabels(
                        fragment.viewModel.serviceMedicine.value,
                        fragment.getString(R.string.detailed_store_search_service_medicine)
                )
                serviceLabels(
                        fragment.viewModel.serviceMuji.value,
                        fragment.getString(R.string.detailed_store_search_service_muji)
                )
                serviceLabels(
                        fragment.viewModel.serviceKitchenCorner.value,
                        fragment.getString(R.string.detailed_store_search_service_kitchen_corner)
                )
                serviceLabels(
                        fragment.viewModel.serviceYakiimo.value,
                        fragment.getString(R.string.detailed_store_search_service_yakiimo)
                )
                serviceLabels(
                        fragment.viewModel.serviceBookstore.value,
                        fragment.getString(R.string.detailed_store_search_service_bookstore)
                )
                serviceLabels(
                        fragment.viewModel.serviceHalalFoods.value,
                        fragment.getString(R.string.detailed_store_search_service_halal_foods)
                )
                serviceLabels(
                        fragment.viewModel.serviceUberEats.value,
                        fragment.getString(R.string.detailed_store_search_service_uber_eats)
                )
                serviceLabels(
                        fragment.viewModel.serviceSmariBox.value,
                        fragment.getString(R.string.detailed_store_search_service_smari_box)
                )
                serviceLabels(
                        fragment.viewModel.serviceCopy.value,
                        fragment.getString(R.string.detailed_store_search_service_copy)
                )
                serviceLabels(
                        fragment.viewModel.serviceCleaning.value,
                        fragment.getString(R.string.detailed_store_search_service_cleaning)
                )
                serviceLabels(
                        fragment.viewModel.serviceTaxFree.value,
                        fragment.getString(R.string.detailed_store_search_service_tax_free)
                )
                serviceLabels(
                        fragment.viewModel.serviceMobileShop.value,
                        fragment.getString(R.string.detailed_store_search_service_mobile_shop)
                )

                // Everything below runs only while the fragment has an activity. If activity is
                // null, the analytics calls above have already run but searchCondition is left
                // unchanged.
                fragment.activity?.let { activity ->
                    with (fragment.viewModel) {
                        val prefectureText = prefecture.value
                        // A null toggle counts as off, so an unset service never narrows the
                        // search; for example, serviceAtm.value == null gives isAtm = false.
                        val isAtm = serviceAtm.value ?: false
                        val isAlcohol = serviceAlcohol.value ?: false
                        val isCigarette = serviceCigarette.value ?: false
                        val isMedicine = serviceMedicine.value ?: false
                        val isElectricVehicleCharger = serviceElectricVehicleCharger.value ?: false
                        val isCleaning = serviceCleaning.value ?: false
                        val isKitchenCorner = serviceKitchenCorner.value ?: false
                        val isYakiimo = serviceYakiimo.value ?: false
                        val isParking = serviceParking.value ?: false
                        val isBookstore = serviceBookstore.value ?: false
                        val isMobileShop = serviceMobileShop.value ?: false
                        val isHalalFoods = serviceHalalFoods.value ?: false
                        val isTaxFree = serviceTaxFree.value ?: false
                        val isSelfpay = serviceSelfpay.value ?: false
                        val isEatIn = serviceEatIn.value ?: false
                        val isMultipurposeToilet = serviceMultipurposeToilet.value ?: false
                        val isSmariBox = serviceSmariBox.value ?: false
                        val isCopy = serviceCopy.value ?: false
                        val isUberEats = serviceUberEats.value ?: false
                        val isMuji = serviceMuji.value ?: false
                        // StoreService takes twenty positional booleans in exactly this order,
                        // which differs from the display order below. Swapping two arguments still
                        // compiles but ties a toggle to the wrong service.
                        val services = StoreService(
                                isAtm, isAlcohol, isCigarette, isMedicine, isElectricVehicleCharger,
                                isCleaning, isKitchenCorner, isYakiimo, isParking, isBookstore,
                                isMobileShop, isHalalFoods, isTaxFree, isSelfpay, isEatIn,
                                isMultipurposeToilet, isSmariBox, isCopy, isUberEats, isMuji)
                        // Unlike services, store types default to true when unset, so with no
                        // choice made all three store types stay included. Store types are never
                        // added to the display text.
                        val storeTypes = StoreType(
                                storeTypeLawson.value ?: true,
                                storeTypeNaturalLawson.value ?: true,
                                storeTypeStore100.value ?: true)

                        // 検索条件の表示用テキストを組み立てる
                        val builder = StringBuilder()
                        // The appender is called in display order: prefecture first, then services
                        // from ATM to mobile shop. Reordering these calls reorders the condition
                        // text shown to the user.
                        val appendLabel = ConditionTextAppender(builder)
                        // A null prefecture adds nothing, so the text then starts with the first
                        // enabled service.
                        if (prefectureText != null) {
                            appendLabel(true, prefectureText)
                        }
                        appendLabel(isAtm, activity.getString(R.string.detailed_store_search_service_atm))
                        appendLabel(isParking, activity.getString(R.string.detailed_store_search_service_parking))
                        appendLabel(isElectricVehicleCharger, activity.getString(R.string.detailed_store_search_service_electric_vehicleCharger))
                        appendLabel(isSelfpay, activity.getString(R.string.detailed_store_search_service_selfpay))
                        appendLabel(isEatIn, activity.getString(R.string.detailed_store_search_service_eat_in))
                        appendLabel(isMultipurposeToilet, activity.getString(R.string.detailed_store_search_service_multipurpose_toilet))
                        appendLabel(isAlcohol, activity.getString(R.string.detailed_store_search_service_alcohol))
                        appendLabel(isCigarette, activity.getString(R.string.detailed_store_search_service_cigarette))
                        appendLabel(isMedicine, activity.getString(R.string.detailed_store_search_service_medicine))
                        appendLabel(isMuji, activity.getString(R.string.detailed_store_search_service_muji))
                        appendLabel(isKitchenCorner, activity.getString(R.string.detailed_store_search_service_kitchen_corner))
                        appendLabel(isYakiimo, activity.getString(R.string.detailed_store_search_service_yakiimo))
                        appendLabel(isBookstore, activity.getString(R.string.detailed_store_search_service_bookstore))
                        appendLabel(isHalalFoods, activity.getString(R.string.detailed_store_search_service_halal_foods))
                        appendLabel(isUberEats, activity.getString(R.string.detailed_store_search_service_uber_eats))
                        appendLabel(isSmariBox, activity.getString(R.string.detailed_store_search_service_smari_box))
                        appendLabel(isCopy, activity.getString(R.string.detailed_store_search_service_copy))
                        appendLabel(isCleaning, activity.getString(R.string.detailed_store_search_service_cleaning))
                        appendLabel(isTaxFree, activity.getString(R.string.detailed_store_search_service_tax_free))
                        appendLabel(isMobileShop, activity.getString(R.string.detailed_store_search_service_mobile_shop))
                        // 末尾の区切り文字を除く
                        val displayText = if (builder.length > 0) {
                            // Exactly one character is cut, which matches only if each appended
                            // label ends with a one-character separator. The length check keeps an
                            // empty builder from reaching substring(0, -1), which would throw.
                            builder.substring(0, builder.length - 1)
                        } else {
                            ""
                        }

                        // Inside the with scope, prefectureCode and cityCode are read from the
                        // view model. The condition carries both the raw prefecture text and the
                        // joined displayText, and assigning it publishes it to whatever observes
                        // searchCondition.
                        searchCondition.value = StoreSearchConditionsImpl(
                                prefectureCode,
                                cityCode,
                                prefectureText,
                                storeTypes,
                                services,
                                displayText,
                                true
                        )
                    }
                }
            }
        }
    }
}
