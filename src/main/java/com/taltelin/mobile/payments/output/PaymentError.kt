package com.taltelin.mobile.payments.output

/**
 * Possible errors for [PaymentActionResult] payload.
 * [Failure.message] MUST hold an appropriate explanation of an error.
 */
public sealed class PaymentError {
  /**
   * Just informational data of not-actionable error
   */
  public data class Failure(val message: String) : PaymentError()

  /**
   * This error is to inform the recipient of an invalid data. Therefore, an explanation is not needed.
   */
  public object InvalidPaymentTypeBundle : PaymentError()
}
