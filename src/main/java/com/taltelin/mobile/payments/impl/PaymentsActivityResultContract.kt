/*
 * Defines one activity result contract per payment flow. Each contract launches
 * PaymentManagmentActivity with its config stored as an extra under a flow-specific key. Because
 * the parent class is sealed, the set of flows is closed, and PaymentsEntryPointImpl returns these
 * four subclasses.
 */
package com.taltelin.mobile.payments.impl

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import arrow.core.Either
import arrow.core.None
import com.taltelin.mobile.payments.impl.ui.PaymentManagmentActivity
import com.taltelin.mobile.payments.input.AddPaymentConfig
import com.taltelin.mobile.payments.input.EditPaymentConfig
import com.taltelin.mobile.payments.input.ListPaymentConfig
import com.taltelin.mobile.payments.input.SelectPaymentConfig
import com.taltelin.mobile.payments.output.PaymentError
import com.taltelin.mobile.payments.output.PaymentType

/**
 * T is the config type that createIntent receives, and U is the outcome type; each subclass fixes
 * both.
 */
sealed class PaymentsActivityResultContract<T, U> : ActivityResultContract<T, U>() {

  class AddPayment : PaymentsActivityResultContract<AddPaymentConfig, Either<PaymentError,
          PaymentType>>() {
    override fun createIntent(context: Context, input: AddPaymentConfig): Intent {
      // All four flows target the same activity, so the extra key ADD, EDIT, LIST or SELECT is the
      // only thing in the Intent that tells the flows apart.
      return Intent(context, PaymentManagmentActivity::class.java).apply {
        // Renaming this key breaks any reader that looks the config up under ADD.
        putExtra("ADD", input)
      }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Either<PaymentError, PaymentType> {
      TODO("Not yet implemented")
    }
  }

  class EditPayment : PaymentsActivityResultContract<EditPaymentConfig, Either<PaymentError,
          PaymentType>>() {
    override fun createIntent(context: Context, input: EditPaymentConfig): Intent {
      return Intent(context, PaymentManagmentActivity::class.java).apply {
        // The config is stored under EDIT, which distinguishes it from the add flow's identical
        // activity target.
        putExtra("EDIT", input)
      }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Either<PaymentError, PaymentType> {
      TODO("Not yet implemented")
    }
  }

  class ListPayments : PaymentsActivityResultContract<ListPaymentConfig, Either<PaymentError,
          None>>() {
    override fun createIntent(context: Context, input: ListPaymentConfig): Intent {
      return Intent(context, PaymentManagmentActivity::class.java).apply {
        // The config is stored under LIST; unlike the other three flows, this flow's outcome type
        // carries None rather than a PaymentType.
        putExtra("LIST", input)
      }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Either<PaymentError, None> {
      TODO("Not yet implemented")
    }
  }

  class SelectPayment : PaymentsActivityResultContract<SelectPaymentConfig, Either<PaymentError,
          PaymentType>>() {
    override fun createIntent(context: Context, input: SelectPaymentConfig): Intent {
      return Intent(context, PaymentManagmentActivity::class.java).apply {
        // The config is stored under SELECT, the key that separates it from the other flows
        // launching the same activity.
        putExtra("SELECT", input)
      }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Either<PaymentError, PaymentType> {
      TODO("Not yet implemented")
    }
  }
}
