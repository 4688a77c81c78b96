package com.taltelin.mobile.checkout

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.mobile.checkout.impl.R as CheckoutR
import com.taltelin.mobile.checkout.impl.ui.revieworder.checkoutitemreview.CheckoutItemReviewBottomSheetFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.dateofbirthcapture.DateOfBirthCaptureFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes.PickupQuotesFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes.PickupQuotesViewModel.PickupQuotesData
import java.time.LocalDate
import java.time.ZoneId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Checking out from the cart in the running app (its own component, pointed at the backend
 * stand-in): the cart's check out opens checkout, whose first step, for a pickup cart, quotes the
 * cart's items at the shopper's store; for a cart with alcohol it first asks the shopper's date of birth.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutFromCartJobTest {
    private val backend = Backend.start()

    private val journey = CheckoutJourney(backend)

    @After
    fun tearDown() = backend.close()

    private fun checkOutAPickupCartOf(upc: String) = journey.checkOutAPickupCartOf(upc)

    private fun waitUntil(state: () -> Any? = { "" }, done: () -> Boolean) = journey.waitUntil(state, done)

    private fun texts(view: View) = journey.texts(view)

    @Test
    fun checkingOutTheCartOpensCheckoutOnThePickupQuoteOfItsItems() {
        val checkout = checkOutAPickupCartOf(MILK)
        val pickup = checkout.supportFragmentManager.findFragmentByTag("PickupQuotesFragment") as PickupQuotesFragment
        waitUntil { pickup.viewModel.pickupQuotesDataLD.value is PickupQuotesData.PickupQuotesStoreSelected }
        assertEquals(STORE, (pickup.viewModel.pickupQuotesDataLD.value as PickupQuotesData.PickupQuotesStoreSelected).storeId)
        // The first day's slots that the stand-in quoted for the cart at that store, from 11:00 (the
        // 9:00 slot has passed).
        val times = pickup.binding.quotesDateAndTime.quotesTimeRecyclerView
        waitUntil { times.childCount > 0 }
        assertEquals(listOf("Morning", "11:00 am - 1:00 pm EST", "Afternoon", "1:00 - 3:00 pm EST"), texts(times).take(4))
        assertEquals("Select a date and time", pickup.binding.quotesDateAndTime.quotesHeaderText.text.toString())
    }

    @Test
    fun aCartWithAlcoholAsksTheShoppersAgeAndRefusesAnUnderAgeOne() {
        val checkout = checkOutAPickupCartOf(WINE)
        val pickup = checkout.supportFragmentManager.findFragmentByTag("PickupQuotesFragment") as PickupQuotesFragment
        waitUntil { checkout.supportFragmentManager.findFragmentByTag(DateOfBirthCaptureFragment.TAG)?.view != null }
        val dialog = checkout.supportFragmentManager.findFragmentByTag(DateOfBirthCaptureFragment.TAG) as DateOfBirthCaptureFragment
        assertEquals("Confirm Your Age", dialog.binding.header.text.toString())
        fun enter(date: LocalDate) {
            with(dialog.binding.dobEntryContainer) {
                monthEntry.setText("%02d".format(date.monthValue))
                dayEntry.setText("%02d".format(date.dayOfMonth))
                yearEntry.setText(date.year.toString())
            }
            dialog.binding.continueButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        enter(LocalDate.now().minusYears(20))
        assertEquals("You must be 21 or older to buy alcohol.", dialog.binding.error.text.toString())
        assertNull(pickup.viewModel.checkout.alcoholDateOfBirth)
        val birthday = LocalDate.now().minusYears(30)
        enter(birthday)
        waitUntil { pickup.viewModel.checkout.alcoholDateOfBirth != null }
        assertEquals(birthday, pickup.viewModel.checkout.alcoholDateOfBirth!!.toInstant().atZone(ZoneId.systemDefault()).toLocalDate())
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aReturningShoppersPickupSlotLeadsThroughTheContactStepToOrderCreation() {
        val checkout = journey.toTheReviewStepOf(MILK)

        // The order made, the review step sums it up: the kept contact, the slot, the cart's two
        // items; its View items opens the items' sheet, which lists them.
        val review = texts(checkout.findViewById(CheckoutR.id.place_order_order_review))
        assertTrue(review.toString(), review.containsAll(listOf("Sam Shopper\n(513) 555-0100", "Monday, Dec 14, 11:00 - 1:00 pm", "2 items")))
        // Its payment summary: the two milks at $3.49, the tax on them and the total with the tax.
        val lines = checkout.findViewById<RecyclerView>(CheckoutR.id.payment_review_line_items_list)
        waitUntil { lines.adapter?.itemCount == 4 }
        // The list runs below the screen's fold: lay it out whole, as a scroll would bring its lines.
        lines.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        lines.layout(0, 0, lines.measuredWidth, lines.measuredHeight)
        val summary = texts(lines)
        assertEquals(listOf("Subtotal", "$6.98", "Pickup fees", "$0.00", "Sales tax", "$0.42", "Estimated total", "$7.40"), summary)
        checkout.findViewById<View>(CheckoutR.id.view_items_button).performClick()
        val orderReview = checkout.supportFragmentManager.findFragmentByTag("PlaceOrderFragment")!!
            .childFragmentManager.findFragmentByTag("OrderReviewFragment")!!
        val sheet = { orderReview.childFragmentManager.findFragmentByTag(CheckoutItemReviewBottomSheetFragment.FRAGMENT_TAG)?.view }
        waitUntil({ sheet()?.let { texts(it) } }) { sheet()?.let { texts(it).containsAll(listOf("2 items", "Whole Milk")) } == true }

        // The toolbar's up goes back from the review step to the pickup slots.
        fun View.all(): List<View> = listOf(this) + ((this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())
        checkout.window.decorView.all().first { it.contentDescription == "Navigate up" }.performClick()
        waitUntil { checkout.supportFragmentManager.findFragmentByTag("PickupQuotesFragment")?.isAdded == true }
    }

    private companion object {
        const val STORE = "01400943"
        const val MILK = "0001111041700"
        const val WINE = "0001111085210"
    }
}
