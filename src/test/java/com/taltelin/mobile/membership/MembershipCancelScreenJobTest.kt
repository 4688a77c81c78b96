package com.taltelin.mobile.membership

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.MembershipEndpoints
import com.taltelin.design.ComposeHost
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.mobile.customerfeedback.FeedbackUrlBuilder
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.membership.enrollment.R
import com.taltelin.mobile.membership.enrollment.navigation.MembershipEnrollmentInwardNavigator
import com.taltelin.mobile.membership.enrollment.ui.MembershipLandingActivity
import com.taltelin.mobile.membership.enrollment.ui.management.MembershipFeedbackFragment
import com.taltelin.oktaauth.awaitMain
import com.taltelin.oktaauth.signInTheApp
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A member cancels on the membership page in the running app: the membership card's cancel button opens the
 * cancelation sheet, whose Cancel Membership turns the renewal off at the membership service and shows the survey;
 * once submitted, the card tells that the membership was canceled. Its feedback card's thumbs down and Leave a
 * comment open the membership feedback form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class MembershipCancelScreenJobTest {
    private val backend = Backend.start()
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = backend.close()

    private fun composeRoot(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    private fun buttons(view: View): List<KdsStatefulButton> = listOfNotNull(view as? KdsStatefulButton) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { buttons(group.getChildAt(it)) } } ?: emptyList())

    /** The words and descriptions of the node and its children. */
    private fun SemanticsNode.words(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + children.flatMap { it.words() }

    /** Clicks the first button on the page that has no words. */
    private fun clickWordlessButton(screen: ComposeHost) {
        screen.nodes().first {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.words().all(String::isBlank)
        }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aMemberCancelsAnswersTheSurveyAndGivesFeedback() {
        useBackend(app, backend)
        signInTheApp(app, backend)
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        val membership = backend.area(MembershipEndpoints::class.java)
        membership.enroll(shopper.id, MembershipEndpoints.ANNUAL_GTIN)

        MembershipEnrollmentInwardNavigator.startNativeMembershipEnrollment(app)
        val landing = Robolectric.buildActivity(MembershipLandingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val screen = ComposeHost {}
        val frames = { done: () -> Boolean ->
            awaitMain {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                // The page fills the window, so Compose lays it out when the window draws, which Robolectric never
                // does: lay it out as the next frame would.
                composeRoot(landing.window.decorView)?.measureAndLayoutForTest()
                done()
            }
        }
        frames { screen.texts().any { "Boost Membership" in it } }

        // The membership card's cancel button (its words come from the membership's view contents, which the app
        // has no service for: it shows none).
        clickWordlessButton(screen)
        val sheet = { landing.supportFragmentManager.findFragmentByTag("MembershipCancelationFragment")?.view?.rootView }
        val cancelMembership = { sheet()?.let { buttons(it) }?.firstOrNull { it.kdsButtonText == app.getString(R.string.cancel_membership) } }
        frames { cancelMembership() != null }
        cancelMembership()!!.performClick()
        frames { app.getString(R.string.membership_canceled_title) in screen.texts() }
        assertNotNull(membership.enrollments.getValue(shopper.id).single().cancelationDate)

        screen.click(app.getString(R.string.membership_cancelation_survey_submit))
        frames { screen.texts().any { it.startsWith("Canceled on ") } }

        // Feedback: a thumbs down, then Leave a comment, opens the membership survey.
        screen.click(app.getString(R.string.membership_feedback_thumbs_down_cd))
        frames { app.getString(R.string.membership_feedback_leave_comment) in screen.texts() }
        // Its arrow button, which has no words either.
        clickWordlessButton(screen)
        val page = { landing.supportFragmentManager.findFragmentById(R.id.membership_navigation_host)!!.childFragmentManager.fragments.first() }
        frames { (page() as? MembershipFeedbackFragment)?.view != null }
        val form = page().requireView().findViewById<WebView>(R.id.feedback_webview)
        assertTrue(shadowOf(form).lastLoadedUrl, shadowOf(form).lastLoadedUrl.startsWith(FeedbackUrlBuilder.MEMBERSHIP_FEEDBACK_URL))
    }
}
