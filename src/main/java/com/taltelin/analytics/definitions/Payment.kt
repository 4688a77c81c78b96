/*
 * Holds the payment attributes of a record: two untyped fields named value0 and value1, an
 * optional PaymentMethod and an untyped orderTotal, all null by default.
 */
package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.Value
import com.taltelin.analytics.scenarios.*
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The payment attributes of a behavioral analytics record.
 */
@Parcelize
@Serializable
data class Payment(
    val value0: @Contextual @RawValue Any? = null,
    val value1: @Contextual @RawValue Any? = null,
    val method: PaymentMethod? = null,
    val orderTotal: @Contextual @RawValue Any? = null
) : Parcelable, Validatable {
    /**
     * Always empty, so any combination of nulls passes.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * Three methods, encoded as "ebt", "gift card" and "credit card"; decoding any other string
     * fails.
     */
    @Serializable
    enum class PaymentMethod(override val value: String) : Value {
        @SerialName("ebt")
        Ebt("ebt"),
        @SerialName("gift card")
        GiftCard("gift card"),
        @SerialName("credit card")
        CreditCard("credit card");

        override fun toString(): String = value
    }
}
