package com.taltelin.mobile.modality.domain

import android.os.Parcelable
import com.taltelin.mobile.store.model.FacilityType
import kotlinx.parcelize.Parcelize

/**
 * The store that a store-based modality fulfils from.
 */
@Parcelize
data class StoreDetails(
    val vanityName: String? = null,
    val address: Address? = null,
    val storeType: FacilityType = FacilityType.UNKNOWN
) : Parcelable
