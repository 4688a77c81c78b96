/*
 * Keeps the home screen's list of important alerts and turns a click on the first alert into a
 * one-shot navigation event plus an analytics record. start() loads the list into the LiveData
 * through alertMessages, and every later check reads the list back from it. Because writes go
 * through postValue, a read right after a write can still see the previous list.
 */
package com.taltelin.mobile.alerts.global.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.alerts.analytics.AlertEvent
import com.taltelin.mobile.alerts.analytics.AlertType
import com.taltelin.mobile.alerts.network.AmpAlertsServiceManager
import com.taltelin.mobile.alerts.network.domain.AlertNavigateType
import com.taltelin.mobile.alerts.network.domain.ImportantAlert
import com.taltelin.mobile.amp.parsers.AmpLinkParser
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

class ImportantAlertViewModel @Inject constructor(
    val banner: TaltelinBanner,
    private val ampAlertsServiceManager: AmpAlertsServiceManager,
    private val telemeter: Telemeter
) : ViewModel() {
    private val _navigateToAllAlerts = SingleLiveEvent<AlertNavigateType>()
    val navigateToAllAlerts: LiveData<AlertNavigateType> = _navigateToAllAlerts

    private val _alertMessagesLiveData = MutableLiveData<List<ImportantAlert>>()
    val alertMessagesLiveData: LiveData<List<ImportantAlert>> = _alertMessagesLiveData

    /**
     * Reads an empty list until the first load has been delivered.
     */
    var alertMessages: List<ImportantAlert>
        get() = alertMessagesLiveData.value ?: emptyList()
        set(value) {
            _alertMessagesLiveData.postValue(value)
        }

    fun start(): Job = viewModelScope.launch {
        alertMessages = ampAlertsServiceManager.getAlerts(false)
    }

    fun hasMultipleAlerts(): Boolean = alertMessages.size > 1

    /**
     * Returns null and does nothing when no alert is loaded; otherwise it posts exactly one
     * navigation event and records the click.
     */
    fun onAlertLinkClick(linkText: String): Unit? {
        return homeScreenAlert()?.let { alert ->
            alert.link?.let { link ->
                val deepLink = AmpLinkParser.sanitizeDeepLink(link.deepLink, banner.bannerUrlName)
                val externalLink = AmpLinkParser.sanitizeExternalLink(link.to, banner.bannerUrl)
                // The order of the branches matters: with two or more alerts the result is always
                // AlertDetail, even if the first alert has a deep link. With one alert, a
                // non-blank deep link wins over an external link, and AlertDetail is the fallback.
                when {
                    hasMultipleAlerts() -> _navigateToAllAlerts.postValue(
                        AlertNavigateType.AlertDetail
                    )
                    !deepLink.isNullOrBlank() -> _navigateToAllAlerts.postValue(
                        AlertNavigateType.DeepLink(deepLink)
                    )
                    !externalLink.isNullOrBlank() -> _navigateToAllAlerts.postValue(
                        AlertNavigateType.WebLink(externalLink)
                    )
                    else -> _navigateToAllAlerts.postValue(
                        AlertNavigateType.AlertDetail
                    )
                }
            } ?: run {
                // An alert without a link also opens the detail screen.
                _navigateToAllAlerts.postValue(AlertNavigateType.AlertDetail)
            }
            // Runs for every click on a loaded alert, whichever branch was taken.
            sendAlertLinkClickAnalytics(
                linkText,
                alert.alertType
            )
        }
    }

    fun sendAlertDisplayAnalytics(message: String, alertType: AlertType) {
        telemeter.record(
            AlertEvent.DisplayAlertEvent(
                AppPageName.Home,
                alertType,
                message
            )
        )
    }

    private fun sendAlertLinkClickAnalytics(linkText: String, alertType: AlertType) {
        telemeter.record(
            AlertEvent.StartNavigateEvent(
                AppPageName.Home,
                alertType,
                linkText
            )
        )
    }

    /**
     * Only the first alert drives the home-screen click handling.
     */
    private fun homeScreenAlert(): ImportantAlert? = alertMessages.firstOrNull()
}
