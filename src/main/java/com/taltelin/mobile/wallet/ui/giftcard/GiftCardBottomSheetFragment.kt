/*
 * Built through create, which stores the order's gift cards in the arguments. onViewCreated reads
 * them back and wires the add button. On a tap the entry is cut down to its digits and checked
 * against those cards; the sheet then shows the error text or posts the new card and closes.
 */
package com.taltelin.mobile.wallet.ui.giftcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.taltelin.mobile.ui.dialog.BaseBottomSheetDialogFragment
import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.walletservice.domain.PaymentMethod

/**
 * Bottom sheet where the shopper enters a gift card for the order. The card goes to the caller as
 * the RESULT_ADD_GIFT_CARD fragment result (GIFT_CARD_DATA); a card already on the order is refused.
 */
class GiftCardBottomSheetFragment : BaseBottomSheetDialogFragment(injected = false) {

    companion object {
        private const val EXISTING_GIFT_CARDS = "EXISTING_GIFT_CARDS"

        /**
         * The list is copied into an ArrayList so bundleOf can store it as a parcelable array
         * list; onViewCreated reads it back under the same key.
         */
        fun create(existingGiftCards: List<PaymentMethod.GiftCard>) = GiftCardBottomSheetFragment().apply {
            arguments = bundleOf(EXISTING_GIFT_CARDS to ArrayList(existingGiftCards))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.gift_card_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without that argument the list is empty, so every entry counts as new.
        val existing = BundleCompat.getParcelableArrayList(
            requireArguments(), EXISTING_GIFT_CARDS, PaymentMethod.GiftCard::class.java
        ).orEmpty()
        val number = view.findViewById<EditText>(R.id.gift_card_number)
        val error = view.findViewById<TextView>(R.id.gift_card_error)
        view.findViewById<View>(R.id.gift_card_add).setOnClickListener {
            // Only digits are kept, so "1234 5678" becomes "12345678", which is then compared with
            // each stored number exactly as it stands.
            val entered = number.text.toString().filter(Char::isDigit)
            when {
                // A tap with no digits does nothing.
                entered.isEmpty() -> Unit
                existing.any { it.number == entered } -> error.isVisible = true
                else -> {
                    // The new card carries only its number; its remaining balance and authorized
                    // amount are null.
                    setFragmentResult(
                        "RESULT_ADD_GIFT_CARD",
                        bundleOf("GIFT_CARD_DATA" to PaymentMethod.GiftCard(entered, null, null))
                    )
                    // The sheet closes only after the result is posted.
                    dismiss()
                }
            }
        }
    }
}
