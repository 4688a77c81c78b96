/*
 * Holds the attributes of a product in a completed refund flow. exchangeMethod, refundTotal (a
 * String) and quantity are required, and the other details are untyped and optional. Three nested
 * enums give the wire strings for exchange reasons, methods and statuses, each mapping its
 * constant to the lowercase phrase in its SerialName.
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
 * The complete flow product attributes of a behavioral analytics record.
 */
@Parcelize
@Serializable
data class CompleteFlowProduct(
    val exchangeMethod: ExchangeMethod,
    val exchangeReason: @Contextual @RawValue Any? = null,
    val exchangeStatus: @Contextual @RawValue Any? = null,
    val description: @Contextual @RawValue Any? = null,
    val productId: @Contextual @RawValue Any? = null,
    val refundTotal: String,
    val isMarketItem: @Contextual @RawValue Any? = null,
    val quantity: Long,
    val priceRegular: @Contextual @RawValue Any? = null,
    val categoryCode: @Contextual @RawValue Any? = null,
    val categoryName: @Contextual @RawValue Any? = null
) : Parcelable, Validatable {
    /**
     * Always empty; exchangeMethod is already a valid ExchangeMethod once the object is built or
     * decoded, because kotlinx.serialization rejects a string outside the enum while decoding.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * Ten reasons. The SerialName text is the exact string emitted and accepted, so editing one
     * changes the wire format, while renaming a constant does not.
     */
    @Serializable
    enum class ExchangeReason(override val value: String) : Value {
        @SerialName("other")
        Other("other"),
        @SerialName("defective")
        Defective("defective"),
        @SerialName("damaged")
        Damaged("damaged"),
        @SerialName("never received")
        NeverReceived("never received"),
        @SerialName("inaccurate description")
        InaccurateDescription("inaccurate description"),
        @SerialName("not what i ordered")
        NotWhatIOrdered("not what i ordered"),
        @SerialName("did not like")
        DidNotLike("did not like"),
        @SerialName("did not receive")
        DidNotReceive("did not receive"),
        @SerialName("poor quality")
        PoorQuality("poor quality"),
        @SerialName("poor substituion choice")
        PoorSubstituionChoice("poor substituion choice");

        override fun toString(): String = value
    }

    /**
     * Only one method exists, so every decoded exchangeMethod is Refund.
     */
    @Serializable
    enum class ExchangeMethod(override val value: String) : Value {
        @SerialName("refund")
        Refund("refund");

        override fun toString(): String = value
    }

    /**
     * Two statuses, each encoded as the string in its SerialName.
     */
    @Serializable
    enum class ExchangeStatus(override val value: String) : Value {
        @SerialName("applied")
        Applied("applied"),
        @SerialName("ineligible")
        Ineligible("ineligible");

        override fun toString(): String = value
    }
}
