package com.taltelin.amp.registry

import com.taltelin.amp.providers.UrlNavigator
import com.taltelin.amp.registry.common.Asset
import com.taltelin.amp.registry.common.Schema
import com.taltelin.amp.registry.common.ViewBuilder
import com.taltelin.amp.registry.common.ViewBuildingContext
import com.taltelin.telemetry.Telemeter

/**
 * The view builder provider interface is used by the AssetResource to make calls on the registry
 */
interface ViewBuilderProvider {

    /**
     * The viewBuildingContext relevant to this provider
     */
    val viewBuildingContext: ViewBuildingContext

    /**
     * The AmpConfiguration associated with this provider
     */
    val ampConfiguration: AmpConfiguration

    /**
     * The AssetRegistrar associated with this provider
     */
    val assetRegistrar: AssetRegistrar

    /**
     * Returns the ViewBuilder associated with the supplied [schema]
     * @return null if the id does not exist in the ViewBuilderProvider
     */
    fun getViewBuilder(schema: Schema): ViewBuilder<Asset>?

    /**
     * The url navigator with which Amp will use to navigate to all destination types which are
     * not part of Native AMP
     */
    val navigator: UrlNavigator
        get() = ampConfiguration.navigator

    /**
     * Tells if the current AmpConfiguration is in debug mode or not
     */
    val isDebugMode
        get() = ampConfiguration.debugMode

    /**
     * Determines which base url to prepend to image paths
     */
    val imageBaseUrl: String
        get() = ampConfiguration.imageBaseUrl

    /**
     * This passes ampConfiguration.imageUserAgent straight through, so it is null unless the
     * configuration overrides it. Like the other defaulted members, it follows whatever
     * ampConfiguration returns.
     */
    val imageUserAgent: String?
        get() = ampConfiguration.imageUserAgent

    /**
     * The telemeter with which Amp sends analytics events
     */
    val telemeter: Telemeter
        get() = ampConfiguration.telemeter

    /**
     * This is read from the analytics userInfo under "ASSET_URL". It is null when the key is
     * absent or its value is not a String.
     */
    val assetUrl: String?
        get() = viewBuildingContext.analyticsContext.userInfo["ASSET_URL"] as? String

}
