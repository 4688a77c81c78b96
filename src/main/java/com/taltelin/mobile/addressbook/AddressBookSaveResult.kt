/*
 * Reports a save outcome; Failure adds a message and an optional endpoint and response code, both
 * defaulting to null.
 */
package com.taltelin.mobile.addressbook

sealed class AddressBookSaveResult {
    object Success : AddressBookSaveResult()

    data class Failure(
        val message: String,
        val endPoint: String? = null,
        val responseCode: Int? = null
    ) : AddressBookSaveResult()
}
