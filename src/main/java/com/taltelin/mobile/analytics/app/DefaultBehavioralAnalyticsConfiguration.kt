/*
 * Supplies app, device, user, store and experiment metadata to a behavioral analytics pipeline,
 * both as separate read-only properties and as one key/value map. Each property is a getter that
 * recomputes its value on every read from injected components, preferences, Android system
 * services or static analytics SDK calls, so nothing is cached and two reads can differ.
 * getLegacyMetaData picks one of two map shapes from a bootstrap feature flag. With the flag on,
 * it feeds these same properties into a Metadata object and returns that object's parameters.
 * Otherwise it builds a flat hash map keyed by the companion constants and then adds nested
 * modality and preferred-store maps through a Gson round trip. Private helpers work out location
 * permission, form factor, application id and whole-hour offset for these paths.
 */
package com.taltelin.mobile.analytics.app

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.webkit.WebSettings

import androidx.core.content.ContextCompat

import com.adobe.mobile.Analytics
import com.adobe.mobile.Visitor
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import com.taltelin.analytics.BehavioralAnalyticsConfiguration
import com.taltelin.analytics.LegacyMetaDataProvider
import com.taltelin.analytics.definitions.Abtest
import com.taltelin.analytics.definitions.IndoorPositioning
import com.taltelin.analytics.definitions.MetaData
import com.taltelin.analytics.definitions.MetaData.AllowLocation
import com.taltelin.analytics.definitions.MetaData.BuildType
import com.taltelin.analytics.definitions.MetaData.ConnectionType
import com.taltelin.analytics.definitions.MetaData.DeviceType
import com.taltelin.analytics.definitions.MetaData.Environment
import com.taltelin.analytics.definitions.MetaData.UserRole
import com.taltelin.analytics.definitions.MetaData.ValidToken
import com.taltelin.mobile.Build
import com.taltelin.mobile.analytics.transform.ModalityAnalyticsTransform
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.LocationPermission
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Metadata
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.modality.domain.DestinationUsageAnalytics
import com.taltelin.mobile.modality.domain.ModalityUsageAnalytic
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.settings.NightModeSelection
import com.taltelin.mobile.settings.util.DarkModeUtil
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.model.PreferredStoreUsageAnalytics
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.pid.UserPidComponent
import com.taltelin.mobile.util.LayoutTypeSpecifications
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import com.taltelin.mobile.util.permission.PermissionUtil

import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Implementation of the [BehavioralAnalyticsConfiguration] interface to provide data for usage in the
 * new behavioral analytics pipeline.
 *
 * @param applicationContext Context to get content from.
 * @param banner TaltelinBanner object to get the meta data for the analytics data.
 * @param build Object to get build meta data from.
 * @param lafSelectors LAF selectors
 * @param lafCommons LAF commons
 * @param applicationEnvironmentComponent The location in the application network.
 * @param customerProfileRepository Provides the profile id of the customer.
 * @param preferencesManager The preferences manager used to read the stored flags.
 * @param userManagerComponent The user manager used to read the login state.
 * @param userPidComponent Reads and writes the user's personal identifier from the user's preferences manager.
 * @param storeManagerComponent The store manager used to read store details.
 * @param configurationComponent Provides the bootstrap feature flags.
 * @param abacus Abacus Experimentation Client.
 * @param gson The [Gson] instance used to convert analytics items into typed maps.
 * @param modalityPrefsParser provides market information.
 */
