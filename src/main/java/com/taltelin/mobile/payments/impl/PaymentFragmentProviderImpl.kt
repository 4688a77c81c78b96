/*
 * Supplies the select-payment bottom sheet by passing the caller's config to
 * SelectPaymentBottomSheetFragment.create, and can be injected through its empty constructor.
 */
package com.taltelin.mobile.payments.impl

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.taltelin.mobile.payments.PaymentFragmentProvider
import com.taltelin.mobile.payments.impl.ui.SelectPaymentBottomSheetFragment
import com.taltelin.mobile.payments.input.SelectPaymentBottomSheetConfig
import javax.inject.Inject

internal class PaymentFragmentProviderImpl @Inject constructor() : PaymentFragmentProvider {
  /**
   * Each call builds a new fragment; nothing is cached or reused here.
   */
  override fun getSelectPaymentBottomSheet(config: SelectPaymentBottomSheetConfig):
      BottomSheetDialogFragment = SelectPaymentBottomSheetFragment.create(config)
}
