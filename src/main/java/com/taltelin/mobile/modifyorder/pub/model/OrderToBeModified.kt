package com.taltelin.mobile.modifyorder.pub.model

import android.os.Parcelable
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.store.model.FacilityType
import kotlinx.parcelize.Parcelize

/**
 * A placed order that checkout reopens to modify: its id, modality, destination, the items it was
 * placed with and the store that fills it. The customer's date of birth is in yyyy-MM-dd form.
 */
@Parcelize
data class OrderToBeModified(
    val orderId: String?,
    val modalityType: ModalityType,
    val destinationLocation: Location?,
    val originalCart: List<OrderItem>?,
    val storeDetails: StoreDetails?,
    val customerDateOfBirth: String?
) : Parcelable {

    @Parcelize
    data class StoreDetails(
        val storeType: FacilityType,
        val address: AddressContract?,
        val vanityName: String?
    ) : Parcelable
}
