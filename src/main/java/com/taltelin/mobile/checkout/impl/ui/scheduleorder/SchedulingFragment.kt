/*
 * Runs the checkout scheduling screen. It reads the page it was opened from out of its arguments,
 * passes that to the view model, and then renders three LiveData streams. A fulfillment-type
 * emission puts the shipping-quotes and contact-info child fragments into their containers. A
 * STATE emission toggles the progress, error and content containers or opens the date-of-birth
 * dialog, and a QuoteState emission shows a global error banner. The view model holds all state;
 * the fragment only draws it and forwards taps and the captured birth date back to it.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.checkout.FromPage
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.FragmentSchedulingBinding
import com.taltelin.mobile.checkout.impl.domain.FalloutType
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.SchedulingViewModel.QuoteState
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.SchedulingViewModel.STATE
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo.ContactInfoFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.dateofbirthcapture.DateOfBirthCaptureFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.QuoteItemsBottomSheetFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.shippingquotes.ShippingQuotesFragment
import com.taltelin.mobile.ui.ViewBindingFragment
import java.util.Date
import javax.inject.Inject

/**
 * Implements the date-of-birth callback interface so that the dialog opened in
 * launchDateOfBirthFragment can report back through attachInterface(this).
 */
class SchedulingFragment :
    ViewBindingFragment<FragmentSchedulingBinding>(FragmentSchedulingBinding::inflate),
    DateOfBirthCaptureFragment.DateOfBirthCaptureInterface {

    /**
     * Must be injected before onViewCreated first reads viewModel, because the viewModels lambda
     * reads this lateinit field on first access.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: SchedulingViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Decodes the ordinal stored by build: build(X) saves X.ordinal, for example 2, and
        // values()[2] gives X back. Null arguments or a missing key both give 0, the first
        // FromPage constant.
        val fromPage = FromPage.values()[arguments?.getInt(FROM_PAGE) ?: 0]
        viewModel.initViewModel(fromPage = fromPage)
        // Observers are registered after initViewModel, so the first values they receive already
        // reflect the chosen FromPage.
        setupObservers()
    }

    private fun handleViewConfig() {
        loadShippingOptionsFragment()
        loadContactInfoFragment()
    }

    /**
     * Only these five STATE values change the screen; any other value falls through to the empty
     * else.
     */
    private fun handleState(state: STATE) {
        with(binding) {
            when (state) {
                STATE.LOADING -> {
                    // The outer progress/error container wraps both the spinner and the error
                    // panel, so it is shown for LOADING and ERROR and hidden for the other cases.
                    schedulingProgressErrorContainer.visible()
                    schedulingProgressContainer.visible()
                    schedulingContactInfoFragment.gone()
                    schedulingTimeSlotsShippingOptionsFragment.gone()
                }
                STATE.HIDE_LOADING -> {
                    schedulingProgressErrorContainer.gone()
                    schedulingProgressContainer.gone()
                    schedulingContactInfoFragment.visible()
                    schedulingTimeSlotsShippingOptionsFragment.visible()
                }
                STATE.ERROR -> {
                    // Hides everything first, then shows only the error panel inside the outer
                    // container, so the spinner is never on screen together with the error.
                    schedulingProgressErrorContainer.gone()
                    schedulingProgressContainer.gone()
                    schedulingContactInfoFragment.gone()
                    schedulingTimeSlotsShippingOptionsFragment.gone()
                    schedulingErrorContainer.visible()
                    schedulingProgressErrorContainer.visible()
                    // The listener is set again on every ERROR emission. A tap restores the
                    // content, clears loading through the view model, and then asks for quotes
                    // again.
                    schedulingErrorOkayButton.setOnClickListener {
                        schedulingProgressErrorContainer.gone()
                        schedulingContactInfoFragment.visible()
                        schedulingTimeSlotsShippingOptionsFragment.visible()
                        schedulingErrorContainer.gone()
                        viewModel.hideLoadingState()
                        viewModel.retryQuotes()
                    }
                }
                // Hides only the outer container. The child fragment containers stay as an earlier
                // state left them.
                STATE.SUCCESS -> {
                    schedulingProgressErrorContainer.gone()
                }
                STATE.SHOW_DATE_OF_BIRTH_PROMPT -> {
                    launchDateOfBirthFragment()
                }
                else -> {}
            }
        }
    }

    /**
     * Only CommunicationFailed and GlobalFallout change the banner; other QuoteState values leave
     * it as it is.
     */
    private fun handleQuoteState(quoteState: QuoteState) {
        with(binding) {
            if (quoteState is QuoteState.CommunicationFailed) {
                schedulingGlobalErrorMessage.run {
                    visible()
                    setMessageTitle(
                        this@SchedulingFragment.getString(
                            R.string.scheduling_error_global_communication_title,
                        ),
                    )
                    val body = this@SchedulingFragment.getString(
                        R.string.scheduling_error_global_communication_body,
                    )
                    setMessageLabel(body)
                    val linkText = this@SchedulingFragment.getString(R.string.scheduling_error_try_again)
                    setMessageLink(linkText)
                    // A tap on the link or on the banner itself does the same thing: retry the
                    // quotes and hide the banner.
                    setOnMessageLinkClickListener {
                        viewModel.retryQuotes()
                        schedulingGlobalErrorMessage.gone()
                    }
                    setOnClickListener {
                        viewModel.retryQuotes()
                        schedulingGlobalErrorMessage.gone()
                    }
                    // Fires on every CommunicationFailed emission and uses the same body text that
                    // the user sees as the error message.
                    viewModel.fireQuoteVendorErrorAnalytics(
                        isTaltelin = quoteState.isTaltelin,
                        errorMessage = body,
                    )
                }
            } else if (quoteState is QuoteState.GlobalFallout) {
                schedulingGlobalErrorMessage.run {
                    visible()
                    setMessageTitle(
                        this@SchedulingFragment.getString(
                            R.string.scheduling_error_global_fallout_title,
                        ),
                    )
                    setMessageLabel(
                        this@SchedulingFragment.getString(
                            R.string.scheduling_error_global_fallout_body,
                        ),
                    )
                    val linkText = this@SchedulingFragment.getString(
                        R.string.scheduling_error_view_items,
                    )
                    setMessageLink(linkText)
                    // Unlike the communication error, this banner stays visible after a tap and
                    // opens the item list for the fallout UPCs.
                    setOnMessageLinkClickListener {
                        launchViewItemsBottomSheet(quoteState.upcs)
                    }
                    setOnClickListener {
                        launchViewItemsBottomSheet(quoteState.upcs)
                    }
                }
            }
        }
    }

    private fun launchViewItemsBottomSheet(upcs: List<String>) {
        // The tag lookup stops repeated taps from stacking several bottom sheets.
        if (parentFragmentManager.findFragmentByTag(FRAGMENT_TAG_SHIP_ITEMS_BOTTOM_SHEET) == null) {
            QuoteItemsBottomSheetFragment.newInstance(
                FalloutType.Global(upcs),
            ).show(
                parentFragmentManager,
                FRAGMENT_TAG_SHIP_ITEMS_BOTTOM_SHEET,
            )
        }
    }

    private fun launchDateOfBirthFragment() {
        // No tag check here, so every SHOW_DATE_OF_BIRTH_PROMPT emission builds and shows a new
        // dialog.
        val fragment = DateOfBirthCaptureFragment.build()
        fragment.attachInterface(this)
        fragment.showDialogInActivity(requireActivity())
    }

    private fun loadContactInfoFragment() {
        // Reuses a child already registered under the tag, such as one restored by
        // childFragmentManager, so its state is kept instead of building a fresh one.
        val fragment = getFragment(FRAGMENT_TAG_CONTACT_INFO) ?: ContactInfoFragment.build(true)
        loadFragment(
            R.id.scheduling_contact_info_fragment,
            fragment,
            FRAGMENT_TAG_CONTACT_INFO,
        )
    }

    private fun loadShippingOptionsFragment() {
        val fragment = getFragment(FRAGMENT_TAG_SHIPPING_QUOTES) ?: ShippingQuotesFragment.build()
        loadFragment(
            R.id.scheduling_time_slots_shipping_options_fragment,
            fragment,
            FRAGMENT_TAG_SHIPPING_QUOTES,
        )
    }

    private fun getFragment(tag: String): Fragment? {
        return childFragmentManager.findFragmentByTag(tag)
    }

    private fun loadFragment(@IdRes containerViewId: Int, fragment: Fragment, tag: String) {
        // Uses the same tag that getFragment searches for, so later loads find this instance.
        // commit() schedules the transaction and does not run it at once.
        childFragmentManager.beginTransaction()
            .replace(containerViewId, fragment, tag)
            .commit()
    }

    private fun setupObservers() {
        // The emitted value is ignored; each emission reloads both child fragments.
        viewModel.fulfillmentTypeLiveData.observe(viewLifecycleOwner) {
            handleViewConfig()
        }
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
        viewModel.quoteStateLiveData.observe(viewLifecycleOwner) { quoteState ->
            handleQuoteState(quoteState)
        }
    }

    override fun onDateOfBirthCaptured(date: Date) {
        viewModel.setDateOfBirth(date)
    }

    /**
     * The removal callback has no effect on this screen.
     */
    override fun onDateOfBirthItemsRemoved() {}

    companion object {
        private const val FRAGMENT_TAG_CONTACT_INFO = "ContactInfoFragment"
        private const val FRAGMENT_TAG_SHIPPING_QUOTES = "ShippingQuotesFragment"
        private const val FRAGMENT_TAG_SHIP_ITEMS_BOTTOM_SHEET = "ShippingQuoteItemsBottomSheetFragment"

        const val FROM_PAGE = "FROM_PAGE"
        const val TAG: String = "SchedulingFragment"

        /**
         * Stores the enum ordinal, which onViewCreated turns back into a FromPage.
         */
        fun build(fromPage: FromPage) = SchedulingFragment().apply {
            arguments = Bundle().apply {
                putInt(FROM_PAGE, fromPage.ordinal)
            }
        }
    }
}
