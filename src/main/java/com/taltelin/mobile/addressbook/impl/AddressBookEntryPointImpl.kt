/*
 * Builds the Intents, Compose screens and fragment arguments that open the address book and read
 * its results. Every Intent comes from getBaseIntent, which picks the Compose or the classic
 * activity from a configuration flag and then gets an "action" extra with VIEW, SELECT or ADD.
 * Selection results travel back as Parcelable extras under "selected_address" and
 * "selected_address_modality". The unpack methods read those same keys.
 */
package com.taltelin.mobile.addressbook.impl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.addressbook.AddressBookConfigurations
import com.taltelin.mobile.addressbook.AddressBookEntryPoint
import com.taltelin.mobile.addressbook.AddressBookViewModel
import com.taltelin.mobile.addressbook.AddressEntryAction
import com.taltelin.mobile.addressbook.analytics.AddressBookEvent
import com.taltelin.mobile.addressbook.impl.compose.AddressBookDialogNavigator
import com.taltelin.mobile.addressbook.impl.compose.AddressBookNavigationScreen
import com.taltelin.mobile.addressbook.impl.ui.AddressBookActivity
import com.taltelin.mobile.addressbook.impl.ui.AddressEntryFragment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.store.model.Address
import javax.inject.Inject

/**
 * Entry for the AddressBook module.
 */
class AddressBookEntryPointImpl @Inject constructor(private val configurationManager: ConfigurationManager) : AddressBookEntryPoint {
    /**
     * Carries only the VIEW action. The target activity is whichever one getBaseIntent picks at
     * call time.
     */
    override fun viewAddressBookIntent(context: Context): Intent = getBaseIntent(context).apply {
        putExtra("action", AddressEntryAction.VIEW)
    }

    @OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
    @Composable
    override fun openAddressBook(
        viewModel: AddressBookViewModel,
        modalityType: ModalityType?,
        manageAddress: Boolean,
        onChangePress: () -> Unit,
        onCancelPress: () -> Unit
    ) {
        // The action here is always SELECT. manageAddress is forwarded as the flag that allows
        // selection without a delivery key, and onChangePress is wired to the navigator's back
        // press.
        AddressBookDialogNavigator(
            addressBookViewModel = viewModel,
            modalityType = modalityType,
            action = AddressEntryAction.SELECT,
            isAllowSelectionWithoutDeliveryKey = manageAddress,
            onBackPress = { onChangePress() },
            onCancelPress = { onCancelPress() },
        )
    }

    /**
     * The extra keys are plain strings, so any reader must spell them exactly the same. A null
     * modalityType is still put under "withModality".
     */
    override fun selectAddressIntent(context: Context, modalityType: ModalityType?, allowSelectionWithoutDelivery: Boolean): Intent =
        getBaseIntent(context).apply {
            putExtra("action", AddressEntryAction.SELECT)
            putExtra("withModality", modalityType)
            putExtra("allowSelectionWithoutDelivery", allowSelectionWithoutDelivery)
        }

    override fun addAddressIntent(context: Context): Intent = getBaseIntent(context).apply {
        putExtra("action", AddressEntryAction.ADD)
    }

    /**
     * Returns null when the Intent has no "selected_address" extra, for example when the screen
     * closed without a selection.
     */
    override fun unpackAddress(intent: Intent): Address? =
        intent.getParcelableExtra("selected_address")

    /**
     * Each half is read on its own, so an address can come back with a null modality, and the
     * reverse.
     */
    override fun unpackAddressAndModality(intent: Intent): Pair<Address?, Modality?> =
        Pair(
            intent.getParcelableExtra("selected_address"),
            intent.getParcelableExtra("selected_address_modality")
        )

    override fun buildAddressEntryFragment(address: Address?): AddressEntryFragment =
        AddressEntryFragment().apply {
            arguments = bundleForFragment(address)
        }

    /**
     * A non-null address yields EDIT plus the address under "address". A null address yields only
     * the ADD action. putParcelable returns Unit, which is non-null, so the elvis branch never
     * runs after the let branch.
     */
    override fun bundleForFragment(address: Address?): Bundle =
        Bundle().apply {
            address
                ?.let {
                    putSerializable(
                        "action",
                        AddressBookEvent.AddressBookPageType.EDIT
                    )
                    putParcelable("address", it)
                }
                ?: putSerializable(
                    "action",
                    AddressBookEvent.AddressBookPageType.ADD
                )
        }

    /**
     * The flag is read on every call, so a configuration change affects the next Intent built.
     * Intents that already exist keep the activity they were built with.
     */
    private fun getBaseIntent(context: Context): Intent {
        val intent = if (configurationManager.getConfiguration(AddressBookConfigurations.AddressBookCompose).isEnabled()) {
            Intent(context, AddressBookComposeActivity::class.java)
        } else {
            Intent(context, AddressBookActivity::class.java)
        }
        return intent
    }

    /**
     * The top bar shows only when the screen is opened from checkout, and the back click goes
     * straight to onBack.
     */
    @Composable
    override fun AddressBook(
        addressBookViewModel: com.taltelin.mobile.addressbook.AddressBookViewModel,
        launchedFromCheckout: Boolean,
        onBack: () -> Unit
    ) {
        AddressBookNavigationScreen(
            addressBookViewModel = addressBookViewModel,
            showTopBar = launchedFromCheckout,
            backClicked = onBack
        )
    }
}
