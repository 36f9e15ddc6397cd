/*
 * Redraws store markers on the map view model's map from a shop list. It clears the map first.
 * Then each shop whose coordinates convert gets a marker with its name as title, a pin chosen from
 * its flags, and the shop itself as tag, which the fragment's marker click handler reads back. If
 * the map is null, nothing is drawn.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import jp.co.lorrovia.android.R
import jp.co.lorrovia.extensions.toLatLng
import app.location.ShopInfo

internal class StoreListMarkersUpdater(private val fragment: StoreSearchFragment) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val storeList = arg as List<ShopInfo>
        fragment.getMapViewModel().map?.clear()
        val mapModel = fragment.getMapViewModel()
        mapModel.map?.let { map ->
            storeList.forEach { store ->
                store.lat.toLatLng(store.lon)?.let {
                    map.addMarker(
                        MarkerOptions()
                            .position(it)
                            .title(store.name)
                            .icon(
                                BitmapDescriptorFactory.fromResource(
                                    if (!store.isOpen) when {
                                        store.isTaxFree -> R.drawable.material_image_pin_shoplogo_nl
                                        store.hasParking -> R.drawable.material_image_pin_shoplogo_ls_100
                                        else -> R.drawable.material_image_pin_shoplogo_lawson
                                    } else R.drawable.material_image_pin_shoplogo_lawson
                                )
                            )
                    )?.apply { tag = store }

                }
            }
        }

    }


}
