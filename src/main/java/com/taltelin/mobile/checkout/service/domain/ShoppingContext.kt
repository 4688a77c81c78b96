package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * ShoppingContext is a checkout service leaf node data object. The purpose is to capture
 * the shopping context information as part of the order details response.
 *
 * @property channel Type of Context
 * @property tenant Value of Type of Context
 */
@Parcelize
data class ShoppingContext(
    val channel: String,
    val tenant: String
) : Parcelable
