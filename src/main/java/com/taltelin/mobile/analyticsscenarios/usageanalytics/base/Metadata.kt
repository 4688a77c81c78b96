/*
 * Holds one snapshot of app, device and session state and flattens it through parameters into a
 * map keyed by property name. The getter reflects over the fields on every access, so nothing is
 * cached, and each value is converted by Scenario.attributeOf just as scenario attributes are.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * The app's state that goes with every legacy usage analytics record.
 */
data class Metadata(
    val abTest: List<AnalyticsObject.ABTest>,
    val adobeAudienceManagerBlob: String?,
    val adobeAudienceManagerLocationHint: String?,
    val adobeTrackingIdentifier: String?,
    val allowLocation: AnalyticsObject.LocationPermission,
    val appID: String,
    val appLightDarkModeAppearance: Boolean,
    val appVersion: String,
    val bannerName: String,
    val browserHeight: Int,
    val browserWidth: Int,
    val buildNumber: String,
    val buildType: AnalyticsObject.BuildType,
    val carrierName: String,
    val colorDepth: Int,
    val connectionType: AnalyticsObject.ConnectionType,
    val destinationDivisionNumber: String?,
    val destinationStoreNumber: String?,
    val deviceModel: String,
    val deviceOS: String,
    val deviceType: AnalyticsObject.DeviceType,
    val environment: AnalyticsObject.Environment,
    val guid: String?,
    val indoorPositioning: Any?,
    val inStoreMode: Boolean,
    val storelessExperience: Boolean,
    val loginState: Boolean,
    val marketingCloudVisitorID: String?,
    val modalityType: AnalyticsObject.ModalityType,
    val orderModifyMode: Boolean,
    val pid: String?,
    val preferredDivisionNumber: String?,
    val preferredStoreNumber: String?,
    val scanBagGo: Boolean,
    val timeSinceLaunch: Int,
    val timestamp: Long,
    val timestampISO8601: String,
    val timezone: Int,
    val lafHeader: String?,
    val membership: Boolean,
    val membershipType: String?,
    val deviceLightDarkModeAppearance: Boolean,
    val advertisingIdentifier: String?,
    val geoMktID: String,
    val contentMktFlag: String
) {
    /**
     * The metadata by name, each value set reported by its value.
     */
    val parameters: Map<String, Any?>
        get() = javaClass.declaredFields
            .filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }
            .associate { field ->
                field.isAccessible = true
                // The constructor properties live in private backing fields, hence declaredFields,
                // which include private ones, and isAccessible, which lifts the Java access check
                // on them. attributeOf keeps a String, number or Boolean as it is, converts abTest
                // element by element, and reports any other object by its public getValue result,
                // or else by its toString. Key order follows the order the JVM returns the fields
                // in, which is not guaranteed to match the constructor order.
                field.name to Scenario.attributeOf(field.get(this))
            }
}
