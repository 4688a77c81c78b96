package com.taltelin.mobile.payments.input

import android.os.Parcel
import android.os.Parcelable
import arrow.core.None
import arrow.core.Option

/**
 * Config settings for [PaymentBottomSheet]
 *
 * @property useLegacy    Used so that certain behavior happens the same way as originally.
 * @property allowACH     Indicates if ACH payments methods should be displayed in the UI
 * @property showEBT      Indicates if EBT payment methods should be displayed in the UI
 * @property restrictForFuelPay  Indicates if unsupported payment methods should be disabled in UI
 * @property allowAllEdits Indicates if all cards can be updated
 * @property ebtCardName  Provides a card name for fake EBT card
 * @property suppressPreferredIcon Indicates if the icon should be suppressed for preferred cards
 */
data class SelectPaymentBottomSheetConfig(
    val useLegacy: Boolean = false,
    val allowACH: Boolean = false,
    val showEBT: Boolean = false,
    val restrictForFuelPay: Boolean = false,
    val allowAllEdits: Boolean = false,
    val ebtCardName: Option<String> = None,
    val suppressPreferredIcon: Boolean = true
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field must
     * change both, or every later value shifts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        Option.fromNullable(parcel.readString()),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each Boolean takes one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        parcel.writeByte((if (useLegacy) 1 else 0).toByte())
        parcel.writeByte((if (allowACH) 1 else 0).toByte())
        parcel.writeByte((if (showEBT) 1 else 0).toByte())
        parcel.writeByte((if (restrictForFuelPay) 1 else 0).toByte())
        parcel.writeByte((if (allowAllEdits) 1 else 0).toByte())
        // The EBT card name is stored as a nullable string
        parcel.writeString(ebtCardName.orNull())
        parcel.writeByte((if (suppressPreferredIcon) 1 else 0).toByte())
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR because Android looks up that static field to rebuild this config from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SelectPaymentBottomSheetConfig> {
        override fun createFromParcel(parcel: Parcel): SelectPaymentBottomSheetConfig =
            SelectPaymentBottomSheetConfig(parcel)

        override fun newArray(size: Int): Array<SelectPaymentBottomSheetConfig?> = arrayOfNulls(size)
    }
}
