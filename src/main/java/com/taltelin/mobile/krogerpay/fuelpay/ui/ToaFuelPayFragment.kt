/*
 * Shows one banner card for the fuel pay summary in Compose, driven by the banner state of the
 * injected FuelPaySummaryViewModel. onCreate reads viewModel.fuelPointsToa, and the Compose view
 * later reads bannerToaState to pick what to draw. A BannerToa is handed to ToaCardInScrollable
 * together with the injected factory and the window size. NoToa and ToaFailed leave only the 8 dp
 * spacer, and render failures go back to viewModel.onFailedToRender.
 */
package com.taltelin.mobile.krogerpay.fuelpay.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.window.layout.WindowMetricsCalculator
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPaySummaryViewModel
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPaySummaryViewModel.ToaBannerView.BannerToa
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPaySummaryViewModel.ToaBannerView.NoToa
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPaySummaryViewModel.ToaBannerView.ToaFailed
import com.taltelin.mobile.monetization.views.toa.ToaCardInScrollable
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

class ToaFuelPayFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The delegate calls viewModelFactory on first access, so that lateinit field must be injected
     * before viewModel is touched, or the access throws.
     */
    val viewModel: FuelPaySummaryViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    /**
     * Computed once from the host activity's current window metrics, for example a 1080 by 2400
     * window gives IntSize(1080, 2400). With no activity attached it falls back to 0 by 0, and
     * lazy keeps that value for the fragment's life.
     */
    private val windowBounds by lazy {
        activity?.let {
            val windowMetrics = WindowMetricsCalculator
                .getOrCreate().computeCurrentWindowMetrics(it)
            IntSize(windowMetrics.bounds.width(), windowMetrics.bounds.height())
        } ?: IntSize(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value is discarded; only the access itself, and any work its getter does, matters
        // here.
        viewModel.fuelPointsToa
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView(this) {
            // The branch below is chosen from this snapshot of the banner state.
            val state = viewModel.bannerToaState.value
            KdsTheme {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    FuelPayBannerToa(state, viewModelFactory, viewModel::onFailedToRender)
                    Spacer(modifier = Modifier.size(8.dp))
                }
            }
        }
    }

    @Composable
    fun FuelPayBannerToa(
        state: FuelPaySummaryViewModel.ToaBannerView,
        viewModelFactory: ViewModelProvider.Factory,
        onToaFailed: () -> Unit
    ) {
        // The card gets this fragment as its view model store owner, so its view models share the
        // fragment's scope.
        when (state) {
            is BannerToa -> {
                ToaCardInScrollable(
                    viewModelStoreOwner = this,
                    viewModelFactory = viewModelFactory,
                    toa = state.toa,
                    toaAnalyticsScope = state.analyticScope,
                    onToaFailed = onToaFailed,
                    scrollableSize = { windowBounds },
                    cardPadding = PaddingValues(horizontal = 4.dp)
                )
            }
            NoToa,
            ToaFailed -> {
            }
        }
    }

    companion object {
        const val FRAGMENT_TAG = "ToaFuelPayFragmentTag"

        fun newInstance() = ToaFuelPayFragment()
    }
}
