/*
 * Supplies the welcome screen with delegated lookups and two analytics triggers. The logo ids and
 * the banner key are read from the banner on every access. The store, network and CIAM checks
 * query their dependency on each call, and the send methods each record one welcome telemetry
 * event. Nothing is cached here.
 */
package com.taltelin.mobile.welcome.impl.viewmodel

import androidx.lifecycle.ViewModel
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.authentication.config.CIAMFlow
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.components.network_notification.NetworkMonitor
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.welcome.impl.analytics.WelcomeEvent
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

public class WelcomeActivityViewModel @Inject constructor(
    private val taltelinBanner: TaltelinBanner,
    private val telemeter: Telemeter,
    private val storeManager: StoreManagerComponent,
    private val networkMonitor: NetworkMonitor,
    private val configurationManager: ConfigurationManager,
) : ViewModel() {
    /**
     * logoLaunchResourceId
     *
     * Resource id of the banner's launch logo.
     */
    public val logoLaunchResourceId: Int
        get() = taltelinBanner.logoLaunchResourceId

    /**
     * logoLaunchInvertedResourceId
     *
     * Resource id of the banner's inverted launch logo.
     */
    public val logoLaunchInvertedResourceId: Int
        get() = taltelinBanner.logoLaunchInvertedResourceId

    public val bannerKey: String
        get() = taltelinBanner.bannerKey

    /**
     * True only when the store manager returns no preferred store.
     */
    public fun noPreferredStore(): Boolean =
        storeManager.getPreferredStore() == null

    public fun isNetworkAvailable(): Boolean = networkMonitor.isConnected()

    public fun sendCreateAccountStartScenario() {
        telemeter.record(WelcomeEvent.CreateAccountStartEvent)
    }

    public fun sendNotNowStartScenario() {
        telemeter.record(WelcomeEvent.StartNavigateEvent)
    }

    public fun isCIAMFlowEnabled(): Boolean {
        // Fetches the CIAM flow configuration on every call and returns its enabled flag; the
        // result is not kept.
        return configurationManager.getConfiguration(CIAMFlow).isEnabled
    }
}
