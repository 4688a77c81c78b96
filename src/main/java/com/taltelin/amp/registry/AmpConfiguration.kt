package com.taltelin.amp.registry

import com.taltelin.amp.providers.UrlNavigator
import com.taltelin.telemetry.Telemeter

/**
 * AmpConfiguration interface is used to notify about AmpConfiguration data [debugMode, telemeter]
 */
interface AmpConfiguration {

    /**
     * Determines if the AmpConfiguration runs in debug mode or not
     */
    val debugMode: Boolean

    /**
     * The telemeter with which Amp sends analytics events
     */
    val telemeter: Telemeter

    /**
     * The base url where images are stored.
     */
    val imageBaseUrl: String

    /**
     *
     * User Agent used by the image fetching library.
     * This is an optional parameter and is null unless supplied.
     */
    val imageUserAgent: String?
        get() = null

    /**
     * The url navigator with which Amp will use to navigate to all destination types which are
     * not part of Native AMP
     */
    val navigator: UrlNavigator


    companion object {
        /**
         * This constant is separate from the imageUserAgent default, which stays null unless an
         * implementation overrides that property.
         */
        const val DEFAULT_USER_AGENT = "grocerco/native-amp/3.4.1/Android"
    }
}
