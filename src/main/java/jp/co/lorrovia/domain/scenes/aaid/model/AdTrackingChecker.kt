package jp.co.lorrovia.domain.scenes.aaid.model

import javax.inject.Inject
import app.belvetix.fetch.ResultFetcher
import playservices.LimitAdTrackingSource
import toggles.TriState

class AdTrackingChecker @Inject constructor(
    private val local: LimitAdTrackingSource,
) : ResultFetcher {

    /** 広告トラッキング制限が有効なら OFF、無効なら ON、取得に失敗したら UNKNOWN。 */
    override suspend fun fetch(): TriState =
        try {
            val isEnabled = local.isLimitAdTrackingEnabled2()
            // Inverted: limit enabled means tracking OFF. No result counts as a failed read.
            if (isEnabled == null) TriState.UNKNOWN else if (isEnabled) TriState.OFF else TriState.ON
        } catch (e: Throwable) {
            TriState.UNKNOWN
        }

}
