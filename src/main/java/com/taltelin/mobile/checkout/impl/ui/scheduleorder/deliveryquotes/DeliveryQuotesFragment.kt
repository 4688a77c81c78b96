/*
 * Runs the delivery scheduling screen of checkout, turning DeliveryQuotesViewModel state into the
 * date and time quote picker, the delivery address block, the membership banners and the second
 * scheduling step. Data flows one way: LiveData observed in setupObservers feeds handler methods
 * that switch views between visible and gone. User actions come back as view-model calls, from the
 * adapters' host callbacks, click listeners, dialog buttons and the address book result. The two
 * step-two child fragments are found by string tags, so loadFragment, removeStepTwoFragments and
 * onBackPressed must use the same tags. build() stores the entry page as an enum ordinal, which
 * onViewCreated reads back.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.addressbook.AddressBookEntryPoint
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.FromPage
import com.taltelin.mobile.checkout.extensions.toCostValue
import com.taltelin.mobile.checkout.impl.CheckoutActivity
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.FragmentSchedulingDeliveryQuotesDateTimeBinding
import com.taltelin.mobile.checkout.impl.domain.FalloutType
import com.taltelin.mobile.checkout.impl.domain.QuoteReviewItem
import com.taltelin.mobile.checkout.impl.ui.global.CheckoutDynamicErrorDialog
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.SchedulingLiveData
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo.ContactInfoFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.dateofbirthcapture.DateOfBirthCaptureFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.DateWrapper
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.EnrichedQuoteOption
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.GroupedQuoteTimeAdapter
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.PromisingErrorType
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.QuoteDateAdapter
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.QuoteDateAdapterWrapper
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.QuoteItemsBottomSheetFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.SchedulingStep
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.TimeGroup
import com.taltelin.mobile.checkout.model.Items
import com.taltelin.mobile.checkout.model.MembershipType
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.extensions.twoDigitDollarFormat
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.setAccessibilityHeadingCompat
import java.time.format.TextStyle
import java.util.Date
import javax.inject.Inject

/**
 * Serves as host for both quote adapters, the date-of-birth dialog and the alcohol error screen,
 * and as a back-press listener for CheckoutActivity, so all of those callbacks land here and are
 * mostly forwarded to the view model.
 */
