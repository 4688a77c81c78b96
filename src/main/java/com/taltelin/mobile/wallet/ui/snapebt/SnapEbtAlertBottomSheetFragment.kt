package com.taltelin.mobile.wallet.ui.snapebt

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.ui.ViewBindingAdjustedBottomSheetDialogFragment
import com.taltelin.mobile.wallet.databinding.FragmentSnapEbtBottomSheetBinding
import com.taltelin.mobile.wallet.domain.SelectPaymentSheetConfig
import com.taltelin.mobile.wallet.ui.WalletFrom
import com.taltelin.mobile.wallet.ui.selectpayment.SelectPaymentBottomSheetFragment
import com.taltelin.mobile.walletservice.domain.WalletCardType

/**
 * Bottom sheet alerting the user about SNAP EBT, offering to add an EBT card.
 */
@StabilityInferred(parameters = 0)
class SnapEbtAlertBottomSheetFragment :
    ViewBindingAdjustedBottomSheetDialogFragment<FragmentSnapEbtBottomSheetBinding>(
        FragmentSnapEbtBottomSheetBinding::inflate
    ) {

    /**
     * Companion object for [SnapEbtAlertBottomSheetFragment]
     * [create] details how to create this bottom sheet.
     */
    companion object {
        /**
         * Tag callers can use when showing or looking up this sheet.
         */
        const val TAG = "SnapEbtAlertBottomSheetFragment"

        /**
         * Creates a [SnapEbtAlertBottomSheetFragment].
         *
         * @return [SnapEbtAlertBottomSheetFragment]
         */
        @JvmStatic
        fun create(): SnapEbtAlertBottomSheetFragment {
            // Takes no arguments, so there is no state to restore from a bundle on re-creation.
            return SnapEbtAlertBottomSheetFragment()
        }
    }

    /**
     * Get the theme used for this bottom sheet
     *
     * @return Int representing style theme
     */
    override fun getTheme(): Int = com.taltelin.mobile.wallet.R.style.WalletBottomSheetDialogTheme

    /**
     * Callback that's called immediately after [onCreateView] has returned, but before
     * any saved state has been restored in to the view.
     *
     * @param view View returned by [onCreateView]
     * @param savedInstanceState If the fragment is being re-created from a previous saved state,
     *  this is the state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view.parent as View).background = ColorDrawable(Color.TRANSPARENT)

        super.onViewCreated(view, savedInstanceState)

        binding.snapEbtAlertCloseButton.setOnClickListener {
            // Closing opens no follow-up sheet.
            dismiss()
        }

        binding.snapEbtAlertAddEbtButton.setOnClickListener {
            // This sheet closes first, so only the payment sheet stays on screen.
            dismiss()
            // Shown on the parent fragment manager rather than this sheet's own, so the payment
            // sheet outlives this sheet's dismissal. The config limits the list to EBT cards,
            // hides primary selection and the add-card action, and offers SNAP EBT enrollment
            // instead.
            SelectPaymentBottomSheetFragment.create(
                    SelectPaymentSheetConfig(
                        isPrimaryPaymentSelectionVisible = false,
                        isActionAddCardVisible = false,
                        cardType = WalletCardType.ebtOnly(),
                        showAddNewCardWithCardsAvailable = false,
                        showEnrollInSnapEbt = true,
                        footerText = getString(com.taltelin.mobile.wallet.R.string.ebt_card)
                    ),
                    WalletFrom.ACCCOUNTWALLET
                )
                .show(this@SnapEbtAlertBottomSheetFragment.parentFragmentManager, "SelectPaymentBottomSheet")
        }
    }
}
