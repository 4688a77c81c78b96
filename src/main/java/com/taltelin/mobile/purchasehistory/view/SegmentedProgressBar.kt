package com.taltelin.mobile.purchasehistory.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.taltelin.mobile.purchasehistory.model.PurchaseType

/**
 * The order progress bar as a view, for screens built of views: the bar filled to [setProgress]
 * percent, with a checked dot at each step of [setDots] that the progress has reached.
 */
class SegmentedProgressBar(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AbstractComposeView(context, attrs, defStyleAttr) {

    /** A step of the bar, at [percent] of its length. */
    data class Dot(val percent: Int) {
        companion object {
            /** The steps of an order of [purchaseType], as the compose bar draws them. */
            fun dotsForPurchaseType(purchaseType: PurchaseType): List<Dot> =
                SegmentedProgressBarCompose.dotsForPurchaseType(purchaseType).map { Dot(it.percent) }

            /** An order ahead goes from placed to ready. */
            fun dotsForOrderAhead(): List<Dot> = SegmentedProgressBarCompose.TWO_DOTS.map { Dot(it.percent) }
        }
    }

    private var shownProgress by mutableIntStateOf(0)
    private var shownDots by mutableStateOf(emptyList<Dot>())

    fun setProgress(progress: Int) {
        shownProgress = progress
    }

    fun setDots(dots: List<Dot>) {
        shownDots = dots
    }

    @Composable
    override fun Content() {
        SegmentedProgressBarCompose.View(shownDots.map { SegmentedProgressBarCompose.Dot(it.percent) }, shownProgress)
    }
}
