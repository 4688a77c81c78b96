/*
 * Shows a list of nearby pharmacies and lets the user search, open a store's details, call a
 * store, or pick a store to return to the calling activity. When the view is created, the fragment
 * sets up the search box, attaches the adapter, observes the view model's state and navigation
 * streams, initialises the view model, and then searches by current location or asks for location
 * permission. Each view state sets the visibility of the list, the progress bar and the
 * empty-state group, and updates the count label. Taps on adapter rows come back through the
 * Action callbacks and go to the view model, together with the selector-mode flag and the current
 * search text.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.list

import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.PharmacyLocatorFragmentBinding
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStore
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.details.PharmacyLocatorDetailsFragment
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.util.permission.PermissionUtil
import javax.inject.Inject

internal class PharmacyLocatorListFragment : ViewBindingFragment<PharmacyLocatorFragmentBinding>(
    bindingInflater = PharmacyLocatorFragmentBinding::inflate
),
    PharmacyLocatorAdapter.Action {
    /**
     * Must be injected before the first access of viewModel, because the viewModels delegate asks
     * this factory to create the instance.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: PharmacyLocatorListViewModel by viewModels { viewModelFactory }

    /**
     * Defaults to false when the fragment has no arguments or the key is absent; only newInstance
     * writes this flag.
     */
    private val selectorMode: Boolean by lazy { arguments?.getBoolean(EXTRA_SELECTOR_MODE, false) ?: false }

    /**
     * The fragment passes itself as the adapter's Action, so row taps arrive in onStoreSelected
     * and onPhoneTapped.
     */
    private val adapter by lazy { PharmacyLocatorAdapter(this) }

    /**
     * Evaluates to null and does nothing when the fragment has no context, so a navigation event
     * that arrives while detached is dropped.
     */
    private fun handleNavigation(destination: PharmacyLocatorListViewModel.PharmacyLocatorNavigation) = context?.let {
        when (destination) {
            is PharmacyLocatorListViewModel.PharmacyLocatorNavigation.SetAsResult -> {
                // The store writes itself into the result Intent, and the caller reads it back
                // from that result after finish.
                activity?.setResult(RESULT_OK, Intent().apply { destination.store.persistIntoIntent(this) })
                activity?.finish()
            }

            is PharmacyLocatorListViewModel.PharmacyLocatorNavigation.NavigateToDetails -> {
                // Adds to the activity's fragment manager, not the child manager, so the details
                // screen covers the activity's content container. The tag check stops a second
                // details fragment being stacked if the event is delivered twice. The back stack
                // entry lets Back remove it.
                activity?.supportFragmentManager?.let { fragmentManager ->
                    if (fragmentManager.findFragmentByTag("PharmacyLocatorDetailsFragment") == null) {
                        fragmentManager.beginTransaction()
                            .add(
                                R.id.content_container,
                                PharmacyLocatorDetailsFragment.newInstance(destination.store),
                                "PharmacyLocatorDetailsFragment"
                            )
                            .addToBackStack("PharmacyLocatorDetailsFragment")
                            .commit()
                    }
                }
            }
            is PharmacyLocatorListViewModel.PharmacyLocatorNavigation.NavigateToPhoneCall -> {
                // Any exception from building or starting the dial intent is swallowed, and the
                // user gets no feedback.
                runCatching {
                    startActivity(IntentUtil.buildIntentForDialingPhoneNumber(it, destination.phoneNumber))
                }
            }
        }
    }

    private fun handleViewState(result: PharmacyLocatorListViewModel.PharmacyLocatorListViewState) {
        // The branches are checked in order, and a state matching none of the five types leaves
        // the screen unchanged.
        if (result is PharmacyLocatorListViewModel.PharmacyLocatorListViewState.Loading) {
            binding.apply {
                recyclerView.visibility = View.GONE
                emptyStateGroup.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
                context?.run {
                    // The count shows zero while a search is loading, so an old total is not
                    // displayed.
                    pharmaciesCount.text = getString(R.string.pharmacies_near_you, 0)
                }
            }
        } else if (result is PharmacyLocatorListViewModel.PharmacyLocatorListViewState.Error) {
            showEmptyState()
            showAlertDialog(result.pharmacyGenericError)
        } else if (result is PharmacyLocatorListViewModel.PharmacyLocatorListViewState.StoresList) {
            binding.apply {
                progressBar.visibility = View.GONE
                emptyStateGroup.visibility = View.GONE
                // The lunch-hour banner is hidden when the message is null, so a banner from an
                // earlier result does not stay on screen.
                result.lunchHourMessage?.let { lunchHourMessage ->
                    pharmacyLocatorLunchHourMsg.apply {
                        visibility = View.VISIBLE
                        setMessageTitle(lunchHourMessage.header)
                        setMessageLabel(lunchHourMessage.body)
                    }
                } ?: run { pharmacyLocatorLunchHourMsg.visibility = View.GONE }
                adapter.setStoreList(result.list)
                recyclerView.visibility = View.VISIBLE
                // Replaces the search text with the current-location label. Passing false as the
                // second argument means the query is not submitted again.
                if (result.currentLocation) {
                    context?.run { searchInput.setQuery(getString(R.string.current_location), false) }
                }
                context?.run {
                    // The label uses totalCount from the state rather than the size of the list
                    // given to the adapter.
                    binding.pharmaciesCount.text = getString(R.string.pharmacies_near_you, result.totalCount)
                }
            }
        } else if (result is PharmacyLocatorListViewModel.PharmacyLocatorListViewState.SuggestionsList) {
            showEmptyState()
            // Lists each suggestion's freeformAddress. The tapped index is looked up with
            // getOrNull, so an index outside the list sends null to suggestionSelected.
            AlertDialog.Builder(context)
                .setTitle(getString(R.string.store_finder_location_clarification_title))
                .setItems(Array(result.list.size) { index -> result.list[index].freeformAddress }) { _, index ->
                    viewModel.suggestionSelected(result.list.getOrNull(index))
                }
                .create()
                .show()
        } else if (result is PharmacyLocatorListViewModel.PharmacyLocatorListViewState.LocationDisabled) {
            showEmptyState()
            showEnableGpsSnackBar()
        }
    }

    /**
     * Invoked immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order matters: observers are attached before init and the location search, so the
        // first states those calls post reach handleViewState.
        super.onViewCreated(view, savedInstanceState)

        setupSearchInput()
        binding.recyclerView.adapter = adapter
        setupObservers()
        viewModel.init()
        currentLocationSearch()
    }

    private fun setupSearchInput() {
        binding.searchInput.apply {
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only the IME search action starts a query. Other actions return false, which
                    // leaves them to the default handling.
                    viewModel.searchUsingQuery(query.toString())
                    true
                } else {
                    false
                }
            }

            // Closing the search empties the screen and returns true, which marks the close as
            // handled.
            setOnCloseListener {
                showEmptyState()
                true
            }
        }
    }

    private fun setupObservers() {
        viewModel.viewState.observe(
            viewLifecycleOwner,
            {
                handleViewState(it)
            }
        )
        viewModel.navigation.observe(
            viewLifecycleOwner,
            {
                handleNavigation(it)
            }
        )
    }

    /**
     * When location is enabled, the search starts at once. Otherwise the permission request is
     * answered in onRequestPermissionsResult with LOCATION_PERMISSION_REQUEST.
     */
    private fun currentLocationSearch() = context?.let {
        if (PermissionUtil.isLocationEnabled(it)) {
            viewModel.searchUsingCurrentLocation()
        } else {
            requestPermissions(PermissionUtil.getLocationPermissions(), LOCATION_PERMISSION_REQUEST)
        }
    }

    private fun showAlertDialog(pharmacyGenericError: PharmacyGenericError) = context?.run {
        pharmacyGenericError.show(childFragmentManager, this, activity)
    }

    /**
     * Shared by the error, suggestions, location-disabled and search-close paths; it hides the
     * list and spinner and resets the count to zero.
     */
    private fun showEmptyState() {
        binding.apply {
            recyclerView.visibility = View.GONE
            progressBar.visibility = View.GONE
            emptyStateGroup.visibility = View.VISIBLE
            context?.run {
                pharmaciesCount.text = getString(R.string.pharmacies_near_you, 0)
            }
        }
    }

    /**
     * Forwards the tapped store with the text in the search box at tap time, so the view model can
     * choose between returning a result and opening details.
     */
    override fun onStoreSelected(store: PharmacyStore, analyticsPosition: Int) {
        viewModel.storeSelected(
            store,
            analyticsPosition,
            selectorMode,
            binding.searchInput.query.toString()
        )
    }

    override fun onPhoneTapped(phoneNumber: String) {
        viewModel.phoneNumberTapped(phoneNumber)
    }

    /**
     * Callback for the result from requesting permissions. This method
     * is invoked for every call on [.requestPermissions].
     *
     * **Note:** It is possible that the permissions request interaction
     * with the user is interrupted. In this case you will receive empty permissions
     * and results arrays which should be treated as a cancellation.
     *
     * @param requestCode The request code passed in [.requestPermissions].
     * @param permissions The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     * which is either [android.content.pm.PackageManager.PERMISSION_GRANTED]
     * or [android.content.pm.PackageManager.PERMISSION_DENIED]. Never null.
     *
     * @see .requestPermissions
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            // Only the first grant result is checked. A cancelled request has an empty array,
            // which reads as null and shows the GPS snackbar.
            if (grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
                viewModel.searchUsingCurrentLocation()
            } else {
                showEnableGpsSnackBar()
            }
        }
        // The call to super runs for every request code, not only the location one.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun showEnableGpsSnackBar() {
        // The snackbar is anchored to the empty-state text view. requireContext throws if the
        // fragment is no longer attached.
        PermissionUtil.showSnackForLocation(
            requireContext(),
            activity,
            binding.emptyStateText,
            R.color.colorAccent
        )
    }

    companion object {
        private const val EXTRA_SELECTOR_MODE = "EXTRA_SELECTOR_MODE"
        /**
         * The request code ties requestPermissions in currentLocationSearch to the matching branch
         * in onRequestPermissionsResult.
         */
        private const val LOCATION_PERMISSION_REQUEST = 4532
        const val TAG = "PharmacyLocatorListFragment"

        /**
         * Stores the selector flag in the arguments, which keeps it across fragment re-creation
         * and lets selectorMode read it lazily.
         */
        fun newInstance(selectorMode: Boolean) = PharmacyLocatorListFragment().apply {
            arguments = Bundle().apply {
                putBoolean(EXTRA_SELECTOR_MODE, selectorMode)
            }
        }
    }
}
