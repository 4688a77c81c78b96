/*
 * Pairs a PharmacyMenuResponse with an expiry time set 300,000 ms (five minutes) after
 * construction, unless one is passed in. isValid stays true up to and including that millisecond.
 */
package com.taltelin.mobile.pharmacy.core.model

data class StatusSummaryWrapper(
    val response: PharmacyMenuResponse,
    val expireTimeStamp: Long = System.currentTimeMillis() + EXPIRE,
) {
    companion object {
        /**
         * Validity period in milliseconds (5 minutes).
         */
        private const val EXPIRE = 300_000
    }

    fun isValid(): Boolean = System.currentTimeMillis() <= expireTimeStamp
}
