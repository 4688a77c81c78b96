/*
 * Holds the inputs for the feedback form and turns them into a feedback URL when buildUrl is
 * called. The referrer text, device-size flag and feedback text should be set before buildUrl,
 * because it reads them at that moment. feedbackURL stays empty until the first call. Each call
 * also records an analytics event saying the app is being left for that URL.
 */
package com.taltelin.mobile.membership.enrollment.viewmodel

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.customerfeedback.FeedbackUrlBuilder
import com.taltelin.mobile.membership.analytics.MembershipEvent
import com.taltelin.mobile.membership.analytics.model.MembershipComponentName
import com.taltelin.mobile.membership.analytics.model.MembershipPageName
import com.taltelin.mobile.membership.analytics.model.MembershipUsageContext
import com.taltelin.telemetry.Telemeter

import javax.inject.Inject

/**
 * View model for supporting the membership feedback form
 * @param telemeter Telemeter for tracking analytics
 * @param feedbackUrlBuilder URL builder for the feedback form
 */
class MembershipFeedbackViewModel @Inject constructor(
    private val telemeter: Telemeter,
    private val feedbackUrlBuilder: FeedbackUrlBuilder
) : ViewModel() {

    /**
     * Only buildUrl writes this, so later changes to the inputs leave it unchanged until buildUrl
     * runs again.
     */
    var feedbackURL: String = ""
        private set

    var referredText: String = ""
        set(value) {
            field = value
        }

    /**
     * Treated as a small form factor when it is never set.
     */
    var isThisDeviceSmall: Boolean = true
        set(value) {
            field = value
        }

    var feedback: String = ""
        set(value) {
            field = value
        }

    /**
     * Builds the feedback form URL and records the navigation away from the app
     */
    fun buildUrl() {
        feedbackURL = feedbackUrlBuilder
            .withIsFormFactorSmall(isThisDeviceSmall)
            .withReferrer(referredText)
            .withFeedback(feedback)
            .build()

        // Recorded after the URL is built so the event carries the final address; it is recorded
        // on every call.
        telemeter.record(
            MembershipEvent.NavigateStarted(
                pageName = MembershipPageName.ManagementLanding,
                componentName = MembershipComponentName.WelcomeToBoost(),
                usageContext = MembershipUsageContext.LeaveAComment(),
                exitAppType = StartNavigateExitApp.IsLeavingApp(feedbackURL)
            )
        )
    }
}
