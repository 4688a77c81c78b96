package com.taltelin.mobile.payments.output

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * This result should be dispatched upon every CRUDS action.
 * The owner must be able to perform an action with the [paymentAction]
 * if [paymentType] is a valid data.
 */
@Parcelize
public data class PaymentActionResult(
  val paymentAction: PaymentAction,
  val paymentType: PaymentType
) : Parcelable {
  public companion object {
    /**
     * String key for this result. Its value equals the class's simple name.
     */
    public const val PAYMENT_ACTION_RESULT: String = "PaymentActionResult"
  }
}
