/*
 * Shows PickupPharmacyErrorDialog over a plain AppCompatActivity and checks its texts, logo and
 * buttons. The dialog reports the try-again click to its host as a fragment result under
 * EXTRA_REQUEST_KEY, which a listener here reads, and then leaves the fragment manager.
 */
package com.taltelin.mobile.pharmacy.impl.refills

import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.refills.ui.pharmacydetails.PickupPharmacyErrorDialog
import com.taltelin.stringresult.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A refill order that the pharmacy turned down: the refill review and mail order screens show the
 * pickup error over themselves (in the running app, which has no injector for the dialog), and its
 * "try again" goes back to the screen, which submits the order again.
 */
@RunWith(RobolectricTestRunner::class)
class PickupPharmacyErrorJobTest {

    @Test
    fun theFailedOrderShowsTheErrorAndItsTryAgainGoesBackToTheScreen() {
        // A bare activity is enough as host, since the dialog reaches it only through the fragment
        // result.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // Set before setup() runs onCreate, because AppCompat views need an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val screen = controller.setup().get()
        // Null until the listener runs, so the final check can tell a missing result from a false
        // one.
        var tryAgain: Boolean? = null
        // Tied to the screen's lifecycle, so the result is delivered while the screen is at least
        // started, which setup() has already ensured.
        screen.supportFragmentManager.setFragmentResultListener("EXTRA_REQUEST_KEY", screen) { _, result ->
            tryAgain = result.getBoolean("EXTRA_TRY_AGAIN_CLICKED")
        }

        PickupPharmacyErrorDialog.newInstance(
            Resource(R.string.connection_failed),
            Resource(R.string.please_try_again_or_go_back_to_refills)
        ).show(screen.supportFragmentManager, "PickupPharmacyErrorDialog")
        // show() commits asynchronously; idling the main looper runs the transaction and creates
        // the dialog's view.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = screen.supportFragmentManager.findFragmentByTag("PickupPharmacyErrorDialog") as PickupPharmacyErrorDialog
        val view = dialog.requireView()
        assertEquals("Connection Failed", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Please try again or go back to your refills.", view.findViewById<TextView>(R.id.body).text.toString())
        assertNotNull(view.findViewById<ImageView>(R.id.logo).drawable)
        assertEquals("Back to cart", view.findViewById<TextView>(R.id.back_to_cart).text.toString())
        assertEquals("Try Again", view.findViewById<TextView>(R.id.try_again_button).text.toString())
        view.findViewById<TextView>(R.id.try_again_button).performClick()
        // Lets the result delivery and the dismissal run before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, tryAgain)
        // The dialog has dismissed itself after the click.
        assertTrue(screen.supportFragmentManager.findFragmentByTag("PickupPharmacyErrorDialog") == null)
    }
}
