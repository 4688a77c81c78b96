package com.taltelin.mobile.payments.output

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Th set of all possible CRUDS actions for Payments
 * [PaymentAction] comes back as a result of any user action.
 */
public sealed class PaymentAction(public val tag: String) : Parcelable {
  /**
   * [Add] action represents a user's intent to add a payment.
   */
  @Parcelize
  public object Add : PaymentAction(tag = "Add")

  /**
   * [Edit] action represents a user's intent to edit a payment.
   */
  @Parcelize
  public object Edit : PaymentAction(tag = "Edit")

  /**
   * [Select] action represents a user's intent to select a payment type.
   */
  @Parcelize
  public object Select : PaymentAction(tag = "Select")

  /**
   * [Delete] action represents a user's intent to delete a payment.
   */
  @Parcelize
  public object Delete : PaymentAction(tag = "Delete")
}