class DeliveryQuotesFragment :
    ViewBindingFragment<FragmentSchedulingDeliveryQuotesDateTimeBinding>(
        FragmentSchedulingDeliveryQuotesDateTimeBinding::inflate
    ),
    QuoteDateAdapter.QuoteDateAdapterHost,
    GroupedQuoteTimeAdapter.GroupedQuoteTimeAdapterHost,
    CheckoutActivity.OnBackPressListener,
    DateOfBirthCaptureFragment.DateOfBirthCaptureInterface,
    InstacartAlcoholDeliveryErrorInterface {

    /**
     * Must be injected before viewModel is first read, because the viewModels delegate builds the
     * view model from this factory on first access.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Supplies the intent that opens address selection and unpacks the address from the result
     * that comes back.
     */
    @Inject
    internal lateinit var addressBookEntryPoint: AddressBookEntryPoint

    /**
     * Created lazily on first access and scoped to this fragment, so it outlives view recreation
     * while the fragment itself stays alive.
     */
    private val viewModel: DeliveryQuotesViewModel by viewModels { viewModelFactory }

    /**
     * Converts 150 dp to pixels, rounding to the nearest pixel: at density 2.0 this is 300.5,
     * truncated to 300; at density 2.625 it is 394.25, giving 394. The error and zero states use
     * it to shorten the colour block.
     */
    private val errorColorBlockHeight: Int by lazy { (150 * resources.displayMetrics.density + 0.5f).toInt() }

    /**
     * Same dp-to-pixel rounding for 200 dp, for example 600 px at density 3.0; the loading state
     * uses this taller height.
     */
    private val colorBlockHeight: Int by lazy { (200 * resources.displayMetrics.density + 0.5f).toInt() }

    /**
     * Injected rather than built here, then given this fragment as its host in onCreate before any
     * view attaches it.
     */
    @Inject
    internal lateinit var deliveryTimeAdapter: GroupedQuoteTimeAdapter
    /**
     * Built in onCreate, so it exists before the first onViewCreated and is reused across view
     * recreations.
     */
    private lateinit var deliveryDateAdapter: QuoteDateAdapter

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED; changeAddress launches it.
     */
    private val changeAddressResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A result with no data intent, such as a cancelled selection, leaves the address
            // block unchanged.
            it?.data?.let {
                // The loading state and the cleared ineligible message show before the retry, so
                // old eligibility text is not left beside a new address.
                addressLoading()
                showIneligibleAddressIcon(false)
                // The view model only retries when an address could be unpacked; otherwise the
                // block stays in its loading look until the next address state arrives.
                addressBookEntryPoint.unpackAddress(it)?.let {
                    viewModel.retry()
                }
            }
        }

    /**
     * Sets up both adapters once per fragment instance, not once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deliveryDateAdapter = QuoteDateAdapter(this)
        // Stable ids are set here, before either adapter is attached to a RecyclerView, because
        // RecyclerView rejects setHasStableIds once an adapter has observers.
        deliveryDateAdapter.setHasStableIds(true)
        deliveryTimeAdapter.set(this)
        deliveryTimeAdapter.setHasStableIds(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are bound to viewLifecycleOwner, so each new view gets a fresh set and the old
        // set ends with the old view.
        setupObservers()
        super.onViewCreated(view, savedInstanceState)
        binding.quotesDateAndTime.quotesDateRecyclerView.adapter = deliveryDateAdapter
        binding.quotesDateAndTime.quotesTimeRecyclerView.adapter = deliveryTimeAdapter
        // A new RecyclerView is built for each view, so the divider decoration is added again here
        // each time.
        binding.quotesDateAndTime.quotesTimeRecyclerView
            .addItemDecoration(
                PaddedDividerItemDecoration(
                    context,
                    deliveryTimeAdapter,
                    R.dimen.kds_size_8,
                    R.dimen.kds_size_8,
                ),
            )
        // Tapping the date in the collapsed summary asks the view model for coupons on the chosen
        // quote.
        binding.quotesDateAndTime.collapsedQuoteSelectionView.quoteCollapsedViewDate.setOnClickListener {
            viewModel.getCouponsForSelectedQuote()
        }
        binding.quotesDateAndTime.collapsedQuoteSelectionView.changeTimeButton.setOnClickListener {
            viewModel.onEditScheduleClicked()
        }

        // Reads the ordinal written by build(); with no arguments or no key it falls back to 0,
        // the first FromPage constant. Reordering FromPage changes which page an index maps to.
        val fromPage = FromPage.values()[arguments?.getInt(FROM_PAGE, 0) ?: 0]
        viewModel.initViewModel(fromPage)
        binding.quotesDateAndTime.quotesHeaderText.setAccessibilityHeadingCompat(true)
        binding.quotesDateAndTime.quotesAvailableTimesHeader.setAccessibilityHeadingCompat(true)

        // The link in the below-threshold warning sends its text to analytics and then ends the
        // whole checkout activity.
        binding.quotesDateAndTime.membershipBelow35Warning.setOnMessageLinkClickListener {
            viewModel.fireKeepShoppingEvent(binding.quotesDateAndTime.membershipBelow35Warning.messageLink)
            activity?.finish()
        }
    }

    /**
     * The adapters outlive the view, so detaching them here lets the destroyed RecyclerViews and
     * their item views be released.
     */
    override fun onDestroyView() {
        binding.quotesDateAndTime.quotesDateRecyclerView.adapter = null
        binding.quotesDateAndTime.quotesTimeRecyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Each LiveData is paired with one handler; the handlers own all visibility changes, so they
     * should stay the only place where screen state is set.
     */
    private fun setupObservers() {
        // Each emission opens a new date-of-birth dialog.
        viewModel.promptForDateOfBirthLiveData.observe(viewLifecycleOwner) {
            launchDateOfBirthFragment()
        }

        // Each promise error opens the generic error dialog through handlePromiseError.
        viewModel.promisingErrorStateLiveData.observe(viewLifecycleOwner) { errorType ->
            handlePromiseError(errorType)
        }

        viewModel.schedulingStepLiveData.observe(viewLifecycleOwner) { schedulingStep ->
            transitionViews(schedulingStep)
        }

        viewModel.deliveryQuotesDataLD.observe(viewLifecycleOwner) { quoteDataState ->
            handleQuoteData(quoteDataState)
        }

        viewModel.addressData.observe(viewLifecycleOwner) { addressState ->
            handleAddress(addressState)
        }

        viewModel.navigateToAddressBookLiveData.observe(viewLifecycleOwner) {
            changeAddress()
        }

        viewModel.membershipTypeLiveData.observe(viewLifecycleOwner) {
            showMembershipHeader(it)
        }

        viewModel.membershipDisclaimerLiveData.observe(viewLifecycleOwner) {
            showMembershipHeaderDisclaimer(it)
        }

            // Any change to the flash sale basket asks the view model to recompute the cart total.
            viewModel.flashSaleBasket.basketLiveData.observe(viewLifecycleOwner) {
                updateCartTotal()
            }

    }

    /**
     * Configures the membership header from the member type and whether the basket is above the
     * free-delivery threshold flagged as above35.
     */
    @SuppressWarnings("LongMethod")
    private fun showMembershipHeader(membershipTypeDetails: DeliveryQuotesViewModel.MembershipTypeDetails) {
        // Set before the branch, so the time adapter gets the membership type even for UNKNOWN and
        // for types the when ignores.
        this.deliveryTimeAdapter.membershipType = membershipTypeDetails.membership.type

        // The threshold shows as a whole number: toInt drops any fraction, so a cost value of
        // 35.99 is shown as "35".
        val minimumOrderValue: String =
            membershipTypeDetails.membership.freeThreshold
                .toCostValue()?.toInt().toString()

        with(binding.quotesDateAndTime) {
            when (membershipTypeDetails.membership.type) {
                MembershipType.BOOST -> {
                    quotesAvailableTimesHeader.gone()

                    // Above the threshold the bold disclaimer shows; below it the warning with the
                    // keep-shopping link shows instead, and only one of the two is visible.
                    if (membershipTypeDetails.above35) {
                        membershipDisclaimer.visible()
                        membershipBelow35Warning.gone()
                        val message = getString(
                            R.string.boost_membership_disclaimer,
                            minimumOrderValue,
                        )
                        val messageSpan = SpannableStringBuilder(message)
                        // Bolds from the first 'f' up to, but not including, the first '(' in the
                        // formatted text; with 'f' at index 10 and '(' at 25, characters 10 to 24
                        // are bold. Both characters must be present with 'f' first, because
                        // setSpan rejects a -1 or reversed range.
                        messageSpan.setSpan(
                            StyleSpan(Typeface.BOLD),
                            message.indexOf("f"),
                            message.indexOf("("),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                        )
                        binding.quotesDateAndTime.membershipDisclaimer.text =
                            messageSpan
                    } else {
                        membershipDisclaimer.gone()
                        membershipBelow35Warning.apply {
                            messageLabel =
                                getString(
                                    R.string.boost_below_35_messaging,
                                    minimumOrderValue,
                                )
                            visible()
                        }
                    }

                    // The logo comes from the view model as a drawable resource id, resolved
                    // against the activity theme.
                    binding.quotesDateAndTime.membershipIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            membershipTypeDetails.brandingLogo,
                            requireActivity().theme,
                        ),
                    )
                    binding.quotesDateAndTime.membershipIcon.visible()
                }
                // Unlike BOOST, this branch sets no disclaimer text; it shows whatever text the
                // view last received, such as from showMembershipHeaderDisclaimer.
                MembershipType.BOOST_LITE -> {
                    if (membershipTypeDetails.above35) {
                        membershipDisclaimer.visible()
                    } else {
                        membershipBelow35Warning.apply {
                            messageLabel =
                                getString(
                                    R.string.boost_below_35_messaging,
                                    minimumOrderValue,
                                )
                            visible()
                        }
                    }

                    binding.quotesDateAndTime.membershipIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            membershipTypeDetails.brandingLogo,
                            requireActivity().theme,
                        ),
                    )
                    binding.quotesDateAndTime.quotesAvailableTimesHeader.gone()
                    binding.quotesDateAndTime.membershipIcon.visible()
                }
                // Without a known membership, the plain available-times header replaces the
                // membership logo and disclaimer.
                MembershipType.UNKNOWN -> {
                    binding.quotesDateAndTime.quotesAvailableTimesHeader.visible()
                    binding.quotesDateAndTime.membershipIcon.gone()
                    membershipDisclaimer.gone()
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Fills the disclaimer with the first free time slot and the minimum free amount, or hides it
     * when the view model found no free slot.
     */
    private fun showMembershipHeaderDisclaimer(disclaimer: DeliveryQuotesViewModel.MembershipDisclaimerWrapper) {
        with(binding.quotesDateAndTime) {
            if (disclaimer.firstFreeTimeSlot != null) {
                membershipDisclaimer.visible()
                // The day label is chosen in order: "today" when isSameDay, else "tomorrow" when
                // isNextDay, else the full weekday name such as "Wednesday". Begin time and amount
                // fill the other format arguments.
                val message: String =
                    if (disclaimer.firstFreeTimeSlot.quoteOptionWindow.isSameDay) {
                        getString(
                            R.string.boost_lite_membership_disclaimer,
                            getString(R.string.today),
                            disclaimer.firstFreeTimeSlot.quoteOptionWindow.beginTime,
                            disclaimer.minFreeAmount.asString(requireContext()),
                        )
                    } else if (disclaimer.firstFreeTimeSlot.quoteOptionWindow.isNextDay) {
                        getString(
                            R.string.boost_lite_membership_disclaimer,
                            getString(R.string.tomorrow),
                            disclaimer.firstFreeTimeSlot.quoteOptionWindow.beginTime,
                            disclaimer.minFreeAmount.asString(requireContext()),
                        )
                    } else {
                        getString(
                            R.string.boost_lite_membership_disclaimer,
                            disclaimer.firstFreeTimeSlot.quoteOptionWindow.getDayOfWeek(TextStyle.FULL),
                            disclaimer.firstFreeTimeSlot.quoteOptionWindow.beginTime,
                            disclaimer.minFreeAmount.asString(requireContext()),
                        )
                    }
                val messageSpan = SpannableStringBuilder(message)
                // Uses the same bold range as the BOOST disclaimer, so this formatted string also
                // needs an 'f' before a '('.
                messageSpan.setSpan(
                    StyleSpan(Typeface.BOLD),
                    message.indexOf("f"),
                    message.indexOf("("),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                )
                binding.quotesDateAndTime.membershipDisclaimer.text =
                    messageSpan
            } else {
                membershipDisclaimer.gone()
            }
        }
    }

    /**
     * Called by the date adapter whenever a date becomes selected, whether by tap or
     * automatically.
     */
    override fun onDateSelected(
        date: DateWrapper,
        selectedPosition: Int,
        autoSelected: Boolean,
    ) {
        // The flag is inverted before it reaches the view model, so the view model gets true only
        // for a user choice.
        viewModel.onDateSelected(date, selectedPosition, autoSelected.not())
        // The time list is switched to the chosen date right away, and the view-more control is
        // hidden.
        deliveryTimeAdapter.setQuoteDate(date)
        binding.quotesDateAndTime.quotesViewMoreTime.visibility = View.GONE
    }

    /**
     * Attaches this fragment as the dialog's callback target, so the captured date or the removal
     * of items comes back through onDateOfBirthCaptured and onDateOfBirthItemsRemoved.
     */
    private fun launchDateOfBirthFragment() {
        val fragment = DateOfBirthCaptureFragment.build()
        fragment.attachInterface(this)
        val activity = requireActivity()
        fragment.showDialogInActivity(activity)
    }

    /**
     * Switches between picking a slot (step one) and showing the collapsed choice with the
     * step-two fragments (step two).
     */
    private fun transitionViews(step: SchedulingStep) {
        with(binding.quotesDateAndTime) {
            when (step) {
                is SchedulingStep.StepOne -> {
                    // Going back to step one drops the step-two fragments, so returning to step
                    // two builds or finds them again by tag.
                    removeStepTwoFragments()
                    timeSelectionColorBlocking.visible()
                    quotesHeaderText.visible()
                    quotesDateRecyclerView.visible()
                    quotesTimeSlotCard.visible()
                    binding.deliveryAddress.addressChangeButton.visible()
                    this.collapsedQuoteSelectionView.selectedQuoteView.gone()
                    // Bottom padding of 8 dp in pixels leaves room below the card's rounded
                    // corners; at density 3.0 it is 24.5, truncated to 24.
                    val cornerRadiusTopBottomInPixels: Int = (8 * resources.displayMetrics.density + 0.5f).toInt()
                    quotesDateAndTimeCard.setPadding(
                        0,
                        0,
                        0,
                        cornerRadiusTopBottomInPixels,
                    )
                    // A forced reload fetches quotes again instead of showing the slots already
                    // loaded.
                    if (step.forceReload) {
                        viewModel.retry()
                    }
                }
                is SchedulingStep.StepTwo -> {
                    // An existing fragment with the same tag is reused, so its state survives
                    // repeated step-two emissions instead of starting over.
                    loadFragment(
                        R.id.contact_info_fragment_container,
                        getFragment("ContactInfoFragment") ?: ContactInfoFragment.build(false),
                        "ContactInfoFragment",
                    )
                    loadFragment(
                        R.id.additional_steps_fragment_container,
                        getFragment("DeliveryAdditionalSchedulingStepFragment")
                            ?: DeliveryAdditionalSchedulingStepsFragment.build(),
                        "DeliveryAdditionalSchedulingStepFragment",
                    )
                    // Step two hides the whole picker and the change-address button and shows only
                    // the collapsed summary, the address and the two containers.
                    binding.promiseLoadingIndicator.gone()
                    binding.contactInfoFragmentContainer.visible()
                    binding.additionalStepsFragmentContainer.visible()
                    binding.deliveryAddress.checkoutAddressView.visible()
                    timeSelectionColorBlocking.gone()
                    quotesHeaderText.gone()
                    quotesSlotsProgress.gone()
                    quotesErrorViewContainer.quotesErrorView.gone()
                    quotesServiceErrorViewContainer.checkoutRetryErrorView.gone()
                    binding.deliveryAddress.addressChangeButton.gone()
                    quotesDateRecyclerView.gone()
                    quotesTimeSlotCard.gone()
                    this.collapsedQuoteSelectionView.selectedQuoteView.visible()
                    // Padding drops to zero because the collapsed summary fills the card.
                    quotesDateAndTimeCard.setPadding(
                        0,
                        0,
                        0,
                        0,
                    )
                }
            }
        }
    }

    /**
     * Removes each step-two fragment found by tag in its own transaction; a missing tag is
     * skipped.
     */
    private fun removeStepTwoFragments() {
        getFragment("ContactInfoFragment")?.let {
            childFragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }
        getFragment("DeliveryAdditionalSchedulingStepFragment")?.let {
            childFragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }
    }

    private fun getFragment(tag: String): Fragment? {
        return childFragmentManager.findFragmentByTag(tag)
    }

    /**
     * replace removes whatever fragment sits in the container before adding this one under the
     * given tag; commit runs the transaction later, not right away.
     */
    private fun loadFragment(
        @IdRes container: Int,
        fragment: Fragment,
        tag: String? = null,
    ) {
        childFragmentManager.beginTransaction()
            .replace(container, fragment, tag)
            .commit()
    }

    /**
     * Maps each quote data state to one layout of the picker, error card and loading views; each
     * branch sets the views it depends on itself.
     */
    @SuppressWarnings("LongMethod")
    private fun handleQuoteData(quoteData: DeliveryQuotesViewModel.DeliveryQuotesData) {
        with(binding.quotesDateAndTime) {
            when (quoteData) {
                is DeliveryQuotesViewModel.DeliveryQuotesData.Loading -> {
                    binding.deliveryAddress.checkoutAddressView.visible()
                    quotesTimeSlotCard.gone()
                    quotesDateTimeDividerBottom.gone()
                    quotesTimeRecyclerView.gone()
                    quotesDateRecyclerView.gone()
                    quotesErrorViewContainer.quotesErrorView.gone()
                    quotesServiceErrorViewContainer.checkoutRetryErrorView.gone()
                    quotesViewMoreTime.gone()
                    quotesWarningMessage.gone()
                    binding.promiseLoadingIndicator.gone()
                    // The colour block is given new layout params that keep its width and change
                    // only its height to the taller loading size.
                    timeSelectionColorBlocking.layoutParams = ConstraintLayout.LayoutParams(
                        timeSelectionColorBlocking.layoutParams.width,
                        colorBlockHeight,
                    )
                    quotesSlotsProgress.visible()
                    // The animation file name comes from a string resource and is loaded and
                    // started each time this state arrives.
                    quotesSlotsProgress.setAnimation(getString(R.string.delivery_lottie_loading_file_name))
                    quotesSlotsProgress.playAnimation()
                }
                is DeliveryQuotesViewModel.DeliveryQuotesData.Error -> {
                    quotesTimeSlotCard.gone()
                    quotesDateTimeDividerBottom.gone()
                    quotesWarningMessage.gone()
                    quotesDateRecyclerView.gone()
                    quotesTimeRecyclerView.gone()
                    quotesViewMoreTime.gone()
                    quotesWarningMessage.gone()
                    quotesSlotsProgress.cancelAnimation()
                    quotesSlotsProgress.gone()

                    // Error types choose icon, text and controls; ALCOHOL_ERROR and
                    // EMPTY_CART_BACK_TO_CART leave the shared error view as it was.
                    when (quoteData.type) {
                        DeliveryQuotesViewModel.DeliveryQuotesErrorType.NO_ITEMS_AVAILABLE -> {
                            // This branch also shows the change-address button, so the user can
                            // pick another location.
                            binding?.deliveryAddress?.addressChangeButton?.visible()
                            quotesErrorViewContainer.quotesErrorView.visible()
                            quotesErrorViewContainer.quoteErrorViewLogo.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.kds_icons_delivery,
                                ),
                            )
                            quotesServiceErrorViewContainer.checkoutRetryErrorView.gone()
                            quotesErrorViewContainer.quoteErrorViewBody.text =
                                getString(R.string.items_unavailable_on_location_error)
                        }
                        DeliveryQuotesViewModel.DeliveryQuotesErrorType.ALCOHOL_ERROR -> {
                            // The alcohol error uses a Compose screen and passes this fragment as
                            // its host, so its back-to-cart action reaches backToCart.
                            binding.quotesDateAndTime.alcoholErrorView.setContent {
                                DeliveryQuotesErrorScreen(this@DeliveryQuotesFragment, quoteData.reason)
                            }
                            quotesServiceErrorViewContainer.checkoutRetryErrorView.gone()
                        }
                        DeliveryQuotesViewModel.DeliveryQuotesErrorType.LAF_MISSING_LOCATION -> {
                            quotesErrorViewContainer.quotesErrorView.visible()
                            quotesErrorViewContainer.quoteErrorViewLogo.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.kds_accent_icons_alerts,
                                ),
                            )
                            quotesServiceErrorViewContainer.checkoutRetryErrorView.gone()
                            quotesErrorViewContainer.quoteErrorViewBody.text =
                                getString(R.string.laf_missing_delivery_location_error)
                        }
                        DeliveryQuotesViewModel.DeliveryQuotesErrorType.EMPTY_CART_BACK_TO_CART -> {
                            // The empty-cart dialog has one button, wired to emptyCartGoBack,
                            // which finishes the activity.
                            CheckoutDynamicErrorDialog.build(
                                CheckoutDynamicErrorDialog.CheckoutDynamicErrorDialogData(
                                    getString(R.string.generic_error_title),
                                    getString(R.string.empty_cart_body),
                                    Triple(
                                        first = CheckoutDynamicErrorDialog.CheckoutDynamicErrorButtonAction(
                                            getString(R.string.empty_cart_go_back_button),
                                            ::emptyCartGoBack,
                                            true,
                                        ),
                                        second = null,
                                        third = null,
                                    ),
                                ),
                            ).show(childFragmentManager, "CheckoutDynamicErrorDialog")
                        }
                        else -> {
                            // All other error types get the retry view; a tap asks the view model
                            // to fetch quotes again.
                            quotesServiceErrorViewContainer.checkoutRetryErrorView.setOnClickListener {
                                viewModel.retry()
                            }
                            quotesServiceErrorViewContainer.checkoutRetryErrorView.visible()
                            quotesErrorViewContainer.quotesErrorView.gone()
                        }
                    }

                    // Every error type shrinks the colour block to the shorter error height and
                    // shows the error card.
                    timeSelectionColorBlocking.layoutParams =
                        ConstraintLayout.LayoutParams(
                            timeSelectionColorBlocking.layoutParams.width,
                            errorColorBlockHeight,
                        )
                    binding.promiseLoadingIndicator.gone()
                    quotesErrorCard.visible()
                }
                is DeliveryQuotesViewModel.DeliveryQuotesData.ZeroState -> {
                    // Zero state reuses the error card with a calendar icon and the no-slots
                    // message.
                    quotesTimeSlotCard.gone()
                    quotesDateTimeDividerBottom.gone()
                    quotesDateRecyclerView.gone()
                    quotesTimeRecyclerView.gone()
                    quotesViewMoreTime.gone()
                    quotesWarningMessage.gone()
                    quotesSlotsProgress.cancelAnimation()
                    quotesSlotsProgress.gone()
                    quotesServiceErrorViewContainer.checkoutRetryErrorView.gone()
                    quotesErrorCard.visible()
                    timeSelectionColorBlocking.layoutParams =
                        ConstraintLayout.LayoutParams(
                            timeSelectionColorBlocking.layoutParams.width,
                            errorColorBlockHeight,
                        )
                    quotesErrorViewContainer.quoteErrorViewBody.text =
                        getString(R.string.time_slots_no_address_slots_error)
                    quotesErrorViewContainer.quoteErrorViewLogo.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.kds_icons_calendar,
                        ),
                    )
                    quotesErrorViewContainer.quotesErrorView.visible()
                    quotesErrorCard.visible()
                    binding.promiseLoadingIndicator.gone()
                }
                is DeliveryQuotesViewModel.DeliveryQuotesData.NoTimeSlotSelectedState -> {
                    // Only shows the time error message; onTimeSelected hides it again.
                    binding.quotesDateAndTime.timeErrorMessage.visible()
                }
                is DeliveryQuotesViewModel.DeliveryQuotesData.DeliveryQuotes -> {
                    quotesSlotsProgress.cancelAnimation()
                    quotesSlotsProgress.gone()
                    quotesErrorViewContainer.quotesErrorView.gone()
                    quotesServiceErrorViewContainer.checkoutRetryErrorView.gone()
                    quotesTimeSlotCard.visible()
                    quotesDateRecyclerView.visible()
                    quotesDateTimeDividerBottom.gone()
                    quotesTimeRecyclerView.visible()
                    quotesWarningMessage.gone()
                    quotesErrorCard.gone()
                    binding.promiseLoadingIndicator.gone()
                    binding.deliveryAddress.addressChangeButton.visible()
                    // All dates go in as one wrapper whose first argument is null, so the date
                    // list shows one ungrouped set.
                    deliveryDateAdapter.setQuoteOptionsWindows(
                        listOf(
                            QuoteDateAdapterWrapper(
                                null,
                                quoteData.deliveryQuoteDates,
                            ),
                        ),
                    )
                }
                is DeliveryQuotesViewModel.DeliveryQuotesData.LoadingStepTwo -> {
                    // While step two loads, the address, both containers and the collapsed summary
                    // are hidden, and only the promise loading indicator shows.
                    binding.deliveryAddress.checkoutAddressView.gone()
                    binding.contactInfoFragmentContainer.gone()
                    binding.additionalStepsFragmentContainer.gone()
                    quotesTimeSlotCard.gone()
                    quotesDateTimeDividerBottom.gone()
                    quotesTimeRecyclerView.gone()
                    quotesDateRecyclerView.gone()
                    quotesErrorViewContainer.quotesErrorView.gone()
                    quotesServiceErrorViewContainer.checkoutRetryErrorView.gone()
                    quotesViewMoreTime.gone()
                    quotesWarningMessage.gone()
                    collapsedQuoteSelectionView.selectedQuoteView.gone()
                    binding.promiseLoadingIndicator.visible()
                }
            }
        }
    }

    /**
     * Button callback from the empty-cart dialog; it leaves checkout by finishing the activity,
     * and the button is not read.
     */
    fun emptyCartGoBack(button: CheckoutDynamicErrorDialog.CheckoutDynamicErrorButton) {
        requireActivity().finish()
    }

    /**
     * Called by the time adapter when a slot is chosen; it fills the collapsed summary first and
     * then reports the window to the view model.
     */
    override fun onTimeSelected(
        time: EnrichedQuoteOption,
        fireAnalytics: Boolean,
    ) {
        binding.quotesDateAndTime.timeErrorMessage.gone()
        with(binding.quotesDateAndTime.collapsedQuoteSelectionView) {
            quoteCollapsedViewFee.text =
                getString(
                    R.string.quote_collapsed_fee,
                    CheckoutType.DELIVERY.displayName,
                )
            quoteCollapsedViewDate.text = time.window.quoteOptionWindow.timeSlotExtendedDateFormat
            // When hours remaining is known the summary shows an hour count, else the window's
            // display text. The let block ends in an assignment, so it yields Unit and run only
            // runs when the value is null.
            time.window.quoteOptionWindow.hoursRemainingForDelivery?.let {
                quoteCollapsedViewTime.text =
                    getString(
                        R.string.instacart_time_slot_hour_format,
                        it.toLong(),
                    )
            } ?: run {
                quoteCollapsedViewTime.text =
                    getString(
                        R.string.quote_collapsed_time,
                        time.window.quoteOptionWindow.timeDisplayText,
                    )
            }
            // Fees show three ways: a final cost of 0.0 shows the free tag; cost 9.95 with final
            // 4.95 shows both, the first struck through; equal costs show one price.
            if (time.finalCostValue == 0.0) {
                quoteCollapsedFeesFinalFeePrice.text =
                    getString(R.string.shipping_option_free_tag_text)
                quoteCollapsedFeesFinalFeePrice.visible()
                quoteCollapsedFeesOriginalFeePrice.gone()
            } else if (time.costValue != time.finalCostValue) {
                quoteCollapsedFeesOriginalFeePrice.text =
                    time.costValue.twoDigitDollarFormat()
                quoteCollapsedFeesFinalFeePrice.visible()
                quoteCollapsedFeesFinalFeePrice.text =
                    time.finalCostValue.twoDigitDollarFormat()
                // The strike-through flag is added to the existing paint flags; the other branches
                // hide this view rather than clear the flag.
                quoteCollapsedFeesOriginalFeePrice.paintFlags =
                    quoteCollapsedFeesOriginalFeePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                quoteCollapsedFeesOriginalFeePrice.visible()
            } else {
                quoteCollapsedFeesOriginalFeePrice.gone()
                quoteCollapsedFeesFinalFeePrice.visible()
                quoteCollapsedFeesFinalFeePrice.text =
                    time.costValue.twoDigitDollarFormat()
            }
        }

        viewModel.onWindowSelected(time)
    }

    /**
     * Forwards group expansion with its position to the view model.
     */
    override fun onTimeGroupExpanded(
        timeGroup: TimeGroup,
        position: Int,
    ) {
        viewModel.fireToggleItScenario(timeGroup, position)
    }

    /**
     * Builds the item list for the review sheet: included items carry no quantity, excluded items
     * carry their own quantity.
     */
    override fun onViewItemsClicked(
        quoteItems: Items,
        position: Int,
    ) {
        viewModel.onViewItemsClicked()
        // Example: included UPCs A and B plus excluded C with quantity 2 give A(null), B(null),
        // C(2), included items first.
        val deliveryFallout =
            FalloutType.Delivery(
                quoteItems.included.map { item -> QuoteReviewItem(item.upc, null) }
                    .toMutableList()
                    .also { falloutItems ->
                        quoteItems.excluded?.let {
                            it.map { QuoteReviewItem(it.upc, it.quantity) }.also {
                                falloutItems.addAll(it)
                            }
                        }
                    },
            )

        // The tag check stops a second sheet from stacking when the link is tapped again while one
        // is open.
        if (parentFragmentManager.findFragmentByTag("ShippingQuoteItemsBottomSheetFragment") == null) {
            // The count passed is the sum of included quantities only; included quantities 2 and 3
            // give 5.
            QuoteItemsBottomSheetFragment.newInstance(
                deliveryFallout,
                null,
                quoteItems.included.map {
                    it.quantity
                }.sum(),
            ).show(parentFragmentManager, "ShippingQuoteItemsBottomSheetFragment")
        }
    }

    /**
     * Fills the address block from the contract; a null contract leaves the block untouched.
     */
    private fun hasAddress(addressContract: AddressContract?) {
        addressContract?.let {
            with(binding.deliveryAddress) {
                addressLoading.gone()
                addressHeader.visible()
                address.visible()
                address.contentDescription =
                    addressContract.accessibilityString()
                address.text =
                    addressContract.displayString(true)
                addressChangeButton.text =
                    getString(R.string.change_location)
                // Change-address taps go through changeAddress, the same path as the view model's
                // navigate event.
                addressChangeButton.setOnClickListener {
                    changeAddress()
                }
            }
        }
    }

    /**
     * Maps each address state to the address block; eligible, ineligible and waiting states all
     * show the address, differing only in the message under it.
     */
    private fun handleAddress(addressState: SchedulingLiveData.AddressState) {
        when (addressState) {
            is SchedulingLiveData.AddressState.Loading -> {
                addressLoading()
            }
            is SchedulingLiveData.AddressState.HasNoAddress -> {
                noAddresses()
            }
            is SchedulingLiveData.AddressState.AddressUnvalidated -> {
                showUnvalidatedAddressError()
            }
            is SchedulingLiveData.AddressState.Error -> {
                // An address error only stops the spinner and shows the header; the address text
                // and message keep their previous state.
                binding.deliveryAddress.addressLoading.gone()
                binding.deliveryAddress.addressHeader.visible()
            }
            is SchedulingLiveData.AddressState.AddressIneligible -> {
                hasAddress(addressState.addressContract)
                showIneligibleAddressIcon(true)
            }
            is SchedulingLiveData.AddressState.AddressInvalid -> {
                showInvalidAddressError()
            }
            is SchedulingLiveData.AddressState.WaitForEligibility -> {
                hasAddress(addressState.addressContract)
                showIneligibleAddressIcon(false)
            }
            is SchedulingLiveData.AddressState.AddressEligible -> {
                hasAddress(addressState.addressContract)
                showIneligibleAddressIcon(false)
                // A corrected eligible address gets an alert-style note, which replaces the
                // ineligible message hidden just before.
                if (addressState.corrected) {
                    showEligibleCorrectedAddress()
                }
            }
        }
    }

    /**
     * Hides the address, message and change button while the spinner shows, so nothing stale stays
     * visible during a lookup.
     */
    private fun addressLoading() {
        with(binding.deliveryAddress) {
            address.gone()
            addressIneligibleMessage.gone()
            addressChangeButton.gone()
            addressLoading.visible()
        }
    }

    /**
     * Shows an error message and stops the spinner, but leaves address visibility as it was.
     */
    private fun showUnvalidatedAddressError() {
        with(binding.deliveryAddress) {
            addressIneligibleMessage.apply {
                messageLabel =
                    getString(R.string.location_eligibility_not_checked_text)
                visible()
                configureMessage(ValidationMessageState.ERROR)
            }
            this.addressLoading.gone()
        }
    }

    private fun showInvalidAddressError() {
        with(binding.deliveryAddress) {
            addressIneligibleMessage.apply {
                messageLabel =
                    getString(R.string.address_unverified_error)
                visible()
                configureMessage(ValidationMessageState.ERROR)
            }
            this.addressLoading.gone()
        }
    }

    /**
     * Uses the ALERT style rather than ERROR, since the address is still eligible.
     */
    private fun showEligibleCorrectedAddress() {
        with(binding.deliveryAddress) {
            addressIneligibleMessage.apply {
                messageLabel =
                    getString(R.string.location_ship_eligible_corrected_address_text)
                visible()
                configureMessage(ValidationMessageState.ALERT)
            }
        }
    }

    /**
     * With true it logs the ineligible text to analytics, shows the address with the error message
     * and stops the spinner; with false it only hides the message.
     */
    private fun showIneligibleAddressIcon(ineligible: Boolean) {
        with(binding.deliveryAddress) {
            if (ineligible) {
                // Analytics fire on each call with true, so each ineligible address state emitted
                // logs once more.
                viewModel.fireIneligibleAddressAnalytic(
                    getString(R.string.location_delivery_ineligible_address_text),
                )
                addressIneligibleMessage.apply {
                    messageLabel = getString(
                        R.string.location_delivery_ineligible_address_text,
                    )
                    addressLoading.gone()
                    address.visible()
                    visible()
                    configureMessage(ValidationMessageState.ERROR)
                }
            } else {
                addressIneligibleMessage.gone()
            }
        }
    }

    /**
     * With no saved address only the header stays, so the change-address control is the way
     * forward.
     */
    private fun noAddresses() {
        with(binding.deliveryAddress) {
            addressIneligibleMessage.gone()
            addressLoading.gone()
            address.gone()
            addressHeader.visible()
        }
    }

    /**
     * Logs the change to analytics, then opens address selection for the delivery modality; the
     * result comes back through changeAddressResult.
     */
    private fun changeAddress() {
        viewModel.fireChangeAddressAnalytic()
        changeAddressResult.launch(
            addressBookEntryPoint.selectAddressIntent(
                requireContext(),
                CheckoutType.DELIVERY.toModalityType(),
            ),
        )
    }

    /**
     * Every promising error shows the same technical-difficulties dialog, whose one button calls
     * promiseFailed.
     */
    private fun handlePromiseError(error: PromisingErrorType) {
        CheckoutDynamicErrorDialog.build(
            CheckoutDynamicErrorDialog.CheckoutDynamicErrorDialogData(
                getString(R.string.generic_error_title),
                getString(R.string.scheduling_error_technical_difficulties),
                Triple(
                    first = CheckoutDynamicErrorDialog.CheckoutDynamicErrorButtonAction(
                        getString(R.string.error_dialog_okay_got_it),
                        ::promiseFailed,
                        true,
                    ),
                    second = null,
                    third = null,
                ),
            ),
        ).show(childFragmentManager, "CheckoutDynamicErrorDialog")
    }

    /**
     * Dialog button callback; asks the view model to go back with true, where onBackPressed passes
     * false.
     */
    fun promiseFailed(button: CheckoutDynamicErrorDialog.CheckoutDynamicErrorButton) {
        viewModel.goBack(true)
    }

    override fun onDateOfBirthCaptured(date: Date) {
        viewModel.setDateOfBirth(date)
    }

    override fun onDateOfBirthItemsRemoved() {
        viewModel.onDateOfBirthAlcoholRemoved()
    }

    /**
     * Returns false after asking the view model to go back when the step-two fragment is present
     * under its tag, and true when it is not.
     */
    override fun onBackPressed(): Boolean {
        return if (getFragment("DeliveryAdditionalSchedulingStepFragment") != null) {
            viewModel.goBack(false)
            false
        } else {
            true
        }
    }

    /**
     * Logs the back-to-cart label to analytics, then finishes the activity.
     */
    override fun backToCart() {
        viewModel.fireBackToCartEventForAlcoholErrors(requireContext().getString(R.string.checkout_back_to_cart))
        requireActivity().finish()
    }

    private fun updateCartTotal() {
        viewModel.updateCartTotal()
    }

    /**
     * FROM_PAGE is the argument key shared by build() and onViewCreated.
     */
    companion object {
        const val TAG = "DeliveryQuotesFragment"
        const val FROM_PAGE = "FROM_PAGE"

        /**
         * Stores the page as its ordinal, which onViewCreated turns back into a FromPage by index.
         */
        fun build(page: FromPage) = DeliveryQuotesFragment().apply {
            arguments =
                Bundle().apply {
                    putInt(FROM_PAGE, page.ordinal)
                }
        }
    }
}
