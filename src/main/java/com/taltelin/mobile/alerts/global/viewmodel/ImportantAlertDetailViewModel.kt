package com.taltelin.mobile.alerts.global.viewmodel

import androidx.lifecycle.ViewModel
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.alerts.analytics.AlertEvent
import com.taltelin.mobile.alerts.analytics.AlertType
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

/**
 * Every event recorded here uses the AlertDetails page name, while the home-screen view model
 * records the same events under Home.
 */
class ImportantAlertDetailViewModel @Inject constructor(
    val taltelinBanner: TaltelinBanner,
    val telemeter: Telemeter
) : ViewModel() {

    fun bannerUrl(): String {
        return taltelinBanner.bannerUrl
    }

    fun bannerUrlName(): String {
        return taltelinBanner.bannerUrlName
    }

    /**
     *  For analytics purposes, we record an InitAppEvent Telemeter event.
     */
    fun sendInitAppEvent() {
        // Records a fixed event that carries no alert message or type.
        telemeter.record(AlertEvent.InitAppEvent)
    }

    /**
     *  For analytics purposes, we record an DisplayAlertEvent Telemeter
     *  event for the displayed alert.
     *
     *  @param message The alert message that was visible
     *  @param alertType The type of alert
     */
    fun sendAlertDisplayAnalytics(message: String, alertType: AlertType) {
        // The message and type come from the caller. Nothing here checks that the alert is still
        // on screen.
        telemeter.record(
            AlertEvent.DisplayAlertEvent(
                AppPageName.AlertDetails,
                alertType,
                message
            )
        )
    }

    /**
     *  For analytics purposes, we record an StartNavigateEvent
     *  Telemeter event when user clicks a alert link.
     *
     *  @param linkText The text of the clicked link
     *  @param alertType The type of alert
     */
    fun sendAlertLinkClickAnalytics(linkText: String, alertType: AlertType) {
        telemeter.record(
            AlertEvent.StartNavigateEvent(
                AppPageName.AlertDetails,
                alertType,
                linkText
            )
        )
    }
}
