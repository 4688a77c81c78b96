/*
 * Hosts the contact-info Compose screen and passes its user actions to ContactInfoViewModel. When
 * the view is created it calls initContactInfo and reads the ship flag from its arguments. It then
 * collects the contact and SMS opt-in state inside the composition so the screen redraws when
 * either changes. The fragment passes itself to the screen as the ContactInfoInterface, and each
 * callback goes straight to the matching view model method.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.checkout.ui.scheduleorder.ContactInfoViewModel
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

internal class ContactInfoFragment : BaseFragment(), ContactInfoInterface {

    /**
     * Must be injected before viewModel is first read, because the lazy delegate calls this
     * factory on first access in onCreateView.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<ContactInfoViewModel> { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, for example after the fragment comes back from the back
        // stack, not once per fragment.
        viewModel.initContactInfo()
        // Gives false when there are no arguments or no IS_SHIP key, the same as build's default.
        val isShipOrder = arguments?.getBoolean(IS_SHIP) ?: false
        return createComposeView {
            val contactInfoState = viewModel.contactInfoState.collectAsState()
            val smsOptInStatus = viewModel.smsOptInStatusState.collectAsState()
            KdsTheme {
                ContactInfoScreen(
                    this@ContactInfoFragment,
                    contactInfoState.value,
                    smsOptInStatus.value,
                    isShipOrder
                )
            }
        }
    }

    override fun setContactInfo(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        optIn: Boolean
    ) {
        viewModel.setContactInfo(firstName, lastName, phoneNumber, optIn)
    }

    override fun clearContactInfo() {
        viewModel.clearContactInfo()
    }

    override fun handleOptInCheckBoxClicked(isChecked: Boolean, phoneNumber: String) {
        viewModel.optInCustomer(isChecked, phoneNumber)
    }

    companion object {
        internal const val TAG: String = "ContactInfoFragment"
        const val IS_SHIP = "IS_SHIP"

        /**
         * Creating the fragment through this keeps IS_SHIP in the arguments, which Android
         * restores when it re-creates the fragment.
         */
        fun build(isShip: Boolean = false): ContactInfoFragment =
            ContactInfoFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_SHIP, isShip)
                }
            }
    }
}
