/*
 * Runs a non-cancelable dialog that collects a date of birth as three separate text fields (month,
 * day, year). Each edit is forwarded to DateOfBirthCaptureViewModel, and the dialog redraws itself
 * from the states that view model emits on stateLiveData. Callers create it with build, register a
 * DateOfBirthCaptureInterface through attachInterface, then call showDialogInActivity. On DISMISS
 * the typed fields are parsed into a Date and handed to onDateOfBirthCaptured; on ALCOHOL_REMOVED
 * onDateOfBirthItemsRemoved is called. When spoken feedback is on, focus auto-advance is turned
 * off, each field describes itself to the screen reader, and error and result messages are
 * announced.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.dateofbirthcapture

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.accessibility.AccessibilityEventCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.banner.bannerize
import com.taltelin.mobile.banner.bannerizeUrl
import com.taltelin.mobile.checkout.extensions.afterTextChanged
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.FragmentInstacartDateOfBirthCaptureBinding
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.extensions.startIntentOrShowError
import com.taltelin.mobile.ui.util.AccessibilityUtil
import com.taltelin.mobile.ui.util.TextViewHelper
import com.taltelin.mobile.util.IntentUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * The layout is inflated through the binding passed to the superclass, so binding is only usable
 * between view creation and view destruction.
 */
