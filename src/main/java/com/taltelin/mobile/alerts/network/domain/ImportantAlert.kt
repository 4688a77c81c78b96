/*
 * Builds the app's alert model from two network contract shapes, general alerts and feature
 * alerts, via the two convertContractToEntity overloads. Both overloads share the same body and
 * link selection rules. The Moshi-annotated methods convert a FeatureType to and from its integer
 * code.
 */
package com.taltelin.mobile.alerts.network.domain

import android.content.Context
import com.taltelin.mobile.alerts.analytics.AlertType
import com.taltelin.mobile.alerts.network.contract.AlertItemData
import com.taltelin.mobile.alerts.network.contract.AlertItemLinkData
import com.taltelin.mobile.alerts.network.contract.FeatureAlertItemData
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

data class ImportantAlert(
    val alertType: AlertType,
    val title: String?,
    val body: String?,
    val dismissible: Boolean,
    val showOnce: Boolean,
    val link: AlertItemLinkData?,
    val featureType: FeatureType?
) {

    /**
     * Writes the constant's integer code; for example, PHARMACY becomes 14, and fromJson(14)
     * returns PHARMACY.
     */
    @ToJson
    fun toJson(featureType: FeatureType): Int {
        return featureType.value
    }

    /**
     * Any code without an explicit constant, such as 99, reads back as UNKNOWN.
     */
    @FromJson
    fun fromJson(value: Int): FeatureType {
        return FeatureType.fromValue(value)
    }

    companion object {
        /**
         * The body prefers plainText and falls back to text; it is null when text or its data is
         * null. Only the first link is kept, and a null or empty list gives null. featureType
         * stays null for general alerts.
         */
        fun convertContractToEntity(alertItemData: AlertItemData): ImportantAlert {
            return ImportantAlert(
                alertType = AlertType.getAlertType(alertItemData.kind),
                title = alertItemData.heading,
                body = alertItemData.text?.data?.plainText ?: alertItemData.text?.data?.text,
                dismissible = alertItemData.dismissible,
                showOnce = alertItemData.showOnce,
                link = alertItemData.links?.firstOrNull()?.data,
                featureType = null
            )
        }

        /**
         * Feature alerts carry no heading, so title is always null. featureType is resolved from
         * nativeFeature against the context's strings and becomes UNKNOWN rather than null on no
         * match.
         */
        fun convertContractToEntity(context: Context, featureAlertItemData: FeatureAlertItemData): ImportantAlert {
            return ImportantAlert(
                alertType = AlertType.getAlertType(featureAlertItemData.kind),
                title = null,
                body = featureAlertItemData.text?.data?.plainText ?: featureAlertItemData.text?.data?.text,
                dismissible = featureAlertItemData.dismissible,
                showOnce = featureAlertItemData.showOnce,
                link = featureAlertItemData.links?.firstOrNull()?.data,
                featureType = FeatureType.fromAmpKey(context, featureAlertItemData.nativeFeature)
            )
        }
    }
}
