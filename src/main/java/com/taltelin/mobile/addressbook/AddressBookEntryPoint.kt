package com.taltelin.mobile.addressbook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.store.model.Address

/**
 * selectAddressIntent defaults to no modality type and to requiring delivery. unpackAddress may
 * return null, and either half of unpackAddressAndModality's pair may be null.
 * bundleForFragment and buildAddressEntryFragment both accept a null address.
 */
public interface AddressBookEntryPoint {
    /**
     * Intent to select an address.
     */
    public fun selectAddressIntent(
        context: Context,
        modalityType: ModalityType? = null,
        allowSelectionWithoutDelivery: Boolean = false
    ): Intent

    /**
     * Intent to view the address book.
     */
    public fun viewAddressBookIntent(context: Context): Intent

    /**
     * Intent to add an address.
     */
    public fun addAddressIntent(context: Context): Intent

    /**
     * Unpack selected address from the intent returned from the use case.
     */
    public fun unpackAddress(intent: Intent): Address?

    /**
     * Unpacks the address and modality from intent data.
     */
    public fun unpackAddressAndModality(intent: Intent): Pair<Address?, Modality?>

    /**
     * Bundle data passed into the address entry fragment.
     */
    public fun bundleForFragment(address: Address?): Bundle

    /**
     * Build the fragment from the address data.
     */
    public fun buildAddressEntryFragment(address: Address?): Fragment

    /**
     * Opens the address book.
     */
    @Composable
    public fun openAddressBook(
        viewModel: AddressBookViewModel,
        modalityType: ModalityType?,
        manageAddress: Boolean,
        onChangePress: () -> Unit,
        onCancelPress: () -> Unit
    )

    /**
     * Address book screen.
     */
    @Composable
    public fun AddressBook(
        addressBookViewModel: AddressBookViewModel,
        launchedFromCheckout: Boolean,
        onBack: () -> Unit,
    )
}
