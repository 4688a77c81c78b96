package com.taltelin.mobile.storelocator.impl.details

import androidx.compose.runtime.MutableState
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.storelocator.TextLinkType

/**
 * An interface to handle user interactions on a store detail screen.
 */
public interface StoreDetailsInterface {
    /**
     * An interface to handle user interactions on the popular features section on the store details screen.
     */
    public val popularFeaturesInterface: PopularFeaturesInterface

    /**
     * Indicates whether the store map is shown.
     */
    public val showStoreMap: MutableState<Boolean>

    /**
     * Indicates the state of a snack bar that appear when the user has no pick up address and location is turned off.
     */
    public val showPickupError: MutableState<Boolean>

    /**
     * Indicates the state of a snack bar that appear when the user has no delivery address and location is turned off.
     */
    public val showDeliveryError: MutableState<Boolean>

    /**
     * Callback to be invoked when the user taps the back button on the toolbar of store details.
     */
    public fun onStoreDetailsBackClicked()

    /**
     * Callback to be invoked when the user taps on the store address.
     */
    public fun directionsClicked(address: AddressContract?)

    /**
     * Callback to be invoked when the user taps on the phone number on store details.
     */
    public fun phoneNumberClicked(phoneNumber: String)

    /**
     * Callback to be invoked when the user taps on a text on store details.
     */
    public fun textLinkClicked(textLinkType: TextLinkType)

    /**
     * Callback to be invoked when the user taps on a modality of choice.
     */
    public fun waysToShopClicked(modalityType: ModalityType)

    /**
     * Callback to be invoked when the user taps on the view store map to see a map of the store.
     */
    public fun viewStoreMap()
}
