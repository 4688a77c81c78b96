/*
 * Callbacks the contact-info screen uses to send edits, clears and opt-in changes.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

internal interface ContactInfoInterface {
    fun setContactInfo(firstName: String, lastName: String, phoneNumber: String, optIn: Boolean)
    fun clearContactInfo()
    fun handleOptInCheckBoxClicked(isChecked: Boolean, phoneNumber: String)
}
