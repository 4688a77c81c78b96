/*
 * Carries checkout state as a Parcelable: an insertion-ordered map from each pharmacy store to its
 * patient map, and an optional, reassignable payment card.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.model

import android.os.Parcelable

import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails

import kotlinx.parcelize.Parcelize

@Parcelize
data class PharmacyCheckoutDataWrapper(
    val pharmacyMap: LinkedHashMap<PharmacyStoreDetails, PharmacyCheckoutPatientMap>,
    var selectedPaymentCard: PharmacyPaymentCard? = null
) : Parcelable
