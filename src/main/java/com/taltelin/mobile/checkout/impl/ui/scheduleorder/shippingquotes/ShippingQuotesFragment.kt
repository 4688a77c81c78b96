/*
 * Shows the ship-to address and the shipping quotes for a scheduled order, and re-renders both
 * whenever the view model publishes a new quote state or address state. Two observers feed
 * handleShippingQuotes and handleAddress, which toggle views in the binding and the nested
 * shipLocationContainer. Address changes go out to the address book through
 * startActivityForResult, and onActivityResult hands the returned address back to the view model
 * for validation. The adapter calls back through the host interface for item sheets and option
 * picks, which become bottom sheets or view-model updates.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.shippingquotes

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.addressbook.AddressBookEntryPoint
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.FragmentSchedulingShippingQuotesBinding
import com.taltelin.mobile.checkout.impl.domain.FalloutType
import com.taltelin.mobile.checkout.impl.domain.QuoteReviewItem
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.SchedulingLiveData.AddressState
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.QuoteItemsBottomSheetFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.shippingquotes.ShippingQuotesViewModel.ShippingQuotesData
import com.taltelin.mobile.checkout.model.GlobalQuoteItem
import com.taltelin.mobile.checkout.model.Items
import com.taltelin.mobile.checkout.model.ShipQuoteOptionWrapper
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * Displays a list of available shipping quotes.
 *
 * @property viewModelFactory Factory to create viewModel to manage business logic
 * @property addressBookEntryPoint Used to get address from address book
 */
