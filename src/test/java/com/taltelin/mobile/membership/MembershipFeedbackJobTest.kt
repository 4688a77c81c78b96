/*
 * Builds a MembershipFeedbackViewModel on preference-backed LAF selectors and a Telemeter whose
 * one relay collects every event into a list, then gives it a membership referral and a feedback
 * answer and asks it to build the feedback URL. The test checks that the URL is the membership
 * survey URL and that exactly one navigate-started event was emitted. It also checks that the
 * event's scenario data carries the same usage context as the event. The list is read right after
 * buildUrl with no waiting, so the test depends on the relay having run on the calling thread,
 * which the unconfined dispatcher allows.
 */
package com.taltelin.mobile.membership

import android.content.Context
import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.customerfeedback.FeedbackUrlBuilder
import com.taltelin.mobile.membership.analytics.MembershipEvent
import com.taltelin.mobile.membership.enrollment.viewmodel.MembershipFeedbackViewModel
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.Relay
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Giving feedback after canceling: the membership survey opens, and leaving the app for it is recorded. */
@RunWith(RobolectricTestRunner::class)
class MembershipFeedbackJobTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun theFeedbackFormIsTheMembershipSurvey() {
        val recorded = mutableListOf<Event>()
        // Stands in for the analytics sinks: it only appends each processed event, so the list
        // holds exactly what the Telemeter relayed, in order.
        val relay = object : Relay {
            override suspend fun process(event: Event) {
                recorded += event
            }
        }
        val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
        val parser = ModalityPrefsParser(SharedPreferencesManager(context))
        val selectors = LAFSelectors(parser, LAFCommons(parser, SharedPreferencesManager(context)))
        val viewModel = MembershipFeedbackViewModel(
            Telemeter(linkedSetOf(relay), emptySet(), Dispatchers.Unconfined),
            FeedbackUrlBuilder(selectors, banner, ApplicationBuild(context, banner))
        )

        // As MembershipLandingActivity hands the survey's answer to the feedback screen.
        viewModel.referredText = "Membership"
        // The answer is set before buildUrl, so the URL and the emitted event are built from both
        // the referral and the answer.
        viewModel.feedback = "thumbs down"
        viewModel.buildUrl()

        assertEquals(FeedbackUrlBuilder.MEMBERSHIP_FEEDBACK_URL, viewModel.feedbackURL)
        // single() fails if no event or more than one was relayed, and the cast fails if the only
        // event is of another type.
        val event = recorded.single() as MembershipEvent.NavigateStarted
        val v1 = event.facets.filterIsInstance<BehavioralAnalyticsFacet.ScenarioData>().single().value as StartNavigate
        // The scenario-data facet must be unique and hold a StartNavigate, and its usage context
        // must equal the one on the event itself.
        assertEquals(event.usageContext.value, v1.usageContext)
        // The legacy scenario builds too.
        event.facets.filterIsInstance<BehavioralAnalyticsFacet.Scenario>().single().value
    }
}
