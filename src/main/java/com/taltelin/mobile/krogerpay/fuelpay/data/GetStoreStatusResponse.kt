/*
 * Wraps store status; Gson matches the JSON "data" key by field name.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

data class GetStoreStatusResponse(
    val data: StoreStatusData
)
