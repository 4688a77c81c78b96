/*
 * Packs a PaymentAction and a PaymentType into a Bundle as parcelables under two fixed keys, and
 * reads them back as a PaymentActionResult. Reading succeeds only when both keys yield a value. If
 * either is missing, the result is PaymentError.InvalidPaymentTypeBundle. For this reason,
 * toBundle and fromBundle must keep using the same companion keys.
 */
package com.taltelin.mobile.payments.impl

import android.os.Bundle
import arrow.core.Either
import arrow.core.flatten
import arrow.core.left
import arrow.core.right
import com.taltelin.mobile.payments.PaymentTypeBundle
import com.taltelin.mobile.payments.output.PaymentAction
import com.taltelin.mobile.payments.output.PaymentActionResult
import com.taltelin.mobile.payments.output.PaymentError
import com.taltelin.mobile.payments.output.PaymentType
import javax.inject.Inject

/**
 * Responsible for mapping a payment action and payment type to and from a bundle
 */
public class PaymentTypeBundleImpl @Inject constructor() : PaymentTypeBundle {

  override fun toBundle(paymentAction: PaymentAction, paymentType: PaymentType): Bundle {
    val result = Bundle()
    result.putParcelable(PAYMENT_ACTION, paymentAction)
    result.putParcelable(PAYMENT_TYPE, paymentType)
    return result
  }

  override fun fromBundle(bundle: Bundle): Either<PaymentError, PaymentActionResult> {
    val paymentAction = bundle.getParcelable<PaymentAction?>(PAYMENT_ACTION)
    val paymentType = bundle.getParcelable<PaymentType?>(PAYMENT_TYPE)
    // The action is checked first. The nested map produces an Either of an Either, which flatten
    // collapses into one result. A missing action therefore returns the error without the type
    // being examined.
    return paymentErrorIfNull(paymentAction).map { paymentAction1 ->
      paymentErrorIfNull(paymentType).map { paymentType1 ->
        PaymentActionResult(paymentAction1, paymentType1)
      }
    }.flatten()
  }

  /**
   * Maps null to Left and any present value to Right, so callers can chain the checks instead of
   * branching.
   */
  private fun <T : Any> paymentErrorIfNull(value: T?): Either<PaymentError, T> =
      if (value == null) PaymentError.InvalidPaymentTypeBundle.left() else value.right()

  companion object {
    const val PAYMENT_ACTION = "PaymentAction"
    const val PAYMENT_TYPE = "PaymentType"
  }
}
