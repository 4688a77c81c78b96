package com.taltelin.mobile.payments.output

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents a typed-safe payload to transport actions between two PPUI components.
 */
public sealed class PaymentType : Parcelable {
  /**
   * This type expects the container to hold a valid credit card Id.
   */
  @Parcelize
  public data class CreditCardV1(public val cardId: String) : PaymentType()

  /**
   * This type expects the container to hold a valid credit card Id.
   */
  @Parcelize
  public data class CreditCardV2(public val cardId: String) : PaymentType()

  /**
   * This type expects the container NOT to hold any valid data.
   */
  @Parcelize
  public object EBTCard : PaymentType()

  /**
   * Like EBTCard, it carries no data, so there is only one instance.
   */
  @Parcelize
  public object ACHCard : PaymentType()
}
