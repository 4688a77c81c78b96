/*
 * Implements every store details callback as a no-op returning Unit and supplies fixed map and
 * error flags, so the screen can run without real handling; popular feature taps go to the equally
 * empty PopularFeaturesInterfaceStub.
 */
package com.taltelin.mobile.storelocator.impl.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.storelocator.TextLinkType

/**
 * A stubbed implementation to handle user interactions on a store detail screen.
 */
public object StoreDetailsInterfaceStub : StoreDetailsInterface {
    /**
     * Each read builds a new state holding true, so a value written through one read is not seen
     * by the next; the two error flags below read back false the same way.
     */
    override val showStoreMap: MutableState<Boolean>
        get() = mutableStateOf(true)

    override val showPickupError: MutableState<Boolean>
        get() = mutableStateOf(false)

    override val showDeliveryError: MutableState<Boolean>
        get() = mutableStateOf(false)

    override val popularFeaturesInterface: PopularFeaturesInterfaceStub = PopularFeaturesInterfaceStub

    override fun onStoreDetailsBackClicked(): Unit = Unit

    override fun directionsClicked(address: AddressContract?): Unit = Unit

    override fun phoneNumberClicked(phoneNumber: String): Unit = Unit

    override fun textLinkClicked(textLinkType: TextLinkType): Unit = Unit

    override fun waysToShopClicked(modalityType: ModalityType): Unit = Unit

    override fun viewStoreMap(): Unit = Unit
}
