/*
 * Exposes the About screen's display values and sends its analytics events through the injected
 * Telemeter. Every property is a custom getter, so each read asks the banner, toggles, build or
 * environment again and nothing is cached. sendInitAppAnalytics records a page view, and the other
 * two send methods wrap their arguments in AboutEvent subclasses.
 */
package com.taltelin.mobile.menu.about

import androidx.lifecycle.ViewModel
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.Build
import com.taltelin.mobile.analytics.events.PageViewEvent
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

class AboutViewModel @Inject constructor(
    private val telemeter: Telemeter,
    private val taltelinBanner: TaltelinBanner,
    private val lafSelectors: LAFSelectors,
    private val build: Build,
    private val toggles: Toggles,
    private val environment: ApplicationEnvironmentComponent
) : ViewModel() {

    val banner get() = taltelinBanner
    /**
     * True only when the pharmacy toggle is enabled and the LAF selectors do not hide store-based
     * features, so hiding overrides the toggle.
     */
    val pharmacyToggledOn get() = toggles[Toggle.PharmacyToggle].isEnabled && !lafSelectors.hideStoreBasedFeatures()
    val nonProdEnvironment get() = !environment.isProduction
    val environmentName get() = environment.currentApplicationEnvironment.name
    val buildVersion get() = build.versionName()
    val buildNumber get() = build.number()
    /**
     * When store-based features are hidden, the e-commerce support number is used instead. The
     * click-to-call event records whichever number this returns at the moment it is sent.
     */
    val supportPhone get() =
        if (lafSelectors.hideStoreBasedFeatures())
            taltelinBanner.eCommerceSupportPhone
        else
            taltelinBanner.supportPhone

    fun sendClickToCallAnalytics() {
        telemeter.record(AboutEvent.ClickToCallEvent(supportPhone))
    }

    fun sendInitAppAnalytics() {
        telemeter.record(
            PageViewEvent(AppPageName.SettingsAbout)
        )
    }

    fun sendStartNavigateAnalytics(usageContext: String, urlWithVisitorId: String) {
        telemeter.record(AboutEvent.StartNavigateEvent(usageContext, urlWithVisitorId))
    }
}
