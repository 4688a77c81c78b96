package com.taltelin.mobile.espot.view.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModelContract
import com.taltelin.mobile.monetization.model.TargetedOnsiteAd as Toa
import com.taltelin.mobile.monetization.views.TargetedOnsiteAd

/**
 * The espot's ad, once loaded; a click goes to the view model. Nothing shows while there is none.
 */
@Composable
fun EspotToaBanner(eSpotToaViewModel: ESpotToaViewModelContract, modifier: Modifier = Modifier) {
    val toa by eSpotToaViewModel.showESpotToa.observedState()
    toa?.let {
        TargetedOnsiteAd(
            toa = it,
            onToaClicked = eSpotToaViewModel::onESpotToaClicked,
            onToaFailed = {},
            onToaRendered = {},
            modifier = modifier
        )
    }
}

/**
 * The espot's ad, whose load analytics are sent while it is shown and its end analytics when it
 * leaves; without an ad, an empty placeholder keeps its place when asked for.
 */
@Composable
fun EspotToaBannerWithAutomatedAnalytics(
    viewModel: ESpotToaViewModelContract,
    modifier: Modifier = Modifier,
    showPlaceholderToaViewWhenNotLoading: Boolean = false
) {
    val toa by viewModel.showESpotToa.observedState()
    val shown = toa
    if (shown != null) {
        DisposableEffect(shown) {
            viewModel.sendEspotLoadAnalytics()
            onDispose { viewModel.sendEspotEndAnalytics() }
        }
        EspotToaBanner(eSpotToaViewModel = viewModel, modifier = modifier)
    } else if (showPlaceholderToaViewWhenNotLoading) {
        Spacer(modifier = modifier)
    }
}

/**
 * Sends the espot's load analytics while the list item [itemIndex] that holds it is on screen, and
 * its end analytics when it scrolls away.
 */
@Composable
fun ESpotAnalyticEffect(listState: LazyListState, itemIndex: Int, viewModel: ESpotToaViewModelContract) {
    val visible by remember(listState, itemIndex) {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.any { it.index == itemIndex } }
    }
    var loadSent by remember { mutableStateOf(false) }
    LaunchedEffect(visible) {
        if (visible) {
            viewModel.sendEspotLoadAnalytics()
            loadSent = true
        } else if (loadSent) {
            viewModel.sendEspotEndAnalytics()
            loadSent = false
        }
    }
}

/** The live data's value as compose state, observed while composed. */
@Composable
private fun LiveData<Toa?>.observedState(): State<Toa?> = produceState(value, this) {
    val observer = Observer<Toa?> { value = it }
    observeForever(observer)
    awaitDispose { removeObserver(observer) }
}
