/*
 * Lists the app and device state that goes with behavioral analytics records. Implementers supply
 * most values, while carrier name, connection type and device type are read from the system
 * services and resources of context. metaData is rebuilt on each read: it comes from
 * getLegacyMetaData when the implementer also implements LegacyMetaDataProvider, or else from a
 * map of seven fields, with buildType and environment stored as their value.
 */
package com.taltelin.analytics

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import com.taltelin.analytics.definitions.Abtest
import com.taltelin.analytics.definitions.IndoorPositioning
import com.taltelin.analytics.definitions.MetaData
import java.time.Instant
import java.time.format.DateTimeFormatter

/**
 * The app's state that goes with every behavioral analytics record.
 */
interface BehavioralAnalyticsConfiguration {
    val abTest: List<Abtest>
    val adTrackingID: String?
    val adobeAudienceManagerBlob: String?
    val adobeAudienceManagerLocationHint: String?
    val adobeTrackingIdentifier: String?
    val allowLocation: MetaData.AllowLocation
    val appID: String
    val appLightDarkModeAppearance: Boolean
    val appVersion: String
    val bannerName: String
    val browserType: String?
    val browserVersion: String?
    val buildNumber: String
    val buildType: MetaData.BuildType
    val campaignID: String?
    val colorDepth: Long
    val contentMktFlag: String
    /**
     * This is the source of the carrier, connection and device type, and each read queries the
     * system again.
     */
    val context: Context
    val debug: Boolean
    val destinationDivisionNumber: String?
    val destinationStoreNumber: String?
    val deviceLightDarkModeAppearance: Boolean
    val deviceOS: String
    val environment: MetaData.Environment
    val geoMktID: String
    val guid: String?
    val inStoreMode: Boolean
    val indoorPositioning: IndoorPositioning?
    val lafHeader: String?
    val loginState: Boolean
    val marketingCloudVisitorID: String?
    val membership: Boolean
    val membershipType: String?
    val modalityType: MetaData.ModalityType
    val orderModifyMode: Boolean
    val preferredDivisionNumber: String?
    val preferredStoreNumber: String?
    val referrer: String?
    val scanBagGo: Boolean
    val storelessExperience: Boolean
    val stratTargetExists: Boolean
    val timeSinceLaunch: Long
    /**
     * These are epoch milliseconds, as timestampISO8601 reads them; the metaData map holds the raw
     * number.
     */
    val timestamp: Long
    val timezone: Double
    val url: String?
    val userAgent: String?
    val userRole: MetaData.UserRole?
    val validToken: MetaData.ValidToken?
    val visitorID: String?

    val carrierName: String?
        get() = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.networkOperatorName

    val connectionType: MetaData.ConnectionType
        get() {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // A missing connectivity manager, no active network, or no capabilities for it gives
            // None.
            val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
                ?: return MetaData.ConnectionType.None
            // The transports are checked in order, so a network with both Wi-Fi and cellular
            // transports reports Wifi; a network with none of the four gives Other.
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> MetaData.ConnectionType.Wifi
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> MetaData.ConnectionType.Cellular
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> MetaData.ConnectionType.Ethernet
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> MetaData.ConnectionType.Bluetooth
                else -> MetaData.ConnectionType.Other
            }
        }

    /**
     * The masked size is compared to large, so large and xlarge screens count as Tablet, and
     * normal, small or undefined ones as Phone.
     */
    val deviceType: MetaData.DeviceType
        get() = if (context.resources.configuration.screenLayout and
            Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
        ) {
            MetaData.DeviceType.Tablet
        } else {
            MetaData.DeviceType.Phone
        }

    /**
     * This is null unless an implementer overrides it, and it is not in the default metaData map.
     */
    val pid: String?
        get() = null

    /**
     * ISO_INSTANT prints the instant in UTC, ending in Z.
     */
    val timestampISO8601: String
        get() = DateTimeFormatter.ISO_INSTANT.format(Instant.ofEpochMilli(timestamp))

    /**
     * The metadata that goes with each record.
     */
    val metaData: Map<String, Any?>
        get() = (this as? LegacyMetaDataProvider)?.getLegacyMetaData() ?: mapOf(
            "appID" to appID,
            "appVersion" to appVersion,
            "bannerName" to bannerName,
            "buildType" to buildType.value,
            "environment" to environment.value,
            "loginState" to loginState,
            "timestamp" to timestamp
        )
}

/**
 * Supplies the flat metadata map of the earlier analytics pipeline.
 */
interface LegacyMetaDataProvider {
    /**
     * When the configuration implements this too, the returned map replaces the default seven-key
     * map entirely, even if it is empty.
     */
    fun getLegacyMetaData(): Map<String, Any?>
}
