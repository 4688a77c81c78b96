package com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder

import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.stringresult.StringResult

/**
 * [ReviewOrderPharmacyDataWrapper] This is the data wrapper that holds the data for the pharmacy
 * store, and the prescription count.
 */
data class ReviewOrderPharmacyDataWrapper(
    val pharmacy: PharmacyStoreDetails,
    val prescriptionCount: StringResult
)
