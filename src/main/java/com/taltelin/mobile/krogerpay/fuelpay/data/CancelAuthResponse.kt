/*
 * Top level of a cancel-auth response; the fuel details sit under data.fuel.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

data class CancelAuthResponse(
    val data: Data
)