class ShippingQuotesFragment : ViewBindingFragment<FragmentSchedulingShippingQuotesBinding>(
    FragmentSchedulingShippingQuotesBinding::inflate
),
    ShippingQuotesAdapter.ShippingQuotesAdapterHost {

    /**
     * Must be injected before viewModel is first read, because the viewModels delegate creates the
     * view model with this factory on first access.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Builds the address selection intent and unpacks the returned address and modality; both
     * address launches and onActivityResult depend on it.
     */
    @Inject
    internal lateinit var addressBookEntryPoint: AddressBookEntryPoint

    /**
     * lazy loaded properties
     */
    private val viewModel: ShippingQuotesViewModel by viewModels { viewModelFactory }
    /**
     * Created on first use with this fragment as host, so the adapter's item and option callbacks
     * land in the overrides below.
     */
    private val adapter: ShippingQuotesAdapter by lazy { ShippingQuotesAdapter(this) }
    private var hasAddress = false
    /**
     * Holds the layout's original no-options text so the ZeroState branch can restore it after the
     * NotEligible branch overwrites it.
     */
    private var defaultNoOptionsText: CharSequence? = null
    /**
     * Shared by addNewAddress and changeAddress, so onActivityResult treats a first address and a
     * changed address the same way.
     */
    private val requestCodeChangeAddress = 1

    /**
     * @see [onViewCreated]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before any state is rendered, while the view still shows the layout's own text.
        defaultNoOptionsText = binding.shippingQuotesNoOptionsText.text
        // Observers are registered before initViewModel runs, so the view is already listening
        // when initViewModel runs.
        setupObservers()
        viewModel.initViewModel()
        with(binding) {
            this.shipLocationContainer.locationAddressHeader.text = getString(R.string.common_address)
            // Setup quotes adapter
            this.shippingQuotesRecyclerView.adapter = adapter
            // A tap on the quote error view asks the view model to reload quotes.
            this.shippingQuotesErrorView.setOnClickListener { viewModel.retry() }
        }
    }

    /**
     * @see [ShippingQuotesViewModel.shippingQuotesDataLD]
     */
    private fun handleShippingQuotes(shippingQuoteData: ShippingQuotesData) = with(binding) {
        // Every branch sets all six quote views (card, progress bar, list, error view, image,
        // text) explicitly, so nothing left visible by the previous state survives a switch.
        when (shippingQuoteData) {
            is ShippingQuotesData.Loading -> {
                this.shippingQuoteLoadingAndErrorCard.visible()
                this.shippingQuotesProgressBar.visible()
                this.shippingQuotesRecyclerView.gone()
                this.shippingQuotesErrorView.gone()
                this.shippingQuotesNoOptionsImage.gone()
                this.shippingQuotesNoOptionsText.gone()
            }
            is ShippingQuotesData.ShippingQuotes -> {
                // The adapter gets both the usable quotes and the quotes in error in one call
                // before the list is shown.
                adapter.setQuotes(shippingQuoteData.shipQuotes, shippingQuoteData.errorQuotes)
                this.shippingQuotesRecyclerView.visible()
                this.shippingQuotesProgressBar.gone()
                this.shippingQuoteLoadingAndErrorCard.gone()
                this.shippingQuotesErrorView.gone()
                this.shippingQuotesNoOptionsImage.gone()
                this.shippingQuotesNoOptionsText.gone()
            }
            is ShippingQuotesData.Error -> {
                this.shippingQuoteLoadingAndErrorCard.visible()
                this.shippingQuotesErrorView.visible()
                this.shippingQuotesProgressBar.gone()
                this.shippingQuotesRecyclerView.gone()
                this.shippingQuotesNoOptionsImage.gone()
                this.shippingQuotesNoOptionsText.gone()
            }
            is ShippingQuotesData.NotEligible -> {
                this.shippingQuoteLoadingAndErrorCard.visible()
                this.shippingQuotesNoOptionsImage.visible()
                this.shippingQuotesNoOptionsText.run {
                    // Replaces the text with the no-address message; this is why the default text
                    // had to be saved first.
                    text = getString(R.string.shipping_options_no_address_entered_error)
                    visible()
                }
                this.shippingQuotesErrorView.gone()
                this.shippingQuotesProgressBar.gone()
                this.shippingQuotesRecyclerView.gone()
            }
            is ShippingQuotesData.ZeroState -> {
                this.shippingQuoteLoadingAndErrorCard.visible()
                this.shippingQuotesNoOptionsImage.visible()
                // Restores the saved text, since a prior NotEligible state may have replaced it.
                this.shippingQuotesNoOptionsText.text = defaultNoOptionsText
                this.shippingQuotesNoOptionsText.visible()
                this.shippingQuotesErrorView.gone()
                this.shippingQuotesProgressBar.gone()
                this.shippingQuotesRecyclerView.gone()
            }
        }
    }

    /**
     * observe the view model's quote and address data
     */
    private fun setupObservers() {
        viewModel.shippingQuotesDataLD.observe(viewLifecycleOwner) { handleShippingQuotes(it) }
        viewModel.addressData.observe(viewLifecycleOwner) {
            handleAddress(it)
        }
    }

    /**
     * @see [ShippingQuotesViewModel.addressData]
     */
    private fun handleAddress(addressState: AddressState) {
        // Every state except Loading and AddressInvalid ends with some address, message or retry
        // view shown; AddressInvalid leaves the address area unchanged.
        when (addressState) {
            is AddressState.Loading -> {
                addressLoading()
            }
            is AddressState.HasNoAddress -> {
                noAddress()
            }
            is AddressState.AddressUnvalidated -> {
                showUnvalidatedAddressError()
            }
            is AddressState.Error -> {
                with(binding.shipLocationContainer) {
                    this.locationLocationLoading.gone()
                    this.locationAddFirstAddressButton.gone()
                    this.locationAddressHeader.visible()
                    this.locationErrorView.checkoutRetryErrorView.visible()
                    // Retry here calls getLocation to reload the address, unlike the quote error
                    // view, which calls retry.
                    this.locationErrorView.checkoutRetryErrorView.setOnClickListener { viewModel.getLocation() }
                }
            }
            is AddressState.AddressIneligible -> {
                hasAddress(addressState.addressContract)
                showIneligibleAddressIcon(true)
            }
            is AddressState.WaitForEligibility -> {
                hasAddress(addressState.addressContract)
                showIneligibleAddressIcon(false)
            }
            is AddressState.AddressEligible -> {
                hasAddress(addressState.addressContract)
                // Passing false hides the ineligibility message first, so the corrected-address
                // alert shown next is not hidden again; swapping the two calls would hide it.
                showIneligibleAddressIcon(false)

                if (addressState.corrected) {
                    showEligibleCorrectedAddress()
                }
            }
            AddressState.AddressInvalid -> {
                // nothing is shown for an invalid address
            }
        }
    }

    /**
     * update ui with an address
     * @param addressContract address to use
     */
    private fun hasAddress(addressContract: AddressContract?) {
        // A null contract leaves the address area untouched, even though the state named an
        // address.
        addressContract?.let { addressContract ->
            hasAddress = true
            with(binding.shipLocationContainer) {
                this.locationLocationLoading.gone()
                this.locationAddFirstAddressButton.gone()
                this.locationAddressHeader.visible()
                this.locationChangeButton.visible()
                this.locationAddress.visible()
                // Screen readers get the accessibility string, while sighted users see the display
                // string set on the next line.
                this.locationAddress.contentDescription = addressContract.accessibilityString()
                this.locationAddress.text = addressContract.displayString(true)
                this.locationChangeButton.text = getString(R.string.change_location)

                // The whole location row, not just the change button, opens the address picker.
                this.locationLayout.setOnClickListener {
                    changeAddress()
                }
                this.locationErrorView.checkoutRetryErrorView.gone()
            }
        }
    }

    /**
     * start activity for select/add an address
     */
    private fun addNewAddress() {
        // Same launch as changeAddress but without the change analytic; used from the
        // add-first-address button.
        startActivityForResult(
            addressBookEntryPoint.selectAddressIntent(
                requireContext(),
                ModalityType.SHIP
            ),
            requestCodeChangeAddress
        )
    }

    /**
     * start activity to change address
     */
    private fun changeAddress() {
        startActivityForResult(
            addressBookEntryPoint.selectAddressIntent(
                requireContext(),
                ModalityType.SHIP
            ),
            requestCodeChangeAddress
        )
        // The analytic fires after the picker launch is requested, whether or not the user picks
        // an address.
        viewModel.fireChangeAddressAnalytic()
    }

    /**
     * show ui as loading state
     */
    private fun addressLoading() = with(binding.shipLocationContainer) {
        // The address header is left as it is, so a visible header stays in place while loading.
        this.locationAddress.gone()
        this.locationAddFirstAddressButton.gone()
        this.locationIneligibleAddressMessage.gone()
        this.locationErrorView.checkoutRetryErrorView.gone()
        this.locationChangeButton.gone()
        this.locationLocationLoading.visible()
    }

    /**
     * displays address error message
     */
    private fun showUnvalidatedAddressError() = with(binding.shipLocationContainer) {
        this.locationIneligibleAddressMessage.setMessageLabel(
            getString(R.string.location_eligibility_not_checked_text)
        )
        this.locationIneligibleAddressMessage.visible()
        this.locationIneligibleAddressMessage.configureMessage(
            ValidationMessageState.ERROR
        )
        // Only the loading indicator is hidden; the address, header and buttons keep whatever
        // state they had.
        this.locationLocationLoading.gone()
    }

    /**
     * displays location show eligible but address correted
     */
    private fun showEligibleCorrectedAddress() = with(binding.shipLocationContainer) {
        this.locationIneligibleAddressMessage.setMessageLabel(
            getString(R.string.location_ship_eligible_corrected_address_text)
        )
        this.locationIneligibleAddressMessage.visible()
        // ALERT styling marks a usable but corrected address, in contrast to the ERROR styling for
        // unvalidated or ineligible ones.
        this.locationIneligibleAddressMessage.configureMessage(
            ValidationMessageState.ALERT
        )
    }

    /**
     * displays address error icon
     * @param showIt should this show the error under icon
     */
    private fun showIneligibleAddressIcon(showIt: Boolean) = with(binding.shipLocationContainer) {
        if (showIt) {
            // The analytic gets the same string that becomes the message label, so the tracked
            // text matches what the user sees.
            viewModel.fireIneligibleAddressAnalytic(getString(R.string.location_ship_ineligible_address_text))
            this.locationIneligibleAddressMessage.setMessageLabel(
                getString(R.string.location_ship_ineligible_address_text)
            )
            this.locationLocationLoading.gone()
            this.locationAddress.visible()
            this.locationIneligibleAddressMessage.visible()
            this.locationIneligibleAddressMessage.configureMessage(
                ValidationMessageState.ERROR
            )
        } else {
            this.locationIneligibleAddressMessage.gone()
        }
    }

    /**
     * show UI for there being no current address
     */
    private fun noAddress() = with(binding.shipLocationContainer) {
        // The add button gets a new click listener each time this state arrives, replacing any
        // earlier one.
        this.locationAddFirstAddressButton.visible()
        this.locationAddFirstAddressButton.setOnClickListener {
            addNewAddress()
        }
        this.locationIneligibleAddressMessage.gone()
        this.locationLocationLoading.gone()
        this.locationAddress.gone()
        // The header is hidden here and shown again by hasAddress once an address arrives.
        this.locationAddressHeader.gone()
    }

    /**
     * Show items layout when card info button clicked.
     */
    override fun onViewItemsClicked(quoteItems: Items, vendorName: String, position: Int) {
        viewModel.fireViewItemsAnalytic("View", index = position)
        // Included items get a null exclusion quantity, and excluded items are then appended with
        // their own quantity.
        val quoteReviewItemsList = quoteItems.included.map {
            QuoteReviewItem(
                upc = it.upc,
                quantityToBeExcluded = null
            )
        }.toMutableList()
        quoteItems.excluded?.let { excludedItems ->
            quoteReviewItemsList.also {
                // Only excluded items whose code is not "NOT_APPLICABLE" are added; for example,
                // two included items plus excluded items coded "NOT_APPLICABLE" and "OUT" give a
                // list of three.
                excludedItems.map { item ->
                    if (item.code != "NOT_APPLICABLE") {
                        it.add(
                            QuoteReviewItem(
                                upc = item.upc,
                                quantityToBeExcluded = item.quantity
                            )
                        )
                    }
                }
            }
        }
        val showItemsList = FalloutType.Specific(quoteReviewItemsList)
        // The tag lookup stops a second sheet from stacking when the info button is tapped again
        // while one is open.
        if (parentFragmentManager.findFragmentByTag("ShippingQuoteItemsBottomSheetFragment")
                == null
        ) {
            // includedQuantity sums the quantities of included items only; included quantities 2
            // and 3 give 5.
            QuoteItemsBottomSheetFragment.newInstance(
                falloutType = showItemsList,
                vendorName = vendorName,
                includedQuantity = quoteItems.included.sumOf { it.quantity }
            ).show(parentFragmentManager, "ShippingQuoteItemsBottomSheetFragment")
        }
    }

    /**
     *
     * Show items layout when card info button clicked in error state.
     */
    override fun onViewErrorItemsClicked(
        quoteItems: List<GlobalQuoteItem>,
        vendorName: String,
        position: Int
    ) {
        viewModel.fireViewItemsAnalytic("View", index = position)
        if (parentFragmentManager.findFragmentByTag("ShippingQuoteItemsBottomSheetFragment")
                == null
        ) {
            // In the error path every item is listed with its full quantity as excluded, and no
            // includedQuantity is passed.
            QuoteItemsBottomSheetFragment.newInstance(
                falloutType = FalloutType.Specific(
                    quoteItems.map { item ->
                        QuoteReviewItem(
                            upc = item.upc,
                            quantityToBeExcluded = item.quantity
                        )
                    }
                ),
                vendorName = vendorName
            ).show(parentFragmentManager, "ShippingQuoteItemsBottomSheetFragment")
        }
    }

    override fun onOptionSelected(vendorId: String, option: ShipQuoteOptionWrapper) {
        // The vendor's chosen option goes straight to the view model; this fragment keeps no
        // selection of its own.
        viewModel.updateVendorOption(vendorId, option)
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with another request code or no data intent are ignored, so the address area
        // keeps its current state.
        if (requestCode == requestCodeChangeAddress && data != null) {
            // The address area switches to loading and the ineligibility message is hidden before
            // validation, so stale messages do not show during the check.
            addressLoading()
            showIneligibleAddressIcon(false)
            val (address, modality) = addressBookEntryPoint.unpackAddressAndModality(data)
            // Validation runs only when the intent holds an address; the modality's destination
            // location may be null and is passed through as it is.
            address?.let {
                viewModel.validateAddress(
                    address,
                    modality?.destination?.location
                )
            }
        }
    }

    companion object {

        /**
         * Build fragment
         */
        fun build() = ShippingQuotesFragment().apply {
            // The fragment is given an empty arguments bundle.
            arguments = Bundle()
        }

        /**
         * Fragment tag.
         */
        const val TAG = "ShippingQuotesFragment"
    }
}
