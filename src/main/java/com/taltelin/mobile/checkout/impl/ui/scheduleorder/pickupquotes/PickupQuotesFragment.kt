/*
 * Drives the pickup scheduling screen of checkout: a store list with zip and location search, date
 * and time-slot pickers, and a collapsed summary with contact info. Three adapters are bound to
 * recycler views, and their selections are forwarded to PickupQuotesViewModel. The screen redraws
 * by observing the view model's LiveData, chiefly pickupQuotesDataLD (loading, results, store
 * selected, error kinds) and schedulingStepLiveData (StepOne or StepTwo). Each state branch sets
 * view visibility itself, so a branch that does not hide a view leaves whatever the previous state
 * showed. The contact-info and flash-sale child fragments are found by tag and reused, and the
 * error and date-of-birth dialogs are built on demand.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.IdRes
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.checkout.FromPage
import com.taltelin.mobile.checkout.impl.CheckoutActivity
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.FragmentSchedulingPickupQuotesBinding
import com.taltelin.mobile.checkout.impl.domain.FalloutType
import com.taltelin.mobile.checkout.impl.domain.QuoteReviewItem
import com.taltelin.mobile.checkout.impl.ui.global.CheckoutDynamicErrorDialog
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo.ContactInfoFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.dateofbirthcapture.DateOfBirthCaptureFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes.compose.NonCatalogItemInstructions
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.DateWrapper
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.EnrichedQuoteOption
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.GroupedQuoteTimeAdapter
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.PromisingErrorType
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.QuoteDateAdapter
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.QuoteItemsBottomSheetFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.SchedulingStep
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.TimeGroup
import com.taltelin.mobile.checkout.model.Items
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.extensions.twoDigitDollarFormat
import com.taltelin.mobile.flashsales.ui.FlashSaleFragment
import com.taltelin.mobile.flashsales.uistates.FlashSaleVisibilityState
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.hideKeyboard
import com.taltelin.mobile.ui.extensions.setAccessibilityHeadingCompat
import com.taltelin.mobile.util.permission.PermissionUtil
import java.util.Date
import javax.inject.Inject

/**
 * Acts as the host for the date, time and store adapters, the activity's back-press hook and the
 * date-of-birth dialog, so those components call back into the methods below rather than into the
 * view model directly.
 */
