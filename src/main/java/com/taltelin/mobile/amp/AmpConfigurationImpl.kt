package com.taltelin.mobile.amp

import com.taltelin.amp.providers.UrlNavigator
import com.taltelin.amp.registry.AmpConfiguration
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.http.UserAgent
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import com.taltelin.telemetry.Telemeter

import javax.inject.Inject

import okhttp3.HttpUrl

/**
 * @property configurationManager provides access to remote configuration properties.
 * @property banner provides app specific values.
 * @property environmentComponent provides access to application specific data.
 * @property bannerUrlNavigator provides the system with the ability to handle click events within
 * amp objects.
 * @property userAgent the appropriate UserAgent for requests.
 * @constructor provides a configuration for amp.
 */
@Suppress("WildcardImport")
class AmpConfigurationImpl @Inject constructor(
    private val configurationManager: ConfigurationManager,
    private val banner: TaltelinBanner,
    private val environmentComponent: ApplicationEnvironmentComponent,
    private val bannerUrlNavigator: BannerUrlNavigator,
    private val userAgent: UserAgent,
    override val telemeter: Telemeter,
) : AmpConfiguration {

    /**
     * Read again on every access, so a remote configuration change takes effect without rebuilding
     * this object.
     */
    override val debugMode: Boolean
        get() = configurationManager.getConfiguration(NativeAmpDebugMode).isEnabled

    override val imageBaseUrl: String
        get() = baseUrl.toString()

    override val imageUserAgent: String
        get() = userAgent.headerValue

    override val navigator: UrlNavigator
        get() = bannerUrlNavigator

    private val baseUrl: HttpUrl
        get() {
            val env = environmentComponent.getCurrentApplicationEnvironment()
            // Only the exact, case-sensitive names "Test" and "Stage" get a prefixed host; every
            // other name uses "www". Example: "Stage" with bannerUrl "example.com" gives
            // "www-stage.example.com".
            val newHost = when (env.name) {
                "Test" -> "www-test"
                "Stage" -> "www-stage"
                else -> "www"
            } + "." + banner.bannerUrl

            return HttpUrl.Builder()
                .scheme(env.protocol)
                .host(newHost)
                .port(env.port)
                .build()
        }
}
