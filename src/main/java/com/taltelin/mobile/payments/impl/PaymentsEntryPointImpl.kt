/*
 * Backs the public PaymentsEntryPoint by returning the matching PaymentsActivityResultContract
 * subclass for each flow. Callers see only the interface's ActivityResultContract types. It holds
 * no state and is created through injection.
 */
package com.taltelin.mobile.payments.impl

import androidx.activity.result.contract.ActivityResultContract
import arrow.core.Either
import arrow.core.None
import com.taltelin.mobile.payments.PaymentsEntryPoint
import com.taltelin.mobile.payments.input.AddPaymentConfig
import com.taltelin.mobile.payments.input.EditPaymentConfig
import com.taltelin.mobile.payments.input.ListPaymentConfig
import com.taltelin.mobile.payments.input.SelectPaymentConfig
import com.taltelin.mobile.payments.output.PaymentError
import com.taltelin.mobile.payments.output.PaymentType
import javax.inject.Inject

internal class PaymentsEntryPointImpl @Inject constructor() : PaymentsEntryPoint {

  /**
   * Each call returns a new contract instance with no fields, so repeated calls give equivalent
   * contracts.
   */
  override fun addPayment(): ActivityResultContract<AddPaymentConfig,
      Either<PaymentError, PaymentType>> {
    return PaymentsActivityResultContract.AddPayment()
  }

  /**
   * The edit contract shares the add contract's result type; only the input config and extra key
   * differ.
   */
  override fun editPayment(): ActivityResultContract<EditPaymentConfig,
      Either<PaymentError, PaymentType>> {
    return PaymentsActivityResultContract.EditPayment()
  }

  override fun selectPayment(): ActivityResultContract<SelectPaymentConfig,
      Either<PaymentError, PaymentType>> {
    return PaymentsActivityResultContract.SelectPayment()
  }

  /**
   * This is the only flow whose success value is None instead of a PaymentType.
   */
  override fun listPayments(): ActivityResultContract<ListPaymentConfig,
      Either<PaymentError, None>> {
    return PaymentsActivityResultContract.ListPayments()
  }
}
