package com.taltelin.mobile.checkout.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * The shopper's delivery membership, and the cart total from which its delivery is free.
 */
@Parcelize
data class Membership(
    @Expose val type: MembershipType,
    @Expose val freeThreshold: String? = null
) : Parcelable
