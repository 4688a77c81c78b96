/*
 * Checks the pharmacy's generic error popup. The test starts a backend, points the app at it and
 * opens the pharmacy locator list, then closes the backend before triggering a search through the
 * list's view model, so the call cannot connect. It polls for up to 20 seconds for the error
 * dialog in the list fragment's child manager. It then checks the message text and that the
 * dialog's positive button finishes the activity.
 */
package com.taltelin.mobile.pharmacy.impl.errorpopup

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.taltelin.backend.Backend
import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.PharmacyLocatorActivity
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.list.PharmacyLocatorListViewModel
import com.taltelin.mobile.store.contract.SimilarAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The pharmacy's generic error: when the pharmacy locator's call fails (the pharmacy service can't
 * be reached), the list shows the generic error, and its button closes the locator.
 */
@RunWith(RobolectricTestRunner::class)
class PharmacyGenericErrorJobTest {
    /**
     * The Robolectric application, used to point HTTP at the backend, to build the locator's
     * intent and to read string resources.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aFailedPharmacySearchShowsTheGenericErrorWhoseButtonClosesTheScreen() {
        // Started inside the test rather than in setUp, because it is closed partway through the
        // test.
        val backend = Backend.start()
        // Must run before the activity is built, so the locator's calls go to this backend.
        useBackend(context, backend)
        val activity = Robolectric.buildActivity(PharmacyLocatorActivity::class.java,
            PharmacyLocatorActivity.buildForListing(context)).setup().get()
        // The !! fails at once if the locator did not add its list fragment under this tag.
        val list = activity.supportFragmentManager.findFragmentByTag("PharmacyLocatorListFragment")!!
        // The list's own view model, as its place-clarification dialog hands it the picked place.
        val viewModel = ViewModelProvider(list)[PharmacyLocatorListViewModel::class.java]
        // Closed before the search is triggered, so the request fails to connect.
        backend.close()
        // Starts the search as if a place had been picked in the clarification dialog.
        viewModel.suggestionSelected(SimilarAddress("Cincinnati, OH 45202", Location(39.1, -84.5)))

        // Null until the error dialog shows up. It stays null if the 20-second deadline passes,
        // and assertNotNull then fails with its message.
        var error: DialogFragment? = null
        val deadline = System.currentTimeMillis() + 20_000
        // Each round runs the main looper's pending work so that results posted from the failed
        // call get handled. It sleeps 20 ms between checks so background threads can progress.
        while (error == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            error = list.childFragmentManager.findFragmentByTag(PharmacyGenericError.TAG) as DialogFragment?
            if (error == null) Thread.sleep(20)
        }

        assertNotNull("the generic error", error)
        // The cast assumes the dialog fragment built an AlertDialog, which has the message view
        // and the positive button used below.
        val dialog = error!!.dialog as AlertDialog
        assertEquals(context.getString(R.string.pharmacy_checkout_generic_error),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The positive button is expected to finish the locator, not just dismiss the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles the looper so the click's posted work runs before the finishing check.
        shadowOf(Looper.getMainLooper()).idle()
        // isFinishing turns true once finish() has been called on the activity.
        assertTrue(activity.isFinishing)
    }
}
