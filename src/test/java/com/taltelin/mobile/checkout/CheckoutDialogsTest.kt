package com.taltelin.mobile.checkout

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.checkout.impl.databinding.CheckoutDynamicErrorDialogBinding
import com.taltelin.mobile.checkout.impl.ui.global.CheckoutDynamicErrorDialog
import com.taltelin.mobile.checkout.impl.ui.global.CheckoutDynamicErrorDialog.CheckoutDynamicErrorButton
import com.taltelin.mobile.checkout.impl.ui.global.CheckoutDynamicErrorDialog.CheckoutDynamicErrorButtonAction
import com.taltelin.mobile.checkout.impl.ui.global.CheckoutDynamicErrorDialog.CheckoutDynamicErrorDialogData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Checkout's dialogs: an error is shown with its text and buttons, a button runs its action and
 * closes it (the tipping policy is opened from the review step in DeliveryTipJobTest).
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutDialogsTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun anErrorShowsItsTextAndItsButtonRunsItsActionAndCloses() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val pressed = mutableListOf<CheckoutDynamicErrorButton>()
        val dialog = CheckoutDynamicErrorDialog.build(
            CheckoutDynamicErrorDialogData(
                "Your time slot has expired",
                "Choose another time to finish checking out.",
                Triple(CheckoutDynamicErrorButtonAction("Choose a time", { pressed += it }, actionShouldDismiss = true), null, null)
            )
        )
        dialog.show(activity.supportFragmentManager, CheckoutDynamicErrorDialog.FRAGMENT_TAG)
        shadowOf(Looper.getMainLooper()).idle()

        val binding = CheckoutDynamicErrorDialogBinding.bind(dialog.requireView())
        assertEquals("Your time slot has expired", binding.title.text.toString())
        assertEquals("Choose another time to finish checking out.", binding.body.text.toString())
        assertEquals(View.GONE, binding.secondaryAction.visibility)
        assertEquals(View.GONE, binding.closeButton.visibility)
        assertFalse(dialog.isCancelable)

        binding.primaryAction.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(CheckoutDynamicErrorButton.PRIMARY), pressed)
        assertFalse(dialog.isAdded)
    }
}
