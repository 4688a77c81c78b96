/*
 * Binds an espot to an analytics-tracking view inside a RecyclerView row and routes that view's
 * events outward. Clicks go to the holder-wide onEspotTapped callback, and load failures go to the
 * failureCallback passed for each bind, which by default does nothing.
 */
package com.taltelin.mobile.espot.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.espot.databinding.EspotBannerAnalyticViewBinding
import com.taltelin.mobile.espot.model.ESpotAnalyticsScope
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.view.custom.ESpotWithAnalyticsView

class EspotBannerAnalyticViewHolder(
    val espotView: EspotBannerAnalyticViewBinding,
    val onEspotTapped: (Espot) -> Unit
) : RecyclerView.ViewHolder(espotView.root) {

    fun bind(
        eSpot: Espot,
        analyticsScope: ESpotAnalyticsScope,
        failureCallback: (Espot) -> Unit = {}
    ) {
        // A new listener is made on each bind and captures that bind's eSpot and failureCallback.
        // onEspotFailedToLoad carries no espot, so the bound one is passed, while a click passes
        // whatever espot the view reports.
        espotView.espotComposeView.setEspot(
            eSpot,
            object : ESpotWithAnalyticsView.EspotEventListener {
                override fun onEspotClicked(espot: Espot) {
                    onEspotTapped.invoke(espot)
                }

                override fun onEspotFailedToLoad() {
                    failureCallback.invoke(eSpot)
                }
            },
            analyticsScope
        )
    }
}
