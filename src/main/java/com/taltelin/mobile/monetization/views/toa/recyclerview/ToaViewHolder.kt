/*
 * Shows one targeted onsite ad in a RecyclerView row. The ad view is looked up once when the
 * holder is built, and each bind passes it the ad and analytics scope. The caller's failure
 * callback is wrapped in a listener so that a failed load reports which ad failed.
 */
package com.taltelin.mobile.monetization.views.toa.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.monetization.model.TargetedOnsiteAd
import com.taltelin.mobile.monetization.model.ToaAnalyticsScope
import com.taltelin.mobile.monetization.views.R
import com.taltelin.mobile.monetization.views.toa.ToaWithAnalyticsView

/**
 * [RecyclerView.ViewHolder] for TOAs.
 */
class ToaViewHolder(toaView: View) : RecyclerView.ViewHolder(toaView) {

    /**
     * The item layout must contain toa_compose_view, because bind calls into this result without a
     * null check.
     */
    private val toaView = toaView.findViewById<ToaWithAnalyticsView>(R.id.toa_compose_view)

    /**
     * Binds the view with the given [TargetedOnsiteAd].
     */
    fun bind(
        toa: TargetedOnsiteAd,
        analyticsScope: ToaAnalyticsScope,
        failureCallback: (TargetedOnsiteAd) -> Unit = {}
    ) {
        toaView.setToa(
            toa = toa,
            analyticsScope = analyticsScope,
            toaEventListener = object : ToaWithAnalyticsView.ToaEventListener {
                override fun onToaFailedToLoad() {
                    // This captures the toa from the bind that set the listener, so a recycled
                    // holder reports the ad it was showing at that time.
                    failureCallback.invoke(toa)
                }
            }
        )
    }
}