class DateOfBirthCaptureFragment(
) : ViewBindingDialogFragment<FragmentInstacartDateOfBirthCaptureBinding>(FragmentInstacartDateOfBirthCaptureBinding::inflate) {

    /**
     * Callback the host uses to learn the result. No method is called if no interface was attached
     * before the matching state arrives.
     */
    interface DateOfBirthCaptureInterface {
        fun onDateOfBirthCaptured(date: Date)
        fun onDateOfBirthItemsRemoved()
    }

    /**
     * Stays null until attachInterface is called; every use goes through a safe call, so an
     * unattached dialog still dismisses without reporting.
     */
    private var dobInterface: DateOfBirthCaptureInterface? = null

    companion object {
        /**
         * Attaches an empty argument Bundle; no arguments are read anywhere in this class.
         */
        fun build(): DateOfBirthCaptureFragment {
            val fragment = DateOfBirthCaptureFragment()
            fragment.arguments = Bundle()
            return fragment
        }
        const val TAG: String = "DateOfBirthCaptureFragment"
    }

    /**
     * Computed once in onCreate and never refreshed, so turning the screen reader on or off while
     * the dialog is open changes neither focus auto-advance nor the field delegates.
     */
    private var isAccessibilityActuallyEnabled = false

    /**
     * Set in onCreate; readAccessibilityEvent reads it, so announcements must not happen before
     * onCreate.
     */
    private lateinit var accessibilityManager: AccessibilityManager

    /**
     * Both fields must be injected before captureViewModel is first read in onViewCreated, because
     * the viewModels delegate is lazy and asks viewModelFactory at that point.
     */
    @Inject internal lateinit var banner: TaltelinBanner
    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val captureViewModel by viewModels<DateOfBirthCaptureViewModel> {
        viewModelFactory
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog; it closes only through a
        // view-model state or the close button.
        isCancelable = false

        accessibilityManager =
            requireActivity().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        isAccessibilityActuallyEnabled =
            AccessibilityUtil.isSpokenFeedbackAccessibilityModeEnabled(activity)
    }

    fun attachInterface(dobInterface: DateOfBirthCaptureInterface) {
        this.dobInterface = dobInterface
    }

    fun showDialogInActivity(activity: FragmentActivity) {
        val fragmentManager = activity.supportFragmentManager
        show(fragmentManager, TAG)
    }

    /**
     * Null and any state not listed fall into the empty else branch. The progress bar made visible
     * by LOADING is hidden again only on the DISMISS and BACK_TO_CART paths.
     */
    private fun handleState(state: DateOfBirthCaptureViewModel.STATE?) {
        when (state) {
            DateOfBirthCaptureViewModel.STATE.LOADING -> binding.progressBar.visibility =
                View.VISIBLE
            DateOfBirthCaptureViewModel.STATE.DATE_IS_VALID -> dateIsValid()
            DateOfBirthCaptureViewModel.STATE.DATE_IS_INVALID -> dateIsInvalid()
            DateOfBirthCaptureViewModel.STATE.DATE_IS_TOO_YOUNG -> dateIsTooYoung()
            DateOfBirthCaptureViewModel.STATE.DATE_IS_TOO_OLD -> dateIsTooOld()
            DateOfBirthCaptureViewModel.STATE.DISMISS -> dismissAndContinue()
            // Announces the removal and then finishes the whole host activity instead of only
            // dismissing the dialog.
            DateOfBirthCaptureViewModel.STATE.BACK_TO_CART -> {
                val offAlcoholRemovedAccessibilityText = resources.getString(R.string.dob_alcohol_removed_accessibility)
                readAccessibilityEvent(offAlcoholRemovedAccessibilityText)
                binding.progressBar.visibility = View.GONE
                activity?.finish()
            }
            DateOfBirthCaptureViewModel.STATE.SHOW_LEGAL -> showLegal()
            DateOfBirthCaptureViewModel.STATE.HIDE_LEGAL -> hideLegal()
            // The host is told first and the dialog is dismissed after, so the callback runs while
            // the fragment is still attached.
            DateOfBirthCaptureViewModel.STATE.ALCOHOL_REMOVED -> {
                dobInterface?.onDateOfBirthItemsRemoved()
                dismiss()
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // handleState never touches a stale binding.
        captureViewModel.stateLiveData.observe(viewLifecycleOwner, ::handleState)

        setupAccessibility()

        // Every change is pushed to the view model. Without a screen reader, focus jumps to the
        // day field once the month reaches two characters: typing "0" then "7" moves focus after
        // the "7". The jump is skipped with a screen reader so focus does not move away from where
        // it is reading.
        binding.dobEntryContainer.monthEntry.afterTextChanged  {
            captureViewModel.monthUpdated(binding.dobEntryContainer.monthEntry.text.toString())
            if (!isAccessibilityActuallyEnabled) {
                if (binding.dobEntryContainer.monthEntry.text.toString().length == 2) {
                    binding.dobEntryContainer.dayEntry.requestFocus()
                }
            }
        }
        binding.dobEntryContainer.dayEntry.afterTextChanged {
            captureViewModel.dayUpdated(binding.dobEntryContainer.dayEntry.text.toString())
            if (!isAccessibilityActuallyEnabled) {
                if (binding.dobEntryContainer.dayEntry.text.toString().length == 2) {
                    binding.dobEntryContainer.yearEntry.requestFocus()
                }
            }
        }
        // The year is the last field, so it only reports its text and moves focus nowhere.
        binding.dobEntryContainer.yearEntry.afterTextChanged {
            captureViewModel.yearUpdated(binding.dobEntryContainer.yearEntry.text.toString())
        }
        binding.continueButton.setOnClickListener { captureViewModel.continueClicked() }

        binding.removeAlcoholButton.setOnClickListener {
            removeAlcoholButtonClicked()
        }
        binding.dismissLegal.setOnClickListener { captureViewModel.hideLegal() }
        // The tappable part of the short legal warning expands the full legal view. The whole view
        // is also made clickable for the same action further down.
        TextViewHelper.createThemedTappableTextView(
            binding.legal,
            getString(R.string.dob_legal_warning),
            getString(R.string.dob_legal_warning_selectable_text),
            {captureViewModel.expandLegalSelected()}
        )
        // The alcohol legal text is passed through banner.bannerize. Its "view this" span opens
        // the terms page URL built by bannerizeUrl, shows the no-browser error string if nothing
        // can open it, and then logs the tap with the span text.
        val legal = getString(R.string.checkout_dob_alcohol_legal)
        val bannerized = banner.bannerize(legal)
        val viewText = getString(R.string.checkout_view_this_link)
        binding.allTheLegal.apply {
            text = bannerized
            TextViewHelper.createThemedTappableTextView(this, bannerized, viewText, {
                context.startIntentOrShowError(
                    IntentUtil.buildIntentForOpeningWebpage(
                        banner.bannerizeUrl(
                            getString(
                                R.string.checkout_terms_alcohol_sales
                            )
                        )
                    ), getString(R.string.error_no_browser_client))
                captureViewModel.sendStatePoliciesTermsClickedAnalytics(viewText)
            })
        }
        binding.legal.setOnClickListener { captureViewModel.expandLegalSelected() }

        // Sent on every view creation, so a recreated view logs the alert again.
        captureViewModel.sendDisplayAlertAnalytics(getString(R.string.dob_sub_title))
        // Closing finishes the host activity rather than just this dialog.
        binding.closeButton.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                activity?.finish()
            }
        }
    }

    /**
     * The delegates rebuild the node text each time the node info is initialized, so the screen
     * reader hears the field's current contents. A filled field uses the format template with its
     * text; an empty one uses the plain prompt. Focus then goes to the header so reading starts at
     * the top.
     */
    private fun setupAccessibility() {
        if (isAccessibilityActuallyEnabled) {
            binding.dobEntryContainer.apply {
                monthEntry.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View?,
                        info: AccessibilityNodeInfo?
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)

                        if (monthEntry.text.isNotEmpty()) {
                            info?.text = String.format(
                                getString(R.string.dob_month_entry_with_data_accessibility_text),
                                monthEntry.text
                            )
                        } else {
                            info?.text = getString(R.string.dob_month_entry_accessibility_text)
                        }
                    }
                })
                dayEntry.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View?,
                        info: AccessibilityNodeInfo?
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)

                        if (dayEntry.text.isNotEmpty()) {
                            info?.text = String.format(
                                getString(R.string.dob_day_entry_with_data_accessibility_text),
                                dayEntry.text
                            )
                        } else {
                            info?.text = getString(R.string.dob_day_entry_accessibility_text)
                        }
                    }
                })
                yearEntry.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View?,
                        info: AccessibilityNodeInfo?
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)

                        if (yearEntry.text.isNotEmpty()) {
                            info?.text = String.format(
                                getString(R.string.dob_year_entry_with_data_accessibility_text),
                                yearEntry.text
                            )
                        } else {
                            info?.text = getString(R.string.dob_year_entry_accessibility_text)
                        }
                    }
                })
            }
            binding.header.requestFocus()
        }
    }


    private fun dateIsValid() {
        binding.error.visibility = View.GONE
    }

    private fun dateIsInvalid() {
        // When all three fields are empty, a dedicated message is shown. Otherwise the raw entries
        // are inserted in month, day, year order: "13", "40", "1990" fill the template's three
        // slots in that order, both on screen and in the spoken text.
        if (binding.dobEntryContainer.monthEntry.text.isEmpty() && binding.dobEntryContainer.dayEntry.text.isEmpty() && binding.dobEntryContainer.yearEntry.text.isEmpty()) {
            binding.error.text = getString(R.string.dob_empty_invalid_date)
            val accessibilityInvalidDobString =
                getString(R.string.dob_empty_invalid_date_accessibility_text)
            readAccessibilityEvent(accessibilityInvalidDobString)
        } else {
            binding.error.text = String.format(
                getString(R.string.dob_invalid_date),
                binding.dobEntryContainer.monthEntry.text,
                binding.dobEntryContainer.dayEntry.text,
                binding.dobEntryContainer.yearEntry.text
            )
            val accessibilityInvalidDobString =
                String.format(
                    getString(R.string.dob_invalid_date_accessibility_text),
                    binding.dobEntryContainer.monthEntry.text,
                    binding.dobEntryContainer.dayEntry.text,
                    binding.dobEntryContainer.yearEntry.text
                )
            readAccessibilityEvent(accessibilityInvalidDobString)
        }

        binding.error.visibility = View.VISIBLE
    }

    /**
     * The same string is shown and announced. The too-old handler below follows the identical
     * pattern.
     */
    private fun dateIsTooYoung() {
        binding.error.text = getString(R.string.dob_too_young)
        readAccessibilityEvent(getString(R.string.dob_too_young))
        binding.error.visibility = View.VISIBLE
    }

    private fun dateIsTooOld() {
        binding.error.text = getString(R.string.dob_too_old)
        readAccessibilityEvent(getString(R.string.dob_too_old))
        binding.error.visibility = View.VISIBLE
    }


    /**
     * Parsing runs only when all three fields have text; otherwise no date is reported but the
     * dialog still dismisses. The dob_format_string resource must produce text matching the
     * MM/dd/yyyy pattern used here. If it yields "07/04/1990", the result is July 4, 1990 at
     * midnight in the default time zone.
     */
    private fun dismissAndContinue() {
        if(binding.dobEntryContainer.monthEntry.text.isNotEmpty() &&
            binding.dobEntryContainer.dayEntry.text.isNotEmpty() &&
            binding.dobEntryContainer.yearEntry.text.isNotEmpty())
        {
            // Locale.US keeps the parse independent of the device locale.
            val formatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)
            val dateString = String.format(
                getString(R.string.dob_format_string),
                binding.dobEntryContainer.monthEntry.text,
                binding.dobEntryContainer.dayEntry.text,
                binding.dobEntryContainer.yearEntry.text)
            val date = formatter.parse(dateString)
            date?.let { dobInterface?.onDateOfBirthCaptured(date) }
        }
        binding.progressBar.visibility = View.GONE
        dismiss()
    }

    /**
     * Hides the error along with the main container. hideLegal does not make the error visible
     * again, so it stays hidden until the next error state.
     */
    private fun showLegal() {
        binding.mainContainer.visibility = View.GONE
        binding.legalContainer.visibility = View.VISIBLE
        binding.error.visibility = View.GONE
    }

    private fun hideLegal() {
        binding.legalContainer.visibility = View.GONE
        binding.mainContainer.visibility = View.VISIBLE
    }

    /**
     * Nothing changes in the UI here; the outcome comes back later as a state through handleState.
     */
    private fun removeAlcoholButtonClicked() {
        captureViewModel.removeAlcoholFromOrder()
    }

    // Announces the given text through the screen reader when spoken feedback is on.
    private fun readAccessibilityEvent(adaString: String) {
        // Requires both the flag captured in onCreate and the manager being enabled right now.
        if (isAccessibilityActuallyEnabled && accessibilityManager.isEnabled) {
            // The event is taken from the system pool and filled in by hand, because no view calls
            // announceForAccessibility here.
            val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            event.text.add(adaString)
            event.isEnabled = true
            event.className = DateOfBirthCaptureFragment::class.java.name
            event.packageName = requireActivity().packageName
            // The source is set only while the fragment has a view, so an announcement made after
            // the view is gone is still sent, just without a source.
            view?.let {
                AccessibilityEventCompat.asRecord(event)
                    .setSource(it)
            }

            accessibilityManager.sendAccessibilityEvent(event)
        }
    }
}
