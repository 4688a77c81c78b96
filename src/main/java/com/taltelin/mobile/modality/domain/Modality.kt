package com.taltelin.mobile.modality.domain

import android.os.Parcelable
import com.taltelin.mobile.modality.ModalityType
import kotlinx.parcelize.Parcelize

/**
 * One way to shop at one destination, as the modality services return it; [isActiveModality]
 * marks the one the shopper shops with now.
 */
@Parcelize
data class Modality(
    val modalityType: ModalityType,
    val destination: Destination,
    val source: String? = null,
    val storeDetails: StoreDetails? = null,
    val isActiveModality: Boolean = false
) : Parcelable {

    val locationId: String? get() = destination.locationId

    val displayName: String get() = modalityType.displayName
}
