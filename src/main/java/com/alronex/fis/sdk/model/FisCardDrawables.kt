package com.alronex.fis.sdk.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.alronex.fis.sdk.R
import kotlinx.android.parcel.Parcelize

/**
 * Card-brand icons shown at the start of the card number field.
 */
@Keep
@Parcelize
data class FisCardDrawables(
    @DrawableRes val visa: Int = R.drawable.ic_visa_card,
    @DrawableRes val masterCard: Int = R.drawable.ic_mastercard_card,
    @DrawableRes val amex: Int = R.drawable.ic_amex_card,
    @DrawableRes val discover: Int = R.drawable.ic_discover_card,
    @DrawableRes val generic: Int = R.drawable.ic_generic_card
) : Parcelable
