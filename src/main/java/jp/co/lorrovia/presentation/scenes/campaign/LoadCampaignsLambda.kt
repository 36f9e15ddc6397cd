package jp.co.lorrovia.presentation.scenes.campaign

import androidx.lifecycle.viewModelScope
import java.time.OffsetDateTime
import kotlinx.coroutines.launch

/**
 * Fetches the notice data as of now and, on success, starts a new coroutine in the view model's scope.
 */
internal suspend fun loadCampaignsLambda(viewModel: CampaignViewModel) {
    // A failed fetch is swallowed and loadCampaigns is skipped; otherwise it runs in a new,
    // unawaited coroutine.
    runCatching { viewModel.noticeModel.fetchExpiry(OffsetDateTime.now()) }
        .onSuccess { viewModel.viewModelScope.launch { viewModel.loadCampaigns(false) } }
}
