/*
 * Exercises the View-based widgets in one Robolectric AppCompatActivity themed with Theme_Kds.
 * Each widget is added to a FrameLayout content root, driven with performClick and setters, and
 * checked through its child views, listeners and state. Dialogs, snackbars and fragments run
 * through the main looper, so those tests idle it after each step that posts work. One test also
 * inflates every generated view binding found on disk.
 */
package com.taltelin.design

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.taltelin.design.components.KdsDatePickerDialogFragment
import com.taltelin.design.components.KdsProp65Accordion
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.KdsPrice
import com.taltelin.design.components.KdsSnackbar
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.design.components.KdsStepper
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.components.ValidationMessageState
import android.app.DatePickerDialog
import android.content.DialogInterface
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KdsViewWidgetsTest {
    /**
     * The theme is set before setup runs onCreate, so widgets built from this activity resolve the
     * design system's attributes.
     */
    private val activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.Theme_Kds) }.setup().get()
    private val root = FrameLayout(activity).also { activity.setContentView(it) }

    /**
     * Attaches the view to the shown content root. isShown is true only for a view attached to a
     * window whose ancestors are all visible, and the visibility checks rely on this.
     */
    private fun <T : View> T.shown(): T = also { root.addView(it) }

    @Test
    fun stepperViewAddsStepsAndRemovesThroughItsListener() {
        val seen = mutableListOf<Pair<Int, KdsStepper.StepperAction>>()
        val stepper = KdsStepper(activity).shown()
        // With a cap of 2, the second increment below, made at quantity 2, reports nothing.
        stepper.maxQuantity = 2
        stepper.registerListener { quantity, action -> seen += quantity to action }
        val add = stepper.findViewById<View>(R.id.add_btn)!!
        assertTrue(add.isShown)
        add.performClick()
        // At quantity 1 the destruct button is visible; tapping it later reports 0 with DECREMENT.
        assertTrue(stepper.findViewById<View>(R.id.destructButton)!!.isShown)
        stepper.findViewById<View>(R.id.incrementButton)!!.performClick()
        stepper.findViewById<View>(R.id.incrementButton)!!.performClick()
        stepper.findViewById<View>(R.id.decrementButton)!!.performClick()
        stepper.findViewById<View>(R.id.destructButton)!!.performClick()
        // Add gives 1 and the first increment gives 2. The second increment is capped and reports
        // nothing. Decrement gives 1 and destruct gives 0, after which the add button is shown
        // again.
        assertEquals(
            listOf(1 to KdsStepper.StepperAction.INCREMENT, 2 to KdsStepper.StepperAction.INCREMENT,
                1 to KdsStepper.StepperAction.DECREMENT, 0 to KdsStepper.StepperAction.DECREMENT),
            seen,
        )
        assertTrue(add.isShown)
    }

    @Test
    fun statefulButtonShowsItsIndicatorAndIgnoresTapsWhileLoading() {
        var clicks = 0
        val button = KdsStatefulButton(activity).shown()
        button.setKdsButtonText("Enroll")
        button.setIndicatorMode(true)
        button.setOnClickListener { clicks++ }
        // The click made while loading is not counted; only the one after isLoading is cleared is.
        button.setLoading(true)
        button.performClick()
        assertTrue(button.findViewById<View>(R.id.kds_button_indicator)!!.isShown)
        // While loading, the indicator is shown and the text is hidden.
        assertFalse(button.findViewById<View>(R.id.kds_button_text)!!.isShown)
        button.isLoading = false
        button.performClick()
        assertEquals(1, clicks)
        // The text set before loading is kept once loading ends.
        assertEquals("Enroll", button.findViewById<TextView>(R.id.kds_button_text)!!.text.toString())
    }

    @Test
    fun messageShowsItsLinkOnlyWhenSetAndReportsTaps() {
        val message = KdsMessage(activity).shown()
        val link = message.findViewById<TextView>(R.id.validation_text_link_form_field1)!!
        val tapped = mutableListOf<String>()
        message.configureMessage(ValidationMessageState.ERROR)
        message.setOnMessageLinkClickListener { tapped += message.messageLink }
        // The link stays hidden until link text is set, and setting an empty string hides it
        // again.
        assertFalse(link.isShown)
        message.setMessageLink("Try again")
        link.performClick()
        assertEquals(listOf("Try again"), tapped)
        message.setMessageLink("")
        assertFalse(link.isShown)
    }

    @Test
    fun spinnerShowsItsMessageAsTheSelectedItemsErrorOnlyWhenShown() {
        val spinner = com.taltelin.design.components.input.KdsSpinner(activity).shown()
        spinner.setItemsArray(listOf("Ohio", "Kentucky"))
        spinner.setMessageLabel("Choose a state")
        // The spinner lays out its selected item on the looper, so the idle comes before
        // selectedView is read.
        shadowOf(Looper.getMainLooper()).idle()
        val selected = spinner.selectedView as TextView
        // The message appears as the error on the selected item's TextView while shown, and is
        // cleared to null when hidden.
        spinner.showValidationMessage(true)
        assertEquals("Choose a state", selected.error?.toString())
        spinner.showValidationMessage(false)
        assertEquals(null, selected.error)
    }

    @Test
    fun datePickerHandsOnThePickedDate() {
        val picked = mutableListOf<Calendar>()
        KdsDatePickerDialogFragment.newInstance(object : KdsDatePickerDialogFragment.DatePickerClickListener {
            override fun onDateModified(date: Calendar) {
                picked += date
            }
        }).show(activity.supportFragmentManager, "date")
        // show commits the fragment transaction asynchronously, so the looper is idled before the
        // dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("date") as KdsDatePickerDialogFragment
        val dialog = fragment.dialog as DatePickerDialog
        // Calendar months start at 0, so the month is compared as the MARCH constant and not as 3.
        dialog.updateDate(1990, Calendar.MARCH, 7)
        // The positive button hands the picked date to the listener as a Calendar; the idle after
        // it runs any posted work.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1990, Calendar.MARCH, 7), picked.single().let { listOf(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH)) })
    }

    @Test
    fun aDatePickerOpenWhileTheScreenTurnsKeepsItsBoundsAndHandsOnThePick() {
        val picked = mutableListOf<Calendar>()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Calendar.getInstance keeps the current time of day, so minDate is later compared in
        // exact milliseconds.
        val minDate = Calendar.getInstance().apply { set(2000, Calendar.JANUARY, 1) }
        KdsDatePickerDialogFragment.newInstance(object : KdsDatePickerDialogFragment.DatePickerClickListener {
            override fun onDateModified(date: Calendar) {
                picked += date
            }
        }, minDate = minDate).show(controller.get().supportFragmentManager, "date")
        shadowOf(Looper.getMainLooper()).idle()

        // recreate destroys and rebuilds the activity, restoring the fragment and its dialog. The
        // new dialog must keep minDate and still reach the listener that was created before.
        val turned = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (turned.supportFragmentManager.findFragmentByTag("date") as KdsDatePickerDialogFragment).dialog as DatePickerDialog
        assertEquals(minDate.timeInMillis, dialog.datePicker.minDate)
        dialog.updateDate(2001, Calendar.MAY, 9)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // picked.single() also shows that the listener was called exactly once, after recreation.
        assertEquals(listOf(2001, Calendar.MAY, 9), picked.single().let { listOf(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH)) })
    }

    @Test
    fun priceShowsThePromotionWithTheRegularPriceStruckThrough() {
        val price = KdsPrice(activity).shown()
        // With a regular price of 3.99 and a promotion of 2.5, the promotion is shown split into 2
        // and 50, and the regular price as $3.99.
        price.setPrice(3.99, 2.5)
        assertEquals("2", price.findViewById<TextView>(R.id.tv_price_int)!!.text.toString())
        assertEquals("50", price.findViewById<TextView>(R.id.tv_price_decimal)!!.text.toString())
        val original = price.findViewById<TextView>(R.id.tv_promotional_price)!!
        assertEquals("$3.99", original.text.toString())
        assertTrue(original.isShown)
        price.centsMode = true
        // In cents mode, 0.79 shows as 79 with the cent sign. A call with only one price hides the
        // struck-through regular price.
        price.setPrice(0.79)
        assertEquals("79", price.findViewById<TextView>(R.id.tv_price_int)!!.text.toString())
        assertTrue(price.findViewById<View>(R.id.tv_price_sign_cent)!!.isShown)
        assertFalse(original.isShown)
    }

    @Test
    fun priceTakesItsDollarsAndCentsFromOneRounding() {
        val price = KdsPrice(activity).shown()
        // 17.99 / 2 is 8.995. The expected 9 and 00 both come from one rounding to 9.00;
        // truncating the dollars while rounding the cents would pair 8 with 00.
        price.setPrice(17.99 / 2)
        assertEquals("9", price.findViewById<TextView>(R.id.tv_price_int)!!.text.toString())
        assertEquals("00", price.findViewById<TextView>(R.id.tv_price_decimal)!!.text.toString())
    }

    @Test
    fun genericInputViewReportsEditsAndItsActionIcon() {
        val input = KdsGenericInput(activity).shown()
        val seen = mutableListOf<String>()
        var removed = false
        input.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: android.text.Editable?) {
                seen += s.toString()
            }
        })
        // With the action icon shown, its click runs the listener but leaves the text in place.
        input.setShouldShowActionIcon(true)
        input.setOnActionIconClickedListener { removed = true }
        input.setText("RX123")
        input.findViewById<View>(R.id.input_action_icon)!!.performClick()
        // setText reports to the watcher once, with the new text.
        assertEquals(listOf("RX123"), seen)
        assertEquals("RX123", input.text.toString())
        assertTrue(removed)
        // A CustomFilter keeps only the listed characters, so "12 Main St 45" becomes 1245.
        input.setKdsInputFilter(listOf(com.taltelin.design.util.KdsInputFilterType.CustomFilter("0123456789")))
        input.setText("12 Main St 45")
        assertEquals("1245", input.text.toString())
    }

    @Test
    fun prop65AccordionExpandsToTheWholeWarning() {
        val accordion = KdsProp65Accordion(activity).shown()
        accordion.setText("This product can expose you to chemicals known to cause cancer.")
        accordion.setSnippet("This product can expose you")
        val full = accordion.findViewById<View>(R.id.full_text)!!
        val snippet = accordion.findViewById<View>(R.id.snippet_text)!!
        // The accordion starts collapsed with only the snippet shown. The button swaps in the full
        // text and relabels itself Read less.
        assertTrue(snippet.isShown && !full.isShown)
        accordion.findViewById<View>(R.id.readMoreButton)!!.performClick()
        assertTrue(full.isShown && !snippet.isShown)
        assertEquals("Read less", accordion.findViewById<TextView>(R.id.readMoreButton)!!.text.toString())
    }

    @Test
    fun everyBindingFindsItsViewsInItsLayout() {
        val inflater = android.view.LayoutInflater.from(activity)
        // Lists the generated binding sources by a path relative to the test's working directory.
        // The count of 54 pins that list, so adding or removing a binding means updating it.
        val bindings = java.io.File("../src/main/java/com/taltelin/design/databinding").list()!!.map { it.removeSuffix(".java") }
        assertEquals(54, bindings.size)
        for (name in bindings) {
            // Calls each binding's static inflate(LayoutInflater) by reflection. Generated
            // bindings throw when a required view is missing from the layout, which fails the
            // test.
            val binding = Class.forName("com.taltelin.design.databinding.$name")
                .getMethod("inflate", android.view.LayoutInflater::class.java).invoke(null, inflater)
            assertTrue(name, (binding as androidx.viewbinding.ViewBinding).root != null)
        }
    }

    @Test
    fun ratingBarFillsTheRoundedNumberOfStars() {
        val bar = com.taltelin.design.components.KdsRatingBar(activity).shown()
        // 3.6 rounds to 4, so the first four stars are rated and the fifth is not; the review
        // count shows in parentheses.
        bar.setRate(3.6f)
        bar.setNumberOfReviews(12)
        val stars = listOf(bar.binding.rate1, bar.binding.rate2, bar.binding.rate3, bar.binding.rate4, bar.binding.rate5)
        assertEquals(listOf(true, true, true, true, false), stars.map { it.isRated })
        assertEquals("(12)", bar.binding.tvNumberOfReviews.text.toString())
    }

    @Test
    fun validatedInputsCheckTheirText() {
        val name = com.taltelin.design.components.input.KdsNameInput(activity).shown()
        val email = com.taltelin.design.components.input.KdsEmailInput(activity).shown()
        val phone = com.taltelin.design.components.input.KdsPhoneInput(activity).shown()
        // Empty inputs are all invalid.
        assertFalse(name.isValid || email.isValid || phone.isValid)
        // Surrounding spaces leave the name valid, and the phone is valid as ten digits with
        // punctuation.
        name.setText("  Ada ")
        email.setText("ada@example.com")
        phone.setText("(513) 555-1234")
        assertTrue(name.isValid && email.isValid && phone.isValid)
        email.setText("ada@")
        // An email with nothing after the @ and a seven-digit phone are both invalid.
        phone.setText("555-1234")
        assertFalse(email.isValid || phone.isValid)
        // Showing the message for an invalid email makes its label visible.
        email.showValidationMessage(!email.isValid)
        assertTrue(email.binding.messageLabelInput.isShown)
    }

    @Test
    fun snackbarRunsItsAction() {
        var undone = false
        val snackbar = KdsSnackbar(activity, root, "Item removed", Snackbar.LENGTH_LONG).withAction("Undo") { undone = true }
        // The snackbar shows through the looper, so the looper is idled before isShownOrQueued is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(snackbar.isShownOrQueued)
        snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        assertTrue(undone)
    }

    @Test
    fun toastShowsItsMessageCard() {
        // show returns the Snackbar it displays, whose view holds a KdsMessage carrying the title,
        // the message and the state.
        val snackbar = KdsToast(root, 0).show("Saved", "Address updated", ToastState.SUCCESS)
        val message = snackbar.view.findViewById<View>(R.id.toast_message)!! as KdsMessage
        assertEquals("Address updated", message.messageLabel.toString())
        assertEquals(ValidationMessageState.SUCCESS, message.state)
        assertEquals("Saved", message.findViewById<TextView>(R.id.tv_message_title)!!.text.toString())
    }
}
