package com.taltelin.mobile.monetization.shoppable.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.monetization.model.TargetedOnsiteAd
import com.taltelin.mobile.monetization.model.ToaAnalyticsScope
import com.taltelin.mobile.monetization.shoppable.R
import com.taltelin.mobile.monetization.shoppable.ShoppableToaWithAnalyticsView

/**
 * This class handles binding the ShoppableToa view.
 */
class ShoppableToaViewHolder(
    /**
     * The [View] associated with the shoppable TOA.
     */
    toaView: View,
    /**
     * The parameter to indicate if the shoppable Toa was used from modify order
     */
    val fromModify: Boolean = false,
    /**
     * The parameter to indicate if the shoppable Toa was used from shopping list
     */
    val fromList: Boolean = false
) : RecyclerView.ViewHolder(toaView) {

    /**
     * The [ShoppableToaWithAnalyticsView] representing the shoppable TOA UI.
     */
    private val shoppableToa: ShoppableToaWithAnalyticsView =
        toaView.findViewById(R.id.espot_compose_view)

    /**
     * Binds the given [toa] to the underlying custom view.
     */
    fun bind(
        toa: TargetedOnsiteAd,
        analyticsScope: ToaAnalyticsScope,
        carouselComponentName: String,
        modifyOrderId: String?,
        failureCallback: (TargetedOnsiteAd) -> Unit = { }
    ) {
        // The arguments after the named ones are positional, so they must stay in setToa's
        // parameter order. Swapping fromModify and fromList would still compile, since both are
        // Boolean.
        shoppableToa.setToa(
            toa = toa,
            toaEventListener = object : ShoppableToaWithAnalyticsView.ToaEventListener {
                // Captures the toa from this bind call, so a failure reports that ad. With the
                // default callback, failures are ignored.
                override fun onToaFailedToLoad() {
                    failureCallback(toa)
                }
            },
            analyticsScope = analyticsScope,
            fromModify,
            fromList,
            carouselComponentName,
            modifyOrderId
        )
    }
}
