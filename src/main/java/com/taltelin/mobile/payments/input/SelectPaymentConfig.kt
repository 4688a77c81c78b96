/*
 * Carries select-payment options through an Android Parcel: writeToParcel writes the optional
 * payment id and then the EBT and ACH flags as bytes, and the Parcel constructor reads them back
 * in that same order. CREATOR rebuilds instances through that constructor.
 */
package com.taltelin.mobile.payments.input

import android.os.Parcel
import android.os.Parcelable
import arrow.core.None
import arrow.core.Option

/**
 * This data defines a configuration to apply for `Select a Payment` functionality.
 */
public data class SelectPaymentConfig(
  val paymentId: Option<String> = None,
  val showEBT: Boolean = false,
  val allowACH: Boolean = false
) : Parcelable {

  /**
   * A null string read back becomes None, and any nonzero byte becomes true.
   */
  public constructor(parcel: Parcel) : this(
    Option.fromNullable(parcel.readString()),
    parcel.readByte() != 0.toByte(),
    parcel.readByte() != 0.toByte()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // An empty payment id is written as null
    parcel.writeString(paymentId.orNull())
    parcel.writeByte(if (showEBT) 1 else 0)
    parcel.writeByte(if (allowACH) 1 else 0)
  }

  override fun describeContents(): Int = 0

  public companion object CREATOR : Parcelable.Creator<SelectPaymentConfig> {
    override fun createFromParcel(parcel: Parcel): SelectPaymentConfig = SelectPaymentConfig(parcel)

    override fun newArray(size: Int): Array<SelectPaymentConfig?> = arrayOfNulls(size)
  }
}
