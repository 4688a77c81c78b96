package com.taltelin.mobile.payments

import android.os.Bundle
import arrow.core.Either
import com.taltelin.mobile.payments.output.PaymentAction
import com.taltelin.mobile.payments.output.PaymentActionResult
import com.taltelin.mobile.payments.output.PaymentError
import com.taltelin.mobile.payments.output.PaymentType

/**
 * Maps a payment action and payment type to and from a [Bundle]
 */
public interface PaymentTypeBundle {
  public fun toBundle(paymentAction: PaymentAction, paymentType: PaymentType): Bundle

  /**
   * Reverses toBundle. Failure comes back on the left as a PaymentError instead of a null.
   */
  public fun fromBundle(bundle: Bundle): Either<PaymentError, PaymentActionResult>
}
