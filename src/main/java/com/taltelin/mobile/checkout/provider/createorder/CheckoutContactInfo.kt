package com.taltelin.mobile.checkout.provider.createorder

import android.os.Parcelable
import com.taltelin.mobile.checkout.validators.NameValidator
import com.taltelin.mobile.checkout.validators.PhoneValidator
import kotlinx.parcelize.Parcelize

/**
 * Who the order is for and how to reach them: names, the phone number and whether order texts
 * (SMS) are wanted.
 */
@Parcelize
data class CheckoutContactInfo(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    var smsOptIn: Boolean = false
) : Parcelable {

    /** True when both names and the phone number pass the contact validators. */
    val isValid: Boolean
        get() = NameValidator().isValid(firstName) && NameValidator().isValid(lastName) &&
            PhoneValidator().isValid(phoneNumber)
}
