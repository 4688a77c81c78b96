/*
 * A suspend call that runs on the IO dispatcher and fetches either the feature alerts or the
 * important alerts for the banner's URL name. It maps each item to an ImportantAlert: feature
 * alerts are converted with the Context, important ones without it.
 */
package com.taltelin.mobile.alerts.network

import android.content.Context
import com.taltelin.mobile.alerts.network.domain.ImportantAlert
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.dagger.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Reads the banner's alerts from AMP: the important alerts, or the feature alerts. A failed call
 * gives no alerts.
 */
class AmpAlertsServiceManager @Inject constructor(
    private val api: AmpAlertsApi,
    private val context: Context,
    private val banner: TaltelinBanner,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
    suspend fun getAlerts(featureAlerts: Boolean): List<ImportantAlert> = withContext(ioDispatcher) {
        // Conversion errors land here too, so one item that fails to convert drops the whole list,
        // not only that item.
        runCatching {
            if (featureAlerts) {
                api.getFeatureAlerts(banner.bannerUrlName).execute().body()?.data?.alertItems.orEmpty()
                    .map { ImportantAlert.convertContractToEntity(context, it.data) }
            } else {
                api.getImportantAlerts(banner.bannerUrlName).execute().body()?.alertItems.orEmpty()
                    .map { ImportantAlert.convertContractToEntity(it.data) }
            }
        }.getOrDefault(emptyList())
    }
}
