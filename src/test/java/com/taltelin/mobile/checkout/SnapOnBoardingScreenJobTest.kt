/*
 * Runs the SNAP onboarding bottom sheet in a Robolectric host activity. The test uses real shared
 * preferences, a Checkout set to delivery, and a view model factory assigned on the test
 * application before the activity or sheet exists. It shows the sheet and idles the main looper so
 * the dialog appears and writes its shown flag. It then presses the add-card button and checks two
 * things: exactly one fragment result arrives under the button's key, and the sheet is no longer
 * in the fragment manager.
 */
package com.taltelin.mobile.checkout

import android.os.Looper
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.ui.revieworder.snaponboarding.SnapOnBoardingAnalyticsManager
import com.taltelin.mobile.checkout.impl.ui.revieworder.snaponboarding.SnapOnBoardingBottomSheetFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.snaponboarding.SnapOnBoardingViewModel
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The SNAP onboarding sheet of the payment step: once shown it is remembered as shown, and its
 * "Add SNAP EBT card" button closes it and asks the payment step to add a card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CheckoutScreensApplication::class)
class SnapOnBoardingScreenJobTest {

    @Test
    fun theSheetIsRememberedAsShownAndItsAddCardButtonAsksForACard() {
        val context = RuntimeEnvironment.getApplication() as CheckoutScreensApplication
        val preferences = SharedPreferencesManager(context)
        val parser = ModalityPrefsParser(preferences)
        val checkout = Checkout(LAFSelectors(parser, LAFCommons(parser, preferences)), preferences)
            .apply { checkoutType = CheckoutType.DELIVERY }
        // The factory builds the view model from the same preferences instance the assertions
        // read, so the flag the sheet writes is visible to the check after showing.
        context.viewModel = {
            SnapOnBoardingViewModel(
                preferences,
                SnapOnBoardingAnalyticsManager(context, Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined), checkout)
            )
        }
        val activity = Robolectric.buildActivity(CheckoutScreenHostActivity::class.java).setup().get()
        // A list rather than a flag, so a second delivery of the result would fail the equality
        // check at the end.
        val asked = mutableListOf<String>()
        activity.supportFragmentManager.setFragmentResultListener(
            SnapOnBoardingBottomSheetFragment.ADD_SNAP_BUTTON_FROM_ONBOARDING, activity
        ) { key, _ -> asked += key }
        // Precondition in the fresh Robolectric preferences: the flag starts false, so a true read
        // later can only come from showing the sheet.
        assertFalse(preferences.getBoolean(SHOWN, false))

        val sheet = SnapOnBoardingBottomSheetFragment.newInstance()
        sheet.show(activity.supportFragmentManager, SnapOnBoardingBottomSheetFragment.FRAGMENT_TAG)
        // show() commits its fragment transaction asynchronously; idling the paused main looper
        // runs it so dialog is non-null and showing.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.dialog!!.isShowing)
        assertTrue(preferences.getBoolean(SHOWN, false))

        // The dismissal and the result dispatch are also posted, and the listener's owner is the
        // resumed activity, so another idle is needed before asserting.
        sheet.addSnapCardButton()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(SnapOnBoardingBottomSheetFragment.ADD_SNAP_BUTTON_FROM_ONBOARDING), asked)
        // Null means the sheet was removed from the fragment manager, not just hidden.
        assertNull(activity.supportFragmentManager.findFragmentByTag(SnapOnBoardingBottomSheetFragment.FRAGMENT_TAG))
    }

    private companion object {
        /**
         * Read directly from preferences, so this must match the key the sheet writes or the
         * checks read an untouched value.
         */
        const val SHOWN = "SNAP_ONBOARDING_ALREADY_SHOWN"
    }
}
