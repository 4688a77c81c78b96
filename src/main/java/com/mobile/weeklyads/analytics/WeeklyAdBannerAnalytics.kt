package com.mobile.weeklyads.analytics

import com.taltelin.analytics.values.appPageName
import com.taltelin.mobile.analytics.events.StartNavigateEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.telemetry.Telemeter
import dagger.Reusable
import javax.inject.Inject

@Reusable
class WeeklyAdBannerAnalytics @Inject
constructor(private val telemeter: Telemeter) {
  /**
   * Records a start navigate event for the weekly ad banner
   *
   * @param analyticsPageName the page the navigation starts from
   * @param usageContext the usage context of the event
   */
  fun sendStartNavigateAnalytics(analyticsPageName: AnalyticsPageName, usageContext: String) {
    // The banner label is fixed text; only the page name and usage context change per call.
    telemeter.record(
        StartNavigateEvent(
            analyticsPageName.appPageName,
            "new deals every week",
            (usageContext))
        )
  }
}
