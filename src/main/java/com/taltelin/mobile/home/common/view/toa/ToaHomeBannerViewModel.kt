/*
 * Holds the Compose state for the home page banner ad and loads it on demand. getHomeBannerToa
 * does nothing while the TargetHomePageBannerToggle configuration is disabled. Otherwise it
 * launches a coroutine that calls fetchToa only when no banner is held. fetchToa picks the target
 * and analytics scope from in-store status and stores the first ad returned. The view calls
 * failedToLoadToa when rendering fails, so the next getHomeBannerToa call fetches again.
 */
package com.taltelin.mobile.home.common.view.toa

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.monetization.impl.usecase.ToaUseCase
import com.taltelin.mobile.monetization.model.AdType
import com.taltelin.mobile.monetization.model.TargetHomePageBannerToggle
import com.taltelin.mobile.monetization.model.TargetedOnsiteAd
import com.taltelin.mobile.monetization.model.ToaAnalyticsScope
import com.taltelin.mobile.monetization.model.ToaSource
import com.taltelin.mobile.monetization.model.ToaTarget
import com.taltelin.mobile.monetization.model.network.ToaRequest
import javax.inject.Inject
import kotlinx.coroutines.launch

class ToaHomeBannerViewModel @Inject internal constructor(
    private val toaUseCase: ToaUseCase,
    private val inStoreComponentUtils: InStoreComponentUtils,
    private val configurationManager: ConfigurationManager
) : ViewModel() {

    /**
     * Starts as NoToa, so the first enabled getHomeBannerToa call fetches; it is exposed read-only
     * through bannerToaState.
     */
    private val mutableBannerToaState: MutableState<ToaBannerView> = mutableStateOf<ToaBannerView>(ToaBannerView.NoToa)
    val bannerToaState: State<ToaBannerView> = mutableBannerToaState

    sealed class ToaBannerView {
        object NoToa : ToaBannerView()

        object ToaFailed : ToaBannerView()

        data class BannerToa(
            val toa: TargetedOnsiteAd,
            val analyticScope: ToaAnalyticsScope
        ) : ToaBannerView()
    }

    /**
     * Get the top TargetedOnsiteAd model.
     */
    fun getHomeBannerToa() {
        if (configurationManager.getConfiguration(TargetHomePageBannerToggle).isEnabled) {
            viewModelScope.launch {
                // A loaded BannerToa is kept, so repeated calls do not refetch; NoToa and
                // ToaFailed both allow a new attempt.
                if (bannerToaState.value is ToaBannerView.NoToa ||
                    bannerToaState.value is ToaBannerView.ToaFailed
                ) {
                    fetchToa()
                }
            }
        }
    }

    /**
     * Function that can be called from the view if loading of the ad fails.
     */
    fun failedToLoadToa() {
        // Replacing any loaded banner with ToaFailed makes the next getHomeBannerToa call request
        // a new ad.
        mutableBannerToaState.value = ToaBannerView.ToaFailed
    }

    /**
     * Fetch ToA for the Home Page Banner.
     */
    private suspend fun fetchToa() {
        val toaTarget =
            if (inStoreComponentUtils.isInStoreActive()) ToaTarget.InStoreHome else ToaTarget.Home

        val analyticsScope = if (inStoreComponentUtils.isInStoreActive()) {
            ToaAnalyticsScope.HomeInStore
        } else {
            ToaAnalyticsScope.Home
        }

        val toaRequest = ToaRequest(
            source = ToaSource.StartMyCart,
            target = toaTarget,
            adType = AdType.BANNER
        )

        // Only the first ad of the response is used; an empty result yields null.
        val response = toaUseCase.getToa(toaRequest).firstOrNull()

        // A null response falls back to NoToa, which a later getHomeBannerToa call fetches again.
        mutableBannerToaState.value = response?.let {
            ToaBannerView.BannerToa(it, analyticsScope)
        } ?: ToaBannerView.NoToa
    }
}
