/*
 * Shows the address book onboarding screen. When the view is created, it tells the activity-scoped
 * view model that the welcome was seen, sets the activity title and fills the description with the
 * banner text. The continue button then asks the same shared view model either to start adding an
 * address or to go to the default view.
 */
package com.taltelin.mobile.addressbook.impl.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.addressbook.impl.R
import com.taltelin.mobile.addressbook.impl.databinding.FragmentAddressBookWelcomeBinding
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

class AddressBookWelcomeFragment :
    ViewBindingFragment<FragmentAddressBookWelcomeBinding>(FragmentAddressBookWelcomeBinding::inflate) {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so this screen shares state with other fragments of that activity;
     * the injected factory must be set before the first access, or the lateinit read throws.
     */
    private val viewModel: LegacyAddressBookViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onAddressBookWelcomeSeen()
        requireActivity().setTitle(R.string.address_book_title)

        // Every occurrence of the placeholder token is swapped for the banner text; a string
        // without the token is shown unchanged.
        val description = getString(R.string.address_book_onboarding_mailing_address_description)
            .replace(REPLACE_BANNER_NAME, viewModel.bannerDisplayText)
        binding.addressBookOnboardingMailingAddressDescription.text = description

        binding.continueButton.setOnClickListener {
            // A null list and an empty list both lead to adding an address.
            if (viewModel.addressListState.addresses.isNullOrEmpty()) {
                viewModel.addAddress()
            } else {
                viewModel.navigateToDefaultView()
            }
        }
    }

    companion object {
        private const val REPLACE_BANNER_NAME = "#{banner.name}"
    }
}
