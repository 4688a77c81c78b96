/*
 * Passes ad view events to the analytics holder: a click records analytics, then launches the ad's
 * URL through the deep link handler, while visibility, pause and resume calls are forwarded as
 * they are.
 */
package com.taltelin.mobile.monetization.views.toa

import android.content.Context
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.deeplink.ModernDeepLinkLaunchHandler
import com.taltelin.mobile.monetization.impl.analytics.ToaAnalyticHolder
import com.taltelin.mobile.monetization.model.TargetedOnsiteAd
import com.taltelin.mobile.monetization.model.ToaAnalyticsScope
import javax.inject.Inject

class ToaViewModel @Inject constructor(
    private val toaAnalyticHolder: ToaAnalyticHolder,
    private val deeplinkLauncher: ModernDeepLinkLaunchHandler
) : ViewModel() {
    fun onToaClick(toa: TargetedOnsiteAd, analyticScope: ToaAnalyticsScope, context: Context) {
        // The click is sent before the launch call, so it is recorded even if launch fails.
        toaAnalyticHolder.sendAnalyticClick(toa, analyticScope)
        deeplinkLauncher.launch(context, toa.url)
    }

    fun onViewPaused() {
        toaAnalyticHolder.viewPaused()
    }

    fun onViewResumed() {
        toaAnalyticHolder.viewResumed()
    }

    fun onAnalyticVisible(toa: TargetedOnsiteAd, analyticScope: ToaAnalyticsScope) {
        toaAnalyticHolder.analyticVisible(toa, analyticScope)
    }

    /**
     * Unlike onAnalyticVisible, this takes no scope, and only the ad is passed.
     */
    fun onAnalyticGone(toa: TargetedOnsiteAd) {
        toaAnalyticHolder.analyticNotVisible(toa)
    }
}
