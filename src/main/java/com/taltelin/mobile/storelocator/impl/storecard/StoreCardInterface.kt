/*
 * Callbacks for store card clicks; card and directions clicks accept null, but the phone number
 * never does.
 */
package com.taltelin.mobile.storelocator.impl.storecard

import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.store.model.v2.StoreDetailsV2

interface StoreCardInterface {
    fun cardClicked(storeDetails: StoreDetailsV2?)
    fun directionsClicked(address: AddressContract?)
    fun phoneNumberClicked(phoneNumber: String)
}
