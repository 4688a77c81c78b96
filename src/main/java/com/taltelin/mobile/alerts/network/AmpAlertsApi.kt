package com.taltelin.mobile.alerts.network

import com.taltelin.mobile.alerts.network.contract.AlertItemData
import com.taltelin.mobile.alerts.network.contract.FeatureAlertResponseContract
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The AMP alerts of a banner: the important alerts of the home screen, and the alerts of features.
 */
interface AmpAlertsApi {
    @GET("amp/v1/alerts/important")
    fun getImportantAlerts(@Query("banner") banner: String): Call<ImportantAlertsResponse>

    @GET("amp/v1/alerts/feature")
    fun getFeatureAlerts(@Query("banner") banner: String): Call<FeatureAlertResponseContract>

    data class ImportantAlertsResponse(val alertItems: List<AlertItem>? = null)

    data class AlertItem(val data: AlertItemData)
}
