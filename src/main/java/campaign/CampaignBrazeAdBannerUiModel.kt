/*
 * Banner state whose visibility defaults from whether notice is non-null.
 */
package campaign

import app.model2.Notice
import jp.co.lorrovia.extensions.toVisibility

data class CampaignBrazeAdBannerUiModel(
    val notice: Notice?,
    val visibility: Int = (notice != null).toVisibility()
)
