package com.taltelin.mobile.storelocator.impl.storecard

import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.store.model.v2.StoreDetailsV2

/**
 * A single shared no-op StoreCardInterface, so every callback here ignores its argument and clicks
 * routed to it do nothing.
 */
internal object StoreCardInterfaceStub : StoreCardInterface {
    override fun cardClicked(storeDetails: StoreDetailsV2?) {
    }

    override fun directionsClicked(address: AddressContract?) {
    }

    override fun phoneNumberClicked(phoneNumber: String) {
    }
}
