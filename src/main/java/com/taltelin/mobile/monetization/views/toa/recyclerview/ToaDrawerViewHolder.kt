/*
 * Renders a targeted onsite ad card inside a RecyclerView item by setting Compose content on the
 * ComposeView that this holder wraps. The constructor takes the context, a view-model factory and
 * a store owner, and these are passed unchanged to the card. bind draws the card in KdsTheme
 * inside a Box with 4dp padding, and passes along the ad, the analytics scope and the scrollable
 * size.
 */
package com.taltelin.mobile.monetization.views.toa.recyclerview

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.ComposeViewHolder
import com.taltelin.mobile.monetization.model.TargetedOnsiteAd
import com.taltelin.mobile.monetization.model.ToaAnalyticsScope
import com.taltelin.mobile.monetization.views.toa.ToaCardInScrollable
import javax.inject.Inject

class ToaDrawerViewHolder @Inject constructor(
    val context: Context,
    private val viewModelFactory: ViewModelProvider.Factory,
    private val viewModelStoreOwner: ViewModelStoreOwner
) : ComposeViewHolder(ComposeView(context)) {

    fun bind(
        toa: TargetedOnsiteAd,
        analyticScope: ToaAnalyticsScope,
        scrollableSize: IntSize,
        failedToBind: (TargetedOnsiteAd) -> Unit
    ) {
        // Each bind call replaces the earlier content, so a recycled holder shows only the ad from
        // its latest bind.
        composeView.setContent {
            KdsTheme {
                Box(
                    modifier = Modifier
                        .padding(4.dp)
                ) {
                    // The scrollable size is given as a lambda remembered with the size as its
                    // key, so the same lambda is reused across recompositions until a different
                    // size is bound. The failure callback captures the bound ad, so the caller is
                    // told which ad failed.
                    ToaCardInScrollable(
                        viewModelStoreOwner = viewModelStoreOwner,
                        viewModelFactory = viewModelFactory,
                        toa = toa,
                        toaAnalyticsScope = analyticScope,
                        onToaFailed = { failedToBind.invoke(toa) },
                        scrollableSize = remember(scrollableSize) { { scrollableSize } }
                    )
                }
            }
        }
    }
}
