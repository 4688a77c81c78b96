package com.taltelin.mobile.pharmacy.impl.wallet.service

/**
 * Results for deleting pharmacy cards to keep track response codes and call results
 */
sealed class DeletePharmacyCardResult {
    object Success : DeletePharmacyCardResult()

    /**
     * responseCode is -1 when the call threw instead of returning a response.
     */
    data class Failure(val responseCode: Int, val url: String) : DeletePharmacyCardResult()
}
