/*
 * Runs the signed-in app against a backend where the shopper holds an annual membership and two
 * wallet cards, only one marked as the membership default. It opens the membership landing through
 * the enrollment navigator. It polls the main looper, forcing a Compose layout each time, until
 * the page title and the payment card's text appear. It then checks that no yearly plan price is
 * shown and that the card named is the membership-default one. Two recursive view searches find
 * the Compose root and the payment card anywhere under the window's decor view.
 */
package com.taltelin.mobile.membership

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.MembershipEndpoints
import com.taltelin.backend.endpoints.WalletEndpoints
import com.taltelin.design.ComposeHost
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.membership.enrollment.navigation.MembershipEnrollmentInwardNavigator
import com.taltelin.mobile.membership.enrollment.ui.MembershipLandingActivity
import com.taltelin.mobile.wallet.ui.PaymentCardView
import com.taltelin.oktaauth.awaitMain
import com.taltelin.oktaauth.signInTheApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * A member opens the membership page in the running app: it shows the membership's card instead of the plans,
 * with the wallet card that pays for the membership.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class MembershipInformationJobTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own backend, which tearDown
     * closes.
     */
    private val backend = Backend.start()
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = backend.close()

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * Compose root found, or null when none is attached yet.
     */
    private fun composeRoot(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /**
     * Same depth-first search as composeRoot, for the PaymentCardView; null until the card view is
     * in the hierarchy.
     */
    private fun paymentCard(view: View): PaymentCardView? = view as? PaymentCardView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { paymentCard(group.getChildAt(it)) } }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aMemberSeesTheirMembershipCard() {
        // The app is pointed at this backend before signing in, and enrollment and cards are added
        // before the landing opens, so its first load already sees them.
        useBackend(app, backend)
        signInTheApp(app, backend)
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        backend.area(MembershipEndpoints::class.java).enroll(shopper.id, MembershipEndpoints.ANNUAL_GTIN)
        // card-1 is not marked membershipDefault and card-2 is; the final assertion expects
        // card-2's brand and last four digits.
        backend.area(WalletEndpoints::class.java).walletOf(shopper.id).addAll(listOf(
            WalletEndpoints.Card("card-1", "BANK_CARD", "VISA", "Visa", "1111", "08", "2099", "gram-1", null, true),
            WalletEndpoints.Card("card-2", "BANK_CARD", "MASTERCARD", "Mastercard", "4444", "01", "2098", "gram-2", null, false, membershipDefault = true),
        ))

        MembershipEnrollmentInwardNavigator.startNativeMembershipEnrollment(app)
        // nextStartedActivity is the intent the navigator asked to start; building the landing
        // from it runs the screen as launched, and setup() drives it through create, start and
        // resume.
        val landing = Robolectric.buildActivity(MembershipLandingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val screen = ComposeHost {}
        awaitMain {
            // Each poll advances the main looper's clock by 20 ms, so posted and delayed work up
            // to that point runs before the checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The page fills the window, so Compose lays the member's details out when the window draws,
            // which Robolectric never does: lay it out as the next frame would.
            composeRoot(landing.window.decorView)?.measureAndLayoutForTest()
            // Waits for both the title text and a non-empty card text, because the two are filled
            // in separately.
            screen.texts().any { "Boost Membership" in it } && paymentCard(landing.window.decorView)?.text?.isNotEmpty() == true
        }

        // On failure the message lists every text on screen; no "/year" text means the plans with
        // their yearly price are not shown.
        assertTrue(screen.texts().toString(), screen.texts().none { it == "/year" })
        assertEquals("Mastercard •••• 4444", paymentCard(landing.window.decorView)?.text.toString())
    }
}
