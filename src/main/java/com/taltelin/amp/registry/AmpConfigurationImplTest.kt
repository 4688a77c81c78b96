/*
 * Fixed AmpConfiguration for injection, with debug mode off and an example base URL;
 * imageUserAgent is left at the interface's null default.
 */
package com.taltelin.amp.registry

import com.taltelin.amp.providers.UrlNavigator
import com.taltelin.telemetry.Telemeter

import javax.inject.Inject

class AmpConfigurationImplTest @Inject constructor() : AmpConfiguration {

    /**
     * The getter runs Telemeter.build() again on every read.
     */
    override val telemeter: Telemeter
        get() = Telemeter.build()

    override val imageBaseUrl: String
        get() = "https://www.grocer.example"

    override val navigator: UrlNavigator
        get() = UrlNavigator.buildDefaultUrlNavigation("https://www.grocer.example", "grocer")

    override val debugMode: Boolean
        get() = false

}
