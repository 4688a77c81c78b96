package com.taltelin.mobile.checkoutcore

/**
 * The name and phone number of whom an order is for, filled in as the shopper enters them.
 */
class ContactInformation {
    var firstName: String? = null
    var lastName: String? = null
    var phoneNumber: String? = null
}
