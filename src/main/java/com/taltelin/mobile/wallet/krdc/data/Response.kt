/*
 * Pairs a mutable code string with a mutable message string.
 */
package com.taltelin.mobile.wallet.krdc.data

data class Response (var code: String, var message: String) {
}
