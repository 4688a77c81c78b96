package com.taltelin.mobile.store.model

import android.os.Parcelable
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.Location
import kotlinx.parcelize.Parcelize

/**
 * A store as the store services describe it: its name, location id, banner and where it is.
 */
@Parcelize
data class StoreDetails(
    val vanityName: String?,
    val locationId: String,
    val banner: String?,
    val address: AddressContract?,
    val location: Location?
) : Parcelable {

    fun storeId(): StoreId? = runCatching { StoreId.buildFromStoreId(locationId) }.getOrNull()
}
