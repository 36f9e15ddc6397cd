/*
 * Loads event coupons with the flag true, wrapping success or failure in a Result.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

class FetchMyBoxItems(private val model: MyBoxTopViewModel) {
    suspend operator fun invoke(): Result<List<*>> = runCatching {
        model.belraRixModel.getEventCoupons(true)
    }
}
