/*
 * Shows one pharmacy store's details. The store is read from the fragment arguments and handed to
 * the view model, which publishes a details state and navigation events that this fragment
 * observes. A details state fills the header views, colors the hours by open status, wires the
 * direction and phone views to external intents with analytics, and fills the list adapter. An
 * error state opens a dialog. Clicks on list rows go back through the view model and return as
 * navigation events, while the action bar title is swapped on start and restored on stop.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.pharmacy.impl.databinding.PharmacyLocatorDetailsFragmentBinding
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyOpenStatus
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStore
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.util.IntentUtil
import javax.inject.Inject

/**
 * This screen is used to show information details of a store.
 */
internal class PharmacyLocatorDetailsFragment : ViewBindingFragment<PharmacyLocatorDetailsFragmentBinding>(
    PharmacyLocatorDetailsFragmentBinding::inflate
),
    PharmacyLocatorDetailsAdapter.Action {

    /**
     * Must be injected before the view model is first read in onViewCreated, because the
     * viewModels delegate calls this factory on first access.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<PharmacyLocatorDetailsViewModel> { viewModelFactory }

    /**
     * Passes this fragment as the adapter's Action, so link clicks on rows come back through
     * phoneOrAddressClicked.
     */
    private val adapter by lazy { PharmacyLocatorDetailsAdapter(this) }

    private var store: PharmacyStore? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObservers()

        binding.pharmacyLocatorDetailsRecyclerView.adapter = adapter
        // Null when the fragment was built without newInstance or the arguments lack the key; the
        // null is still passed to init.
        store = arguments?.getParcelable(EXTRA_STORE)
        viewModel.init(store)
    }

    override fun onStart() {
        super.onStart()
        activity?.setTitle(com.taltelin.mobile.pharmacy.impl.R.string.action_bar_store_locator_store_details_description)
    }

    private fun setupObservers() {
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again on each new view.
        viewModel.storeDetailsState.observe(viewLifecycleOwner) { handleDetailsState(it) }
        viewModel.navigationState.observe(viewLifecycleOwner) { handleNavigationState(it) }
    }

    private fun handleDetailsState(result: PharmacyLocatorDetailsViewModel.ViewState) {
        when (result) {
            is PharmacyLocatorDetailsViewModel.ViewState.DetailsWrapper -> {
                val storeDetails = result.storeDetails
                // The local copy lets the click lambdas below read the binding they were set up
                // with.
                val binding = this.binding
                binding.pharmacyLocatorDetailsStoreName.text = storeDetails.storeName
                binding.pharmacyLocatorDetailsStoreAddress.text = storeDetails.address
                binding.pharmacyLocatorDetailsStoreHours.text = storeDetails.openCloseTime
                binding.pharmacyLocatorDetailsStorePhoneNumber.text = storeDetails.phoneNumber
                // The hours color is set only while a context is attached; otherwise the text
                // keeps its current color.
                context?.let {
                    // Any status other than Open, such as closed, gets the negative color.
                    val color: Int = if (storeDetails.openStatus == PharmacyOpenStatus.Open) {
                        it.resolveColorAttribute(com.taltelin.mobile.pharmacy.impl.R.attr.positiveLessProminent)
                    } else {
                        it.resolveColorAttribute(com.taltelin.mobile.pharmacy.impl.R.attr.negativeLessProminent)
                    }
                    binding.pharmacyLocatorDetailsStoreHours.setTextColor(color)
                }

                // Each new details state replaces these listeners, so a click uses the
                // storeDetails of the latest state.
                binding.pharmacyLocatorDetailsDirectionIcon.setOnClickListener {
                    context?.let {
                        // The analytics value is the direction label's text, not the store
                        // address.
                        viewModel.fireAddressAnalytics(binding.pharmacyLocatorDetailsDirectionText.text.toString())
                        startActivity(
                            IntentUtil.buildIntentForDrivingDirectionsToLocation(
                                storeDetails.address,
                                it.resolveColorAttribute(com.taltelin.mobile.pharmacy.impl.R.attr.accentMostProminent)
                            )
                        )
                    }
                }

                // The direction text behaves exactly like the icon, so a change to one listener
                // must be copied to the other.
                binding.pharmacyLocatorDetailsDirectionText.setOnClickListener {
                    context?.let {
                        viewModel.fireAddressAnalytics(binding.pharmacyLocatorDetailsDirectionText.text.toString())
                        startActivity(
                            IntentUtil.buildIntentForDrivingDirectionsToLocation(
                                storeDetails.address,
                                it.resolveColorAttribute(com.taltelin.mobile.pharmacy.impl.R.attr.accentMostProminent)
                            )
                        )
                    }
                }

                // Logs the number before dialing, and both steps run only while a context is
                // attached.
                binding.pharmacyLocatorDetailsStorePhoneNumber.setOnClickListener {
                    context?.let {
                        viewModel.fireCallAnalytics(storeDetails.phoneNumber)
                        startActivity(
                            IntentUtil.buildIntentForDialingPhoneNumber(it, storeDetails.phoneNumber)
                        )
                    }
                }

                // Rows come from the same state as the header, so header and list always show the
                // same store.
                adapter.setData(result.detailsItems)
            }
            is PharmacyLocatorDetailsViewModel.ViewState.Error -> {
                showGenericErrorDialog(result.pharmacyGenericError)
            }
            else -> {}
        }
    }

    /**
     * These events arrive after handlePhoneOrAddressLinkClick runs for a clicked list row, and
     * they open the same dial and directions intents as the header views.
     */
    private fun handleNavigationState(navigation: PharmacyLocatorDetailsViewModel.Navigation) {
        when (navigation) {
            is PharmacyLocatorDetailsViewModel.Navigation.NavigatePhone -> context?.let {
                startActivity(IntentUtil.buildIntentForDialingPhoneNumber(it, navigation.phoneNumber))
            }
            is PharmacyLocatorDetailsViewModel.Navigation.NavigateAddress -> context?.let {
                startActivity(
                    IntentUtil.buildIntentForDrivingDirectionsToLocation(
                        navigation.address,
                        it.resolveColorAttribute(com.taltelin.mobile.pharmacy.impl.R.attr.accentMostProminent)
                    )
                )
            }
        }
    }

    private fun showGenericErrorDialog(pharmacyGenericError: PharmacyGenericError) {
        // The dialog is placed on the child fragment manager and is skipped when no context is
        // attached.
        context?.let {
            pharmacyGenericError.show(
                childFragmentManager,
                it,
                activity
            )
        }
    }

    override fun phoneOrAddressClicked(item: PharmacyLocatorDetailsViewModel.DetailsItems.LinkableDetails) {
        viewModel.handlePhoneOrAddressLinkClick(item)
    }

    override fun onStop() {
        super.onStop()
        // Undoes the title set in onStart, so the screen shown next gets the locator menu title
        // back.
        activity?.setTitle(com.taltelin.mobile.pharmacy.impl.R.string.pharmacy_home_menu_locator_text)
    }

    companion object {
        const val TAG = "PharmacyLocatorDetailsFragment"
        private const val EXTRA_STORE = "EXTRA_STORE"

        /**
         * Supplies the store under EXTRA_STORE, which is the key onViewCreated reads back.
         */
        fun newInstance(store: PharmacyStore) = PharmacyLocatorDetailsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_STORE, store)
            }
        }
    }
}
