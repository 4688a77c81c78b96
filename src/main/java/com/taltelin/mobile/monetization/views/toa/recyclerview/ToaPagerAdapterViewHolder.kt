/*
 * Renders a targeted onsite ad card as a pager item through a ComposeView, with an option to fill
 * the item. The fullSize flag is fixed at construction and is read in two places. The init block
 * uses it to set the view's layout params, and bind uses it to pick the card's modifier, so the
 * view and the card both fill the page or neither does.
 */
package com.taltelin.mobile.monetization.views.toa.recyclerview

import android.content.Context
import android.widget.LinearLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.ComposeViewHolder
import com.taltelin.mobile.monetization.model.TargetedOnsiteAd
import com.taltelin.mobile.monetization.model.ToaAnalyticsScope
import com.taltelin.mobile.monetization.views.toa.ToaCardInScrollable

class ToaPagerAdapterViewHolder(
    context: Context,
    private val viewModelFactory: ViewModelProvider.Factory,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val fullSize: Boolean
) : ComposeViewHolder(ComposeView(context)) {
    init {
        // This runs once per holder: when fullSize is set, the view gets match-parent width and
        // height as LinearLayout params. When it is not set, the layout params are left as they
        // are.
        if (fullSize) {
            composeView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    fun bind(
        toa: TargetedOnsiteAd,
        analyticScope: ToaAnalyticsScope,
        scrollableSize: IntSize,
        failedToBind: (TargetedOnsiteAd) -> Unit
    ) {
        composeView.setContent {
            KdsTheme {
                // fillMaxSize makes the card fill the match-parent view. The plain Modifier leaves
                // the card's size to the card itself.
                val modifier = if (fullSize) {
                    Modifier.fillMaxSize()
                } else {
                    Modifier
                }
                // As in the drawer holder, the size lambda is remembered with the size as its key,
                // and the failure callback reports the ad that was bound.
                ToaCardInScrollable(
                    viewModelStoreOwner = viewModelStoreOwner,
                    viewModelFactory = viewModelFactory,
                    toa = toa,
                    toaAnalyticsScope = analyticScope,
                    onToaFailed = { failedToBind.invoke(toa) },
                    scrollableSize = remember(scrollableSize) { { scrollableSize } },
                    modifier = modifier
                )
            }
        }
    }
}