@Suppress("TooManyFunctions", "LargeClass", "LongMethod", "ComplexMethod")
class PickupQuotesFragment : ViewBindingFragment<FragmentSchedulingPickupQuotesBinding>(
    FragmentSchedulingPickupQuotesBinding::inflate
), QuoteDateAdapter.QuoteDateAdapterHost, GroupedQuoteTimeAdapter.GroupedQuoteTimeAdapterHost,
    PickupQuotesStoreAdapter.PickupQuotesStoreAdapterHost, CheckoutActivity.OnBackPressListener,
    DateOfBirthCaptureFragment.DateOfBirthCaptureInterface {

    /**
     * Converts ERROR_COLOR_BLOCK_HEIGHT_DP to pixels and rounds to the nearest pixel. For example,
     * at density 2.625 the value is 150 * 2.625 + 0.5 = 394.25, which truncates to 394. It is lazy
     * because resources need an attached context, so it is first read from a state handler and
     * never during construction.
     */
    private val errorColorBlockHeight by lazy {
        (
            ERROR_COLOR_BLOCK_HEIGHT_DP *
                resources.displayMetrics.density +
                ROUNDING_CONSTANT
            ).toInt()
    }

    /**
     * Injected before the view model is first touched; the viewModels delegate below reads it on
     * first access, which happens in setupObservers.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to this fragment, so the view model and its LiveData outlive view recreation while
     * the fragment stays alive.
     */
    internal val viewModel: PickupQuotesViewModel by viewModels { viewModelFactory }

    /**
     * Created in onCreate with this fragment as host; it holds the date options shown by
     * quotesDateRecyclerView.
     */
    private lateinit var pickupDateAdapter: QuoteDateAdapter

    /**
     * Injected rather than constructed, then bound to this host and to PICKUP in onCreate before
     * any view uses it.
     */
    @Inject
    internal lateinit var pickupTimeAdapter: GroupedQuoteTimeAdapter
    /**
     * Reset to false on every date change and applied to quotesViewMoreTime when a store-selected
     * state is rendered.
     */
    private var shouldShowViewMore = false

    /**
     * Holds the store rows; its callbacks arrive through onStoreSelected(position, modality).
     */
    private lateinit var pickupStoreAdapter: PickupQuotesStoreAdapter

    /**
     * Builds the adapters here rather than in onViewCreated, so they and their data survive the
     * view being destroyed and recreated, for example on the back stack.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pickupDateAdapter = QuoteDateAdapter(this).apply {
            // Stable ids let RecyclerView keep item views and animations matched across data
            // updates.
            setHasStableIds(true)
        }
        // Must run before the adapter is attached in onViewCreated, because it supplies the host
        // and modality the adapter reports with.
        pickupTimeAdapter.set(this, ModalityType.PICKUP)
        pickupTimeAdapter.setHasStableIds(true)

        pickupStoreAdapter = PickupQuotesStoreAdapter(this).apply {
            setHasStableIds(true)
        }
    }

    /**
     * The adapters live as long as the fragment, so they are detached before the view goes away.
     * Otherwise each adapter would keep its observer link to the old RecyclerView and, through it,
     * the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        binding.quotesDateAndTime.quotesDateRecyclerView.adapter = null
        binding.quotesDateAndTime.quotesTimeRecyclerView.adapter = null
        binding.pickupQuotesStoreSelector.pickupQuotesStoreRecyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Observers are registered first so that the initViewModel call at the end of this method has
     * its emissions rendered. The contact-info fragment is then removed in case one is still held
     * by the child fragment manager, such as one restored with saved state, so the screen starts
     * in its step-one layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupObservers()
        super.onViewCreated(view, savedInstanceState)
        removeContactInfoFragment()

        with(binding) {
            // The special-instructions card is shown only in StepTwo, and only when the step
            // allows it.
            nonCatalogItemInstructionsContainer.root.gone()

            with(quotesDateAndTime) {
                quotesDateRecyclerView.adapter = pickupDateAdapter
                quotesTimeRecyclerView.adapter = pickupTimeAdapter
                // Draws dividers between time rows using the time adapter to decide placement,
                // with 8dp insets on both sides.
                val dividerDecoration = PaddedDividerItemDecoration(
                    context,
                    pickupTimeAdapter,
                    R.dimen.kds_size_8,
                    R.dimen.kds_size_8
                )

                quotesTimeRecyclerView.addItemDecoration(dividerDecoration)

                with(collapsedQuoteSelectionView) {
                    // Tapping the collapsed date requests coupons for the chosen quote; the change
                    // button sends the flow back to editing the schedule.
                    quoteCollapsedViewDate.setOnClickListener { viewModel.getCouponsForSelectedQuote() }
                    changeTimeButton.setOnClickListener { viewModel.onEditScheduleClicked() }
                }

                quotesHeaderText.setAccessibilityHeadingCompat(true)
                quotesAvailableTimesHeader.setAccessibilityHeadingCompat(true)
            }

            with(pickupQuotesStoreSelector) {
                pickupQuotesStoreRecyclerView.adapter = pickupStoreAdapter
                // Only the keyboard's search action starts a zip search. Returning false for other
                // actions leaves them to the default handling.
                zipSearch.setOnEditorActionListener { textView, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        viewModel.searchZipCode(textView.text.toString())
                        zipSearch.hideKeyboard()
                        true
                    } else {
                        false
                    }
                }

                // Clears the zip field first, because setCheckoutModality later reads this field;
                // a location search would otherwise carry an old zip along with it.
                locateButton.setOnClickListener {
                    zipSearch.setText("")
                    if (PermissionUtil.isLocationEnabled(context)) {
                        viewModel.getQuotesForLocation()
                    } else {
                        // The answer comes back in onRequestPermissionsResult under
                        // REQUEST_LOCATION_ACCESS, which repeats the location search if access is
                        // granted.
                        requestPermissions(PermissionUtil.locationPermissions, REQUEST_LOCATION_ACCESS)
                    }
                }

                // The button's text doubles as the expanded or collapsed flag. The
                // PickupQuotesStoreSelected branch compares it with the show-less string to choose
                // a layout, so both strings set here must stay in step with that check.
                toggleStoreRecyclerview.setOnClickListener {
                    if (pickupQuotesStoreRecyclerView.isVisible) {
                        pickupQuotesStoreZipSearchContainer.gone()
                        pickupQuotesStoreRecyclerView.gone()
                        selectedStoreContainer.visible()
                        toggleStoreRecyclerview.text =
                            getString(R.string.scheduling_store_search_show_more_stores)
                        toggleStoreRecyclerview.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.kds_icons_plus,
                            0
                        )
                    } else {
                        pickupQuotesStoreZipSearchContainer.visible()
                        pickupQuotesStoreRecyclerView.visible()
                        selectedStoreContainer.gone()
                        toggleStoreRecyclerview.text =
                            getString(R.string.scheduling_store_search_show_less_stores)
                        toggleStoreRecyclerview.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.kds_icons_minus,
                            0
                        )
                    }
                }
            }
        }

        // Reads back the ordinal written by build. A missing argument or bundle falls back to
        // index 0, and a stored value outside FromPage's range would throw. For example, build
        // with the third FromPage stores 2, and values()[2] returns the same entry.
        val fromPage = FromPage.values()[arguments?.getInt(FROM_PAGE, 0) ?: 0]

        // Runs after the observers are attached, so the first loading and quote states are drawn.
        viewModel.initViewModel(fromPage)
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and a
     * new set is attached on the next onViewCreated.
     */
    private fun setupObservers() {
        viewModel.promisingErrorStateLiveData.observe(viewLifecycleOwner) { error ->
            handlePromiseError(error)
        }
        viewModel.schedulingStepLiveData.observe(viewLifecycleOwner) { step ->
            transitionViews(step)
        }
        viewModel.pickupQuotesDataLD.observe(viewLifecycleOwner) { quoteData ->
            handleQuoteData(quoteData)
        }
        // Each emission opens the date-of-birth dialog; the emitted value is not read.
        viewModel.promptForDateOfBirthLiveData.observe(viewLifecycleOwner) { promptForDob ->
            launchDateOfBirthFragment()
        }
        viewModel.flashSaleVisibilityStateLiveData.observe(viewLifecycleOwner) { flashSaleVisibilityState ->
            handleFlashSale(flashSaleVisibilityState)
        }
        // Any change to the flash-sale basket asks the view model to recompute the cart total; the
        // basket contents are not read here.
        viewModel.flashSaleBasket.basketLiveData.observe(viewLifecycleOwner) {
            updateCartTotal()
        }
    }

    /**
     * Hidden removes the tagged flash-sale child, and Visible adds or reuses it with the product
     * list carried by the state.
     */
    private fun handleFlashSale(flashSaleVisibilityState: FlashSaleVisibilityState) {
        when (flashSaleVisibilityState) {
            is FlashSaleVisibilityState.Hidden -> removeFlashSaleFragment()
            is FlashSaleVisibilityState.Visible -> loadFlashSaleFragment(flashSaleVisibilityState.gtin13s)
        }
    }

    /**
     * Callback from DateOfBirthCaptureFragment after the user chooses to drop age-restricted
     * items.
     */
    override fun onDateOfBirthItemsRemoved() {
        viewModel.onAlcoholRemoved()
    }

    /**
     * Callback with the captured date; the view model decides what follows.
     */
    override fun onDateOfBirthCaptured(date: Date) {
        viewModel.setDateOfBirth(date)
    }

    /**
     * Switches between the expanded picker layout (StepOne) and the collapsed summary with contact
     * info (StepTwo). Both branches set the same views with opposite visibility, so a view added
     * to one branch usually needs the opposite setting in the other.
     */
    private fun transitionViews(step: SchedulingStep) {
        val quotesDateAndTime = binding.quotesDateAndTime
        with(quotesDateAndTime) {
            when (step) {
                is SchedulingStep.StepOne -> {
                    binding.pickupQuotesStoreSelector.root.visible()
                    binding.promiseLoadingIndicator.gone()
                    binding.nonCatalogItemInstructionsContainer.root.gone()
                    with(binding.pickupQuotesStoreSelector) {
                        toggleStoreRecyclerview.visible()
                        selectedStoreContainer.visible()
                    }
                    // Going back to step one drops the contact form; StepTwo builds or reuses it
                    // through loadContactInfoFragment.
                    removeContactInfoFragment()

                    timeSelectionColorBlocking.visible()

                    quotesHeaderText.visible()
                    quotesDateRecyclerView.visible()

                    quotesTimeSlotCard.visible()

                    collapsedQuoteSelectionView.selectedQuoteView.gone()

                    // 8dp bottom padding in pixels
                    val padding: Int = (8 * resources.displayMetrics.density + ROUNDING_CONSTANT).toInt()
                    quotesDateAndTimeCard.setPadding(0, 0, 0, padding)

                    // When the step asks for a reload, quotes are fetched again through
                    // initViewModel with no FromPage argument.
                    if (step.forceReload) {
                        viewModel.initViewModel()
                    }
                }
                is SchedulingStep.StepTwo -> {

                    // Reuses an existing contact-info child if one is tagged, so repeated StepTwo
                    // emissions do not stack forms.
                    loadContactInfoFragment()
                    quotesDateAndTime.timeSelectionColorBlocking.gone()
                    quotesDateAndTime.quotesHeaderText.gone()
                    quotesDateAndTime.quotesSlotsProgress.gone()
                    quotesDateAndTime.quotesErrorViewContainer.quotesErrorView.gone()
                    quotesDateAndTime.quotesServiceErrorViewContainer.checkoutRetryErrorView.gone()
                    with(binding.pickupQuotesStoreSelector) {
                        // The toggle text is reset to show-more so that the next
                        // PickupQuotesStoreSelected state treats the store list as collapsed.
                        zipSearch.setText("")
                        zipSearch.hideKeyboard()
                        toggleStoreRecyclerview.gone()
                        toggleStoreRecyclerview.text =
                            getString(R.string.scheduling_store_search_show_more_stores)
                        toggleStoreRecyclerview.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.kds_icons_plus,
                            0
                        )
                        selectedStoreContainer.visible()

                        pickupQuotesStoreRecyclerView.gone()
                        zipSearchErrorMessage.gone()

                        pickupQuotesStoreZipSearchContainer.gone()

                        // Hidden from inside the store-selector block, but this is the date list
                        // of quotesDateAndTime.
                        quotesDateAndTime.quotesDateRecyclerView.gone()
                    }

                    quotesDateAndTime.quotesTimeSlotCard.gone()

                    quotesDateAndTime.collapsedQuoteSelectionView.selectedQuoteView.visible()

                    // Padding is removed in the collapsed summary; StepOne restores the 8dp bottom
                    // padding.
                    quotesDateAndTime.quotesDateAndTimeCard.setPadding(0, 0, 0, 0)

                    if (step.supportsNonCatalogItemInstructions) {
                        binding.nonCatalogItemInstructionsContainer.root.visible()
                        with(binding.nonCatalogItemInstructionsContainer) {
                            nonCatalogItemInstructionsCard.apply {
                                // Ties disposal of the composition to the view tree's lifecycle,
                                // so it is released with the fragment's view and not kept alive by
                                // the fragment.
                                setViewCompositionStrategy(
                                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                                )
                                // Each StepTwo emission replaces the card's content with a new
                                // composition.
                                setContent {
                                    // collectAsState recomposes the card whenever the order-level
                                    // error flow emits a new value.
                                    val orderSpecialInstructionsErrors = viewModel.orderLevelSpecialInstructionsErrors.collectAsState()
                                    NonCatalogItemInstructions(
                                        orderSpecialInstructionsErrors.value,
                                        onNonCatalogItemInstructionsChanged = nonCatalogInstructionsHandler()
                                    )
                                }
                            }
                        }
                    } else {
                        binding.nonCatalogItemInstructionsContainer.root.gone()
                    }
                }
            }
        }
    }

    /**
     * An existing tagged fragment is reused, so gtin13s is only used when a new FlashSaleFragment
     * is built. A later Visible state with a different list does not change an instance that
     * already exists.
     */
    private fun loadFlashSaleFragment(gtin13s: ArrayList<String>) {
        val flashSaleFragment = getFragment("FlashSaleFragment") ?: FlashSaleFragment.build(gtin13s)
        loadFragment(R.id.flash_sale_fragment_container, flashSaleFragment, "FlashSaleFragment")
    }

    /**
     * Clears the zip only when its error message is showing, so a valid zip stays for the next
     * setCheckoutModality call. Loading is shown before the storeDetails check, so a modality
     * without details returns with the loader still up until the next state arrives.
     */
    private fun onStoreSelected(modality: Modality) {
        with(binding.pickupQuotesStoreSelector) {
            if (zipSearchErrorMessage.isVisible) {
                zipSearch.setText("")
            }
        }

        showLoading()

        val selectedStore = modality.storeDetails ?: return
        with(binding.pickupQuotesStoreSelector) {
            // Renders the chosen store in the compact container shown when the list is collapsed.
            selectedStoreContainer.setContent {
                StoreThemeContent(selectedStore)
            }
        }
    }

    /**
     * Passes the negation of autoSelected as the third argument, so selections made by the adapter
     * itself are reported as false. The time adapter then gets the new date. The view-more link is
     * only changed when the slot loader is hidden, to avoid showing it over a loading state.
     */
    override fun onDateSelected(date: DateWrapper, selectedPosition: Int, autoSelected: Boolean) {
        viewModel.onDateSelected(date, selectedPosition, !autoSelected)
        pickupTimeAdapter.setQuoteDate(date)
        shouldShowViewMore = false
        with(binding.quotesDateAndTime) {
            if (!quotesSlotsProgress.isVisible) {
                quotesViewMoreTime.isVisible = shouldShowViewMore
            }
        }
    }

    @Suppress("LongMethod", "ComplexMethod", "PrivacyViolator", "NoStacktraceJailInFlavor")
    private fun handleQuoteData(quoteData: PickupQuotesViewModel.PickupQuotesData) {
        val fragmentBinding = binding
        when (quoteData) {
            is PickupQuotesViewModel.PickupQuotesData.Loading ->
                showLoading()

            is PickupQuotesViewModel.PickupQuotesData.ZeroState -> {
                // ZeroState: no stores for the zip. The empty-state text is shown, and the time
                // card is replaced by a calendar error block sized to errorColorBlockHeight.
                with(fragmentBinding) {
                    with(pickupQuotesStoreSelector) {
                        pickupQuotesStoreProgress.gone()
                        pickupQuotesStoreZipSearchContainer.visible()
                        pickupQuotesStoreRecyclerView.gone()
                        pickupQuotesEmptyState.visible()
                        pickupQuotesEmptyStateView.pickupQuotesEmptyStateText.text =
                            getString(R.string.time_slots_no_stores_for_zip)
                        pickupQuotesStoreSearchRetryError.gone()
                        selectedStoreContainer.gone()
                        toggleStoreRecyclerview.gone()
                    }

                    with(quotesDateAndTime) {
                        quotesTimeSlotCard.gone()
                        quotesDateTimeDividerBottom.gone()
                        quotesDateRecyclerView.gone()
                        quotesTimeRecyclerView.gone()
                        quotesViewMoreTime.gone()
                        quotesWarningMessage.gone()
                        // The Lottie animation is cancelled as well as hidden, so it does not keep
                        // running while invisible.
                        quotesSlotsProgress.cancelAnimation()
                        quotesSlotsProgress.gone()

                        quotesServiceErrorViewContainer.checkoutRetryErrorView.gone()
                        quotesErrorCard.visible()

                        // Keeps the current width and sets the height to errorColorBlockHeight,
                        // for example 394px at density 2.625.
                        timeSelectionColorBlocking
                            .layoutParams = ConstraintLayout.LayoutParams(
                            timeSelectionColorBlocking.layoutParams.width,
                            errorColorBlockHeight
                        )

                        with(quotesErrorViewContainer) {
                            quoteErrorViewBody.text = getString(
                                R.string.no_time_slots_available_for_store
                            )
                            quoteErrorViewLogo.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.kds_icons_calendar
                                )
                            )
                            quotesErrorView.visible()
                        }
                        quotesErrorCard.visible()
                    }

                    promiseLoadingIndicator.gone()
                }
            }

            is PickupQuotesViewModel.PickupQuotesData.NoTimeSlotSelectedState -> {
                binding.pickupQuotesStoreSelector.zipSearch.setText("")
                binding.pickupQuotesStoreSelector.zipSearch.hideKeyboard()
                binding.quotesDateAndTime.timeErrorMessage.visible()
            }

            is PickupQuotesViewModel.PickupQuotesData.PickupQuotesError -> {
                // The type is nullable; null or any unlisted type falls through to the no-op
                // branch below.
                val errorType: PickupQuotesViewModel.PickupQuotesErrorType? = quoteData.type
                when (errorType) {
                    // INITIAL_LOADING_FAILED: the whole date/time card is hidden and a retry view
                    // is shown. Tapping retry reruns initViewModel with no FromPage argument.
                    PickupQuotesViewModel.PickupQuotesErrorType.INITIAL_LOADING_FAILED -> {
                        with(fragmentBinding) {
                            with(pickupQuotesStoreSelector) {
                                pickupQuotesStoreRecyclerView.gone()
                                pickupQuotesStoreProgress.gone()
                                zipSearchErrorMessage.gone()
                                pickupQuotesStoreSearchRetryError.visible()
                                pickupQuotesStoreSearchRetryError.setOnClickListener {
                                    viewModel.initViewModel()
                                }
                                pickupQuotesStoreZipSearchContainer.visible()
                            }

                            with(quotesDateAndTime) {
                                feeView.gone()
                                quotesTimeSlotCard.gone()
                                quotesDateRecyclerView.gone()
                                quotesTimeRecyclerView.gone()
                                quotesDateTimeDividerBottom.gone()
                                quotesErrorViewContainer.quotesErrorView.gone()
                                quotesServiceErrorViewContainer.checkoutRetryErrorView.gone()
                                quotesWarningMessage.gone()
                                quotesViewMoreTime.gone()
                                quotesSlotsProgress.cancelAnimation()
                                quotesSlotsProgress.gone()
                                quotesDateAndTimeCard.gone()
                            }
                        }
                    }

                    // SEARCH_FAILED keeps the previous results visible when there are any. The
                    // time adapter first restores its current selection, then the zip error label
                    // is shown over the store list.
                    PickupQuotesViewModel.PickupQuotesErrorType.SEARCH_FAILED -> {
                        pickupTimeAdapter.reselectCurrent()
                        with(fragmentBinding) {
                            with(pickupQuotesStoreSelector) {
                                pickupQuotesStoreProgress.gone()
                                pickupQuotesStoreSearchRetryError.gone()
                                pickupQuotesEmptyState.gone()
                                pickupQuotesStoreZipSearchContainer.visible()
                                pickupQuotesStoreRecyclerView.visible()
                                zipSearchErrorMessage.setMessageLabel(
                                    getString(R.string.time_slots_search_failed_message)
                                )
                                zipSearchErrorMessage.visible()
                            }

                            with(quotesDateAndTime) {
                                feeView.gone()
                                quotesDateAndTimeCard.visible()

                                // A null or blank message hides the warning. For example, "  "
                                // counts as blank and is hidden.
                                quoteData.pickupWarningMessage?.let { quotesWarningMessageText ->
                                    if (quotesWarningMessageText.isNotBlank()) {
                                        quotesWarningMessage.visible()
                                        quotesWarningMessage.text = quoteData.pickupWarningMessage
                                    } else {
                                        quotesWarningMessage.gone()
                                    }
                                } ?: quotesWarningMessage.gone()

                                // Earlier results count only if both lists still have items. For
                                // example, three dates and zero times give false, so the pickers
                                // are hidden and the retry error card is shown without its body
                                // text or try-again button.
                                val hasDataInPreviousSelection =
                                    pickupDateAdapter.itemCount > 0 && pickupTimeAdapter.itemCount > 0

                                quotesTimeSlotCard.isVisible =
                                    hasDataInPreviousSelection

                                quotesSlotsProgress.cancelAnimation()
                                quotesSlotsProgress.gone()
                                quotesDateRecyclerView.isVisible =
                                    hasDataInPreviousSelection
                                quotesTimeRecyclerView.isVisible =
                                    hasDataInPreviousSelection

                                quotesErrorCard.isVisible =
                                    !hasDataInPreviousSelection
                                quotesErrorViewContainer.quotesErrorView.gone()
                                with(quotesServiceErrorViewContainer) {
                                    checkoutRetryErrorView.isVisible =
                                        !hasDataInPreviousSelection
                                    schedulingErrorErrorMessageBody.gone()
                                    schedulingErrorTryAgain.gone()
                                }
                            }
                        }
                    }

                    // Both zip outcomes share one layout. The store and date adapters are emptied
                    // so that stale rows do not reappear when the lists are next shown.
                    PickupQuotesViewModel.PickupQuotesErrorType.INVALID_ZIP,
                    PickupQuotesViewModel.PickupQuotesErrorType.NO_STORES_FOUND_ZIP -> {
                        pickupStoreAdapter.clearStores()
                        pickupDateAdapter.clearQuoteOptions()

                        with(fragmentBinding) {
                            with(pickupQuotesStoreSelector) {
                                pickupQuotesStoreZipSearchContainer.visible()
                                pickupQuotesEmptyState.visible()
                                toggleStoreRecyclerview.gone()
                                pickupQuotesStoreRecyclerView.gone()
                                pickupQuotesStoreProgress.gone()
                                pickupQuotesStoreSearchRetryError.gone()
                                pickupQuotesEmptyStateView.pickupQuotesEmptyStateText.text =
                                    getString(R.string.time_slots_no_stores_for_zip_message)
                            }

                            with(quotesDateAndTime) {
                                feeView.gone()

                                quotesTimeSlotCard.gone()

                                quotesDateAndTimeCard.gone()
                            }
                        }
                    }

                    // Same layout as the zip case; only the empty-state text differs.
                    PickupQuotesViewModel.PickupQuotesErrorType.NO_STORES_FOUND_LOCATION -> {
                        pickupStoreAdapter.clearStores()
                        pickupDateAdapter.clearQuoteOptions()

                        with(fragmentBinding) {
                            with(pickupQuotesStoreSelector) {
                                pickupQuotesStoreZipSearchContainer.visible()
                                pickupQuotesEmptyState.visible()
                                toggleStoreRecyclerview.gone()
                                pickupQuotesEmptyStateView.pickupQuotesEmptyStateText.text =
                                    getString(R.string.time_slots_no_stores_for_location_message)
                                pickupQuotesStoreRecyclerView.gone()
                                pickupQuotesStoreProgress.gone()
                                pickupQuotesStoreSearchRetryError.gone()
                            }

                            with(quotesDateAndTime) {
                                feeView.gone()
                                quotesTimeSlotCard.gone()
                                quotesDateAndTimeCard.gone()
                            }
                        }
                    }

                    // The stores are deselected but the list stays visible, so the user can pick
                    // another store while the calendar error explains the failure.
                    PickupQuotesViewModel.PickupQuotesErrorType.FAILED_TO_UPDATE_MODALITY -> {
                        pickupStoreAdapter.deselectAllStores()
                        pickupDateAdapter.clearQuoteOptions()

                        with(fragmentBinding) {
                            with(pickupQuotesStoreSelector) {
                                pickupQuotesStoreProgress.gone()
                                zipSearchErrorMessage.visible()
                                zipSearchErrorMessage.setMessageLabel(
                                    getString(R.string.time_slots_modality_update_failed_message)
                                )

                                pickupQuotesStoreRecyclerView.visible()
                                pickupQuotesStoreZipSearchContainer.visible()
                            }

                            with(quotesDateAndTime) {
                                feeView.gone()

                                quotesTimeSlotCard.gone()
                                quotesSlotsProgress.cancelAnimation()
                                quotesSlotsProgress.gone()
                                quotesDateRecyclerView.gone()
                                quotesTimeRecyclerView.gone()
                                quotesErrorCard.visible()
                                quotesDateAndTimeCard.visible()
                                with(quotesErrorViewContainer) {
                                    quoteErrorViewBody.text =
                                        getString(R.string.time_slots_modality_failed)
                                    quoteErrorViewLogo.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            requireContext(),
                                            R.drawable.kds_icons_calendar
                                        )
                                    )
                                    quotesErrorView.visible()
                                }
                                quotesServiceErrorViewContainer.checkoutRetryErrorView.gone()
                            }
                        }
                    }

                    // Empty state for stores, plus a retry error card without body or try-again
                    // button inside the time area, with the color block resized as in ZeroState.
                    PickupQuotesViewModel.PickupQuotesErrorType.NO_ITEMS_AVAILABLE -> {
                        pickupStoreAdapter.clearStores()
                        pickupDateAdapter.clearQuoteOptions()

                        with(fragmentBinding) {
                            with(pickupQuotesStoreSelector) {
                                pickupQuotesStoreZipSearchContainer.visible()
                                pickupQuotesEmptyState.visible()
                                toggleStoreRecyclerview.gone()
                                pickupQuotesEmptyStateView.pickupQuotesEmptyStateText.text =
                                    getString(R.string.time_slots_no_items_for_location_message)
                                pickupQuotesStoreRecyclerView.gone()
                                pickupQuotesStoreProgress.gone()
                                pickupQuotesStoreSearchRetryError.gone()
                            }

                            with(quotesDateAndTime) {
                                feeView.gone()

                                quotesDateAndTimeCard.visible()
                                timeSelectionColorBlocking.visible()

                                timeSelectionColorBlocking
                                    .layoutParams = ConstraintLayout.LayoutParams(
                                    timeSelectionColorBlocking.layoutParams.width,
                                    errorColorBlockHeight
                                )

                                quotesTimeSlotCard.gone()
                                quotesDateTimeDividerBottom.gone()
                                quotesDateRecyclerView.gone()
                                quotesTimeRecyclerView.gone()
                                quotesViewMoreTime.gone()
                                quotesWarningMessage.gone()

                                quotesSlotsProgress.cancelAnimation()
                                quotesSlotsProgress.gone()

                                quotesErrorCard.visible()
                                with(quotesServiceErrorViewContainer) {
                                    checkoutRetryErrorView.visible()
                                    schedulingErrorErrorMessageBody.gone()
                                    schedulingErrorTryAgain.gone()
                                }
                            }

                            // Repeats the hide already done inside the quotesDateAndTime block
                            // above.
                            quotesDateAndTime.quotesTimeSlotCard.gone()
                        }
                    }

                    else -> {
                        // no-op
                    }
                }
            }

            is PickupQuotesViewModel.PickupQuotesData.PickupQuotes -> {
                // Fills both adapters, then auto-selects the first store. The first call throws if
                // stores is empty, so this state must carry at least one store. The constant 1 is
                // passed as the position argument, whereas store taps pass the adapter position.
                pickupStoreAdapter.setStores(quoteData.stores)

                pickupDateAdapter.setQuoteOptionsWindows(quoteData.enrichedQuotes)
                val selectedStore = quoteData.stores.first()
                onStoreSelected(selectedStore.modality)
                viewModel.setCheckoutModality(
                    selectedStore.modality,
                    binding.pickupQuotesStoreSelector.zipSearch.text
                        .toString(),
                    1
                )

                // The fee shows the fee_tbd text until a time is chosen; onTimeSelected then
                // replaces it with the actual price.
                with(binding.quotesDateAndTime) {
                    feeView.visible()
                    feeLabel.visible()
                    finalFee.visible()
                    finalFee.text = getString(R.string.fee_tbd)
                }
            }

            is PickupQuotesViewModel.PickupQuotesData.PickupQuotesStoreSelected -> {
                // The date adapter is moved to the selected store before the pickers are shown, so
                // they show that store's dates.
                pickupDateAdapter.selectLocation(quoteData.storeId)
                with(binding.pickupQuotesStoreSelector) {
                    pickupQuotesStoreProgress.gone()
                    toggleStoreRecyclerview.visible()

                    // The toggle text set by the click listener or by StepTwo decides whether the
                    // full list and search box or only the compact store view are shown.
                    when (toggleStoreRecyclerview.text) {
                        getString(R.string.scheduling_store_search_show_less_stores) -> {
                            pickupQuotesStoreRecyclerView.visible()
                            pickupQuotesStoreZipSearchContainer.visible()
                            selectedStoreContainer.gone()
                        }
                        else -> {
                            pickupQuotesStoreZipSearchContainer.gone()
                            pickupQuotesStoreRecyclerView.gone()
                            selectedStoreContainer.visible()
                        }
                    }
                }

                with(binding.quotesDateAndTime) {
                    quotesSlotsProgress.cancelAnimation()
                    quotesSlotsProgress.gone()
                    quoteData.pickupWarningMessage?.let { quotesWarningMessageText ->
                        if (quotesWarningMessageText.isNotBlank()) {
                            quotesWarningMessage.visible()
                            quotesWarningMessage.text = quoteData.pickupWarningMessage
                        } else {
                            quotesWarningMessage.gone()
                        }
                    } ?: quotesWarningMessage.gone()
                    // This is false after any date change, since nothing in this class sets it to
                    // true.
                    quotesViewMoreTime.isVisible = shouldShowViewMore

                    quotesTimeSlotCard.visible()

                    quotesDateAndTimeCard.visible()

                    quotesDateRecyclerView.visible()

                    quotesTimeRecyclerView.visible()
                    quotesDateTimeDividerBottom.gone()
                }
            }

            // Hides the picker areas and contact form and shows the full-screen loader while step
            // two is prepared.
            PickupQuotesViewModel.PickupQuotesData.LoadingStepTwo -> {
                binding.pickupQuotesStoreSelector.pickupQuotesStoreSelectorView.gone()

                binding.quotesDateAndTime.quotesDateAndTimeCard.gone()
                binding.nonCatalogItemInstructionsContainer.root.gone()
                removeContactInfoFragment()

                binding.promiseLoadingIndicator.visible()
            }
            // The dialog's single button runs emptyCartGoBack; the other two button slots are left
            // null.
            PickupQuotesViewModel.PickupQuotesData.EmptyCartBackToCart -> {
                CheckoutDynamicErrorDialog.build(
                    CheckoutDynamicErrorDialog.CheckoutDynamicErrorDialogData(
                        getString(R.string.generic_error_title),
                        getString(R.string.empty_cart_body),
                        Triple(
                            CheckoutDynamicErrorDialog.CheckoutDynamicErrorButtonAction(
                                getString(R.string.empty_cart_go_back_button),
                                ::emptyCartGoBack,
                                true
                            ),
                            null,
                            null
                        ),
                        false
                    )
                ).show(childFragmentManager, "CheckoutDynamicErrorDialog")
            }
        }
    }

    /**
     * Public so it can be passed as ::emptyCartGoBack. Finishing the host activity leaves checkout
     * entirely.
     */
    fun emptyCartGoBack(button: CheckoutDynamicErrorDialog.CheckoutDynamicErrorButton) {
        requireActivity().finish()
    }

    /**
     * Shows the Lottie loader, sets its animation file from a string resource, and hides every
     * list, error, warning and fee view in both areas. It also hides the special-instructions
     * card, so whichever state arrives next must re-show what it needs.
     */
    private fun showLoading() {
        with(binding) {
            nonCatalogItemInstructionsContainer.root.gone()
            with(quotesDateAndTime) {
                root.visible()
                quotesSlotsProgress.visible()
                quotesSlotsProgress.setAnimation(getString(R.string.pickup_lottie_loading_file_name))
                quotesSlotsProgress.playAnimation()
                quotesDateRecyclerView.gone()
                quotesTimeRecyclerView.gone()
                quotesTimeSlotCard.gone()
                quotesDateTimeDividerBottom.gone()
                quotesViewMoreTime.gone()
                quotesErrorViewContainer.quotesErrorView.gone()
                quotesServiceErrorViewContainer.checkoutRetryErrorView.gone()
                quotesWarningMessage.gone()
                feeView.gone()
                originalFee.gone()
                finalFee.gone()
            }

            with(pickupQuotesStoreSelector) {
                pickupQuotesStoreZipSearchContainer.gone()
                pickupQuotesStoreRecyclerView.gone()
                zipSearchErrorMessage.gone()
                pickupQuotesStoreSearchRetryError.gone()
                pickupQuotesEmptyState.gone()
                pickupQuotesStoreProgress.visible()
                toggleStoreRecyclerview.gone()
                selectedStoreContainer.gone()
            }
        }
    }

    /**
     * Writes the chosen window into both the collapsed summary and the fee row, then informs the
     * view model. The free case is checked first, so a discount down to 0.0 shows the free label
     * rather than a struck-through price.
     */
    @SuppressLint("SetTextI18n", "NoStacktraceJailInFlavor")
    @Suppress("NoTimberStacktraceInFlavor")
    override fun onTimeSelected(
        time: EnrichedQuoteOption,
        fireAnalytics: Boolean
    ) {
        with(binding) {
            with(quotesDateAndTime) {
                timeErrorMessage.gone()
                with(collapsedQuoteSelectionView) {
                    quoteCollapsedViewFee.text = getString(
                        R.string.quote_collapsed_fee, ModalityType.PICKUP.displayName
                    )
                    quoteCollapsedViewDate.text = time.window.quoteOptionWindow.timeSlotExtendedDateFormat
                    val totalHoursFromTheSelectedTimeWindow = time.window.quoteOptionWindow.hoursRemainingForDelivery
                    if (totalHoursFromTheSelectedTimeWindow != null) {
                        // When the window has remaining hours, an hour-count label is used, with
                        // the value converted to Long for the format argument; otherwise the
                        // window's display text is used.
                        quoteCollapsedViewTime.text = getString(R.string.instacart_time_slot_hour_format, totalHoursFromTheSelectedTimeWindow.toLong())
                    } else {
                        quoteCollapsedViewTime.text =
                            getString(R.string.quote_collapsed_time, time.window.quoteOptionWindow.timeDisplayText)
                    }
                    when {
                        // Exact comparison with 0.0. For example, finalCostValue 0.0 with
                        // costValue 4.95 shows the free label and hides the original price.
                        time.finalCostValue == 0.0 -> {
                            binding.quotesDateAndTime.finalFee.visible()

                            with(binding.quotesDateAndTime) {
                                feeView.visible()
                                finalFee.text = getString(R.string.shipping_option_free_tag_text)
                                originalFee.gone()
                                finalFee.visible()
                            }

                            quoteCollapsedFeesFinalFeePrice.text =
                                getString(R.string.shipping_option_free_tag_text)
                            quoteCollapsedFeesFinalFeePrice.visible()
                            quoteCollapsedFeesOriginalFeePrice.gone()
                        }

                        // For example, costValue 4.95 and finalCostValue 2.00 show 2.00 and,
                        // struck through, 4.95 in both the fee row and the summary.
                        time.costValue != time.finalCostValue -> {
                            with(binding.quotesDateAndTime) {
                                feeView.visible()
                                finalFee.text =
                                    time.finalCostValue.twoDigitDollarFormat()
                                finalFee.visible()
                                originalFee.visible()
                                originalFee.text = time.costValue.twoDigitDollarFormat()
                                // The strike-through flag is added with or, so other paint flags
                                // already set on the view are kept.
                                originalFee.paintFlags = originalFee.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            }

                            quoteCollapsedFeesOriginalFeePrice.text =
                                time.costValue.twoDigitDollarFormat()
                            quoteCollapsedFeesFinalFeePrice.visible()
                            quoteCollapsedFeesFinalFeePrice.text = time.finalCostValue.twoDigitDollarFormat()
                            quoteCollapsedFeesOriginalFeePrice.paintFlags =
                                quoteCollapsedFeesOriginalFeePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            quoteCollapsedFeesOriginalFeePrice.visible()
                        }

                        else -> {
                            with(binding.quotesDateAndTime) {
                                feeView.visible()
                                originalFee.gone()
                                finalFee.visible()
                                finalFee.text = time.costValue.twoDigitDollarFormat()
                            }

                            quoteCollapsedFeesOriginalFeePrice.gone()
                            quoteCollapsedFeesFinalFeePrice.visible()
                            quoteCollapsedFeesFinalFeePrice.text = time.costValue.twoDigitDollarFormat()
                        }
                    }
                }
            }
        }

        // Called after the views are updated, so any state the view model emits in response is
        // drawn over the new fee text.
        viewModel.onWindowSelected(time)
    }

    /**
     * Adapter callback: the view model gets the modality, the current zip text and the tapped
     * position, then the private overload shows loading and redraws the compact store view.
     */
    override fun onStoreSelected(position: Int, modality: Modality) {
        viewModel.setCheckoutModality(
            modality,
            binding.pickupQuotesStoreSelector.zipSearch.text.toString(),
            position
        )
        onStoreSelected(modality)
    }

    /**
     * Only grantResults[0] is checked, so the first requested permission decides the outcome. An
     * empty array, as for a cancelled request, is treated as a denial and shows the snackbar.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_LOCATION_ACCESS) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.getQuotesForLocation()
            } else {
                PermissionUtil.showSnackForLocation(
                    requireContext(),
                    activity,
                    binding.pickupQuotesContainer,
                    R.color.colorAccent
                )
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Forwards the expanded group and its position to the view model; no view changes here.
     */
    override fun onTimeGroupExpanded(timeGroup: TimeGroup, position: Int) {
        viewModel.fireToggleItScenario(timeGroup, position)
    }

    /**
     * Included items are listed without a quantity and excluded items with theirs, and the sheet
     * count adds up only included quantities. For example, included quantities 1 and 3 give 4. The
     * tag check stops a second sheet opening on a fast double tap.
     */
    override fun onViewItemsClicked(quoteItems: Items, position: Int) {
        viewModel.onViewItemsClicked()
        val quoteReviewItems = quoteItems.included.map {
            QuoteReviewItem(
                it.upc,
                null
            )
        }.toMutableList()
        quoteItems.excluded?.let { excluded ->
            if (excluded.isNotEmpty()) {
                excluded.forEach {
                    quoteReviewItems.add(
                        QuoteReviewItem(
                            it.upc,
                            it.quantity
                        )
                    )
                }
            }
        }
        val falloutType = FalloutType.Pickup(quoteReviewItems)

        if (parentFragmentManager.findFragmentByTag("ShippingQuoteItemsBottomSheetFragment") == null) {
            QuoteItemsBottomSheetFragment.newInstance(falloutType, viewModel.bannerName, quoteItems.included.sumOf { it.quantity })
                .show(parentFragmentManager, "ShippingQuoteItemsBottomSheetFragment")
        }
    }

    /**
     * The error value is not read; every promising error shows the same technical-difficulties
     * dialog, whose button runs promiseFailed.
     */
    @Suppress("NoStacktraceJailInFlavor", "PrivacyViolator")
    private fun handlePromiseError(error: PromisingErrorType) {
        CheckoutDynamicErrorDialog.build(
            CheckoutDynamicErrorDialog.CheckoutDynamicErrorDialogData(
                getString(R.string.generic_error_title),
                getString(R.string.scheduling_error_technical_difficulties),
                Triple(
                    CheckoutDynamicErrorDialog.CheckoutDynamicErrorButtonAction(
                        getString(R.string.error_dialog_okay_got_it),
                        ::promiseFailed,
                        true
                    ),
                    null,
                    null
                ),
                false
            )
        ).show(childFragmentManager, "CheckoutDynamicErrorDialog")
    }

    /**
     * Public so it can be passed as ::promiseFailed; asks the view model to go back with true as
     * its argument.
     */
    fun promiseFailed(button: CheckoutDynamicErrorDialog.CheckoutDynamicErrorButton) {
        viewModel.goBack(true)
    }

    /**
     * A present contact-info fragment marks step two: the view model is asked to go back and false
     * is returned. Otherwise true is returned and nothing else happens here.
     */
    override fun onBackPressed(): Boolean =
        getFragment("ContactInfoFragment")?.let { fragment ->
            viewModel.goBack(false)
            false
        } ?: true

    /**
     * The removal is committed asynchronously, so the fragment may still be found by tag until the
     * transaction runs.
     */
    private fun removeFlashSaleFragment() {
        getFragment("FlashSaleFragment")?.let { fragment ->
            childFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    /**
     * No-op when no contact-info child is tagged, so it is harmless to call from each path that
     * leaves step two.
     */
    private fun removeContactInfoFragment() {
        getFragment("ContactInfoFragment")?.let { fragment ->
            childFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    /**
     * Looks only in the child fragment manager, so fragments added to the activity or parent
     * manager are not found.
     */
    private fun getFragment(tag: String) = (childFragmentManager.findFragmentByTag(tag))

    /**
     * The dialog is shown through the activity and reports back through the
     * DateOfBirthCaptureInterface callbacks of this fragment.
     */
    private fun launchDateOfBirthFragment() {
        DateOfBirthCaptureFragment.build().apply {
            attachInterface(this@PickupQuotesFragment)
            showDialogInActivity(this@PickupQuotesFragment.requireActivity())
        }
    }

    /**
     * Reuses the tagged instance when present, so replacing it in the container does not lose the
     * form's state.
     */
    private fun loadContactInfoFragment() {
        val contactInfoFragment = getFragment("ContactInfoFragment") ?: ContactInfoFragment.build()
        loadFragment(R.id.contact_info_fragment_container, contactInfoFragment, "ContactInfoFragment")
    }

    private fun loadFragment(@IdRes viewId: Int, fragment: Fragment, tag: String) {
        // replace removes whatever occupies viewId and adds this fragment under tag. commit() runs
        // later on the main thread, so findFragmentByTag may return null until it does.
        childFragmentManager.beginTransaction().replace(viewId, fragment, tag).commit()
    }

    /**
     * Called from the basket observer; the total is recomputed in the view model and not in the
     * fragment.
     */
    private fun updateCartTotal() {
        viewModel.updateCartTotal()
    }

    companion object {
        const val TAG = "PickupQuotesFragment"
        /**
         * Bundle key written by build and read in onViewCreated.
         */
        const val FROM_PAGE = "FROM_PAGE"

        /**
         * Stores the page as its ordinal, so the FromPage declaration order must match between the
         * writer and the reader in onViewCreated.
         */
        fun build(page: FromPage) = PickupQuotesFragment().apply {
            arguments = Bundle().apply {
                putInt(FROM_PAGE, page.ordinal)
            }
        }

        const val PAGE_SIZE = 5
        /**
         * Request code matched in onRequestPermissionsResult to tell the location request apart
         * from others.
         */
        private const val REQUEST_LOCATION_ACCESS = 1
        private const val ERROR_COLOR_BLOCK_HEIGHT_DP = 150
        /**
         * Added before toInt so the pixel value rounds to the nearest integer rather than
         * truncating, for example 24.6 + 0.5 = 25.1, which becomes 25.
         */
        private const val ROUNDING_CONSTANT = 0.5f
    }

    /**
     * Formats the first address line, a newline, then "city, state postal". addressLines must be
     * non-null and non-empty, otherwise the !! or first() call throws. A null city, state or
     * postal code is written as the text "null".
     */
    fun getAddressText(address: Address): String {
        return address.addressLines!!.first() + "\n" + address.cityTown +
            ", " + address.stateProvince + " " + address.postalCode
    }
}
