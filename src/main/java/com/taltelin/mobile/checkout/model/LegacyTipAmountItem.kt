/*
 * Holds one tip option: an amount, a percentage, and flags for the default choice, a free-entry
 * amount and no tip. It builds a display label from these values. The secondary constructors set
 * displayText to an empty string and both flags to false, so toDisplayText derives a label later.
 * Parcelling is written by hand, so writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.taltelin.mobile.checkout.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class LegacyTipAmountItem(
    @Expose var amount: Double,
    @Expose @SerializedName("percentage") var percent: Int,
    @Expose @SerializedName("default") var selected: Boolean,
    @Expose @SerializedName("displayText") var displayText: String?,
    @Expose val editable: Boolean,
    @Expose val none: Boolean
) : Parcelable {

    constructor(amount: Double, percent: Int, selected: Boolean) : this(
        amount,
        percent,
        selected,
        "",
        false,
        false
    )

    constructor(
        amount: Double,
        percent: Int,
        selected: Boolean,
        editable: Boolean,
        none: Boolean
    ) : this(
        amount,
        percent,
        selected,
        "",
        editable,
        none
    )

    constructor(amount: Double, percent: Int, selected: Boolean, displayText: String) : this(
        amount,
        percent,
        selected,
        displayText,
        false,
        false
    )

    constructor(parcel: Parcel) : this(
        amount = parcel.readDouble(),
        percent = parcel.readInt(),
        selected = parcel.readByte() != 0.toByte(),
        displayText = parcel.readString(),
        editable = parcel.readByte() != 0.toByte(),
        none = parcel.readByte() != 0.toByte()
    )

    fun toDisplayText(): String {
        // A null or empty label is computed once and stored in displayText, so later changes to
        // amount or percent leave the label as it is; for example, amount 3.5 and percent 15 give
        // "$3.50 (15%)".
        if (displayText.isNullOrEmpty()) {
            displayText = when {
                none -> "None"
                editable -> "Other Amount"
                else -> String.format("$%.2f (%1d%%)", amount, percent)
            }
        }
        return displayText as String
    }

    fun dispAmount(): String {
        return String.format("$%.2f", amount)
    }

    fun dispPercent(): String {
        return String.format("(%1d%%)", percent)
    }

    fun calculatePercent(total: BigDecimal?) {
        // This runs only when both the total and the amount are positive; otherwise percent is
        // left unchanged. For example, amount 4.5 and total 30.00 give 4.50 / 30.00 = 0.15 at
        // scale 2, times 100 gives 15, and toInt truncates any fraction.
        if (total != null
            && total > BigDecimal(0)
            && this.amount > 0
        ) {
            // Calculate the percentage from the amount value
            this.percent = BigDecimal(amount.toString()).setScale(
                2, BigDecimal.ROUND_HALF_UP
            ).divide(
                total, BigDecimal.ROUND_HALF_UP
            ).multiply(BigDecimal(100)).toInt()
        }
    }

    /**
     * Fields are written in the same order the Parcel constructor reads them, and each boolean is
     * written as one byte, 1 or 0.
     */
    override fun writeToParcel(dest: android.os.Parcel?, flags: Int) {
        dest?.writeDouble(amount)
        dest?.writeInt(percent)
        dest?.writeByte(if (selected) 1 else 0)
        dest?.writeString(displayText)
        dest?.writeByte(if (editable) 1 else 0)
        dest?.writeByte(if (none) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LegacyTipAmountItem> {
        override fun createFromParcel(parcel: android.os.Parcel): LegacyTipAmountItem {
            return LegacyTipAmountItem(parcel)
        }

        override fun newArray(size: Int): Array<LegacyTipAmountItem?> {
            return arrayOfNulls(size)
        }
    }
}
