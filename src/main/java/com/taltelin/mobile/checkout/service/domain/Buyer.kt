/*
 * Parcelable buyer record; only loyaltyId and profileId lack defaults, so both must be passed,
 * though loyaltyId may be null.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import com.taltelin.mobile.alayer.address.AddressContract
import kotlinx.parcelize.Parcelize

@Parcelize
data class Buyer(
    val address: AddressContract? = null,
    val dateOfBirth: String? = null,
    val email: String? = null,
    val experience: CheckoutExperience? = null,
    val loyaltyId: String?,
    val profileId: String
) : Parcelable
