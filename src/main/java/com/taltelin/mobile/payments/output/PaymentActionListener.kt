package com.taltelin.mobile.payments.output

/**
 * Callback interface for every type of payment response listener.
 */
public interface PaymentActionListener {
  /**
   * Receives the action performed and the payment it applied to.
   */
  public fun onPaymentActionSuccess(paymentAction: PaymentAction, paymentType: PaymentType)
  public fun onPaymentActionError(paymentAction: PaymentAction, paymentError: PaymentError)
}
