/*
 * Builds the tipping list in a bare activity, wrapping it in a Material theme so the Material text
 * field views can inflate. The adapter gets a fixed suggestion and a custom-tip row with a limit
 * of 50.0. The custom row is opened by clicking it. Amounts are then typed into that row and
 * submitted with its done button. Each tip the adapter picks is appended to one list, so an empty
 * list means a refusal and a single entry means the amount was taken.
 */
package com.taltelin.mobile.checkout

import android.app.Activity
import android.view.ContextThemeWrapper
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.ui.revieworder.tipping.DisplayableTipAmount
import com.taltelin.mobile.checkout.impl.ui.revieworder.tipping.TippingAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Tipping the driver an amount of one's own: the amount typed in the tip sheet's row is the tip, and
 * one above the order's limit is refused with a message.
 */
@RunWith(RobolectricTestRunner::class)
class TipAmountEntryTest {
    /**
     * Filled only by the adapter callback; JUnit makes a new instance per test method, so it
     * starts empty each time.
     */
    private val chosen = mutableListOf<DisplayableTipAmount>()

    private fun customTipRow(): android.view.View {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Material text input views require a Material theme on their context; the plain activity
        // theme is not enough.
        val themed = ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val list = RecyclerView(themed).apply { layoutManager = LinearLayoutManager(themed) }
        activity.setContentView(FrameLayout(themed).apply { addView(list) })
        val adapter = TippingAdapter { chosen += it }
        list.adapter = adapter
        // Row 1 is the custom tip, and 50.0 is the limit that the refusal message later shows as
        // $50.00.
        adapter.updateTips(listOf(DisplayableTipAmount.FixedTipSuggestion("USD 2.00"), DisplayableTipAmount.CustomTip(null)), 50.0)
        // Lets the RecyclerView lay out both rows so getChildAt(1) is not null.
        ShadowLooper.idleMainLooper()
        // Clicking the custom row brings up its amount entry views, which enter() looks up by id.
        list.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        // Read again after idling so the returned view is the row as bound after the click.
        return list.getChildAt(1)
    }

    /**
     * Typing alone chooses nothing; only the done button submits the text.
     */
    private fun enter(row: android.view.View, amount: String) {
        row.findViewById<TextInputEditText>(R.id.money_entry_edittext).setText(amount)
        row.findViewById<Button>(R.id.money_entry_done_button).performClick()
    }

    @Test
    fun anAmountUpToTheLimitIsTheTipAndOneAboveIsRefused() {
        val row = customTipRow()

        // 60.00 is above the 50.0 limit, so nothing reaches the callback and the text input shows
        // an error instead.
        enter(row, "60.00")
        assertTrue(chosen.isEmpty())
        assertEquals("The tip can be at most \$50.00.", row.findViewById<TextInputLayout>(R.id.money_entry_text_input).error.toString())

        // An amount equal to the limit is accepted, so the limit is inclusive; 50.00 arrives as
        // 50.0 within 0.001.
        enter(row, "50.00")
        assertEquals(50.0, chosen.single().getTipAmountAsDouble(), 0.001)
    }
}
