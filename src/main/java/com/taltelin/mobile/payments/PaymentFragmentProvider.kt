/*
 * Declares how callers get the bottom sheet for choosing a payment from a config, plus the shared
 * tag used to add and later find that sheet.
 */
package com.taltelin.mobile.payments

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.taltelin.mobile.payments.input.SelectPaymentBottomSheetConfig

public interface PaymentFragmentProvider {
  public fun getSelectPaymentBottomSheet(config: SelectPaymentBottomSheetConfig):
      BottomSheetDialogFragment

  public companion object {
    /**
     * Common tag, use for get/put/find
     */
    public const val SELECT_PAYMENT_BOTTOM_SHEET_TAG = "SelectPaymentBottomSheet"
  }
}
