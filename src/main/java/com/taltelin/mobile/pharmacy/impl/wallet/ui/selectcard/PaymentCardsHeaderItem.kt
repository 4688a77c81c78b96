/*
 * Renders the list header, wrapping addCard in an AddCardAction remembered per callback, so the
 * header receives the same object across recompositions.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class PaymentCardsHeaderItem(
    private val addCard: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val addCardAction = remember(addCard) { AddCardAction(addCard) }
        PaymentsCardHeader(addCardAction)
    }
}
