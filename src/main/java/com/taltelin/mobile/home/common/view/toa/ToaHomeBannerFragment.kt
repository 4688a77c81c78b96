/*
 * Shows the home banner item for a fragment: the view model is asked to load it once in onCreate,
 * and the Compose UI then renders whatever banner state the view model holds. Only the banner
 * state draws anything; it is passed to a shared card composable along with the injected factory,
 * this fragment as the view model owner and the view model's failure callback. The window size is
 * worked out lazily from the hosting activity and given to the card as the scrollable area's size.
 */
package com.taltelin.mobile.home.common.view.toa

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
import androidx.lifecycle.ViewModelStoreOwner
import androidx.window.layout.WindowMetricsCalculator
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.monetization.views.toa.ToaCardInScrollable
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * This Fragment is to show the home banner TOA
 */
class ToaHomeBannerFragment : BaseFragment() {

    companion object {
        const val FRAGMENT_TAG = "ToaHomeBannerFragmentTag"

        fun newInstance(): ToaHomeBannerFragment {
            return ToaHomeBannerFragment()
        }
    }

    /**
     * The viewModels delegate reads this factory on first access, which happens in onCreate, so it
     * must be set by then.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: ToaHomeBannerViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onCreateView, so the load happens once per fragment
        // instance, not each time the view is rebuilt.
        viewModel.getHomeBannerToa()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView {
            KdsTheme {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Passing this fragment as owner scopes any view models the card creates to
                    // this fragment, and a failed load is reported back through failedToLoadToa.
                    HomeBannerToa(
                        viewModel.bannerToaState.value,
                        viewModelFactory,
                        this@ToaHomeBannerFragment,
                        viewModel::failedToLoadToa
                    )
                    // Sits outside the when, so the column keeps this 8dp gap even when nothing is
                    // shown.
                    Spacer(modifier = Modifier.size(8.dp))
                }
            }
        }
    }

    @Composable
    fun HomeBannerToa(
        state: ToaHomeBannerViewModel.ToaBannerView,
        viewModelFactory: ViewModelProvider.Factory,
        viewModelStoreOwner: ViewModelStoreOwner,
        onToaFailed: () -> Unit
    ) {
        // NoToa and ToaFailed both leave the slot empty.
        when (state) {
            is ToaHomeBannerViewModel.ToaBannerView.BannerToa -> {
                val toa = state.toa
                val analyticScope = state.analyticScope
                val padding = PaddingValues(horizontal = 4.dp)

                // scrollableSize is a lambda, so windowBounds is only computed when the card first
                // reads it.
                ToaCardInScrollable(
                    viewModelStoreOwner = viewModelStoreOwner,
                    viewModelFactory = viewModelFactory,
                    toa = toa,
                    toaAnalyticsScope = analyticScope,
                    onToaFailed = onToaFailed,
                    scrollableSize = { windowBounds },
                    cardPadding = padding
                )
            }

            ToaHomeBannerViewModel.ToaBannerView.NoToa -> {
                // no op
            }

            ToaHomeBannerViewModel.ToaBannerView.ToaFailed -> {
                // no op
            }
        }
    }

    /**
     * Computed once on first read and then kept for this fragment's lifetime; with no attached
     * activity it falls back to a 0 by 0 size.
     */
    private val windowBounds: IntSize by lazy {
        getActivity()?.let { activity ->
            val nativeMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity)
            IntSize(nativeMetrics.bounds.width(), nativeMetrics.bounds.height())
        } ?: IntSize(0, 0)
    }
}
