/*
 * Exposes four payment flows (add, edit, select and list) as activity result contracts that
 * callers register to launch a flow with its config. Each outcome is a PaymentError or, for add,
 * edit and select, the resulting PaymentType. Listing yields None on success.
 */
package com.taltelin.mobile.payments

import androidx.activity.result.contract.ActivityResultContract
import arrow.core.Either
import arrow.core.None
import com.taltelin.mobile.payments.input.AddPaymentConfig
import com.taltelin.mobile.payments.input.EditPaymentConfig
import com.taltelin.mobile.payments.input.ListPaymentConfig
import com.taltelin.mobile.payments.input.SelectPaymentConfig
import com.taltelin.mobile.payments.output.PaymentError
import com.taltelin.mobile.payments.output.PaymentType

/**
 * A payment entry point for managing a user's payments
 */
public interface PaymentsEntryPoint {
  public fun addPayment(): ActivityResultContract<AddPaymentConfig, Either<PaymentError,
      PaymentType>>

  public fun editPayment(): ActivityResultContract<EditPaymentConfig, Either<PaymentError,
      PaymentType>>

  public fun selectPayment(): ActivityResultContract<SelectPaymentConfig, Either<PaymentError,
      PaymentType>>

  public fun listPayments(): ActivityResultContract<ListPaymentConfig, Either<PaymentError, None>>
}
