package com.taltelin.mobile.krogerpay.fuelpay.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.monetization.impl.usecase.ToaUseCase
import com.taltelin.mobile.monetization.model.AdType
import com.taltelin.mobile.monetization.model.TargetedOnsiteAd
import com.taltelin.mobile.monetization.model.ToaAnalyticsScope
import com.taltelin.mobile.monetization.model.ToaSource
import com.taltelin.mobile.monetization.model.ToaTarget
import com.taltelin.mobile.monetization.model.network.ToaRequest
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Fuel pay's begin-fueling summary: the banner ad the ad service places on fuel payment, asked
 * for as the view model is made.
 */
class FuelPaySummaryViewModel @Inject internal constructor(
    private val toaUseCase: ToaUseCase
) : ViewModel() {

    sealed class ToaBannerView {
        object NoToa : ToaBannerView()

        object ToaFailed : ToaBannerView()

        data class BannerToa(val toa: TargetedOnsiteAd, val analyticScope: ToaAnalyticsScope) : ToaBannerView()
    }

    private val mutableBannerToaState: MutableState<ToaBannerView> = mutableStateOf(ToaBannerView.NoToa)

    /** The fuel payment banner ad; none until the ad service places one. */
    val bannerToaState: State<ToaBannerView> = mutableBannerToaState

    /** The fetch of the fuel payment banner ad. */
    val fuelPointsToa: Job = viewModelScope.launch {
        val toa = toaUseCase.getToa(ToaRequest(source = ToaSource.StartMyCart, target = ToaTarget.FuelPayment, adType = AdType.BANNER))
            .firstOrNull()
        mutableBannerToaState.value = toa?.let { ToaBannerView.BannerToa(it, ToaAnalyticsScope.FuelPayBeginFueling) } ?: ToaBannerView.NoToa
    }

    /** The banner could not be drawn: it is not shown. */
    fun onFailedToRender() {
        mutableBannerToaState.value = ToaBannerView.ToaFailed
    }
}
