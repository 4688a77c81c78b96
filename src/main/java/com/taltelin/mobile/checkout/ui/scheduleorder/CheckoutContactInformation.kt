package com.taltelin.mobile.checkout.ui.scheduleorder

import com.google.gson.annotations.Expose

/**
 * Kotlin data class for checkout contact info.
 * The @Expose annotations allow
 * serialization with Gson
 *
 * @property [firstName] First name
 * @property [lastName] Last Name
 * @property [phoneNumber] Phone number
 **/
data class CheckoutContactInformation(
    @Expose
    val firstName: String,
    @Expose
    val lastName: String,
    @Expose
    val phoneNumber: String
)