class DefaultBehavioralAnalyticsConfiguration @Inject constructor(
    private val applicationContext: Context,
    private val banner: TaltelinBanner,
    private val build: Build,
    private val lafSelectors: LAFSelectors,
    private val lafCommons: LAFCommons,
    private val applicationEnvironmentComponent: ApplicationEnvironmentComponent,
    private val customerProfileRepository: CustomerProfileRepository,
    private val preferencesManager: TaltelinPreferencesManager,
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val userPidComponent: UserPidComponent,
    private val storeManagerComponent: StoreManagerComponent,
    private val configurationComponent: ConfigurationComponent,
    private val abacus: Abacus,
    private val gson: Gson,
    private val modalityPrefsParser: ModalityPrefsParser
) : BehavioralAnalyticsConfiguration, LegacyMetaDataProvider {

    /**
     * List of A/B test information.
     */
    override val abTest: List<Abtest>
        get() = abacus.analyticsMetadata()
            .map { Abtest(it.origin, it.id, Abacus.string(it.assignedVariant)) }

    /**
     * The browser, campaign, referrer, URL, role, token, visitor and indoor positioning getters
     * have no source here and always return null.
     */
    override val browserType: String?
        get() = null

    override val browserVersion: String?
        get() = null

    /**
     * runCatching turns any exception thrown by the adapter into null, so a failing SDK call
     * yields no blob rather than a crash.
     */
    override val adobeAudienceManagerBlob: String?
        get() = runCatching { AdobeSDKAdapter.getAdobeAudienceManagerBlob(applicationContext) }
            .getOrNull()

    /**
     * Unlike the blob, this call is not wrapped, so an exception from the adapter reaches whoever
     * reads the property, including the versioned branch of getLegacyMetaData.
     */
    override val adobeAudienceManagerLocationHint: String?
        get() = AdobeSDKAdapter.getAdobeAudienceManagerLocationHint(applicationContext)

    /**
     * Any exception from the static SDK call becomes null here; the legacy map calls
     * Analytics.getTrackingIdentifier directly instead of reading this property.
     */
    override val adobeTrackingIdentifier: String?
        get() = runCatching { Analytics.getTrackingIdentifier() }.getOrNull()

    /**
     * Resolved by getLocationPermission, which yields Background, Foreground or Blocked.
     */
    override val allowLocation: AllowLocation
        get() = getLocationPermission()

    /**
     * Application ID.
     */
    override val appID: String
        get() = "${applicationContext.getString(banner.appLabelResourceId)} " +
            "${build.versionName()} (${build.versionCode()})"

    /** Whether the app appearance is light, based on the user's night mode preference. */
    override val appLightDarkModeAppearance: Boolean
        get() {
            // The stored preference integer is turned into a NightModeSelection. Explicit light
            // gives true and explicit dark gives false. Follow-system or any other value defers to
            // deviceLightDarkModeAppearance, so the device configuration matters only when the
            // user has not forced a mode.
            return when (
                NightModeSelection.fromInt(DarkModeUtil.getPreferenceNightMode(preferencesManager))
            ) {
                NightModeSelection.LIGHT_MODE -> true
                NightModeSelection.DARK_MODE -> false
                NightModeSelection.SYSTEM_SETTINGS -> deviceLightDarkModeAppearance
                else -> deviceLightDarkModeAppearance
            }
        }

    /**
     * Raw version name; the legacy map instead strips a "Version " prefix and appends " dev" on
     * debug builds.
     */
    override val appVersion: String
        get() = build.versionName()

    /**
     * Banner name.
     */
    override val bannerName: String
        get() = banner.bannerKey.lowercase(Locale.ROOT)

    /**
     * The legacy map does not use this; it reports build.versionNumber under the buildVersion key.
     */
    override val buildNumber: String
        get() = build.number()

    /**
     * Order matters: isDebug is tested before isQA, so a build for which both are true is reported
     * as Debug, and only builds where both are false become CustomerRelease.
     */
    override val buildType: BuildType
        @SuppressLint("VisibleForTests")
        get() = when {
            build.isDebug() -> BuildType.Debug
            build.isQA() -> BuildType.InternalRelease
            else -> BuildType.CustomerRelease
        }

    override val campaignID: String?
        get() = null

    /**
     * Fixed value; nothing is read from the display.
     */
    override val colorDepth: Long
        get() = 32

    /**
     * A null content market name becomes an empty string here, whereas the legacy map stores the
     * parser's raw, possibly null, value.
     */
    override val contentMktFlag: String
        get() = modalityPrefsParser.getContentMarketName().orEmpty()

    override val geoMktID: String
        get() = modalityPrefsParser.getGeoLocationV1()

    /**
     * The advertising id client blocks and must not be called on the main thread; runCatching
     * turns the exception it throws there, and any other failure, into null.
     */
    override val adTrackingID: String?
        get() {
            return runCatching {
                AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id
            }.getOrNull()
        }

    override val context: Context
        get() = applicationContext

    override val debug: Boolean
        @SuppressLint("VisibleForTests")
        get() = build.isDebug()

    /**
     * Destination division and store come from the LAF selectors, while the preferred ones come
     * from the store manager, so the two pairs can differ.
     */
    override val destinationDivisionNumber: String?
        get() = lafSelectors.divNumber()

    override val destinationStoreNumber: String?
        get() = lafSelectors.storeNumber()

    /**
     * Passes the night-mode bit mask and the current configuration uiMode to DarkModeUtil, which
     * decides the value; appLightDarkModeAppearance falls back to this.
     */
    override val deviceLightDarkModeAppearance: Boolean
        get() = DarkModeUtil.getDeviceDarkMode(
            Configuration.UI_MODE_NIGHT_MASK,
            applicationContext.resources.configuration.uiMode
        )

    /**
     * Example: on a device whose release string is "14" this yields "Android 14".
     */
    override val deviceOS: String
        get() = "Android ${android.os.Build.VERSION.RELEASE}"

    override val environment: Environment
        get() {
            // Matches the exact environment name. Any name other than Development, Stage or Test
            // maps to Production, including one that differs only in case.
            return when (applicationEnvironmentComponent.getCurrentApplicationEnvironment().name) {
                "Development" -> Environment.Development
                "Stage" -> Environment.Stage
                "Test" -> Environment.Test
                else -> Environment.Production
            }
        }

    /**
     * A blank profile id becomes null and a null id stays null; the legacy map's guid entry skips
     * this step.
     */
    override val guid: String?
        get() = customerProfileRepository.getProfileId()?.ifBlank { null }

    /**
     * A missing preference reads as false; orderModifyMode and scanBagGo use the same default.
     */
    override val inStoreMode: Boolean
        get() = preferencesManager.getBoolean("IN_STORE_ACTIVE", false)

    override val indoorPositioning: IndoorPositioning?
        get() = null

    override val lafHeader: String?
        get() = lafCommons.getLAFObjectHeader()

    override val loginState: Boolean
        get() = userManagerComponent.isAuthenticated()

    override val marketingCloudVisitorID: String?
        get() = runCatching { Visitor.getMarketingCloudId() }.getOrNull()

    override val membership: Boolean
        get() {
            // Only read the preference if it exists.
            return if (preferencesManager.exists("BOOST_MEMBER_ENROLLED")) {
                preferencesManager.getBoolean("BOOST_MEMBER_ENROLLED")
            } else {
                false
            }
        }

    override val membershipType: String?
        get() {
            // Like membership, the subscription id is read only when the key exists; otherwise the
            // getter returns null.
            return if (preferencesManager.exists("BOOST_MEMBER_SUBS_ID")) {
                preferencesManager.getString("BOOST_MEMBER_SUBS_ID")
            } else {
                null
            }
        }

    /**
     * Always derived from ModalityType.defaultModalityType, not from the active selection. The
     * versioned metadata instead uses lafSelectors.activeModalityType and falls back to the
     * default only when that is null.
     */
    override val modalityType: MetaData.ModalityType
        get() = ModalityAnalyticsTransform.toAnalyticsMetaDataModalityType(
            ModalityType.defaultModalityType
        )

    override val orderModifyMode: Boolean
        get() = preferencesManager.getBoolean("ORDER_MODIFY_MODE", false)

    /**
     * Each of these two getters calls getPreferredStore on its own, so the versioned metadata
     * reads the store twice. The legacy map reads it once and takes both numbers from that single
     * result.
     */
    override val preferredDivisionNumber: String?
        get() = storeManagerComponent.getPreferredStore()?.divisionNumber

    override val preferredStoreNumber: String?
        get() = storeManagerComponent.getPreferredStore()?.storeNumber

    override val referrer: String?
        get() = null

    override val scanBagGo: Boolean
        get() {
            return preferencesManager.getBoolean("SBG_ACTIVE", false)
        }

    /** If we are missing destination context, hide store based experiences. */
    override val storelessExperience: Boolean
        get() = lafSelectors.hideStoreBasedFeatures()

    override val stratTargetExists: Boolean
        get() = false

    /**
     * Any exception from the adapter yields -1, which the versioned metadata passes on through
     * toInt. The legacy map calls the adapter unguarded and leaves the key out unless the value is
     * positive.
     */
    override val timeSinceLaunch: Long
        get() = runCatching { AdobeSDKAdapter.getTimeSinceLaunch(applicationContext) }.getOrDefault(-1)

    /**
     * Read fresh on every access, so each read returns a new wall-clock time in milliseconds.
     */
    override val timestamp: Long
        get() = System.currentTimeMillis()

    /**
     * Uses the default zone's offset at the current instant, so daylight saving is included.
     * toHours truncates toward zero: +5:30 is 19,800,000 ms and gives 5.0, and -3:30 gives -3.0,
     * so the result never has a fractional hour despite the Double type.
     */
    override val timezone: Double
        get() = TimeUnit.MILLISECONDS.toHours(
            TimeZone.getDefault().getOffset(System.currentTimeMillis()).toLong()
        ).toDouble()

    override val url: String?
        get() = null

    /** User agent information. */
    override val userAgent: String?
        get() {
            // Looking up the default user agent can throw; any Exception yields null instead.
            return try {
                WebSettings.getDefaultUserAgent(applicationContext)
            } catch (e: Exception) {
                null
            }
        }

    override val userRole: UserRole?
        get() = null

    override val validToken: ValidToken?
        get() = null

    override val visitorID: String?
        get() = null

    /**
     * @return Meta data for behavioral analytics: the versioned meta data when the bootstrap feature
     * flag is enabled, otherwise the legacy meta data the previous persistent queue utilized.
     */
    @SuppressLint("VisibleForTests")
    @SuppressWarnings("LongMethod")
    override fun getLegacyMetaData(): Map<String, Any?> {
        // The flag is checked on every call, and it decides which keys and value types callers
        // receive.
        if (configurationComponent.isBootstrapFeatureEnabled(
                BootstrapFeature.ANALYTICS_VERSIONED_METADATA
            )
        ) {
            // Versioned path: each value comes from this class's own properties, converted to
            // AnalyticsObject types, and the parameters of the resulting Metadata are returned.
            return Metadata(
                abTest = abacus.analyticsMetadata().map { AnalyticsObject.ABTest(it.origin, it.id, Abacus.string(it.assignedVariant)) },
                adobeAudienceManagerBlob = adobeAudienceManagerBlob,
                adobeAudienceManagerLocationHint = adobeAudienceManagerLocationHint,
                adobeTrackingIdentifier = adobeTrackingIdentifier,
                allowLocation =
                when (allowLocation) {
                    // Maps each of the four AllowLocation cases one to one.
                    AllowLocation.Background -> LocationPermission.Background
                    AllowLocation.Blocked -> LocationPermission.Blocked
                    AllowLocation.Foreground -> LocationPermission.Foreground
                    AllowLocation.NotAsked -> LocationPermission.NotAsked
                },
                appID = appID,
                appLightDarkModeAppearance = appLightDarkModeAppearance,
                appVersion = appVersion,
                bannerName = bannerName,
                browserHeight = applicationContext.resources.displayMetrics.heightPixels,
                browserWidth = applicationContext.resources.displayMetrics.widthPixels,
                buildNumber = buildNumber,
                buildType =
                when (buildType) {
                    BuildType.Debug -> AnalyticsObject.BuildType.Debug
                    BuildType.CustomerRelease -> AnalyticsObject.BuildType.CustomerRelease
                    BuildType.InternalRelease -> AnalyticsObject.BuildType.InternalRelease
                },
                carrierName = carrierName ?: "",
                colorDepth = colorDepth.toInt(),
                connectionType =
                when (connectionType) {
                    // Known connection types map by name; any other value falls to Unknown through
                    // else.
                    ConnectionType.Bluetooth -> AnalyticsObject.ConnectionType.Bluetooth
                    ConnectionType.Cellular -> AnalyticsObject.ConnectionType.Cellular
                    ConnectionType.Ethernet -> AnalyticsObject.ConnectionType.Ethernet
                    ConnectionType.None -> AnalyticsObject.ConnectionType.None
                    ConnectionType.Other -> AnalyticsObject.ConnectionType.Other
                    ConnectionType.Unknown -> AnalyticsObject.ConnectionType.Unknown
                    ConnectionType.Wifi -> AnalyticsObject.ConnectionType.Wifi
                    ConnectionType.Wimax -> AnalyticsObject.ConnectionType.Wimax
                    else -> AnalyticsObject.ConnectionType.Unknown
                },
                destinationDivisionNumber = destinationDivisionNumber,
                destinationStoreNumber = destinationStoreNumber,
                deviceModel = android.os.Build.MODEL,
                deviceOS = deviceOS,
                deviceType =
                when (deviceType) {
                    // Only Tablet is kept; every other device type is reported as Phone.
                    DeviceType.Tablet -> AnalyticsObject.DeviceType.Tablet
                    else -> AnalyticsObject.DeviceType.Phone
                },
                environment =
                when (environment) {
                    Environment.Development -> AnalyticsObject.Environment.Development
                    Environment.Production -> AnalyticsObject.Environment.Production
                    Environment.Stage -> AnalyticsObject.Environment.Stage
                    Environment.Test -> AnalyticsObject.Environment.Test
                },
                guid = guid,
                indoorPositioning = null,
                inStoreMode = inStoreMode,
                storelessExperience = storelessExperience,
                loginState = loginState,
                marketingCloudVisitorID = marketingCloudVisitorID,
                modalityType =
                when (lafSelectors.activeModalityType() ?: ModalityType.defaultModalityType) {
                    // Active modality from the LAF selectors, falling back to the default type
                    // when none is set.
                    ModalityType.PICKUP -> AnalyticsObject.ModalityType.Pickup
                    ModalityType.DELIVERY -> AnalyticsObject.ModalityType.Delivery
                    ModalityType.SHIP -> AnalyticsObject.ModalityType.Ship
                    ModalityType.IN_STORE -> AnalyticsObject.ModalityType.InStore
                },
                orderModifyMode = orderModifyMode,
                pid = pid,
                preferredDivisionNumber = preferredDivisionNumber,
                preferredStoreNumber = preferredStoreNumber,
                scanBagGo = scanBagGo,
                timeSinceLaunch = timeSinceLaunch.toInt(),
                timestamp = timestamp,
                timestampISO8601 = timestampISO8601,
                timezone = timezone.toInt(),
                lafHeader = lafHeader,
                membership = membership,
                membershipType = membershipType,
                deviceLightDarkModeAppearance = deviceLightDarkModeAppearance,
                advertisingIdentifier = adTrackingID,
                geoMktID = geoMktID,
                contentMktFlag = contentMktFlag
            ).parameters
        }
        // Legacy path: the display metrics are read once so that height, width and resolution
        // agree, e.g. a 1080 by 2400 display gives resolution "1080x2400".
        val displayMetrics = applicationContext.resources.displayMetrics
        // Several entries bypass the properties above with direct calls, so values can differ from
        // the versioned path: guid is not blank-filtered and the marketing cloud and tracking
        // identifier calls are unguarded. The same adTrackingID is stored under both deviceID and
        // adTrackingID. A debug build whose version name is "Version 5.2" reports appVersion "5.2
        // dev".
        return hashMapOf(
            // [ABTest]
            AB_TEST to abacus.analyticsMetadata().map {
                // Only each test's value is stored, so the list holds plain values rather than
                // AnalyticsObject instances.
                AnalyticsObject.ABTest(it.origin, it.id, Abacus.string(it.assignedVariant)).value
            },
            // [adobeAudienceManagerBlob]
            ADOBE_AUDIENCE_MANAGER_BLOB to adobeAudienceManagerBlob,
            // [adobeAudienceManagerLocationHint]
            ADOBE_AUDIENCE_MANAGER_LOCATION_HINT to adobeAudienceManagerLocationHint,
            // [deviceID] The identifier for advertising.
            ADOBE_DEVICE_ID to adTrackingID,
            // [marketingCloudVisitorID]
            ADOBE_MARKETING_CLOUD_VISITOR_ID to Visitor.getMarketingCloudId(),
            // [adobeTrackingIdentifier]
            ADOBE_TRACKING_IDENTIFIER to Analytics.getTrackingIdentifier(),
            // [adTrackingID]
            AD_TRACKING_ID to adTrackingID,
            // [allowLocation]
            ALLOW_LOCATION to if (PermissionUtil.isLocationEnabled(applicationContext)) {
                // Based only on PermissionUtil.isLocationEnabled, so this map never reports
                // background access, unlike allowLocation.
                FOREGROUND
            } else {
                BLOCKED
            },
            // [appID]
            APP_ID to adobeApplicationId,
            // [appVersion: String]
            APP_VERSION to (build.versionName().replace("Version ", "") + if (build.isDebug()) " dev" else ""),
            // [bannerName: String]
            BANNER_NAME to banner.bannerKey.lowercase(Locale.US),
            // [browserHeight: Int]
            BROWSER_HEIGHT to displayMetrics.heightPixels,
            // [browserWidth: Int]
            BROWSER_WIDTH to displayMetrics.widthPixels,
            // [buildVersion]
            BUILD_VERSION to build.versionNumber(),
            // [deviceModel: String]
            DEVICE_MODEL to android.os.Build.MODEL,
            // [deviceOS: String]
            DEVICE_OS to String.format("%s %s", PLATFORM, android.os.Build.VERSION.RELEASE),
            // [devicePlatform: String]
            DEVICE_PLATFORM to PLATFORM,
            // [deviceType: String]
            DEVICE_TYPE to formFactor,
            // [guid: String?]
            GUID to customerProfileRepository.getProfileId(),
            // [inStoreMode: Bool]
            IN_STORE_MODE to inStoreMode,
            // [orderModifyMode: Bool]
            IS_MODIFY_MODE_ACTIVE to orderModifyMode,
            // [scanBagGo: Bool]
            IS_SBG_ACTIVE to scanBagGo,
            // [loginState: Bool]
            LOGIN_STATE to loginState,
            // [mobileCarrierName: String?]
            MOBILE_CARRIER_NAME to carrierName,
            // [pid: String]
            PID to userPidComponent.getPid(),
            // [resolution: String] width x height
            RESOLUTION to "${displayMetrics.widthPixels}x${displayMetrics.heightPixels}",
            // [scenariosSdkVersion: String]
            SCENARIOS_SDK_VERSION to "30.35.1",
            // [source: String]
            SOURCE to MOBILE,
            // [timestamp: Long]
            TIMESTAMP to System.currentTimeMillis(),
            // [timestampISO8601: String]
            TIMESTAMP_ISO8601 to DateTimeFormatter.ISO_INSTANT.format(Instant.now()),
            // [timezone: Int]
            TIMEZONE to timeZone,
            // [userAgent: String]
            USER_AGENT to userAgent
        ).apply {
            // [timeSinceLaunch]
            val timeSinceLaunch = AdobeSDKAdapter.getTimeSinceLaunch(applicationContext)
            // Only positive values are kept, so a zero or negative result leaves timeSinceLaunch
            // out of the map.
            if (timeSinceLaunch > 0) {
                this["timeSinceLaunch"] = timeSinceLaunch
            }
            // [modality] New Modality object
            val divStore = lafSelectors.divStore()
            // The modality entry is added only when both a division-store and an active modality
            // are known; otherwise no modality key is written.
            val modalityType = lafSelectors.activeModalityType()

            if (divStore != null && modalityType != null) {
                // Looks up the analytics type for the active modality before nesting it.
                val modalityAnalyticsType = ModalityType.getAnalyticByValue(modalityType)

                // Destination is only utilized in pickup/in-store mode
                val destinationUsageAnalytics =
                    if (modalityType == ModalityType.PICKUP ||
                        modalityType == ModalityType.IN_STORE
                    ) {
                        // A destination is attached only for pickup and in-store; the other
                        // modalities send a modality whose destination is null.
                        DestinationUsageAnalytics(divStore)
                    } else {
                        null
                    }

                val modalityUsageAnalytics =
                    ModalityUsageAnalytic(
                        type = modalityAnalyticsType,
                        destination = destinationUsageAnalytics
                    )

                // Stored as a nested map produced by the Gson round trip rather than as the object
                // itself.
                this[MODALITY] = convertObjectToMap(modalityUsageAnalytics)
            }

            // [preferredStore] New Preferred Store Object
            storeManagerComponent.getPreferredStore()?.let {
                // Runs only when a preferred store exists. Because the store is read once, the
                // nested preferredStore map and the flat divisionID and StoreCode keys carry the
                // same numbers.
                val preferredStoreUsageAnalytics =
                    PreferredStoreUsageAnalytics(
                        divisionCode = it.divisionNumber,
                        storeCode = it.storeNumber
                    )

                this[PREFERRED_STORE] = convertObjectToMap(preferredStoreUsageAnalytics)
                this[DIVISION_ID] = it.divisionNumber
                this[STORE_CODE] = it.storeNumber
            }
            // These four keys are written on every call of the legacy path; the LAF header and
            // content market values may be null here.
            this[STORELESS_EXPERIENCE] = lafSelectors.hideStoreBasedFeatures()
            this[LAF_HEADER] = lafCommons.getLAFObjectHeader()
            this[CONTENT_MARKET_ID] = modalityPrefsParser.getContentMarketName()
            this[GEO_MKT_ID] = modalityPrefsParser.getGeoLocationV1()
        }
    }

    /**
     * Returns Background only on API 29 or later with background location granted; the
     * short-circuit skips that check on older releases, where the permission does not exist.
     * Otherwise, a coarse or fine grant gives Foreground, and no grant gives Blocked.
     */
    private fun getLocationPermission(): AllowLocation {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q &&
            isGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        ) {
            AllowLocation.Background
        } else if (
            isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) ||
            isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            AllowLocation.Foreground
        } else {
            AllowLocation.Blocked
        }
    }

    /**
     * True only when the runtime check reports PERMISSION_GRANTED for the application context.
     */
    private fun isGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            applicationContext,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Serializes the object to JSON and parses it back into an untyped Map. The cast is unchecked,
     * so the declared String value type is not checked at runtime, and whatever Gson parsed is
     * stored.
     */
    private fun convertObjectToMap(obj: Any): Map<String, String> {
        return gson.fromJson(gson.toJson(obj), Map::class.java) as Map<String, String>
    }

    /** Returns the Adobe application id. */
    private val adobeApplicationId: String
        get() = "${applicationContext.getString(banner.appLabelResourceId)} " +
            build.versionName() + " (" + build.versionCode() + ")"

    /** Form factor name used by the legacy meta data. */
    private val formFactor: String
        get() = if (LayoutTypeSpecifications.isThisDeviceSmall(applicationContext)) {
            // A small layout reports "phone" and anything else "tablet"; this is the legacy
            // deviceType value.
            FORM_FACTOR_SMALL
        } else {
            FORM_FACTOR_LARGE
        }

    /**
     * Integer division takes the millisecond offset down to whole hours, truncating toward zero:
     * -2:30 is -9,000,000 ms, which becomes -9000 s, then -150 min, then -2.
     */
    private val timeZone: Int
        get() = ((TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000) / 60) / 60

    /**
     * Companion object for static methods and fields.
     */
    companion object {
        // Initialize Adobe Analytics Meta Data static values.
        private const val AB_TEST = "abTest"
        /**
         * Map keys for the legacy metadata. A constant's name does not always match its key:
         * IS_MODIFY_MODE_ACTIVE writes orderModifyMode and CONTENT_MARKET_ID writes
         * contentMktFlag, so match downstream fields by value.
         */
        private const val ADOBE_AUDIENCE_MANAGER_BLOB = "adobeAudienceManagerBlob"
        private const val ADOBE_AUDIENCE_MANAGER_LOCATION_HINT = "adobeAudienceManagerLocationHint"
        private const val ADOBE_DEVICE_ID = "deviceID"
        private const val ADOBE_MARKETING_CLOUD_VISITOR_ID = "marketingCloudVisitorID"
        private const val ADOBE_TRACKING_IDENTIFIER = "adobeTrackingIdentifier"
        private const val AD_TRACKING_ID = "adTrackingID"
        private const val ALLOW_LOCATION = "allowLocation"
        private const val APP_ID = "appID"
        private const val APP_VERSION = "appVersion"
        private const val BANNER_NAME = "bannerName"
        /**
         * BLOCKED and FOREGROUND are values, not keys, and are used only for allowLocation in the
         * legacy map.
         */
        private const val BLOCKED = "blocked"
        private const val BROWSER_HEIGHT = "browserHeight"
        private const val BROWSER_WIDTH = "browserWidth"
        private const val BUILD_VERSION = "buildVersion"
        private const val CONTENT_MARKET_ID = "contentMktFlag"
        private const val DEVICE_MODEL = "deviceModel"
        private const val DEVICE_OS = "deviceOS"
        private const val DEVICE_PLATFORM = "devicePlatform"
        private const val DEVICE_TYPE = "deviceType"
        private const val DIVISION_ID = "divisionID"
        private const val FOREGROUND = "foreground"
        /**
         * Form factor values written under the legacy deviceType key.
         */
        private const val FORM_FACTOR_SMALL = "phone"
        private const val FORM_FACTOR_LARGE = "tablet"
        private const val GEO_MKT_ID = "geoMktID"
        private const val GUID = "guid"
        private const val IN_STORE_MODE = "inStoreMode"
        private const val IS_MODIFY_MODE_ACTIVE = "orderModifyMode"
        private const val IS_SBG_ACTIVE = "scanBagGo"
        private const val LAF_HEADER = "lafHeader"
        private const val LOGIN_STATE = "loginState"
        private const val MOBILE = "mobile"
        private const val MOBILE_CARRIER_NAME = "mobileCarrierName"
        private const val MODALITY = "modality"
        private const val PID = "pid"
        /**
         * PLATFORM is both the devicePlatform value and the prefix of deviceOS, and MOBILE is the
         * value written under source.
         */
        private const val PLATFORM = "Android"
        private const val PREFERRED_STORE = "preferredStore"
        private const val SCENARIOS_SDK_VERSION = "scenariosSdkVersion"
        private const val SOURCE = "source"
        private const val STORELESS_EXPERIENCE = "storelessExperience"
        /**
         * Unlike the other keys, this one starts with a capital letter, and consumers receive
         * StoreCode exactly as written.
         */
        private const val STORE_CODE = "StoreCode"
        private const val TIMESTAMP = "timestamp"
        private const val TIMESTAMP_ISO8601 = "timestampISO8601"
        private const val TIMEZONE = "timezone"
        private const val USER_AGENT = "userAgent"
        private const val RESOLUTION = "resolution"
    }
}
