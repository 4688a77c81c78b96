package com.taltelin.mobile.pharmacy.impl.addprescription.model

import com.taltelin.mobile.pharmacy.impl.addprescription.util.AddPrescriptionManager.GetPromiseTimeResult
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails

/**
 * The pickup pharmacy of an add-prescription order and its soonest promise time; a null
 * [promiseTime] means the time could not be had (the screens offer a retry).
 */
internal data class AddRxPharmacyDetailsWrapper(
    val pharmacy: PharmacyStoreDetails,
    val promiseTime: GetPromiseTimeResult.Success?
)
